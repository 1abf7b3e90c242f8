/*
 * Keeps five LiveData values of the LoginSmsVM in sync with the views, and writes text typed into
 * etVer back into vm.verCode. setVm, invalidateAll and onFieldChange each set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, rereads only the
 * LiveData they name, re-registers observers on them and updates only the dependent views. The
 * etVerandroidTextAttrChanged listener closes the loop from the edit text back to the view model.
 */
package com.belderix.petmarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public class ActivityCancellationVerBindingImpl extends ActivityCancellationVerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 5 to 9 of the bindings array.
     * Slots 0 to 4 hold the root and the four bound views.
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
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etVerandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes etVer's text back into vm.verCode
            // vm.verCode
            androidx.lifecycle.MutableLiveData<java.lang.String> vmVerCode = null;
            // vm
            com.belderix.petmarvel.login.sms.LoginSmsVM vm = mVm;
            // etVer.getTextString()
            java.lang.String etVerTextString = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // etVer.getTextString()
            etVerTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVer);
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // With no view model bound, or a null verCode, the typed text is dropped and nothing
            // is written back.
            if (vmJavaLangObjectNull) {


                // vm.verCode
                vmVerCode = vm.getVerCode();
                if ((vmVerCode) != (null)) {
                    // vm.verCode.value = etVer.getTextString()
                    vmVerCode.setValue(etVerTextString);
                }
            }
        }
    };

    /**
     * One bit per pending update: 0x1 canSendSms, 0x2 sendAgainDes, 0x4 canNext, 0x8 verCode, 0x10
     * canSendSmsDes, 0x20 a new view model, 0x40 a full rebind. It starts with all bits set, the
     * constructor narrows it to 0x40 through invalidateAll, and every access goes through
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityCancellationVerBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots: the root at 0, bound views at 1 to 4, and the ids from
        // sViewsWithIds at 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCancellationVerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData fields, matching local field ids 0 to 4 in
        // onFieldChange. The array slots must line up with the order in which the superclass
        // constructor takes its views.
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
        // The tags that mapBindings used to find the bound views and the root are cleared once the
        // views are held in fields.
        this.btnNext.setTag(null);
        this.etVer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSendVer.setTag(null);
        this.tvVerTimer.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also installs the text watcher on etVer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is assigned rather than ORed in because every update block in
                // executeBindings tests a mask containing 0x40, so it alone covers all the others.
                mDirtyFlags = 0x40L;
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
        // 2 is the id used for vm, the same value setVm passes to notifyPropertyChanged. Any other
        // id returns false.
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
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is in every mask except the watcher's 0x40, so a new or null view model makes
            // the next pass reread all five LiveData and move the observers. Setting the same view
            // model again still forces that pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings, so
        // each LiveData maps to its own dirty bit. Returning true lets the base class request a
        // rebind, and an unknown index returns false.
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
        // Only fieldId 0 marks the bit; any other id returns false and causes no rebind.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that lands while views
            // are updating sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmCanNextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCanSendSms = null;
        java.lang.Boolean vmCanSendSmsGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsGetNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSendAgainDes = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanNextGet = false;
        java.lang.String vmCanSendSmsDesGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVerCode = null;
        java.lang.String vmSendAgainDesGet = null;
        com.belderix.petmarvel.login.sms.LoginSmsVM vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCanNext = null;
        java.lang.String vmVerCodeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCanSendSmsDes = null;

        // 0x7f covers all seven bits, and the view model is read only when at least one of them is
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {



                // 0x61 joins canSendSms with the new-view-model and full-rebind bits. For example,
                // a change to canSendSms alone sets 0x1, so only this block and the visibility
                // updates further down run, and the other LiveData stay unread.
                if ((dirtyFlags & 0x61L) != 0) {

                        // read vm.canSendSms
                        vmCanSendSms = (vm != null) ? vm.getCanSendSms() : null;
                        // Observes the current canSendSms under local field id 0 and drops the
                        // observer on any previous LiveData. A null value only unregisters.
                        updateLiveDataRegistration(0, vmCanSendSms);


                        // read vm.canSendSms.get()
                        vmCanSendSmsGet = (vmCanSendSms != null) ? vmCanSendSms.getValue() : null;


                                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canSendSms.get())
                                androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCanSendSmsGet);
                                // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.canSendSms.get())
                                androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsGetNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsGet));
                }

                if ((dirtyFlags & 0x62L) != 0) {

                        // read vm.sendAgainDes
                        vmSendAgainDes = (vm != null) ? vm.getSendAgainDes() : null;
                        updateLiveDataRegistration(1, vmSendAgainDes);


                        // read vm.sendAgainDes.get()
                        vmSendAgainDesGet = (vmSendAgainDes != null) ? vmSendAgainDes.getValue() : null;
                }

                if ((dirtyFlags & 0x64L) != 0) {

                        // read vm.canNext
                        vmCanNext = (vm != null) ? vm.getCanNext() : null;
                        // A null canNext unboxes to false, which leaves btnNext disabled.
                        updateLiveDataRegistration(2, vmCanNext);


                        // read vm.canNext.get()
                        vmCanNextGet = (vmCanNext != null) ? vmCanNext.getValue() : null;


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canNext.get())
                        androidxDatabindingViewDataBindingSafeUnboxVmCanNextGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCanNextGet);
                }

                if ((dirtyFlags & 0x68L) != 0) {

                        // read vm.verCode
                        vmVerCode = (vm != null) ? vm.getVerCode() : null;
                        // Local field 3 is the same LiveData the inverse listener writes to.
                        updateLiveDataRegistration(3, vmVerCode);


                        // read vm.verCode.get()
                        vmVerCodeGet = (vmVerCode != null) ? vmVerCode.getValue() : null;
                }

                if ((dirtyFlags & 0x70L) != 0) {

                        // read vm.canSendSmsDes
                        vmCanSendSmsDes = (vm != null) ? vm.getCanSendSmsDes() : null;
                        updateLiveDataRegistration(4, vmCanSendSmsDes);


                        // read vm.canSendSmsDes.get()
                        vmCanSendSmsDesGet = (vmCanSendSmsDes != null) ? vmCanSendSmsDes.getValue() : null;
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.btnNext.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmCanNextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // TextViewBindingAdapter.setText skips etVer when its text already matches. Text typed
            // by the user and echoed back through verCode is therefore not set again, which keeps
            // the two-way binding from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVer, vmVerCodeGet);
        }
        // Only a full rebind reaches this, so the watcher feeding etVerandroidTextAttrChanged is
        // installed once and not again on each view model change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendVer, vmCanSendSmsDesGet);
        }
        // tvSendVer and tvVerTimer receive opposite flags derived from the same canSendSms value.
        if ((dirtyFlags & 0x61L) != 0) {

            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvSendVer, androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsGet);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvVerTimer, androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsGetNot);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerTimer, vmSendAgainDesGet);
        }
    }

}
