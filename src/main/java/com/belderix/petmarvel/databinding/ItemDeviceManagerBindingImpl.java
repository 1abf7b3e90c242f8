/*
 * Keeps one list row in step with a DeviceBindInfoRes. setVm or setVariable stores the object,
 * sets a dirty bit and requests a rebind; executeBindings later reads the object's getters and
 * pushes the values into the checkbox, icon, name, status text and a separator view. A long dirty
 * mask, guarded by synchronized(this), is shared between the setters and executeBindings, which
 * takes and clears it in one step. The checkbox also writes back: when its checked state changes,
 * an inverse listener copies that state into vm.setShareSelect.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belderix.library.bean.res.DeviceBindInfoRes;
import com.belderix.library.ext.BindingAdaptersKt;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public class ItemDeviceManagerBindingImpl extends ItemDeviceManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_select_device, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView3;
    // listeners
    private InverseBindingListener cbSelectDeviceandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.shareSelect
            //         is vm.setShareSelect(value)
            boolean cbSelectDeviceandroidChecked = cbSelectDevice.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            DeviceBindInfoRes vm = mVm;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setShareSelect(cbSelectDeviceandroidChecked);
            }
        }
    };

    // State fields: 0x1 = vm changed, 0x2 = full rebind (also sets listeners)
    private long mDirtyFlags = -1L;
    public ItemDeviceManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, matching slots 0 to 6 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDeviceManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count matches onFieldChange, which never tracks an observable field.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (MediumBoldTextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clearing the tags after mapping frees them; setRootTag then ties the root back to this
        // binding.
        this.cbSelectDevice.setTag(null);
        this.ivDeviceManager.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvDeviceStatus.setTag(null);
        setRootTag(root);
        // Makes the first pass a full rebind, which is the only kind that also attaches the
        // checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 2 is the vm variable; any other id returns false and changes nothing, e.g.
        // setVariable(1, x) leaves mVm as it was.
        if (2 == variableId) {
            setVm((DeviceBindInfoRes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable DeviceBindInfoRes Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable vm property before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so field changes never mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a setVm that arrives during this pass
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean vmShareSelecting = null;
        boolean vmShowLine = false;
        String vmDeviceOnlineDes = null;
        String vmIconSupport = null;
        boolean vmShareSelectingBoxVmShareSelectingGetVmShowLine = false;
        boolean vmShareSelect = false;
        String vmName = null;
        DeviceBindInfoRes vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm every local keeps its default, false for booleans and null for
                // strings, so the views are pushed those values rather than left as they were.
                if (vm != null) {
                    // read vm.shareSelecting
                    vmShareSelecting = vm.getShareSelecting();
                    // read vm.showLine
                    vmShowLine = vm.getShowLine();
                    // read vm.deviceOnlineDes()
                    vmDeviceOnlineDes = vm.deviceOnlineDes();
                    // read vm.iconSupport
                    vmIconSupport = vm.getIconSupport();
                    // read vm.shareSelect
                    vmShareSelect = vm.getShareSelect();
                    // read vm.name
                    vmName = vm.getName();
                }


                // unbox vm.shareSelecting
                vmShareSelectingBoxVmShareSelectingGetVmShowLine = ViewDataBinding.safeUnbox(vmShareSelecting);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.goneUnless(this.cbSelectDevice, vmShareSelectingBoxVmShareSelectingGetVmShowLine);
            CompoundButtonBindingAdapter.setChecked(this.cbSelectDevice, vmShareSelect);
            BindingAdaptersKt.bindImageWithRadius(this.ivDeviceManager, vmIconSupport, R.mipmap.device_litter_box, 0.0f);
            BindingAdaptersKt.goneUnless(this.mboundView3, vmShowLine);
            TextViewBindingAdapter.setText(this.tvDeviceName, vmName);
            TextViewBindingAdapter.setText(this.tvDeviceStatus, vmDeviceOnlineDes);
        }
        // Listeners are set only on a full rebind, not on each setVm; swapping models keeps the
        // same listener, which always reads the current mVm.
        if ((dirtyFlags & 0x2L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.cbSelectDevice, (CompoundButton.OnCheckedChangeListener)null, cbSelectDeviceandroidCheckedAttrChanged);
        }
    }
}
