/*
 * Binds the pet health edit screen's views to a PetHealthUpdateVM and its three LiveData values:
 * rtime, canCommit and category. Setting the vm, or a change in one of those values, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears the bits and pushes
 * only the affected values into the views. The vm's plan bean fills the switch, the title, the
 * status label and the title parts of the date and type rows, while rtime and category fill the
 * value parts of those rows and canCommit enables the confirm button. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public class ActivityPetHealthEditBindingImpl extends ActivityPetHealthEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by ID rather than by binding tag, each mapped to its slot in the bindings
        // array; slots 7 to 10 are only handed to the base class and executeBindings never writes
        // to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_title_bg, 7);
        sViewsWithIds.put(R.id.ll_title, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.tv_open, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    public ActivityPetHealthEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree into an 11-slot array; slots 0 to 6 hold the root and the views the
        // constructor reads as bound views, and the IDs in sViewsWithIds fill slots 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPetHealthEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class to keep three observer slots, one for each LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (com.belderix.library.widget.TitleValueNormalView) bindings[5]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[10]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[2]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[1]
            , (com.belderix.library.widget.TitleValueNormalView) bindings[4]
            , (android.view.View) bindings[7]
            );
        // The tags used to locate the bound views are cleared once the array has been built.
        this.btnEnsure.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchOpen.setTag(null);
        this.tvDate.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        this.tvType.setTag(null);
        // Marks the root so the binding can be found again from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask tested in executeBindings (0x18, 0x19, 0x1a and
                // 0x1c), so this forces a refresh of every view and a fresh registration of every
                // LiveData.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, whether it came from the vm, a LiveData
            // change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the vm variable, is accepted; any other id leaves the binding untouched and
        // returns false.
        if (2 == variableId) {
            setVm((com.belderix.petmarvel.pet.health.update.PetHealthUpdateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.belderix.petmarvel.pet.health.update.PetHealthUpdateVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings, so a new vm, or null, rereads the
            // plan bean and moves all three observers to the LiveData objects of the new vm.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is rtime, 1 is canCommit
        // and 2 is category; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRtime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCanCommit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCategory((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRtime(androidx.lifecycle.MutableLiveData<java.lang.String> VmRtime
, int fieldId) {
        // Only fieldId 0, a change to the LiveData value as a whole, marks the rtime bit;
        // returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanCommit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanCommit
, int fieldId) {
        // Same rule as rtime; bit 0x2 alone only re-enables or disables the confirm button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCategory(androidx.lifecycle.MutableLiveData<java.lang.String> VmCategory
, int fieldId) {
        // Same rule again; bit 0x4 alone only rewrites the value part of the type row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These defaults stand when the vm or its plan bean is null: status 0, switch off, null
        // texts and a disabled button.
        long dirtyFlags = 0;
        int vmPlanBeanStatus = 0;
        java.lang.String vmRtimeGetValue = null;
        java.lang.String vmPlanBeanGetCategory = null;
        java.lang.String vmPlanBeanRemindImpl = null;
        boolean vmPlanBeanIsEnable = false;
        java.lang.String vmPlanBeanRTimeImpl = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCanCommit = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRtime = null;
        com.belderix.library.bean.res.PetPlanBean vmPlanBean = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCategory = null;
        java.lang.String vmCategoryGetValue = null;
        java.lang.Boolean vmCanCommitGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanCommitGetValue = false;
        boolean vmPlanBeanStatusNot2 = false;

        synchronized(this) {
            // Taking a snapshot and clearing the flags under the lock means a change that arrives
            // while views are being updated sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.belderix.petmarvel.pet.health.update.PetHealthUpdateVM vm = mVm;

        // 0x1f covers all five bits. For example, a lone rtime change gives dirtyFlags 0x1, which
        // passes this test and the 0x19 test but not 0x18, 0x1a or 0x1c, so only tvDate's value is
        // rewritten and the plan bean is not read again.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (vm != null) {
                    // The plan bean is read once per pass and is not observed, so changes inside
                    // it show only after setVm or invalidateAll.
                    vmPlanBean = vm.getPlanBean();
                }
                // With no bean the fields keep their defaults, and status 0 then leaves
                // vmPlanBeanStatusNot2 true.
                if (vmPlanBean != null) {
                    vmPlanBeanRemindImpl = vmPlanBean.remindTypeImpl();
                    vmPlanBeanIsEnable = vmPlanBean.isEnable();
                    vmPlanBeanStatus = vmPlanBean.getStatus();
                    vmPlanBeanRTimeImpl = vmPlanBean.rTimeTypeImpl();
                    vmPlanBeanGetCategory = vmPlanBean.getCategory();
                }
                // the status label is hidden when the status is 2
                vmPlanBeanStatusNot2 = vmPlanBeanStatus != 2;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    vmRtime = vm.getRtime();
                }
                // The registration is renewed each time rtime is read, so slot 0 follows whatever
                // LiveData the current vm returns; with a null vm, null is passed here.
                updateLiveDataRegistration(0, vmRtime);
                if (vmRtime != null) {
                    vmRtimeGetValue = vmRtime.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    vmCanCommit = vm.getCanCommit();
                }
                updateLiveDataRegistration(1, vmCanCommit);
                if (vmCanCommit != null) {
                    vmCanCommitGetValue = vmCanCommit.getValue();
                }
                // safeUnbox turns a null value into false, so the confirm button stays disabled
                // until canCommit holds true.
                androidxDatabindingViewDataBindingSafeUnboxVmCanCommitGetValue = ViewDataBinding.safeUnbox(vmCanCommitGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    vmCategory = vm.getCategory();
                }
                updateLiveDataRegistration(2, vmCategory);
                if (vmCategory != null) {
                    vmCategoryGetValue = vmCategory.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            this.btnEnsure.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmCanCommitGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // tvDate and tvType get their title part here and their value part from rtime and
            // category below, so in a full pass the title is set before the value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOpen, vmPlanBeanIsEnable);
            com.belderix.library.ext.BindingAdaptersKt.tvBindNormalTitle(this.tvDate, vmPlanBeanRTimeImpl);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvStatus, vmPlanBeanStatusNot2);
            // bindPetPlanStatus receives the same status and the constant 2, after goneUnless has
            // set the label's visibility.
            com.belderix.library.ext.BindingAdaptersKt.bindPetPlanStatus(this.tvStatus, vmPlanBeanStatus, 2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmPlanBeanGetCategory);
            com.belderix.library.ext.BindingAdaptersKt.tvBindNormalTitle(this.tvType, vmPlanBeanRemindImpl);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.belderix.library.ext.BindingAdaptersKt.updateValue(this.tvDate, vmRtimeGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.belderix.library.ext.BindingAdaptersKt.updateValue(this.tvType, vmCategoryGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm.rtime
        flag 1 (0x2L): vm.canCommit
        flag 2 (0x4L): vm.category
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
