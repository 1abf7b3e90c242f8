/*
 * Connects the SMS login screen's views to a LoginSmsVM. Eight LiveData properties of the vm drive
 * view text, the login button's enabled state and goneUnless calls, and three text views write
 * their changes back into the vm's phoneNumber, verCode and country. The bitmask mDirtyFlags
 * records what changed: setVm, invalidateAll and the LiveData observers (routed through
 * onFieldChange) set bits under a lock. executeBindings takes and clears the mask, re-reads only
 * the properties whose own bit, the vm bit or the invalidate-all bit is set, and updates only the
 * views that depend on them. The constructor maps the layout's views into a 16-slot array and
 * calls invalidateAll, so the first pass reads every property and installs the text watchers.
 */
package com.belderix.petmarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belderix.library.ext.BindingAdaptersKt;
import com.belderix.library.widget.MediumBoldEditTextView;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.BR;
import com.belderix.petmarvel.R;
import com.belderix.petmarvel.login.sms.LoginSmsVM;

/**
 * Fills the base class's view fields from the mapped bindings array, and keeps the vm's observers
 * and dirty bits in step with the views.
 */
public class ActivityLoginSmsBindingImpl extends ActivityLoginSmsBinding  {

    /**
     * Null tells mapBindings that the layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings stores each at the index given
     * here. Indices 8 to 15 sit after the bound slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
        // Copies etPhone's current text into vm.phoneNumber. It reads mVm at call time; with no vm
        // or a null LiveData, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of vm.phoneNumber.value
            //         is vm.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.belderix.petmarvel.login.sms.LoginSmsVM vm = mVm;
            // vm.phoneNumber != null
            boolean vmPhoneNumberJavaLangObjectNull = false;
            // vm.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneNumber = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhoneNumber = vm.getPhoneNumber();

                vmPhoneNumberJavaLangObjectNull = (vmPhoneNumber) != (null);
                if (vmPhoneNumberJavaLangObjectNull) {




                    // setValue notifies the slot 7 observer, which sets 0x80 and schedules a pass
                    // that writes the same text back into etPhone.
                    vmPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etVerandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the phone listener, for etVer and vm.verCode.
        @Override
        public void onChange() {
            // Inverse of vm.verCode.value
            //         is vm.verCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVer);
            // localize variables for thread safety
            // vm.verCode != null
            boolean vmVerCodeJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.verCode
            androidx.lifecycle.MutableLiveData<java.lang.String> vmVerCode = null;
            // vm
            com.belderix.petmarvel.login.sms.LoginSmsVM vm = mVm;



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
    private androidx.databinding.InverseBindingListener tvCountryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on any tvCountry text change, including the update executeBindings makes from
        // vm.country, and stores the text in vm.country.
        @Override
        public void onChange() {
            // Inverse of vm.country.value
            //         is vm.country.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCountry);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.country
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCountry = null;
            // vm
            com.belderix.petmarvel.login.sms.LoginSmsVM vm = mVm;
            // vm.country != null
            boolean vmCountryJavaLangObjectNull = false;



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

    public ActivityLoginSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0, seven bound views at 1 to 7, and the eight id-only views at 8
        // to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData observer slots, matching ids 0 to 7 in
        // updateLiveDataRegistration and onFieldChange. Each cast must match the view type found
        // at that index in the layout.
        super(bindingComponent, root, 8
            , (AppCompatButton) bindings[7]
            , (MediumBoldEditTextView) bindings[2]
            , (MediumBoldEditTextView) bindings[4]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[10]
            , (ImageView) bindings[8]
            , (View) bindings[9]
            , (View) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[15]
            , (MediumBoldTextView) bindings[5]
            , (MediumBoldTextView) bindings[6]
            );
        // Clears the tag that mapBindings read to place each bound view in the array; the id-only
        // views are not touched.
        this.btnLogin.setTag(null);
        this.etPhone.setTag(null);
        this.etVer.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountry.setTag(null);
        this.tvSendVer.setTag(null);
        this.tvVerTimer.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings pass runs every block and
        // installs the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending bits. Nothing is lost, because
                // every property mask in executeBindings (0x381, 0x302 and so on) includes 0x200.
                // This bit alone also triggers installing the text watchers.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations can share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0 to 9 ever reach mDirtyFlags. Bits 0x400 and 0x800 are set only on the
            // local copy inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id that setVm also announces through notifyPropertyChanged. Any other id is
        // ignored, and the method returns false.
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
        // Stored outside the lock. The inverse listeners read mVm each time they fire, so they
        // always write into the latest vm.
        this.mVm = Vm;
        synchronized(this) {
            // 0x100 is part of every property mask, so the next pass fetches all eight LiveData
            // from the new vm and moves the observer registrations onto them. It does not
            // reinstall the text watchers, which depend on 0x200 only.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateLiveDataRegistration;
     * an unknown slot returns false and schedules nothing.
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
    /**
     * Each handler sets the bit for its slot (here 0x1) only when fieldId is BR._all, which is how
     * a LiveData change is reported. Returning true makes the base class schedule a rebind.
     */
    private boolean onChangeVmPhoneFocus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPhoneFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanSendSms(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanSendSms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSendAgainDes(androidx.lifecycle.MutableLiveData<java.lang.String> VmSendAgainDes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountry(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanNext(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmVerCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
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
     * Bit 0x80 is also in the 0x381 mask, so a new phone number recomputes the ivDelete argument
     * as well as the etPhone text.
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
        // Snapshots and clears the flags under the lock. A change that arrives during the pass
        // sets fresh bits and requests another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginSmsVM vm = mVm;
        // These defaults (false or null) are what the views receive when vm or a LiveData is null;
        // safeUnbox also turns a null Boolean into false.
        boolean vmCanSendSmsValue = false;
        java.lang.String vmSendAgainDesValue = null;
        java.lang.String vmCountryValue = null;
        boolean vmCanNextValue = false;
        java.lang.String vmVerCodeValue = null;
        java.lang.String vmCanSendSmsDesValue = null;
        MutableLiveData<java.lang.String> vmPhoneNumber = null;
        java.lang.String vmPhoneNumberValue = null;
        boolean notVmCanSendSmsValue = false;
        boolean vmPhoneFocusValue = false;

        // 0x3ff covers bits 0 to 9. The derived bits 0x400 and 0x800 are not set yet at this
        // point.
        if (((dirtyFlags & 0x3ffL) != 0)) {


            // 0x381 is phoneFocus (0x1) plus phoneNumber (0x80), vm and invalidate-all, because
            // the ivDelete argument depends on both properties.
            if ((dirtyFlags & 0x381L) != 0) {
                    MutableLiveData<java.lang.Boolean> vmPhoneFocus = null;

                    if (vm != null) {
                        // read vm.phoneFocus
                        vmPhoneFocus = vm.getPhoneFocus();
                    }
                    // Observes the given LiveData in slot 0 so that its changes reach
                    // onFieldChange; a null LiveData leaves the slot with nothing to observe.
                    updateLiveDataRegistration(0, vmPhoneFocus);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.phoneFocus.value)
                    vmPhoneFocusValue = ViewDataBinding.safeUnbox(vmPhoneFocus != null ? vmPhoneFocus.getValue() : null);
                // Records on the local flags which branch of the focus ? number : "" expression
                // applies: 0x800 when focused, 0x400 otherwise.
                if((dirtyFlags & 0x381L) != 0) {
                    if(vmPhoneFocusValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

            // Besides canSendSms, computes its negation for tvVerTimer, so the two views always
            // receive opposite values.
            if ((dirtyFlags & 0x302L) != 0) {
                    MutableLiveData<java.lang.Boolean> vmCanSendSms = null;

                    if (vm != null) {
                        // read vm.canSendSms
                        vmCanSendSms = vm.getCanSendSms();
                    }
                    updateLiveDataRegistration(1, vmCanSendSms);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canSendSms.value)
                    vmCanSendSmsValue = ViewDataBinding.safeUnbox(vmCanSendSms != null ? vmCanSendSms.getValue() : null);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.canSendSms.value)
                    notVmCanSendSmsValue = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!vmCanSendSmsValue));
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    MutableLiveData<java.lang.String> vmSendAgainDes = null;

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
            if ((dirtyFlags & 0x308L) != 0) {
                    MutableLiveData<java.lang.String> vmCountry = null;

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
            if ((dirtyFlags & 0x310L) != 0) {
                    MutableLiveData<java.lang.Boolean> vmCanNext = null;

                    if (vm != null) {
                        // read vm.canNext
                        vmCanNext = vm.getCanNext();
                    }
                    updateLiveDataRegistration(4, vmCanNext);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canNext.value)
                    vmCanNextValue = ViewDataBinding.safeUnbox(vmCanNext != null ? vmCanNext.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    MutableLiveData<java.lang.String> vmVerCode = null;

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
            if ((dirtyFlags & 0x340L) != 0) {
                    MutableLiveData<java.lang.String> vmCanSendSmsDes = null;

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
            // Reads the number only when its own, the vm or the invalidate-all bit is set. A
            // change to focus alone does not read it here.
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

                // Covers focus changing alone. With dirty 0x1 and focus true, bit 0x800 is set but
                // the 0x380 block is skipped, so the number is fetched here; with focus false the
                // expression yields "" and never needs the number.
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

        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.phoneFocus.value) ? vm.phoneNumber.value : ""
        java.lang.String vmPhoneFocusValuePhoneNumberOrEmpty = ((dirtyFlags & 0x381L) != 0) ? ((vmPhoneFocusValue) ? (vmPhoneNumberValue) : ("")) : null;

        // The button is disabled whenever vm, canNext or its value is null.
        if ((dirtyFlags & 0x310L) != 0) {

            this.btnLogin.setEnabled(vmCanNextValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, vmPhoneNumberValue);
        }
        // Runs only on the invalidate-all bit, so the watchers are installed on the first pass and
        // after invalidateAll, not on setVm.
        if (((dirtyFlags & 0x200L) != 0)) {

            // On every text change, each watcher runs its InverseBindingListener, which copies the
            // view's text into the matching vm LiveData.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etVer, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etVerandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvCountry, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvCountryandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.etVer, vmVerCodeValue);
        }
        // The argument is the phone number when focused and "" when not. Example: focus true with
        // number "123" passes "123"; focus false passes "" whatever the number is.
        if ((dirtyFlags & 0x381L) != 0) {

            BindingAdaptersKt.goneUnless(this.ivDelete, vmPhoneFocusValuePhoneNumberOrEmpty);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.tvCountry, vmCountryValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.tvSendVer, vmCanSendSmsDesValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Opposite values: canSendSms true gives true for tvSendVer and false for tvVerTimer;
            // a null vm gives false and true.
            BindingAdaptersKt.goneUnless(this.tvSendVer, vmCanSendSmsValue);
            BindingAdaptersKt.goneUnless(this.tvVerTimer, notVmCanSendSmsValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // tvVerTimer shows sendAgainDes, which is null when vm or its value is null.
            TextViewBindingAdapter.setText(this.tvVerTimer, vmSendAgainDesValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.phoneFocus
        flag 1 (0x2L): vm.canSendSms
        flag 2 (0x4L): vm.sendAgainDes
        flag 3 (0x8L): vm.country
        flag 4 (0x10L): vm.canNext
        flag 5 (0x20L): vm.verCode
        flag 6 (0x40L): vm.canSendSmsDes
        flag 7 (0x80L): vm.phoneNumber
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(vm.phoneFocus.value) ? vm.phoneNumber.value : ""
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(vm.phoneFocus.value) ? vm.phoneNumber.value : ""
    flag mapping end*/
}
