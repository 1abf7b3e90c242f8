/*
 * Keeps the views of a phone login screen in step with a LoginEmailCodeVM, in both directions.
 * Each of the eight observed LiveData owns one bit in mDirtyFlags. A change to that data, a new
 * view model or a full invalidation sets bits, and executeBindings later takes and clears them in
 * one locked step. It then pushes only the affected values into the views. Edits in the phone,
 * code and country fields flow back through three inverse listeners that write into the matching
 * LiveData, which marks its own bit dirty and schedules another pass.
 */
package com.belderix.petmarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belderix.petmarvel.BR;
import com.belderix.petmarvel.R;

public class ActivityLoginSmsEmailBindingImpl extends ActivityLoginSmsEmailBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take no bound values to slots 8 to 15 of the bindings array;
     * slots 0 to 7 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_logo, 8);
        sViewsWithIds.put(R.id.line_phone, 9);
        sViewsWithIds.put(R.id.iv_delete_ver, 10);
        sViewsWithIds.put(R.id.line_ver, 11);
        sViewsWithIds.put(R.id.ll_agreement, 12);
        sViewsWithIds.put(R.id.iv_agree, 13);
        sViewsWithIds.put(R.id.tv_agreement, 14);
        sViewsWithIds.put(R.id.tv_login_account, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the phone field's text changes and copies the text into vm.phoneNumber; it
        // does nothing while no view model is set or its phoneNumber LiveData is null.
        @Override
        public void onChange() {
            // Inverse of vm.phoneNumber.value
            //         is vm.getPhoneNumber().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vm
            com.belderix.petmarvel.login.email.code.LoginEmailCodeVM vm = mVm;
            // vm.getPhoneNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneNumber = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getPhoneNumber() != null
            boolean vmPhoneNumberJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhoneNumber = vm.getPhoneNumber();

                vmPhoneNumberJavaLangObjectNull = (vmPhoneNumber) != (null);
                if (vmPhoneNumberJavaLangObjectNull) {




                    // Once slot 7 is registered, this write makes the LiveData notify the binding,
                    // which sets bit 0x80 and schedules a pass that writes the value back into
                    // etPhone.
                    vmPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the code field: its text goes into vm.verCode, skipped when the view model
     * or that LiveData is null, and the write marks bit 0x20.
     */
    private androidx.databinding.InverseBindingListener etVerandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verCode.value
            //         is vm.getVerCode().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVer);
            // localize variables for thread safety
            // vm.getVerCode()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmVerCode = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.belderix.petmarvel.login.email.code.LoginEmailCodeVM vm = mVm;
            // vm.getVerCode() != null
            boolean vmVerCodeJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmVerCode = vm.getVerCode();

                vmVerCodeJavaLangObjectNull = (vmVerCode) != (null);
                if (vmVerCodeJavaLangObjectNull) {




                    vmVerCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the country view: its text goes into vm.country, and the write marks bit
     * 0x8.
     */
    private androidx.databinding.InverseBindingListener tvCountryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.country.value
            //         is vm.getCountry().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCountry);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.belderix.petmarvel.login.email.code.LoginEmailCodeVM vm = mVm;
            // vm.getCountry() != null
            boolean vmCountryJavaLangObjectNull = false;
            // vm.getCountry()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCountry = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCountry = vm.getCountry();

                vmCountryJavaLangObjectNull = (vmCountry) != (null);
                if (vmCountryJavaLangObjectNull) {




                    vmCountry.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Estimated MaxId: 15
    // flags 0x1..0x80: vm live data fields, 0x100: vm, 0x200: invalidateAll,
    // 0x400 / 0x800: vm.phoneFocus.value false / true
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 16-slot array, indices 0 to 15, which the
     * private constructor hands to the base class in the order of its fields.
     */
    public ActivityLoginSmsEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginSmsEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed LiveData slots and matches localFieldId 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.belderix.library.widget.MediumBoldEditTextView) bindings[2]
            , (com.belderix.library.widget.MediumBoldEditTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[5]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[6]
            );
        // Once mapBindings has found the bound views through their tags, the tags are cleared.
        this.btnLogin.setTag(null);
        this.etPhone.setTag(null);
        this.etVer.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountry.setTag(null);
        this.tvSendVer.setTag(null);
        this.tvVerTimer.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Ends with a full invalidation so the first executeBindings fills every view and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x200 is part of every mask in
                // executeBindings, so every branch runs anyway and other bits would add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a LiveData callback not yet handled, means
            // executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the vm variable, the same id setVm reports through notifyPropertyChanged; the
        // cast throws ClassCastException if another type is passed.
        if (2 == variableId) {
            setVm((com.belderix.petmarvel.login.email.code.LoginEmailCodeVM) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.belderix.petmarvel.login.email.code.LoginEmailCodeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x100 is in every read mask, so the next pass re-reads all eight LiveData from
            // the new view model and moves each registration to it; a null view model registers
            // null in every slot.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, from
     * slot 0 for phoneFocus to slot 7 for phoneNumber; an unknown slot marks nothing and returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhoneFocus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCanSendSms((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSendAgainDes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCanNext((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmVerCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmCanSendSmsDes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhoneFocus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPhoneFocus, int fieldId) {
        // Only a whole-value change (BR._all) counts, and returning true reports that a rebind is
        // needed; bit 0x1 feeds ivDelete and can cause the phoneNumber re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the paired inputs of tvSendVer and tvVerTimer.
     */
    private boolean onChangeVmCanSendSms(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanSendSms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the text of tvVerTimer.
     */
    private boolean onChangeVmSendAgainDes(androidx.lifecycle.MutableLiveData<java.lang.String> VmSendAgainDes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the text of tvCountry.
     */
    private boolean onChangeVmCountry(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives whether btnLogin is enabled.
     */
    private boolean onChangeVmCanNext(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the text of etVer.
     */
    private boolean onChangeVmVerCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmVerCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the text of tvSendVer.
     */
    private boolean onChangeVmCanSendSmsDes(androidx.lifecycle.MutableLiveData<java.lang.String> VmCanSendSmsDes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the text of etPhone and, through mask 0x381, the ivDelete input.
     */
    private boolean onChangeVmPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSendAgainDesValue = null;
        java.lang.String vmCountryValue = null;
        java.lang.String vmVerCodeValue = null;
        java.lang.String vmCanSendSmsDesValue = null;
        java.lang.String vmPhoneNumberValue = null;
        java.lang.String vmPhoneFocusVmPhoneNumberValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmPhoneFocusValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsValueNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanNextValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmPhoneFocus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCanSendSms = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSendAgainDes = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountry = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCanNext = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVerCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCanSendSmsDes = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneNumber = null;
        // mVm is read once so the whole pass works on a single view model even if setVm runs
        // meanwhile.
        com.belderix.petmarvel.login.email.code.LoginEmailCodeVM vm = mVm;

        // 0x3ff covers bits 0x1 through 0x200; the 0x400 and 0x800 bits are only set inside this
        // block.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x381 is phoneFocus, phoneNumber, vm or full invalidation, which is everything that
            // can change the ivDelete input.
            if ((dirtyFlags & 0x381L) != 0) {
                    if (vm != null) {
                        // read vm.phoneFocus
                        vmPhoneFocus = vm.getPhoneFocus();
                    }
                    // Registering a null LiveData drops the observer in slot 0, so a missing view
                    // model leaves the slot unobserved.
                    updateLiveDataRegistration(0, vmPhoneFocus);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.phoneFocus.value)
                    androidxDatabindingViewDataBindingSafeUnboxVmPhoneFocusValue = androidx.databinding.ViewDataBinding.safeUnbox(vmPhoneFocus != null ? vmPhoneFocus.getValue() : null);
            if((dirtyFlags & 0x381L) != 0) {
                // The focus result is recorded as a bit, 0x800 for true and 0x400 for false, so
                // later code knows whether it needs the phone number.
                if(androidxDatabindingViewDataBindingSafeUnboxVmPhoneFocusValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            }
            // safeUnbox turns a null value into false, so a missing canSendSms counts as false and
            // its negation as true.
            if ((dirtyFlags & 0x302L) != 0) {
                    if (vm != null) {
                        // read vm.canSendSms
                        vmCanSendSms = vm.getCanSendSms();
                    }
                    updateLiveDataRegistration(1, vmCanSendSms);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canSendSms.value)
                    androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCanSendSms != null ? vmCanSendSms.getValue() : null);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.canSendSms.value)
                    androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsValueNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsValue));
            }
            // The value stays null when the view model or its sendAgainDes LiveData is null.
            if ((dirtyFlags & 0x304L) != 0) {
                    if (vm != null) {
                        // read vm.sendAgainDes
                        vmSendAgainDes = vm.getSendAgainDes();
                    }
                    updateLiveDataRegistration(2, vmSendAgainDes);


                    if (vmSendAgainDes != null) {
                        // read vm.sendAgainDes.value
                        vmSendAgainDesValue = vmSendAgainDes.getValue();
                    }
            }
        // The country text stays null when there is no view model or no country LiveData.
        if ((dirtyFlags & 0x308L) != 0) {
                if (vm != null) {
                    // read vm.country
                    vmCountry = vm.getCountry();
                }
            updateLiveDataRegistration(3, vmCountry);


            if (vmCountry != null) {
                // read vm.country.value
                vmCountryValue = vmCountry.getValue();
            }
        }
            // A null canNext unboxes to false, which leaves btnLogin disabled.
            if ((dirtyFlags & 0x310L) != 0) {
                    if (vm != null) {
                        // read vm.canNext
                        vmCanNext = vm.getCanNext();
                    }
                    updateLiveDataRegistration(4, vmCanNext);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canNext.value)
                    androidxDatabindingViewDataBindingSafeUnboxVmCanNextValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCanNext != null ? vmCanNext.getValue() : null);
            }
            // The code text stays null when there is no view model or no verCode LiveData.
            if ((dirtyFlags & 0x320L) != 0) {
                    if (vm != null) {
                        // read vm.verCode
                        vmVerCode = vm.getVerCode();
                    }
                    updateLiveDataRegistration(5, vmVerCode);


                    if (vmVerCode != null) {
                        // read vm.verCode.value
                        vmVerCodeValue = vmVerCode.getValue();
                    }
            }
        // The text for tvSendVer stays null when its LiveData is missing.
        if ((dirtyFlags & 0x340L) != 0) {
                if (vm != null) {
                    // read vm.canSendSmsDes
                    vmCanSendSmsDes = vm.getCanSendSmsDes();
                }
            updateLiveDataRegistration(6, vmCanSendSmsDes);


            if (vmCanSendSmsDes != null) {
                // read vm.canSendSmsDes.value
                vmCanSendSmsDesValue = vmCanSendSmsDes.getValue();
            }
        }
            // 0x380 is phoneNumber, vm or full invalidation.
            if ((dirtyFlags & 0x380L) != 0) {
                    if (vm != null) {
                        // read vm.phoneNumber
                        vmPhoneNumber = vm.getPhoneNumber();
                    }
                    updateLiveDataRegistration(7, vmPhoneNumber);


                    if (vmPhoneNumber != null) {
                        // read vm.phoneNumber.value
                        vmPhoneNumberValue = vmPhoneNumber.getValue();
                    }
            }
        }
        // batch finished
            if ((dirtyFlags & 0x800L) != 0) {

                    // Focus is true, but the number may not have been read above. For example, if
                    // only phoneFocus turns true, dirty is 0x1: 0x381 matches and adds 0x800,
                    // 0x380 does not match, and this branch fetches the number. With focus false
                    // (0x400) the number is not needed.
                    if (vm != null) {
                        // read vm.phoneNumber
                        vmPhoneNumber = vm.getPhoneNumber();
                    }
                    // Registers slot 7 to the same LiveData as before, so a repeat call leaves the
                    // observation as it was.
                    updateLiveDataRegistration(7, vmPhoneNumber);


                    if (vmPhoneNumber != null) {
                        // read vm.phoneNumber.value
                        vmPhoneNumberValue = vmPhoneNumber.getValue();
                    }
            }
        // Focus false gives the empty string; focus true gives the phone number, which is null if
        // unset.
        if ((dirtyFlags & 0x381L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.phoneFocus.value) ? vm.phoneNumber.value : ""
                vmPhoneFocusVmPhoneNumberValue = ((androidxDatabindingViewDataBindingSafeUnboxVmPhoneFocusValue) ? (vmPhoneNumberValue) : (""));
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.btnLogin.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmCanNextValue);
        }
        // A focus-only change never rewrites the field, even when it reads the number for
        // ivDelete.
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmPhoneNumberValue);
        }
        // Watchers are attached only on full invalidation, that is the first pass and after
        // invalidateAll, not on every data change; with null before, on and after callbacks each
        // watcher only forwards to its inverse listener.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCountryandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVer, vmVerCodeValue);
        }
        // ivDelete receives the string chosen from focus and phone number.
        if ((dirtyFlags & 0x381L) != 0) {
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.ivDelete, vmPhoneFocusVmPhoneNumberValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountry, vmCountryValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendVer, vmCanSendSmsDesValue);
        }
        // The two views always receive opposite booleans: canSendSms true gives tvSendVer true and
        // tvVerTimer false.
        if ((dirtyFlags & 0x302L) != 0) {
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvSendVer, androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsValue);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvVerTimer, androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsValueNot);
        }
        // tvVerTimer shows the sendAgainDes text, or null when that value is missing.
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerTimer, vmSendAgainDesValue);
        }
    }
}
