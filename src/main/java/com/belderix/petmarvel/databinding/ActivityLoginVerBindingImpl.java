/*
 * Binds a view model's LiveData fields to the views of a verification-code login screen, using a
 * bit mask of pending changes. Setting the view model or a change in an observed LiveData sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the mask,
 * clears it, and re-reads only the groups whose bits are set. It also re-registers the observers
 * for those groups and pushes their values into the views. Text typed into etVer flows back into
 * vm.verCode through etVerTextAttrChanged, which is attached only on a full-invalidate pass (flag
 * 0x40).
 */
package com.belderix.petmarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.ext.BindingAdaptersKt;
import com.belderix.petmarvel.R;

public class ActivityLoginVerBindingImpl extends ActivityLoginVerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to slots 5 to 9 of the bindings
     * array. Slots 0 to 4 hold the root and the views with expressions, which the constructor
     * finds by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_login_sms, 6);
        sViewsWithIds.put(R.id.tv_ver_hint, 7);
        sViewsWithIds.put(R.id.iv_delete_ver, 8);
        sViewsWithIds.put(R.id.line_ver, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private androidx.databinding.InverseBindingListener etVerTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads etVer's current text and stores it in vm.verCode. If vm or its verCode is null,
        // the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.verCode.value
            //         is viewModel.verCode.value = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVer);
            // localize variables for thread safety
            // viewModel
            com.belderix.petmarvel.login.sms.LoginSmsVM viewModel = mVm;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verCode != null
            boolean viewModelVerCodeIsLiveData = false;
            // viewModel.verCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerCode = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelVerCode = viewModel.getVerCode();

                viewModelVerCodeIsLiveData = (viewModelVerCode) != (null);
                if (viewModelVerCodeIsLiveData) {




                    // Setting the value notifies the verCode observer registered in slot 3, which
                    // sets flag 0x8 and leads back to the etVer setText step in executeBindings.
                    viewModelVerCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginVerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 10 covers indices 0 through 9: five tagged views plus the five id entries in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginVerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots, matching localFieldId 0 to 4 in
        // onFieldChange. The bindings indices must line up with the order of the base class's view
        // parameters.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.belderix.library.widget.MediumBoldEditTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[6]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[2]
            , (com.belderix.library.widget.TitleView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[3]
            );
        // These tags were only needed by mapBindings to locate the views, so they are cleared once
        // the references are held.
        this.btnNext.setTag(null);
        this.etVer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSendVer.setTag(null);
        this.tvVerTimer.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // At this point mDirtyFlags holds its all-ones initial value. invalidateAll replaces it
        // with 0x40, which still forces every group on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 is part of every group mask (0x61, 0x62,
                // 0x64, 0x68, 0x70). This single bit therefore makes executeBindings read every
                // field, and it supersedes any pending bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the flag for vm itself, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id this binding uses for vm, the same value passed to notifyPropertyChanged.
        // Any other id is reported as not handled by returning false.
        if (2 == variableId) {
            setVm((com.belderix.petmarvel.login.sms.LoginSmsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.belderix.petmarvel.login.sms.LoginSmsVM Vm) {
        // The field is set before the flag so the next executeBindings reads the new vm. Bit 0x20
        // is in every group mask, so swapping vm re-reads all five LiveData fields and moves every
        // observer registration to the new ones.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Each case sets only
        // its own bit, so for example a change in slot 2 (canNext) sets 0x4 and refreshes only
        // btnNext. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCanSendSms((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSendAgainDes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCanNext((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmVerCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCanSendSmsDes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCanSendSms(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanSendSms, int fieldId) {
        // Only fieldId 0 counts as a change of the LiveData's value. Any other id marks nothing
        // and returns false, and the same pattern holds for the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSendAgainDes(androidx.lifecycle.MutableLiveData<java.lang.String> VmSendAgainDes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanNext(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmVerCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanSendSmsDes(androidx.lifecycle.MutableLiveData<java.lang.String> VmCanSendSmsDes, int fieldId) {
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
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCanSendSms = null;
        boolean vmGoneSendVer = false;
        java.lang.String vmSendAgainDesGetValue = null;
        java.lang.Boolean vmCanNextGetValue = null;
        com.belderix.petmarvel.login.sms.LoginSmsVM vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSendAgainDes = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCanNext = null;
        java.lang.Boolean vmCanSendSmsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVerCode = null;
        boolean vmGoneVerTimerVmCanSendSmsValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCanSendSmsDes = null;
        java.lang.String vmVerCodeGetValue = null;
        java.lang.String vmCanSendSmsDesGetValue = null;

        // 0x7f covers all seven flags. With none set, no field is read, though the view-update
        // checks below still run against the same empty mask.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is canSendSms (0x1) plus vm (0x20) plus full invalidate (0x40). For example, a
            // dirtyFlags of 0x2 skips this group because 0x2 & 0x61 is 0.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read vm.canSendSms
                    vmCanSendSms = null;
                if (vm != null) {
                    // read vm.canSendSms
                    vmCanSendSms = vm.getCanSendSms();
                }
                // Registration runs even when vmCanSendSms is null, so the slot always follows the
                // current vm's LiveData, or none.
                updateLiveDataRegistration(0, vmCanSendSms);


                if (vmCanSendSms != null) {
                    // read vm.canSendSms.getValue()
                    vmCanSendSmsGetValue = vmCanSendSms.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing vm, LiveData or value
                // all give false. The timer flag below is the negation, so exactly one of
                // tvSendVer and tvVerTimer receives true.
                vmGoneSendVer = androidx.databinding.ViewDataBinding.safeUnbox(vmCanSendSmsGetValue);

                vmGoneVerTimerVmCanSendSmsValue = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(vmGoneSendVer));
            }
            // 0x62 is sendAgainDes (0x2) plus the vm and full-invalidate bits.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read vm.sendAgainDes
                    vmSendAgainDes = null;
                if (vm != null) {
                    // read vm.sendAgainDes
                    vmSendAgainDes = vm.getSendAgainDes();
                }
                updateLiveDataRegistration(1, vmSendAgainDes);


                if (vmSendAgainDes != null) {
                    // read vm.sendAgainDes.getValue()
                    vmSendAgainDesGetValue = vmSendAgainDes.getValue();
                }
            }
            // 0x64 is canNext (0x4) plus the vm and full-invalidate bits.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read vm.canNext
                    vmCanNext = null;
                if (vm != null) {
                    // read vm.canNext
                    vmCanNext = vm.getCanNext();
                }
                updateLiveDataRegistration(2, vmCanNext);


                if (vmCanNext != null) {
                    // read vm.canNext.getValue()
                    vmCanNextGetValue = vmCanNext.getValue();
                }
            }
            // 0x68 is verCode (0x8) plus the vm and full-invalidate bits.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read vm.verCode
                    vmVerCode = null;
                if (vm != null) {
                    // read vm.verCode
                    vmVerCode = vm.getVerCode();
                }
                updateLiveDataRegistration(3, vmVerCode);


                if (vmVerCode != null) {
                    // read vm.verCode.getValue()
                    vmVerCodeGetValue = vmVerCode.getValue();
                }
            }
            // 0x70 is canSendSmsDes (0x10) plus the vm and full-invalidate bits.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read vm.canSendSmsDes
                    vmCanSendSmsDes = null;
                if (vm != null) {
                    // read vm.canSendSmsDes
                    vmCanSendSmsDes = vm.getCanSendSmsDes();
                }
                updateLiveDataRegistration(4, vmCanSendSmsDes);


                if (vmCanSendSmsDes != null) {
                    // read vm.canSendSmsDes.getValue()
                    vmCanSendSmsDesGetValue = vmCanSendSmsDes.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // A null canNext unboxes to false, so the button stays disabled until the value is
            // true.
            this.btnNext.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(vmCanNextGetValue));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Together with etVerTextAttrChanged this forms the two-way binding for the
            // verification code.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVer, vmVerCodeGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only when 0x40 is set, so the watcher is attached once per full invalidate
            // rather than on every field change. Only the after-change listener is supplied.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendVer, vmCanSendSmsDesGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both visibility updates use the canSendSms mask because both flags are derived from
            // that one value.
            BindingAdaptersKt.goneUnless(this.tvSendVer, vmGoneSendVer);
            BindingAdaptersKt.goneUnless(this.tvVerTimer, vmGoneVerTimerVmCanSendSmsValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerTimer, vmSendAgainDesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.canSendSms
        flag 1 (0x2L): vm.sendAgainDes
        flag 2 (0x4L): vm.canNext
        flag 3 (0x8L): vm.verCode
        flag 4 (0x10L): vm.canSendSmsDes
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
