/*
 * Binds the reset-password screen's views to a LoginResetPwdVM in both directions. Five LiveData
 * values from the vm drive the save button's enabled state, two text fields and two eye icons, and
 * edits in the two text fields are written back to the vm's pwd and pwdAgain. Each LiveData
 * change, a new vm or a full invalidation sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks match.
 * Registration slots 0 to 4 in onFieldChange line up with bits 0x1 to 0x10, bit 0x20 stands for
 * the vm itself and bit 0x40 for a full invalidation.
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
import com.belderix.petmarvel.login.reset.LoginResetPwdVM;

/**
 * Concrete binding that resolves the layout's 14 view slots once, stores the vm and turns dirty
 * bits into view updates.
 */
public class ActivityLoginResetPasswordBindingImpl extends ActivityLoginResetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // Maps each view id to its slot in the 14-entry bindings array; slots 6 to 13 are found by
        // id here, while slots 0 to 5 have no entry and have their tags cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_find_password, 7);
        sViewsWithIds.put(R.id.tv_reset_hint, 8);
        sViewsWithIds.put(R.id.iv_delete, 9);
        sViewsWithIds.put(R.id.line_phone, 10);
        sViewsWithIds.put(R.id.iv_delete_ver, 11);
        sViewsWithIds.put(R.id.line_ver, 12);
        sViewsWithIds.put(R.id.tv_no_setting, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.pwd
            String textString = TextViewBindingAdapter.getTextString(etPhone);
            // Copies mVm once so the null checks and the write use the same vm; with no vm or no
            // pwd LiveData the edit is dropped and stored nowhere.
            LoginResetPwdVM vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmPwd = vm.getPwd();
                if (vmPwd != null) {
                    vmPwd.setValue(textString);
                }
            }
        }
    };
    /**
     * Same write-back as the listener above, but for the etVer field, targeting vm.pwdAgain
     * instead of vm.pwd.
     */
    private InverseBindingListener etVerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.pwdAgain
            String textString = TextViewBindingAdapter.getTextString(etVer);
            LoginResetPwdVM vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmPwdAgain = vm.getPwdAgain();
                if (vmPwdAgain != null) {
                    vmPwdAgain.setValue(textString);
                }
            }
        }
    };

    public ActivityLoginResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the views into a 14-slot array, indices 0 to 13, where 13 is the highest slot
        // used by sViewsWithIds, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData registration slots, one for each id 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.belderix.library.widget.MediumBoldEditTextView) bindings[1]
            , (com.belderix.library.widget.MediumBoldEditTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (com.belderix.library.widget.TitleView) bindings[6]
            );
        // Resets the tags of the views held in slots 0 to 5 and of the root to null before
        // setRootTag attaches this binding to root.
        this.btnSavePassword.setTag(null);
        this.etPhone.setTag(null);
        this.etVer.setTag(null);
        this.ivWifiPwdShow1.setTag(null);
        this.ivWifiPwdShow2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this narrows it to 0x40,
        // which every mask in executeBindings includes, so the first pass reads every vm value and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x40 alone already matches every
                // update mask.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; zero means the views match
            // the last bound values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding untouched and returns
        // false so the caller can tell.
        if (2 == variableId) {
            setVm((com.belderix.petmarvel.login.reset.LoginResetPwdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.belderix.petmarvel.login.reset.LoginResetPwdVM Vm) {
        // The vm is stored before the flag is set, so a pass triggered by the rebind request sees
        // it. Bit 0x20 is in every update mask, so all five LiveData are re-read and re-registered
        // from the new vm, while the watchers are not re-attached because 0x40 stays clear.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners with the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from registration slot n to the handler that sets bit 1<<n; for example,
        // slot 3 (pwdAgain) sets 0x8. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmEyeDrawable2((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeVmEyeDrawable1((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeVmPwdAgain((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCanSave((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPwd(androidx.lifecycle.MutableLiveData<java.lang.String> VmPwd, int fieldId) {
        // Only fieldId 0, a change to the LiveData value as a whole, marks the field dirty; any
        // other id returns false and no rebind follows. The four handlers below follow the same
        // rule.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmEyeDrawable2(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> VmEyeDrawable2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmEyeDrawable1(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> VmEyeDrawable1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmPwdAgain(androidx.lifecycle.MutableLiveData<java.lang.String> VmPwdAgain, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmCanSave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanSave, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the lock, so a change arriving during this
        // pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPwdget = null;
        android.graphics.drawable.Drawable vmEyeDrawable2getValue = null;
        android.graphics.drawable.Drawable vmEyeDrawable1getValue = null;
        boolean vmCanSaveGetValueSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPwd = null;
        java.lang.String vmPwdAgainGetValue = null;
        com.belderix.petmarvel.login.reset.LoginResetPwdVM vm = mVm;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> vmEyeDrawable2 = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> vmEyeDrawable1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPwdAgain = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCanSave = null;
        java.lang.Boolean vmCanSaveGetValue = null;

        // 0x7f covers all seven flags; if none is set, nothing is read and no update block below
        // matches either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each read mask is the field's own bit plus 0x20 (new vm) and 0x40 (full
            // invalidation). Example: a pwd change sets only 0x1, and 0x1 & 0x62, 0x64, 0x68 and
            // 0x70 are all zero, so only this block and the etPhone update run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.pwd
                        vmPwd = vm.getPwd();
                    }
                    // Points registration slot 0 at whatever LiveData the vm now returns, or null
                    // when there is no vm, so later changes arrive through onFieldChange case 0.
                    updateLiveDataRegistration(0, vmPwd);

                    if (vmPwd != null) {
                        // read vm.pwd.getValue()
                        vmPwdget = vmPwd.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.eyeDrawable2
                        vmEyeDrawable2 = vm.getEyeDrawable2();
                    }
                    updateLiveDataRegistration(1, vmEyeDrawable2);

                    if (vmEyeDrawable2 != null) {
                        // read vm.eyeDrawable2.getValue()
                        vmEyeDrawable2getValue = vmEyeDrawable2.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.eyeDrawable1
                        vmEyeDrawable1 = vm.getEyeDrawable1();
                    }
                    updateLiveDataRegistration(2, vmEyeDrawable1);

                    if (vmEyeDrawable1 != null) {
                        // read vm.eyeDrawable1.getValue()
                        vmEyeDrawable1getValue = vmEyeDrawable1.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.pwdAgain
                        vmPwdAgain = vm.getPwdAgain();
                    }
                    updateLiveDataRegistration(3, vmPwdAgain);

                    if (vmPwdAgain != null) {
                        // read vm.pwdAgain.getValue()
                        vmPwdAgainGetValue = vmPwdAgain.getValue();
                    }
            }
            // canSave holds a boxed Boolean, which is unboxed below within the same mask.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.canSave
                        vmCanSave = vm.getCanSave();
                    }
                    updateLiveDataRegistration(4, vmCanSave);

                    if (vmCanSave != null) {
                        // read vm.canSave.getValue()
                        vmCanSaveGetValue = vmCanSave.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canSave.getValue())
                    vmCanSaveGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmCanSaveGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            // safeUnbox turns a null Boolean into false, so the button stays disabled when there
            // is no vm or canSave is unset.
            this.btnSavePassword.setEnabled(vmCanSaveGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // etPhone shows vm.pwd, the same LiveData that etPhoneandroidTextAttrChanged writes
            // edits back to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmPwdget);
        }
        // Watchers are attached only when 0x40 is set, which invalidateAll does, so they are set
        // up once per full invalidation rather than on every value or vm change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVer, vmPwdAgainGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // ivWifiPwdShow1 follows eyeDrawable1 and, below, ivWifiPwdShow2 follows eyeDrawable2,
            // each through bindImageDrawable.
            com.belderix.library.ext.BindingAdaptersKt.bindImageDrawable(this.ivWifiPwdShow1, vmEyeDrawable1getValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.belderix.library.ext.BindingAdaptersKt.bindImageDrawable(this.ivWifiPwdShow2, vmEyeDrawable2getValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.pwd
        flag 1 (0x2L): vm.eyeDrawable2
        flag 2 (0x4L): vm.eyeDrawable1
        flag 3 (0x8L): vm.pwdAgain
        flag 4 (0x10L): vm.canSave
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
