/*
 * Declares the view fields and view-model property of the data binding for the reset-password
 * layout, plus the factory methods that create or attach it. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with activity_login_reset_password. The overloads
 * without a component pass DataBindingUtil's default component. Subclasses supply setVm, while
 * getVm only returns the stored mVm.
 */
package com.belderix.petmarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds thirteen view references fixed at construction. mVm is the one field here that can change
 * afterwards.
 */
public abstract class ActivityLoginResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSavePassword;
    @NonNull
    public final com.belderix.library.widget.MediumBoldEditTextView etPhone;
    @NonNull
    public final com.belderix.library.widget.MediumBoldEditTextView etVer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDelete;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDeleteVer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivWifiPwdShow1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivWifiPwdShow2;
    @NonNull
    public final android.view.View linePhone;
    @NonNull
    public final android.view.View lineVer;
    @NonNull
    public final com.belderix.library.widget.MediumBoldTextView tvFindPassword;
    @NonNull
    public final android.widget.TextView tvNoSetting;
    @NonNull
    public final android.widget.TextView tvResetHint;
    @NonNull
    public final com.belderix.library.widget.TitleView tvTitle;
    @Bindable
    protected com.belderix.petmarvel.login.reset.LoginResetPwdVM mVm;

    protected ActivityLoginResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnSavePassword
        , com.belderix.library.widget.MediumBoldEditTextView etPhone
        , com.belderix.library.widget.MediumBoldEditTextView etVer
        , androidx.appcompat.widget.AppCompatImageView ivDelete
        , androidx.appcompat.widget.AppCompatImageView ivDeleteVer
        , androidx.appcompat.widget.AppCompatImageView ivWifiPwdShow1
        , androidx.appcompat.widget.AppCompatImageView ivWifiPwdShow2
        , android.view.View linePhone
        , android.view.View lineVer
        , com.belderix.library.widget.MediumBoldTextView tvFindPassword
        , android.widget.TextView tvNoSetting
        , android.widget.TextView tvResetHint
        , com.belderix.library.widget.TitleView tvTitle
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSavePassword = btnSavePassword;
        this.etPhone = etPhone;
        this.etVer = etVer;
        this.ivDelete = ivDelete;
        this.ivDeleteVer = ivDeleteVer;
        this.ivWifiPwdShow1 = ivWifiPwdShow1;
        this.ivWifiPwdShow2 = ivWifiPwdShow2;
        this.linePhone = linePhone;
        this.lineVer = lineVer;
        this.tvFindPassword = tvFindPassword;
        this.tvNoSetting = tvNoSetting;
        this.tvResetHint = tvResetHint;
        this.tvTitle = tvTitle;
    }

    /**
     * Subclasses implement this. getVm returns whatever mVm holds, which is null before a model is
     * set.
     */
    public abstract void setVm(@Nullable com.belderix.petmarvel.login.reset.LoginResetPwdVM Vm);

    @Nullable
    public com.belderix.petmarvel.login.reset.LoginResetPwdVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityLoginResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers that pass none get the one set
        // app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityLoginResetPasswordBinding)ViewDataBinding.<ActivityLoginResetPasswordBinding>inflateInternal(inflater, com.belderix.petmarvel.R.layout.activity_login_reset_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated root is returned unattached.
        return (ActivityLoginResetPasswordBinding)ViewDataBinding.<ActivityLoginResetPasswordBinding>inflateInternal(inflater, com.belderix.petmarvel.R.layout.activity_login_reset_password, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLoginResetPasswordBinding bind(@NonNull View view) {
        // Binds an already-inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginResetPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout ID selects the binding for the existing view, and the result is cast to this
        // type.
        return (ActivityLoginResetPasswordBinding)bind(bindingComponent, view, com.belderix.petmarvel.R.layout.activity_login_reset_password);
    }
}
