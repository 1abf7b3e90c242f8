/*
 * Binds the mine-edit screen's head image and its nickname, gender and birthday rows to a
 * MinInfoVM. The view model's userInfo LiveData is observed, and any change marks the binding
 * dirty. mDirtyFlags records what changed: bit 0x1 for userInfo, 0x2 for a new vm, 0x4 for a full
 * invalidate. executeBindings then reads the current UserInfoRes and pushes its values into the
 * views through the binding adapters.
 */
package com.belderix.petmarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belderix.petmarvel.R;

public class ActivityMineEditBindingImpl extends ActivityMineEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These two views get array slots 5 and 6 by id. Slots 0 to 4 hold the tagged views.
        sViewsWithIds.put(R.id.tv_edit_title, 5);
        sViewsWithIds.put(R.id.tv_head, 6);
    }

    // it is used to track pending binds
    private long mDirtyFlags = -1;

    public ActivityMineEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMineEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0, the userInfo LiveData.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.belderix.library.widget.TitleValueNormalView) bindings[4]
                , (com.belderix.library.widget.TitleView) bindings[5]
                , (com.belderix.library.widget.TitleValueNormalView) bindings[3]
                , (com.belderix.library.widget.MediumBoldTextView) bindings[6]
                , (com.belderix.library.widget.TitleValueNormalView) bindings[2]
        );
        // Clearing the binding tags leaves the views' tags free for other use.
        this.cl.setTag(null);
        this.ivMineHead.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvGender.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first executeBindings runs its whole body even before a vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the full-refresh bit replaces whatever was pending.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2: vm
        if (2 == variableId) {
            // Only variable id 2 (vm) is accepted; any other id returns false so the caller knows
            // it was not set here.
            setVm((com.belderix.petmarvel.mine.edit.MinInfoVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.belderix.petmarvel.mine.edit.MinInfoVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Marks the vm as changed, so the next pass rereads userInfo from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is registered, so any other slot reports no change.
                return onChangeVmUserInfo((androidx.lifecycle.MutableLiveData<com.belderix.library.bean.res.UserInfoRes>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmUserInfo(androidx.lifecycle.MutableLiveData<com.belderix.library.bean.res.UserInfoRes> VmUserInfo, int fieldId) {
        // 0: all fields
        if (fieldId == 0) {
            synchronized (this) {
                // fieldId 0 means the LiveData value itself changed, so the user info fields must
                // be reread. Other field ids are ignored.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so changes made during
            // this pass set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.belderix.petmarvel.mine.edit.MinInfoVM Vm = mVm;
        java.lang.String vmUserInfoBirthday = null;
        java.lang.String vmUserInfoAvatar = null;
        com.belderix.library.bean.res.UserInfoRes androidxLifecycleMutableLiveDataGetValue = null;
        java.lang.String vmUserInfoGender = null;
        androidx.lifecycle.MutableLiveData<com.belderix.library.bean.res.UserInfoRes> VmUserInfo = null;
        java.lang.String vmUserInfoNickname = null;

        // The 0x7 mask covers all three bits, so any pending change rereads the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {


            if (Vm != null) {
                // read Vm.userInfo
                VmUserInfo = Vm.getUserInfo();
            }
            // Registers even when VmUserInfo is null, so a LiveData observed before is released
            // when the vm or its userInfo goes away.
            updateLiveDataRegistration(0, VmUserInfo);


            if (VmUserInfo != null) {
                // read Vm.userInfo.getValue()
                androidxLifecycleMutableLiveDataGetValue = VmUserInfo.getValue();
            }


            // With no vm, no LiveData or no value, all four strings stay null.
            if (androidxLifecycleMutableLiveDataGetValue != null) {
                // read Vm.userInfo.getValue().birthdayImp()
                vmUserInfoBirthday = androidxLifecycleMutableLiveDataGetValue.birthdayImp();
                // read Vm.userInfo.getValue().avatar
                vmUserInfoAvatar = androidxLifecycleMutableLiveDataGetValue.getAvatar();
                // read Vm.userInfo.getValue().genderDes()
                vmUserInfoGender = androidxLifecycleMutableLiveDataGetValue.genderDes();
                // read Vm.userInfo.getValue().nickname
                vmUserInfoNickname = androidxLifecycleMutableLiveDataGetValue.getNickname();
            }
        }
        // The views are updated on every pass that had flags set, so null values reach them as
        // well. The head image is then given the default icon resource.
        if ((dirtyFlags & 0x7L) != 0) {

            com.belderix.library.ext.BindingAdaptersKt.bindImageCircleWithRadius(this.ivMineHead, vmUserInfoAvatar, R.mipmap.icon_head_default);
            com.belderix.library.ext.BindingAdaptersKt.updateValue(this.tvBirthday, vmUserInfoBirthday);
            com.belderix.library.ext.BindingAdaptersKt.updateValue(this.tvGender, vmUserInfoGender);
            com.belderix.library.ext.BindingAdaptersKt.updateValue(this.tvNickName, vmUserInfoNickname);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Vm.userInfo
        flag 1 (0x2L): Vm
        flag 2 (0x4L): null
    flag mapping end*/
}
