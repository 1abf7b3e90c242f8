/*
 * Connects the email login layout to a LoginEmailVM in both directions. A change to any of six
 * LiveData values on the model sets a bit in a dirty-flag mask and schedules a rebind.
 * executeBindings then reads the mask and pushes only the affected values into the views. In the
 * other direction, text watchers installed on the first full bind copy edits in the email,
 * password and country views back into the model's LiveData. The constructor locates the views
 * through mapBindings and calls invalidateAll, so the first pass covers everything.
 */
package com.belderix.petmarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belderix.petmarvel.R;
import com.belderix.petmarvel.login.email.LoginEmailVM;

public class ActivityLoginEmailBindingImpl extends ActivityLoginEmailBinding {

    /**
     * No included layouts, so none of the 15 binding slots is filled from a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 14 for views that carry an id but no expression; slot 0 is the
     * root and slots 1 to 6 are the views with bound attributes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.line_email, 8);
        sViewsWithIds.put(R.id.line_ver, 9);
        sViewsWithIds.put(R.id.ll_agreement, 10);
        sViewsWithIds.put(R.id.iv_agree, 11);
        sViewsWithIds.put(R.id.tv_agreement, 12);
        sViewsWithIds.put(R.id.tv_login_by_sms, 13);
        sViewsWithIds.put(R.id.tv_forget_password, 14);
    }

    /**
     * Root ConstraintLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Inverse Binding Event Handlers
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the email field's text changes and writes the typed text into vm.phoneNumber,
        // so the email field and the phone-number LiveData share one value. Nothing is written
        // when no model is set or its LiveData is null. The write sets bit 0x20 and re-sets the
        // text, but TextViewBindingAdapter.setText leaves the view alone when the text is
        // unchanged, which stops the loop.
        @Override
        public void onChange() {
            // Inverse of vm.phoneNumber.getValue()
            String text = TextViewBindingAdapter.getTextString(etEmail);
            LoginEmailVM vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmPhoneNumber = vm.getPhoneNumber();
                if (vmPhoneNumber != null) {
                    vmPhoneNumber.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the password field, writing into vm.password.
        @Override
        public void onChange() {
            // Inverse of vm.password.getValue()
            String text = TextViewBindingAdapter.getTextString(etPassword);
            LoginEmailVM vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmPassword = vm.getPassword();
                if (vmPassword != null) {
                    vmPassword.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener tvCountryandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the country text view, writing into vm.country.
        @Override
        public void onChange() {
            // Inverse of vm.country.getValue()
            String text = TextViewBindingAdapter.getTextString(tvCountry);
            LoginEmailVM vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmCountry = vm.getCountry();
                if (vmCountry != null) {
                    vmCountry.setValue(text);
                }
            }
        }
    };

    public ActivityLoginEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the root at index 0 through index 14, the highest id slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityLoginEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 matches the LiveData slots 0 to 5 used by updateLiveDataRegistration
        // and onFieldChange; the array indices here decide which view lands in which field.
        super(bindingComponent, root, 6
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (com.belderix.library.widget.MediumBoldEditTextView) bindings[2]
                , (com.belderix.library.widget.MediumBoldEditTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
        );
        // Clears the tags that marked these views for lookup, now that the views have been found.
        this.btnLogin.setTag(null);
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.ivDeleteEmail.setTag(null);
        this.ivPwdShow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountry.setTag(null);
        // Links the root view back to this binding so later lookups on that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: 0x80 is the full-refresh bit, and it is part of the masks
            // 0xe1, 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0, so every value is read again and the watchers
            // get installed.
            mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a full refresh that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the one used for vm here; any other id returns false, so the caller
        // knows the value was not applied.
        if (2 == variableId) {
            setVm((com.belderix.petmarvel.login.email.LoginEmailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.belderix.petmarvel.login.email.LoginEmailVM Vm) {
        // mVm is assigned before the flag is set, so a rebind that sees 0x40 reads the new model.
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x40 is in every per-value mask, so a new model makes every LiveData be fetched
            // and re-registered from it.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of property 2 on this binding that vm has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmPhoneFocus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeVmCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeVmCanLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeVmEyeDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 5:
                return onChangeVmPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmPhoneFocus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPhoneFocus, int fieldId) {
        // Only field id 0, the whole-value change that a LiveData reports, marks the bit; other
        // ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 appears only in mask 0xe1, so a focus change recomputes only ivDeleteEmail's
            // value.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeVmCountry(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountry, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x2 appears only in mask 0xc2, which refreshes the country text.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeVmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmPassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x4 appears only in mask 0xc4, which refreshes the password text.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeVmCanLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanLogin, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x8 appears only in mask 0xc8, which refreshes btnLogin's enabled state.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeVmEyeDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> VmEyeDrawable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x10 appears only in mask 0xd0, which refreshes the eye icon.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeVmPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x20 is in both 0xe1 and 0xe0, so a new phone number refreshes the email text
            // and ivDeleteEmail's value.
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPhoneFocusGetValue = null;
        com.belderix.petmarvel.login.email.LoginEmailVM vm = mVm;
        java.lang.String vmPasswordGetValue = null;
        android.graphics.drawable.Drawable vmEyeDrawableGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> vmEyeDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmPhoneFocus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneNumber = null;
        java.lang.String vmPhoneNumberValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmPhoneFocusGetValue = false;
        java.lang.String vmCountryGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCanLogin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountry = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanLoginGetValue = false;

        // 0xff covers bits 0 to 7; the derived bits 0x100 and 0x200 are only set inside this
        // method.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs for phoneFocus, phoneNumber, a new model or a full refresh (0x1 | 0x20 | 0x40 |
            // 0x80).
            if ((dirtyFlags & 0xe1L) != 0) {

                    // read vm != null ? vm.phoneFocus : null
                    vmPhoneFocus = ((vm != null) ? vm.getPhoneFocus() : null);
                    // Re-registering with the current LiveData moves the observer when the model
                    // or its LiveData changes; a null LiveData just drops the registration.
                    updateLiveDataRegistration(0, vmPhoneFocus);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm != null ? vm.phoneFocus : null)
                    androidxDatabindingViewDataBindingSafeUnboxVmPhoneFocusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmPhoneFocus != null ? vmPhoneFocus.getValue() : null);

                    // safeUnbox turns a missing model, LiveData or value into false, so having no
                    // focus information sets bit 0x100 rather than 0x200.
                    if (androidxDatabindingViewDataBindingSafeUnboxVmPhoneFocusGetValue) {
                        // Bit 0x200 forces the phone number to be read further down even when bit
                        // 0x20 is clear. For example, dirtyFlags 0x1 with focus true skips the
                        // 0xe0 block, because 0x1 & 0xe0 is 0, but still reads the number.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read vm != null ? vm.country : null
                    vmCountry = ((vm != null) ? vm.getCountry() : null);
                    updateLiveDataRegistration(1, vmCountry);

                    // A null LiveData leaves the country text null.
                    if (vmCountry != null) {
                        // read vm.country.getValue()
                        vmCountryGetValue1 = vmCountry.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read vm != null ? vm.password : null
                    vmPassword = ((vm != null) ? vm.getPassword() : null);
                    updateLiveDataRegistration(2, vmPassword);

                    // A null LiveData leaves the password text null.
                    if (vmPassword != null) {
                        // read vm.password.getValue()
                        vmPasswordGetValue = vmPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read vm != null ? vm.canLogin : null
                    vmCanLogin = ((vm != null) ? vm.getCanLogin() : null);
                    updateLiveDataRegistration(3, vmCanLogin);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm != null ? vm.canLogin : null)
                    androidxDatabindingViewDataBindingSafeUnboxVmCanLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCanLogin != null ? vmCanLogin.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read vm != null ? vm.eyeDrawable : null
                    vmEyeDrawable = ((vm != null) ? vm.getEyeDrawable() : null);
                    updateLiveDataRegistration(4, vmEyeDrawable);

                    // The icon stays null when the LiveData or its value is missing.
                    if (vmEyeDrawable != null) {
                        // read vm.eyeDrawable.getValue()
                        vmEyeDrawableGetValue = vmEyeDrawable.getValue();
                    }
            }
            // This read feeds both the email text and, when focus is set, ivDeleteEmail's value.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.phoneNumber
                        vmPhoneNumber = vm.getPhoneNumber();
                    }
                    updateLiveDataRegistration(5, vmPhoneNumber);

                    if (vmPhoneNumber != null) {
                        // read vm.phoneNumber.getValue()
                        vmPhoneNumberValue = vmPhoneNumber.getValue();
                    }
            }
        }

        // Covers the focus-only case, in which the 0xe0 block above was skipped but the focus
        // expression below still needs the phone number.
        if ((dirtyFlags & 0x200L) != 0) {

                if (vm != null) {
                    // read vm.phoneNumber
                    vmPhoneNumber = vm.getPhoneNumber();
                }
                updateLiveDataRegistration(5, vmPhoneNumber);


                if (vmPhoneNumber != null) {
                    // read vm.phoneNumber.getValue()
                    vmPhoneNumberValue = vmPhoneNumber.getValue();
                }
        }
        if ((dirtyFlags & 0xe1L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm != null ? vm.phoneFocus : null) ? vm.phoneNumber.getValue() : ""
                vmPhoneFocusGetValue = (androidxDatabindingViewDataBindingSafeUnboxVmPhoneFocusGetValue) ? vmPhoneNumberValue : "";
        }

        if ((dirtyFlags & 0xc8L) != 0) {

            this.btnLogin.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmCanLoginGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The email field shows vm.phoneNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, vmPhoneNumberValue);
        }
        // Watchers are attached only on a full refresh, which the constructor's invalidateAll
        // guarantees. setVm does not re-attach them, but the listeners read mVm each time they
        // run, so they follow a new model.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCountryandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordGetValue);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            // Receives the focus-dependent string computed above.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.ivDeleteEmail, vmPhoneFocusGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Shows vm.eyeDrawable, or null when there is no model or no value.
            com.belderix.library.ext.BindingAdaptersKt.bindImageDrawable(this.ivPwdShow, vmEyeDrawableGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Shows the country; edits flow back through the watcher installed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountry, vmCountryGetValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneFocus
        flag 1 (0x2L): vm.country
        flag 2 (0x4L): vm.password
        flag 3 (0x8L): vm.canLogin
        flag 4 (0x10L): vm.eyeDrawable
        flag 5 (0x20L): vm.phoneNumber
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(vm != null ? vm.phoneFocus : null) ? "" : null
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(vm != null ? vm.phoneFocus : null) ? vm.phoneNumber.getValue() : null
    flag mapping end*/
}
