/*
 * Declares the data-binding contract for the account login screen: the fourteen bound views as
 * final fields, plus a bindable vm variable of type LoginAccountVM. The class is abstract and
 * leaves setVm to a subclass. Instances come from the static inflate and bind methods, which hand
 * off to ViewDataBinding and DataBindingUtil to obtain the binding for
 * R.layout.activity_login_account. The views are set once in the constructor and never reassigned,
 * while mVm changes through setVm.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.widget.MediumBoldEditTextView;
import com.belderix.petmarvel.R;
import com.belderix.petmarvel.login.account.LoginAccountVM;

public abstract class ActivityLoginAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final MediumBoldEditTextView etPassword;

  @NonNull
  public final MediumBoldEditTextView etPhone;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final AppCompatImageView ivDeletePhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivWifiPwdShow;

  @NonNull
  public final View linePhone;

  @NonNull
  public final View lineVer;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginBySms;

  @Bindable
  protected LoginAccountVM mVm;

  /**
   * _localFieldCount is the number of observable slots the superclass allocates to track LiveData
   * fields. The subclass passes 6, one for each vm LiveData it watches.
   */
  protected ActivityLoginAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, MediumBoldEditTextView etPassword, MediumBoldEditTextView etPhone,
      AppCompatImageView ivAgree, AppCompatImageView ivDeletePhone, ImageView ivLogo,
      AppCompatImageView ivWifiPwdShow, View linePhone, View lineVer, LinearLayout llAgreement,
      TextView tvAgreement, TextView tvCountry, TextView tvForgetPassword, TextView tvLoginBySms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.ivDeletePhone = ivDeletePhone;
    this.ivLogo = ivLogo;
    this.ivWifiPwdShow = ivWifiPwdShow;
    this.linePhone = linePhone;
    this.lineVer = lineVer;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvCountry = tvCountry;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginBySms = tvLoginBySms;
  }

  public abstract void setVm(@Nullable LoginAccountVM vm);

  /**
   * Returns null until setVm has been called with a model.
   */
  @Nullable
  public LoginAccountVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding attached to the new
    // root, cast to this type.
    return ViewDataBinding.<ActivityLoginAccountBinding>inflateInternal(inflater, R.layout.activity_login_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent to take layout params from.
    return ViewDataBinding.<ActivityLoginAccountBinding>inflateInternal(inflater, R.layout.activity_login_account, null, false, component);
  }

  @NonNull
  public static ActivityLoginAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed must be the root of an inflated activity_login_account layout. The
    // superclass bind looks up the binding for that layout id, and the result is cast here.
    return (ActivityLoginAccountBinding)bind(component, view, R.layout.activity_login_account);
  }
}
