/*
 * Concrete binding for activity_device_about that finds its views by ID in one pass and keeps
 * ViewDataBinding's dirty-flag bookkeeping. The public constructor calls mapBindings, which walks
 * the view tree and fills a nine-slot array using sViewsWithIds, then hands the slots to the
 * base-class fields. The layout has no variables and no observable fields, so invalidateAll and
 * executeBindings only set and clear mDirtyFlags.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public class ActivityDeviceAboutBindingImpl extends ActivityDeviceAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_device_about, 1);
        sViewsWithIds.put(R.id.tvv_mac, 2);
        sViewsWithIds.put(R.id.tvv_name, 3);
        sViewsWithIds.put(R.id.tvv_wifi_version, 4);
        sViewsWithIds.put(R.id.tvv_hardware_version, 5);
        sViewsWithIds.put(R.id.tvv_mcu_version, 6);
        sViewsWithIds.put(R.id.tvv_ip, 7);
        sViewsWithIds.put(R.id.tvv_ip_ver, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeviceAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order:
        // tvvHardwareVersion is slot 5 and tvvMac is slot 2. Renumbering sViewsWithIds without
        // updating these indices hands the wrong view to a field or fails the cast. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.belderix.library.widget.TitleView) bindings[1]
            , (com.belderix.library.widget.TitleValueView) bindings[5]
            , (com.belderix.library.widget.TitleValueView) bindings[7]
            , (com.belderix.library.widget.TitleValueView) bindings[8]
            , (com.belderix.library.widget.TitleValueView) bindings[2]
            , (com.belderix.library.widget.TitleValueView) bindings[6]
            , (com.belderix.library.widget.TitleValueView) bindings[3]
            , (com.belderix.library.widget.TitleValueView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout set on the root view; setRootTag then stores this binding on
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables whose changes need
                // separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no binding expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
