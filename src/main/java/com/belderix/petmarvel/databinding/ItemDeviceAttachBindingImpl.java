/*
 * Implements the item_device_attach binding by copying fields of a DeviceBindInfoRes onto a device
 * name text, an icon and one other view. setBean and invalidateAll only mark dirty bits and
 * request a rebind; the actual view updates happen later in executeBindings, which reads and
 * clears those bits under a lock. Bit 0x1 marks a changed bean and bit 0x2 a full invalidation.
 * Either bit causes all three views to be rewritten from the current bean.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public class ItemDeviceAttachBindingImpl extends ItemDeviceAttachBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps iv_select_device to slot 4 of the bindings array so mapBindings can locate it by ID; no
     * expression writes to that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_select_device, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 of the bindings array; executeBindings passes it the bean's showLine flag.
     */
    @NonNull
    private final android.view.View mboundView2;

    public ItemDeviceAttachBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a five-slot array of the layout's views, slots 0 through 4, with
        // slot 4 filled from the sViewsWithIds entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDeviceAttachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes ivDeviceManager, slot 4 ivSelectDevice and slot 1 tvDeviceName. The local
        // field count is 0, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[1]
            );
        // Tags are cleared on each view the binding writes to, after the array is built;
        // setRootTag then links the root to this binding.
        this.ivDeviceManager.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDeviceName.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so the views are set to their null-bean state even if setBean is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value of mDirtyFlags
                // with just 0x2. That value still falls within the 0x3 mask, so the next
                // executeBindings rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 1 is the only variable this layout declares. Any other ID returns false and leaves
        // the binding untouched.
        if (1 == variableId) {
            setBean((com.belderix.library.bean.res.DeviceBindInfoRes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.belderix.library.bean.res.DeviceBindInfoRes Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so both reasons for a rebind survive
            // until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told about the change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so field changes never trigger a rebind; only
        // setBean and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock, so a setBean arriving mid-pass
            // sets fresh bits for the following pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLine = false;
        java.lang.String bigTitle = null;
        // mBean is read once into a local, so all three values in this pass come from the same
        // object.
        com.belderix.library.bean.res.DeviceBindInfoRes bean = mBean;
        java.lang.String iconSupport = null;

        // With a null bean the locals keep their defaults: bigTitle and iconSupport stay null and
        // showLine stays false. Those defaults are what get pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.name
                    bigTitle = bean.getName();
                    // read bean.iconSupport
                    iconSupport = bean.getIconSupport();
                    // read bean.showLine
                    showLine = bean.getShowLine();
                }
        }
        // Uses the same 0x3 test as above, so the three views are always updated together. For
        // example, a bean with showLine false and a null icon sends false to mboundView2 and null
        // to bindImageWithRadius, along with the mipmap resource and a radius of 0.0f.
        if ((dirtyFlags & 0x3L) != 0) {

            com.belderix.library.ext.BindingAdaptersKt.bindImageWithRadius(this.ivDeviceManager, iconSupport, R.mipmap.device_litter_box, 0.0f);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView2, showLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, bigTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
