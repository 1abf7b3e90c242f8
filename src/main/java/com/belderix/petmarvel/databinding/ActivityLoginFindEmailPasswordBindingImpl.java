/*
 * Keeps the views of a phone-number and verification-code screen in step with a LoginSmsVM, in
 * both directions. A LiveData change or a new vm sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes those bits, reads only the vm values they cover, re-registers
 * observers and writes the values into the views. The two inverse listeners carry edits from
 * etPhone and etVer back into vm.phoneNumber and vm.verCode. The watchers that fire those
 * listeners are installed only by the pass that sees flag 0x100, which invalidateAll sets.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belderix.petmarvel.R;
import com.belderix.petmarvel.login.sms.LoginSmsVM;

public class ActivityLoginFindEmailPasswordBindingImpl extends ActivityLoginFindEmailPasswordBinding {

    /**
     * Stays null because this layout binds no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts the tagged, bound views into slots 0–6 of the bindings array. The views
        // listed here have no expressions and are found by id instead, taking slots 7–11, so the
        // array needs the 12 slots the constructor asks for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_find_password, 8);
        sViewsWithIds.put(R.id.line_phone, 9);
        sViewsWithIds.put(R.id.iv_delete_ver, 10);
        sViewsWithIds.put(R.id.line_ver, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of etPhone, so vm.phoneNumber follows the user's typing.
        @Override
        public void onChange() {
            // writes the edited text back to vm.phoneNumber
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // mVm is read once into a local so one callback uses a single vm. With no vm, or no
            // phoneNumber LiveData, the edit is dropped.
            LoginSmsVM vm = mVm;
            if (vm != null) {
                MutableLiveData<java.lang.String> vmPhoneNumber = vm.getPhoneNumber();
                if (vmPhoneNumber != null) {
                    // This setValue fires onChangeVmPhoneNumber and a rebind that calls setText on
                    // etPhone again. TextViewBindingAdapter.setText skips text that is equal to
                    // what the view shows, so the loop stops there.
                    vmPhoneNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same write-back as the phone listener, from etVer into vm.verCode, with the same null
     * checks and echo back through setText.
     */
    private InverseBindingListener etVerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.verCode
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etVer);
            LoginSmsVM vm = mVm;
            if (vm != null) {
                MutableLiveData<java.lang.String> vmVerCode = vm.getVerCode();
                if (vmVerCode != null) {
                    vmVerCode.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and returns the view array that the private
     * constructor unpacks by index.
     */
    public ActivityLoginFindEmailPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginFindEmailPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData observer slots: localFieldId 0–6 in onFieldChange and
        // updateLiveDataRegistration.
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
        // Clears the tags that mapBindings used to find each bound view, so the views carry no
        // binding tags afterward.
        this.btnNext.setTag(null);
        this.etPhone.setTag(null);
        this.etVer.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSendVer.setTag(null);
        this.tvVerTimer.setTag(null);
        setRootTag(root);
        // Must come last, after every view field is assigned, because the rebind it schedules
        // touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces the all-ones starting
                // value with just 0x100. Every branch mask in executeBindings contains 0x100, so
                // this one bit still makes the next pass refresh every view and install both text
                // watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any dirty bit, including the 0x100 that is left until the first
        // executeBindings clears it.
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
        // Variable id 2 is the only one this binding accepts; any other id returns false and
        // changes nothing.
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
        // The vm is stored before the flag is set, so a pass started by the requestRebind below
        // reads the new vm. Bit 0x80 is in every per-field mask, so a new vm, or null, makes every
        // LiveData be re-read and re-registered.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so slot
        // 3, for example, is vm.canNext and sets 0x8. A true return means a dirty bit was set and
        // a rebind is needed.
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
        // fieldId 0 is the report for a LiveData whose value changed. Any other id leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanSendSms(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanSendSms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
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
        // The flags are copied and cleared under the lock. A change that lands during this pass
        // then sets fresh bits for the next pass and is not wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanSendSms = null;
        java.lang.Boolean VmPhoneFocusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmSendAgainDes = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPhoneFocus = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFinisedboolean1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFinisedboolean0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmCanSendSmsDes = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsGetVa = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNumber = null;
        boolean vmCanNextGetValueAndroidxDatabindingViewDataBindingSafeUnbox1 = false;
        java.lang.String vmPhoneFocusAndroidxDatabindingViewDataBindingSafeUnboxVmPhone = null;
        java.lang.Boolean VmCanSendSmsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanNext = null;
        java.lang.Boolean VmCanNextGetValue = null;
        java.lang.String VmPhoneNumberGetValue = null;
        com.belderix.petmarvel.login.sms.LoginSmsVM Vm = mVm;
        java.lang.String VmVerCodeGetValue = null;
        java.lang.Boolean vmCanSendSmsAndroidxDatabindingViewDataBindingSafeUnboxFinisedboolean0 = null;
        java.lang.String VmSendAgainDesGetValue = null;
        java.lang.String VmCanSendSmsDesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmVerCode = null;

        // 0x1ff covers flags 0–8: the seven LiveData, the vm and the invalidate bit.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x1c1 is phoneFocus (0x1), phoneNumber (0x40), vm (0x80) and invalidate (0x100). For
            // example, if only phoneFocus changes, the dirty value is 0x1, this block runs, and
            // the 0x1c0 block below does not.
            if ((dirtyFlags & 0x1c1L) != 0) {
                    if (Vm != null) {
                        // read vm.phoneFocus
                        VmPhoneFocus = Vm.getPhoneFocus();
                    }
                // Runs even when the vm is null, so null is registered and the observer on any
                // earlier vm's LiveData is dropped.
                updateLiveDataRegistration(0, VmPhoneFocus);


                if (VmPhoneFocus != null) {
                    // read vm.phoneFocus.getValue()
                    VmPhoneFocusGetValue = VmPhoneFocus.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.phoneFocus.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxFinisedboolean0 = androidx.databinding.ViewDataBinding.safeUnbox(VmPhoneFocusGetValue);

                // Records the focus result as bit 0x400 (true) or 0x200 (false). The 0x400 bit
                // makes the block further down fetch phoneNumber even when no phoneNumber bit was
                // dirty.
                if ((dirtyFlags & 0x1c1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxFinisedboolean0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // safeUnbox turns a null Boolean into false. A missing canSendSms therefore gives
            // false for tvSendVer and true for tvVerTimer.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (Vm != null) {
                        // read vm.canSendSms
                        VmCanSendSms = Vm.getCanSendSms();
                    }
                updateLiveDataRegistration(1, VmCanSendSms);


                if (VmCanSendSms != null) {
                    // read vm.canSendSms.getValue()
                    VmCanSendSmsGetValue = VmCanSendSms.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canSendSms.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsGetVa = androidx.databinding.ViewDataBinding.safeUnbox(VmCanSendSmsGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.canSendSms.getValue())
                    vmCanSendSmsAndroidxDatabindingViewDataBindingSafeUnboxFinisedboolean0 = (!androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsGetVa);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(vm.canSendSms.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxFinisedboolean1 = androidx.databinding.ViewDataBinding.safeUnbox(vmCanSendSmsAndroidxDatabindingViewDataBindingSafeUnboxFinisedboolean0);
            }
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
                    vmCanNextGetValueAndroidxDatabindingViewDataBindingSafeUnbox1 = androidx.databinding.ViewDataBinding.safeUnbox(VmCanNextGetValue);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (Vm != null) {
                        // read vm.verCode
                        VmVerCode = Vm.getVerCode();
                    }
                updateLiveDataRegistration(4, VmVerCode);


                if (VmVerCode != null) {
                    // read vm.verCode.getValue()
                    VmVerCodeGetValue = VmVerCode.getValue();
                }
            }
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
        // Covers a focus-only change. With dirty 0x1 and focus true, phoneNumber was not read in
        // the 0x1c0 block, so it is read and registered here for ivDelete.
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

        // The rule is focus true gives the phone number, and focus false gives the empty string.
        // So with focus true and phoneNumber "123", ivDelete is passed "123", and with focus false
        // it is passed "" whatever was typed.
        if ((dirtyFlags & 0x1c1L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.phoneFocus.getValue()) ? vm.phoneNumber.getValue() : ""
                vmPhoneFocusAndroidxDatabindingViewDataBindingSafeUnboxVmPhone = androidxDatabindingViewDataBindingSafeUnboxFinisedboolean0 ? VmPhoneNumberGetValue : "";
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // safeUnbox makes a null canNext count as false, so the button stays disabled until
            // the vm sets a value.
            this.btnNext.setEnabled(vmCanNextGetValueAndroidxDatabindingViewDataBindingSafeUnbox1);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Not run for a focus-only change, since 0x1c0 lacks 0x1. etPhone is rewritten only
            // when phoneNumber, the vm or invalidate is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, VmPhoneNumberGetValue);
        }
        // Only invalidateAll sets 0x100, so the watchers are attached once per invalidate and not
        // on ordinary value changes.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVer, VmVerCodeGetValue);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {

            // The value passed here comes from the focus check above, so ivDelete's state depends
            // on both focus and the typed number.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.ivDelete, vmPhoneFocusAndroidxDatabindingViewDataBindingSafeUnboxVmPhone);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendVer, VmCanSendSmsDesGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The two views get opposite values from one canSendSms read, so one of tvSendVer and
            // tvVerTimer gets true and the other false.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvSendVer, androidxDatabindingViewDataBindingSafeUnboxVmCanSendSmsGetVa);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvVerTimer, androidxDatabindingViewDataBindingSafeUnboxFinisedboolean1);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // tvVerTimer's text comes from sendAgainDes and is refreshed only when that LiveData,
            // the vm or invalidate is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerTimer, VmSendAgainDesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneFocus
        flag 1 (0x2L): vm.canSendSms
        flag 2 (0x4L): vm.sendAgainDes
        flag 3 (0x8L): vm.canNext
        flag 4 (0x10L): vm.verCode
        flag 5 (0x20L): vm.canSendSmsDes
        flag 6 (0x40L): vm.phoneNumber
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.phoneFocus is false
        flag 10 (0x400L): vm.phoneFocus is true
    flag mapping end*/
}
