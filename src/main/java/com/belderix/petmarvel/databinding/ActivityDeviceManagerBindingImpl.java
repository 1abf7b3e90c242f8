/*
 * Keeps the device-manager screen in step with five LiveData values read from DeviceManagerVM. One
 * drives the empty-state text, the list and the title's right-hand item; the others drive the
 * select-all checkbox, a view group's visibility, whether the delete text is enabled, and the
 * title's right-hand text. Each LiveData is observed in its own local slot, 0 to 4, and a change
 * sets its bit in mDirtyFlags, while setVm sets 0x20 and invalidateAll sets 0x40. executeBindings
 * takes and clears the flags under the object's lock, then rereads and reapplies only the groups
 * whose bits are set, so views change only after a rebind pass runs.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public class ActivityDeviceManagerBindingImpl extends ActivityDeviceManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have IDs but no expressions, mapped to their slots in the bindings array:
        // v_device_manager goes to 7 and tv_select_all to 8, which the constructor casts into
        // vDeviceManager and tvSelectAll.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_device_manager, 7);
        sViewsWithIds.put(R.id.tv_select_all, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A TextView with no public field that receives vm.dataEmpty in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * A ConstraintLayout Group whose visibility follows vm.selecting.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;

    public ActivityDeviceManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a nine-entry array, indexes 0 to 8,
        // so each view below is taken by index without findViewById.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots, matching localFieldId 0 to 4 in
        // onFieldChange. Indexes 5, 2, 6, 8, 1 and 7 feed the six public fields in constructor
        // order.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[6]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[8]
            , (com.belderix.library.widget.TitleView) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that the mapping step read from these views, so they carry no tag
        // afterwards.
        this.cbSelectAll.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.rvDeviceManager.setTag(null);
        this.tvDeviceDelete.setTag(null);
        this.tvTitleDeviceManager.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that root
        // returns this instance.
        setRootTag(root);
        // Queues a full refresh, so the first executeBindings applies every value even before
        // setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the catch-all bit. Every group mask in executeBindings (0x61,
                // 0x62, 0x64, 0x68, 0x70) includes 0x40, so all five groups rerun.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable ID this binding accepts, the same ID setVm passes to
        // notifyPropertyChanged. Any other ID leaves the binding untouched and returns false.
        if (2 == variableId) {
            setVm((com.belderix.petmarvel.device.manager.DeviceManagerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.belderix.petmarvel.device.manager.DeviceManagerVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is part of every group mask, so a new view model, even null, makes all five
            // groups reread their LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the LiveData was registered under in executeBindings; an
        // unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSelectDataAll((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSelecting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSelectDataHad((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmManagerTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmDataEmpty, int fieldId) {
        // LiveData changes arrive with fieldId 0, meaning the whole value changed; any other
        // fieldId is ignored. The four handlers below follow the same pattern for bits 0x2, 0x4,
        // 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectDataAll(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSelectDataAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelecting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSelecting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectDataHad(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSelectDataHad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmManagerTxt(androidx.lifecycle.MutableLiveData<java.lang.String> VmManagerTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change arriving during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when vm or a LiveData is null: false for each flag and null for the
        // text.
        boolean vmDataEmpty = false;
        boolean vmNotDataEmpty = false;
        boolean vmSelectDataAll = false;
        boolean vmVmSelecting = false;
        boolean vmSelectDataHadGetValue = false;
        java.lang.String vmManagerTxtGetValue = null;
        com.belderix.petmarvel.device.manager.DeviceManagerVM vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmDataEmpty1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSelectDataAll1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSelecting = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSelectDataHad1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmManagerTxt = null;

        // 0x7f covers all seven bits; if none is set, no LiveData is read or re-registered.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.dataEmpty
                        vmDataEmpty1 = vm.getDataEmpty();
                    }
                    // Registration runs even when vm is null and passes null in that case, which
                    // drops any observer still held on the previous view model's LiveData in slot
                    // 0.
                    updateLiveDataRegistration(0, vmDataEmpty1);


                    // read vm.dataEmpty.getValue()
                    vmDataEmpty = androidx.databinding.ViewDataBinding.safeUnbox(vmDataEmpty1 != null ? vmDataEmpty1.getValue() : null);
                    // read !vm.dataEmpty.getValue()
                    vmNotDataEmpty = !vmDataEmpty;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.selectDataAll
                        vmSelectDataAll1 = vm.getSelectDataAll();
                    }
                    updateLiveDataRegistration(1, vmSelectDataAll1);


                    // read vm.selectDataAll.getValue()
                    vmSelectDataAll = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectDataAll1 != null ? vmSelectDataAll1.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.selecting
                        vmSelecting = vm.getSelecting();
                    }
                    updateLiveDataRegistration(2, vmSelecting);


                    // read vm.selecting.getValue()
                    vmVmSelecting = androidx.databinding.ViewDataBinding.safeUnbox(vmSelecting != null ? vmSelecting.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.selectDataHad
                        vmSelectDataHad1 = vm.getSelectDataHad();
                    }
                    updateLiveDataRegistration(3, vmSelectDataHad1);


                    // read vm.selectDataHad.getValue()
                    vmSelectDataHadGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectDataHad1 != null ? vmSelectDataHad1.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (vm != null) {
                    // read vm.managerTxt
                    vmManagerTxt = vm.getManagerTxt();
                }
                updateLiveDataRegistration(4, vmManagerTxt);


                // The text stays null when either the LiveData or its current value is null, and
                // it is passed on as null.
                if (vmManagerTxt != null) {
                    // read vm.managerTxt.getValue()
                    vmManagerTxtGetValue = vmManagerTxt.getValue();
                }
            }
        }
        // Each apply block uses the same mask as its read block, so a view is touched only when
        // the value it shows was reread in this pass.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelectAll, vmSelectDataAll);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // mboundView3 gets dataEmpty while the list and the title get its negation, so the two
            // sides always receive opposite values.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView3, vmDataEmpty);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.rvDeviceManager, vmNotDataEmpty);
            com.belderix.library.ext.BindingAdaptersKt.bindTitleViewRightShow(this.tvTitleDeviceManager, vmNotDataEmpty);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView4, vmVmSelecting);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Delete stays disabled whenever selectDataHad is false or null.
            this.tvDeviceDelete.setEnabled(vmSelectDataHadGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.belderix.library.ext.BindingAdaptersKt.bindTitleViewRightTxt(this.tvTitleDeviceManager, vmManagerTxtGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.dataEmpty
        flag 1 (0x2L): vm.selectDataAll
        flag 2 (0x4L): vm.selecting
        flag 3 (0x8L): vm.selectDataHad
        flag 4 (0x10L): vm.managerTxt
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
