/*
 * Binds the find-password layout to a LoginSmsVM. Seven LiveData values of the view model drive
 * the next button's enabled state, the phone and code text, and the helpers applied to the delete
 * icon and to the send and timer texts. Two text watchers write edited phone and code text back
 * into the view model. A new view model, a LiveData change or a full invalidation each set a bit
 * in mDirtyFlags under the object's lock and request a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views whose masks they touch.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

/**
 * Concrete binding behind ActivityLoginFindPasswordBinding. Views are written only in
 * executeBindings, on the rebind that requestRebind schedules.
 */
public class ActivityLoginFindPasswordBindingImpl extends ActivityLoginFindPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by ID rather than by binding tag, each with its slot in the twelve-entry
     * bindings array. Slots 0 to 6 come from tagged views and 7 to 11 come from this map; for
     * example, tv_title lands in bindings[7] and becomes tvTitle.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_find_password, 8);
        sViewsWithIds.put(R.id.line_phone, 9);
        sViewsWithIds.put(R.id.iv_delete_ver, 10);
        sViewsWithIds.put(R.id.line_ver, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginFindPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 12 slots, covering indices 0 through 11 as
        // used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginFindPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching ids 0 to 6 in onFieldChange and
        // updateLiveDataRegistration. Each cast takes a view from its slot, so a slot holding a
        // different view type fails with ClassCastException.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.belderix.library.widget.MediumBoldEditTextView) bindings[1]
            , (com.belderix.library.widget.MediumBoldEditTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[8]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[4]
            , (com.belderix.library.widget.TitleView) bindings[7]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[5]
            );
        // The tags that let mapBindings locate the bound views have served their purpose and are
        // cleared.
        this.btnNext.setTag(null);
        this.etPhone.setTag(null);
        this.etVer.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSendVer.setTag(null);
        this.tvVerTimer.setTag(null);
        setRootTag(root);
        // Marks a full bind, so the first executeBindings sets every value and installs both text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags. 0x100 alone satisfies every mask in executeBindings,
        // because every mask includes that bit.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData change that has not yet been
            // bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 2 is recognised. Any other id returns false and leaves the binding unchanged. An
        // object under id 2 that is not a LoginSmsVM fails the cast with ClassCastException.
        boolean variableSet = true;
        // variable id of "vm"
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
        // The model is stored before bit 0x80 is set. Every value mask includes 0x80, so the next
        // executeBindings rereads all seven LiveData from the new instance and moves each
        // registration onto them.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of the binding's own vm property, id 2, before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration, so case n holds the
        // LiveData registered under n. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhoneFocus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCanSendSms((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSendAgainDes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCanNext((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmVerCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmCanSendSmsDes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhoneFocus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPhoneFocus, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the bit and returns true. Any other
        // field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * canSendSms maps to bit 0x2, which mask 0x182 tests.
     */
    private boolean onChangeVmCanSendSms(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanSendSms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * sendAgainDes maps to bit 0x4, which mask 0x184 tests.
     */
    private boolean onChangeVmSendAgainDes(androidx.lifecycle.MutableLiveData<java.lang.String> VmSendAgainDes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanNext(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmVerCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanSendSmsDes(androidx.lifecycle.MutableLiveData<java.lang.String> VmCanSendSmsDes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * phoneNumber maps to bit 0x40, which both mask 0x1c0 and the focus mask 0x1c1 test.
     */
    private boolean onChangeVmPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A change arriving while views are being
        // updated therefore sets a fresh bit and is bound on the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is used only under the same mask that computes it, so these null and false
        // defaults do not reach a view for a skipped group.
        java.lang.String VmSendAgainDesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmCanSendSmsDes = null;
        boolean VmCanSendSmsGetValue = false;
        java.lang.String VmPhoneNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmSendAgainDes = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanNext = null;
        java.lang.String VmCanSendSmsDesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPhoneFocus = null;
        java.lang.Boolean VmCanNextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanSendSms = null;
        // mVm is read once, so the whole pass works from one view model even if setVm runs
        // meanwhile.
        com.belderix.petmarvel.login.sms.LoginSmsVM Vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmVerCode = null;
        boolean Vm1PhoneFocusGetValue = false;
        boolean VmCanSendSmsGetValueNot = false;
        java.lang.String Vm1VerCodeGetValue = null;
        boolean VmCanNextAndroidxDatabindingViewDataBindingSafeUnboxVmCanNextGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNumber = null;
        java.lang.String VmPhoneNumberClearText = null;

        // 0x1ff covers the seven field bits, the view-model bit and the full-invalidate bit. 0x200
        // and 0x400 lie outside it because they are only set further down.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x1c1 combines phoneFocus (0x1), phoneNumber (0x40), the view model (0x80) and full
            // invalidation (0x100), which are the inputs of the delete-icon value.
            if ((dirtyFlags & 0x1c1L) != 0) {

                    if (Vm != null) {
                        // read vm.phoneFocus
                        VmPhoneFocus = Vm.getPhoneFocus();
                    }
                    // Registering under id 0 routes later changes of this LiveData to
                    // onChangeVmPhoneFocus and bit 0x1. With a null view model, null is passed.
                    updateLiveDataRegistration(0, VmPhoneFocus);


                    // safeUnbox turns a null Boolean into false, so a missing focus value counts
                    // as unfocused.
                    if (VmPhoneFocus != null) {
                        // read vm.phoneFocus.getValue()
                        Vm1PhoneFocusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmPhoneFocus.getValue());
                    }
                // Picks a branch bit for this pass only. With focus true, 0x400 forces the
                // phoneNumber read below even when only phoneFocus changed; for example, flags 0x1
                // become 0x401.
                if ((dirtyFlags & 0x1c1L) != 0) {
                    // the phone number is only read when the field has focus
                    if (Vm1PhoneFocusGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Runs when canSendSms, the view model or everything was invalidated. The negation
            // computed here feeds the timer text's helper.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (Vm != null) {
                        // read vm.canSendSms
                        VmCanSendSms = Vm.getCanSendSms();
                    }
                    updateLiveDataRegistration(1, VmCanSendSms);


                    if (VmCanSendSms != null) {
                        // read vm.canSendSms.getValue()
                        VmCanSendSmsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmCanSendSms.getValue());
                    }


                    // read !vm.canSendSms.getValue()
                    VmCanSendSmsGetValueNot = !VmCanSendSmsGetValue;
            }
            // sendAgainDes is read without unboxing, so a null value reaches setText for
            // tvVerTimer as null.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (Vm != null) {
                        // read vm.sendAgainDes
                        VmSendAgainDes = Vm.getSendAgainDes();
                    }
                    updateLiveDataRegistration(2, VmSendAgainDes);


                    if (VmSendAgainDes != null) {
                        // read vm.sendAgainDes.getValue()
                        VmSendAgainDesGetValue = VmSendAgainDes.getValue();
                    }
            }
            // canNext stays boxed, then is unboxed with null treated as false, which leaves
            // btnNext disabled.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (Vm != null) {
                        // read vm.canNext
                        VmCanNext = Vm.getCanNext();
                    }
                    updateLiveDataRegistration(3, VmCanNext);


                    if (VmCanNext != null) {
                        // read vm.canNext.getValue()
                        VmCanNextGetValue = VmCanNext.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canNext.getValue())
                    VmCanNextAndroidxDatabindingViewDataBindingSafeUnboxVmCanNextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmCanNextGetValue);
            }
            // verCode, bit 0x10, supplies etVer's text.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (Vm != null) {
                        // read vm.verCode
                        VmVerCode = Vm.getVerCode();
                    }
                    updateLiveDataRegistration(4, VmVerCode);


                    if (VmVerCode != null) {
                        // read vm.verCode.getValue()
                        Vm1VerCodeGetValue = VmVerCode.getValue();
                    }
            }
            // canSendSmsDes, bit 0x20, supplies tvSendVer's text.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (Vm != null) {
                        // read vm.canSendSmsDes
                        VmCanSendSmsDes = Vm.getCanSendSmsDes();
                    }
                    updateLiveDataRegistration(5, VmCanSendSmsDes);


                    if (VmCanSendSmsDes != null) {
                        // read vm.canSendSmsDes.getValue()
                        VmCanSendSmsDesGetValue = VmCanSendSmsDes.getValue();
                    }
            }
            // phoneNumber is read here for etPhone whenever bit 0x40, 0x80 or 0x100 is set,
            // whatever the focus.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (Vm != null) {
                        // read vm.phoneNumber
                        VmPhoneNumber = Vm.getPhoneNumber();
                    }
                    updateLiveDataRegistration(6, VmPhoneNumber);


                    if (VmPhoneNumber != null) {
                        // read vm.phoneNumber.getValue()
                        VmPhoneNumberGetValue = VmPhoneNumber.getValue();
                    }
            }
        }

        // Reads phoneNumber for the focused case. When 0x1c0 also matched, this repeats the same
        // lookup and registration with the same result.
        if ((dirtyFlags & 0x400L) != 0) {

                if (Vm != null) {
                    // read vm.phoneNumber
                    VmPhoneNumber = Vm.getPhoneNumber();
                }
                updateLiveDataRegistration(6, VmPhoneNumber);


                if (VmPhoneNumber != null) {
                    // read vm.phoneNumber.getValue()
                    VmPhoneNumberGetValue = VmPhoneNumber.getValue();
                }
        }

        // For example, focus true and number "123" give "123", while focus false gives the empty
        // string whatever the number is.
        if ((dirtyFlags & 0x1c1L) != 0) {

                // read vm.phoneFocus.getValue() ? vm.phoneNumber.getValue() : ""
                VmPhoneNumberClearText = Vm1PhoneFocusGetValue ? VmPhoneNumberGetValue : "";
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Runs under the same mask that computed the unboxed canNext.
            this.btnNext.setEnabled(VmCanNextAndroidxDatabindingViewDataBindingSafeUnboxVmCanNextGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, VmPhoneNumberGetValue);
        }
        // Text watchers are installed only on a full invalidation, not on each view-model change.
        // Their listeners read mVm every time they fire, so they need no reinstall after setVm.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVer, Vm1VerCodeGetValue);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {

            // ivDelete's helper receives the string from the focus check rather than a boolean.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.ivDelete, VmPhoneNumberClearText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendVer, VmCanSendSmsDesGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The two views receive opposite values of one flag: canSendSms true passes true for
            // tvSendVer and false for tvVerTimer.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvSendVer, VmCanSendSmsGetValue);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvVerTimer, VmCanSendSmsGetValueNot);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerTimer, VmSendAgainDesGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Two-way half for etPhone. Each text change writes the current text into vm.phoneNumber, and
     * the edit is dropped if the view model or its LiveData is null.
     */
    private  InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phoneNumber.getValue()
            //         is vm.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vm
            com.belderix.petmarvel.login.sms.LoginSmsVM Vm = mVm;
            // vm != null
            boolean VmJavaLangObjectNull = false;
            // vm.phoneNumber != null
            boolean VmPhoneNumberJavaLangObjectNull = false;
            // vm.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNumber = null;



            // mVm is read at callback time, so a watcher installed before setVm still writes to
            // the current view model.
            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {


                VmPhoneNumber = Vm.getPhoneNumber();

                VmPhoneNumberJavaLangObjectNull = (VmPhoneNumber) != (null);
                if (VmPhoneNumberJavaLangObjectNull) {




                    VmPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back pattern for etVer into vm.verCode, with the same null checks.
     */
    private  InverseBindingListener etVerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verCode.getValue()
            //         is vm.verCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVer);
            // localize variables for thread safety
            // vm.verCode
            androidx.lifecycle.MutableLiveData<java.lang.String> VmVerCode = null;
            // vm.verCode != null
            boolean VmVerCodeJavaLangObjectNull = false;
            // vm
            com.belderix.petmarvel.login.sms.LoginSmsVM Vm = mVm;
            // vm != null
            boolean VmJavaLangObjectNull = false;



            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {


                VmVerCode = Vm.getVerCode();

                VmVerCodeJavaLangObjectNull = (VmVerCode) != (null);
                if (VmVerCodeJavaLangObjectNull) {




                    VmVerCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

}
