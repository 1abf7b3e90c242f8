/*
 * Binds a device notice record to a list row with two-way state on its checkbox. Reading flows
 * from setBean or invalidateAll through dirty bits 0x1 and 0x2 into executeBindings, which reads
 * the title, description, read and selection flags and the nested extData.device.icon with null
 * checks at each level. Writing flows back from the checkbox through an inverse listener that
 * copies its checked state into the current bean's selected field. The listener is installed only
 * on passes where bit 0x2 is set, which the constructor guarantees for the first pass.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public class ItemNoticeDeviceBindingImpl extends ItemNoticeDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with no bound expression take slots 7, 8 and 9 after the tagged views at 0 to 6.
        sViewsWithIds.put(R.id.cl_device, 7);
        sViewsWithIds.put(R.id.ll_left, 8);
        sViewsWithIds.put(R.id.v_share_item, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no public field, so the binding keeps its own reference; its visibility is driven by the
     * negated read flag.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    // Inverse of bean.selected: writes the checkbox state back into the bean
    private InverseBindingListener cbSelectandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
                // value
                boolean cbSelectIsChecked = cbSelect.isChecked();
                // mBean is read when the box changes, not when the listener was made, so the state
                // goes to whichever bean is bound at that time; with no bean the change is
                // dropped.
                com.belderix.library.bean.iot.res.DeviceNoticeBean bean = mBean;
                if (bean != null) {
                    bean.setSelected(cbSelectIsChecked);
                }
        }
    };
    /**
     * Starts with every bit set so the binding reports pending work until the first pass clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ItemNoticeDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: seven tagged views at 0 to 6 and three id-mapped ones at 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemNoticeDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; slots are given in the base constructor's parameter order,
        // which differs from slot order, for example the checkbox is slot 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            );
        this.cbSelect.setTag(null);
        this.ivShareDevice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 is the unnamed image that the read flag controls.
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvShareDes.setTag(null);
        this.tvShareName.setTag(null);
        this.tvSpace.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass both fills the views and installs the checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 is enough for both the value block and
                // the listener block below.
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
        // Only id 1, the bean, is accepted; other ids return false.
        if (1 == variableId) {
            setBean((com.belderix.library.bean.iot.res.DeviceNoticeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.belderix.library.bean.iot.res.DeviceNoticeBean Bean) {
        // Stored before the dirty bit so the rebind sees the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps a concurrent setBean from being lost; its
            // bit triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanNotRead = false;
        boolean beanNotSelecting = false;
        java.lang.String beanExtDataDeviceIcon = null;
        boolean beanSelected = false;
        boolean beanHadReadBeanRead = false;
        boolean beanSelectingBeanSelecting = false;
        com.belderix.library.bean.iot.res.DeviceNoticeBean bean = mBean;
        com.belderix.library.bean.iot.res.Device beanExtDataDevice = null;
        java.lang.String beanExtDataDes = null;
        java.lang.String beanTitle = null;
        com.belderix.library.bean.iot.res.ExtData beanExtData = null;

        // Passes for either bit, for example 0x1 after setBean or 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, extData stays null, so device and icon stay null too.
                if (bean != null) {
                    // read bean.extData
                    beanExtData = bean.getExtData();
                    // read bean.des
                    beanExtDataDes = bean.getDes();
                    // read bean.selected
                    beanSelected = bean.getSelected();
                    // read bean.hadRead
                    beanHadReadBeanRead = bean.hadRead();
                    // read bean.selecting
                    beanSelectingBeanSelecting = bean.getSelecting();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }


                // Each level of bean.extData.device is checked before the next read, so a missing
                // part leaves the icon null rather than throwing.
                if (beanExtData != null) {
                    // read bean.extData.device
                    beanExtDataDevice = beanExtData.getDevice();
                }


                // read !bean.hadRead
                beanNotRead = !beanHadReadBeanRead;


                // read !bean.selecting
                beanNotSelecting = !beanSelectingBeanSelecting;


                if (beanExtDataDevice != null) {
                    // read bean.extData.device.icon
                    beanExtDataDeviceIcon = beanExtDataDevice.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.cbSelect, beanSelectingBeanSelecting);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelect, beanSelected);
            // The device_litter_box resource and a radius of 0f are passed along with the icon
            // string, which may be null.
            com.belderix.library.ext.BindingAdaptersKt.bindImageWithRadius(this.ivShareDevice, beanExtDataDeviceIcon, R.mipmap.device_litter_box, 0f);
            // Uses the negated read flag, so this view tracks unread notices.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView5, beanNotRead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareDes, beanExtDataDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareName, beanTitle);
            // Uses the negated selection flag, the opposite of the checkbox's goneUnless input on
            // the line above.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvSpace, beanNotSelecting);
        }
        // Bit 0x2 is set only by invalidateAll, so a pass caused by setBean alone, flags 0x1,
        // skips re-installing the listener.
        if ((dirtyFlags & 0x2L) != 0) {

            // No plain change listener is attached; only the inverse listener runs when the
            // checked state changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSelect, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbSelectandroidCheckedAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
