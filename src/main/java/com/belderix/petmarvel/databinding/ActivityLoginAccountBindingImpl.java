/*
 * Implements the login form binding. It maps the views once, watches six LiveData properties of
 * the LoginAccountVM and pushes their values into the views, while three text watchers write the
 * user's edits back. Every change only sets bits in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears those bits under a lock and updates only the views whose
 * bits are set. setVm, invalidateAll and each onChangeVm handler feed this mask. The two-way
 * fields depend on the inverse listeners, which are installed only on a full pass, bit 0x80.
 */
package com.belderix.petmarvel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belderix.library.ext.BindingAdaptersKt;
import com.belderix.library.widget.MediumBoldEditTextView;
import com.belderix.petmarvel.R;
import com.belderix.petmarvel.login.account.LoginAccountVM;

public class ActivityLoginAccountBindingImpl extends ActivityLoginAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no included child layouts.
        sIncludes = null;
        // Maps the ids of views that are bound only by id to their slots in the bindings array.
        // The views whose tags are cleared in the constructor take slots 0 to 6, so these slots
        // run from 7 to 14, which is why mapBindings is asked for 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.line_phone, 8);
        sViewsWithIds.put(R.id.line_ver, 9);
        sViewsWithIds.put(R.id.ll_agreement, 10);
        sViewsWithIds.put(R.id.iv_agree, 11);
        sViewsWithIds.put(R.id.tv_agreement, 12);
        sViewsWithIds.put(R.id.tv_login_by_sms, 13);
        sViewsWithIds.put(R.id.tv_forget_password, 14);
    }

    /**
     * Called by the text watcher that executeBindings installs, after each edit of etPassword. It
     * copies the text into vm.password and does nothing when no vm is set or its password LiveData
     * is null. The setValue call then fires onChangeVmPassword and a rebind that writes the same
     * text back. TextViewBindingAdapter.setText skips that write when the text is unchanged, so no
     * loop occurs.
     */
    private InverseBindingListener etPasswordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into vm.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            LoginAccountVM viewmodel = mVm;
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                MutableLiveData<String> viewmodelPassword = viewmodel.getPassword();
                boolean viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {
                    viewmodelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes etPhone edits back into vm.phoneNumber. Because the 0xe1 mask includes the
     * phoneNumber bit, each keystroke also reruns the delete-button visibility logic.
     */
    private InverseBindingListener etPhoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into vm.phoneNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            LoginAccountVM viewmodel = mVm;
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                MutableLiveData<String> viewmodelPhoneNumber = viewmodel.getPhoneNumber();
                boolean viewmodelPhoneNumberJavaLangObjectNull = (viewmodelPhoneNumber) != (null);
                if (viewmodelPhoneNumberJavaLangObjectNull) {
                    viewmodelPhoneNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes tvCountry text back into vm.country. It fires on any text change of that view,
     * including changes made from code.
     */
    private InverseBindingListener tvCountryInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into vm.country
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvCountry);
            LoginAccountVM viewmodel = mVm;
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                MutableLiveData<String> viewmodelCountry = viewmodel.getCountry();
                boolean viewmodelCountryJavaLangObjectNull = (viewmodelCountry) != (null);
                if (viewmodelCountryJavaLangObjectNull) {
                    viewmodelCountry.setValue(callbackArg_0);
                }
            }
        }
    };
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Bit mask of pending work; the flag map at the end of the class gives the meaning of each
     * bit. It starts at -1, with all bits set, but the constructor's invalidateAll overwrites it
     * with 0x80 before any binding runs.
     */
    private long mDirtyFlags = -1;

    public ActivityLoginAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 15-slot array: tagged views go in by
        // their tag index, and views bound only by id go in through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityLoginAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots and matches the localFieldIds 0 to 5 used in
        // onFieldChange. The array indexes decide which view goes where: for example, bindings[1]
        // becomes tvCountry and bindings[6] becomes btnLogin.
        super(bindingComponent, root, 6
                , (AppCompatButton) bindings[6]
                , (MediumBoldEditTextView) bindings[4]
                , (MediumBoldEditTextView) bindings[2]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[3]
                , (ImageView) bindings[7]
                , (AppCompatImageView) bindings[5]
                , (View) bindings[8]
                , (View) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[1]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
        );
        // Clears the tags that the layout used to mark these views for mapBindings.
        this.btnLogin.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.ivDeletePhone.setTag(null);
        this.ivWifiPwdShow.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvCountry.setTag(null);
        // Stores this binding on the root view, so that the static binding lookups can find it
        // again later.
        setRootTag(root);
        // Queues the first pass with only flag 0x80 set. That pass reads every vm property and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80 instead of OR-ing it in, which drops any pending bits. This loses
            // nothing, because 0x80 passes every group test in executeBindings; the only test it
            // does not pass is for 0x200, which that method sets itself.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked, because there are no child bindings from
            // included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the binding id of the "vm" variable
        if (2 == variableId) {
            setVm((LoginAccountVM) variable);
        } else {
            // Any other variable id returns false, so a caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginAccountVM Vm) {
        // Stored before the 0x40 bit is set, so the next executeBindings sees the new model. Every
        // group mask includes 0x40, so all six properties are read again and their LiveData
        // registrations move to the new model's objects.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells property listeners on this binding that the variable with id 2 has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // fieldId 0 means the whole value changed, which is what a LiveData observer reports. So
        // each handler below sets a single dirty bit and returns true, which requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmPhoneFocus((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeVmCountry((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeVmPassword((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeVmCanLogin((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeVmEyeDrawable((MutableLiveData<Drawable>) object, fieldId);
            case 5:
                return onChangeVmPhoneNumber((MutableLiveData<String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }

    private boolean onChangeVmPhoneFocus(MutableLiveData<Boolean> VmPhoneFocus, int fieldId) {
        if (fieldId == 0) {
            // Each handler ORs in its own bit under the same lock that executeBindings uses, so a
            // bit set while a pass is reading and clearing the flags is not lost.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountry(MutableLiveData<String> VmCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(MutableLiveData<String> VmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanLogin(MutableLiveData<Boolean> VmCanLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEyeDrawable(MutableLiveData<Drawable> VmEyeDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneNumber(MutableLiveData<String> VmPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock. A change that arrives during the rest of
            // this method sets fresh bits and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmPhoneFocusGetValue = false;
        MutableLiveData<String> vmPhoneNumber = null;
        String vmCountryGetValue = null;
        boolean vmCanLoginGetValue = false;
        String vmPasswordGetValue = null;
        Drawable vmEyeDrawableGetValue = null;
        MutableLiveData<String> vmCountry = null;
        String vmPhoneNumberGetValue = null;
        String vmPhoneFocusGetValueVmPhoneNumberGetValue = null;
        MutableLiveData<String> vmPassword = null;
        MutableLiveData<Boolean> vmCanLogin = null;
        MutableLiveData<Drawable> vmEyeDrawable = null;
        MutableLiveData<Boolean> vmPhoneFocus = null;
        LoginAccountVM vm = mVm;

        // 0xff covers flags 0 to 7. Each inner block reads one property when its own bit, the vm
        // bit 0x40 or the full bit 0x80 is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xe1 includes 0x20 because the delete button depends on both focus and phone number,
            // so a phoneNumber change makes this block read focus again.
            if ((dirtyFlags & 0xe1L) != 0) {

                    if (vm != null) {
                        // read vm.phoneFocus
                        vmPhoneFocus = vm.getPhoneFocus();
                    }
                    // Moves the slot 0 observer from the previous phoneFocus LiveData to this one,
                    // or removes it when this one is null.
                    updateLiveDataRegistration(0, vmPhoneFocus);


                    // read safeUnbox(vm.phoneFocus.getValue())
                    vmPhoneFocusGetValue = ViewDataBinding.safeUnbox(vmPhoneFocus != null ? vmPhoneFocus.getValue() : null);

                    // Records which side of the focus conditional applies: 0x200 when the field is
                    // focused, so the phone number is needed, and 0x100 otherwise. These bits
                    // exist only in the local copy of the flags.
                    if ((dirtyFlags & 0xe1L) != 0) {
                        if (vmPhoneFocusGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.country
                        vmCountry = vm.getCountry();
                    }
                    updateLiveDataRegistration(1, vmCountry);


                    if (vmCountry != null) {
                        // read vm.country.getValue()
                        vmCountryGetValue = vmCountry.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.password
                        vmPassword = vm.getPassword();
                    }
                    updateLiveDataRegistration(2, vmPassword);


                    if (vmPassword != null) {
                        // read vm.password.getValue()
                        vmPasswordGetValue = vmPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.canLogin
                        vmCanLogin = vm.getCanLogin();
                    }
                    updateLiveDataRegistration(3, vmCanLogin);


                    // read safeUnbox(vm.canLogin.getValue())
                    vmCanLoginGetValue = ViewDataBinding.safeUnbox(vmCanLogin != null ? vmCanLogin.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.eyeDrawable
                        vmEyeDrawable = vm.getEyeDrawable();
                    }
                    updateLiveDataRegistration(4, vmEyeDrawable);


                    if (vmEyeDrawable != null) {
                        // read vm.eyeDrawable.getValue()
                        vmEyeDrawableGetValue = vmEyeDrawable.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.phoneNumber
                        vmPhoneNumber = vm.getPhoneNumber();
                    }
                    updateLiveDataRegistration(5, vmPhoneNumber);


                    if (vmPhoneNumber != null) {
                        // read vm.phoneNumber.getValue()
                        vmPhoneNumberGetValue = vmPhoneNumber.getValue();
                    }
            }
        }

            // When the field is focused, phoneNumber is read even if its own group was skipped.
            // For example, a change to phoneFocus alone (0x1) skips the 0xe0 block, so
            // vmPhoneNumberGetValue would stay null without this read.
            if ((dirtyFlags & 0x200L) != 0) {
                if (vm != null) {
                    // read vm.phoneNumber
                    vmPhoneNumber = vm.getPhoneNumber();
                }
                updateLiveDataRegistration(5, vmPhoneNumber);


                if (vmPhoneNumber != null) {
                    // read vm.phoneNumber.getValue()
                    vmPhoneNumberGetValue = vmPhoneNumber.getValue();
                }
            }

        // For example, with focus true and a number of 123, the result is 123; with focus false,
        // it is an empty string whatever the number is.
        if ((dirtyFlags & 0xe1L) != 0) {
            // phone number while the phone field has focus, otherwise empty
            vmPhoneFocusGetValueVmPhoneNumberGetValue = (vmPhoneFocusGetValue) ? (vmPhoneNumberGetValue) : ("");
        }
        // Runs only for canLogin, vm or full changes; otherwise btnLogin keeps the enabled state
        // set on an earlier pass.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.btnLogin.setEnabled(vmCanLoginGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, vmPasswordGetValue);
        }
        // Runs only on a full pass. setVm does not set 0x80, so the same listeners stay attached
        // when the vm changes, and they read mVm at the moment of each edit.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.tvCountry, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvCountryInverseListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The 0x200 read does not pass this mask, so a change to focus alone leaves the
            // etPhone text untouched.
            TextViewBindingAdapter.setText(this.etPhone, vmPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            // Runs on a focus, phone number, vm or full change, and passes the string chosen
            // above.
            BindingAdaptersKt.goneUnless(this.ivDeletePhone, vmPhoneFocusGetValueVmPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // If the eyeDrawable LiveData is null or holds no value, null is passed to
            // bindImageDrawable.
            BindingAdaptersKt.bindImageDrawable(this.ivWifiPwdShow, vmEyeDrawableGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // This one-way update of tvCountry also triggers its inverse listener, which writes
            // the same text back into vm.country.
            TextViewBindingAdapter.setText(this.tvCountry, vmCountryGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.phoneFocus
        flag 1 (0x2L): vm.country
        flag 2 (0x4L): vm.password
        flag 3 (0x8L): vm.canLogin
        flag 4 (0x10L): vm.eyeDrawable
        flag 5 (0x20L): vm.phoneNumber
        flag 6 (0x40L): vm
        flag 7 (0x80L): everything invalidated
        flag 8 (0x100L): safeUnbox(vm.phoneFocus.getValue()) is false
        flag 9 (0x200L): safeUnbox(vm.phoneFocus.getValue()) is true
    flag mapping end*/
}
