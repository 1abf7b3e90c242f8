/*
 * Concrete binding for the device-selection row that tracks pending work as bits in mDirtyFlags.
 * setVm and invalidateAll set bits and request a rebind. executeBindings then takes and clears the
 * bits in one synchronized step, reads image, product model, name and selected from the model, and
 * pushes them to the views. Bit 0x1 means the model changed and bit 0x2 means a full refresh. Only
 * the full refresh also installs the listener that writes checkbox changes back into the model.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public class ItemDialogDeviceSelectBindingImpl extends ItemDialogDeviceSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbDeletePhotoandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox toggles and copies its checked state into the model through
        // setSelected. mVm is read once into a local so the null check and the call see the same
        // object; with no model the change is dropped.
        @Override
        public void onChange() {
            // Inverse of vm.selected
            //         is vm.setSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = cbDeletePhoto.isChecked();
            // localize variables for thread safety
            // vm
            com.belderix.library.bean.iot.res.DeviceSupportRes vm = mVm;
            // vm != null
            boolean vmNotNull = (vm) != (null);
            if (vmNotNull) {
                vm.setSelected(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings fills five slots, the root at 0 and the four views at 1 to 4; sIncludes and
     * sViewsWithIds are null, so no view is found by id or through an included layout.
     */
    public ItemDialogDeviceSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDialogDeviceSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags used to locate the views; setRootTag then ties the root view to this
        // binding.
        this.cbDeletePhoto.setTag(null);
        this.ivPhoto.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProductModel.setTag(null);
        this.tvSupportDevice.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first rebind sets
        // every view and installs the checkbox listener even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending 0x1 bit can be dropped because 0x2 on its own
                // already passes the 0x3 check in executeBindings.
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
        // Accepts only variable id 2, the same id setVm announces; any other id returns false and
        // changes nothing. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setVm((com.belderix.library.bean.iot.res.DeviceSupportRes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before taking the lock; the 0x1 bit then makes the next executeBindings
     * read it again. Null is accepted and leaves every value at its default on the next pass.
     */
    public void setVm(@Nullable com.belderix.library.bean.iot.res.DeviceSupportRes Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen under the lock, so a setVm that arrives during binding sets a
        // fresh bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmGetImage = null;
        java.lang.String vmProductModelImpl = null;
        java.lang.String vmNameImpl = null;
        com.belderix.library.bean.iot.res.DeviceSupportRes vm = mVm;
        boolean vmGetSelected = false;

        // Example: after setVm with selected true the flags are 0x1. Since 0x1 & 0x3 is nonzero,
        // the values are read and applied, while 0x1 & 0x2 is 0, so the listener is left as it
        // was. With a null model the values stay false or null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (vm != null) {
                    // read vm.image
                    vmGetImage = vm.getImage();
                    // read vm.productModelImpl()
                    vmProductModelImpl = vm.productModelImpl();
                    // read vm.selected
                    vmGetSelected = vm.getSelected();
                    // read vm.nameImpl()
                    vmNameImpl = vm.nameImpl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDeletePhoto, vmGetSelected);
            // Besides the image string, bindImageWithRadius receives a fixed mipmap resource and a
            // radius of 0.
            com.belderix.library.ext.BindingAdaptersKt.bindImageWithRadius(this.ivPhoto, vmGetImage, R.mipmap.device_litter_box, 0F);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductModel, vmProductModelImpl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupportDevice, vmNameImpl);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is set only on a 0x2 pass, so ordinary model changes do not register it
            // again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbDeletePhoto, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbDeletePhotoandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
