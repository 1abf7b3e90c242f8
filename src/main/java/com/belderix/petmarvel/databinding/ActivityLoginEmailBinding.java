/*
 * Exposes the views of the email login layout as typed final fields and holds the LoginEmailVM
 * that the layout's expressions read. The static inflate methods build the view tree from
 * R.layout.activity_login_email and return a binding for it. The bind methods wrap a view tree
 * that already exists. The constructor only stores the views it is handed, and setVm is left to a
 * concrete subclass that keeps the model in mVm.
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
import com.belderix.petmarvel.login.email.LoginEmailVM;

public abstract class ActivityLoginEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final MediumBoldEditTextView etEmail;

  @NonNull
  public final MediumBoldEditTextView etPassword;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final AppCompatImageView ivDeleteEmail;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPwdShow;

  @NonNull
  public final View lineEmail;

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

  /**
   * Written through the subclass's setVm and read back by getVm; null means no model is attached.
   */
  @Bindable
  protected LoginEmailVM mVm;

  /**
   * Each view argument is stored in the field of the same name; _localFieldCount tells the base
   * class how many observable values the subclass will track.
   */
  protected ActivityLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, MediumBoldEditTextView etEmail, MediumBoldEditTextView etPassword,
      AppCompatImageView ivAgree, AppCompatImageView ivDeleteEmail, ImageView ivLogo,
      AppCompatImageView ivPwdShow, View lineEmail, View lineVer, LinearLayout llAgreement,
      TextView tvAgreement, TextView tvCountry, TextView tvForgetPassword, TextView tvLoginBySms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivAgree = ivAgree;
    this.ivDeleteEmail = ivDeleteEmail;
    this.ivLogo = ivLogo;
    this.ivPwdShow = ivPwdShow;
    this.lineEmail = lineEmail;
    this.lineVer = lineVer;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvCountry = tvCountry;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginBySms = tvLoginBySms;
  }

  /**
   * Implemented by a subclass; null is accepted and detaches the model.
   */
  public abstract void setVm(@Nullable LoginEmailVM vm);

  @Nullable
  public LoginEmailVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree stays
    // detached from it.
    return ViewDataBinding.<ActivityLoginEmailBinding>inflateInternal(inflater, R.layout.activity_login_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityLoginEmailBinding>inflateInternal(inflater, R.layout.activity_login_email, null, false, component);
  }

  public static ActivityLoginEmailBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_login_email; the cast relies on the base bind building
    // a binding for that layout id.
    return (ActivityLoginEmailBinding)bind(component, view, R.layout.activity_login_email);
  }
}
