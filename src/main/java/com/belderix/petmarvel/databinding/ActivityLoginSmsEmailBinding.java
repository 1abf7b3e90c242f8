/*
 * Abstract binding for the activity_login_sms_email layout. It holds final references to fifteen
 * views and a bindable LoginEmailCodeVM that concrete subclasses store through setVm. The static
 * inflate and bind methods pass R.layout.activity_login_sms_email to ViewDataBinding, using the
 * default DataBindingComponent when none is given, and return the result as this type.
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
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;
import com.belderix.petmarvel.login.email.code.LoginEmailCodeVM;

public abstract class ActivityLoginSmsEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final MediumBoldEditTextView etPhone;

  @NonNull
  public final MediumBoldEditTextView etVer;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDeleteVer;

  @NonNull
  public final ImageView ivLogo;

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
  public final TextView tvLoginAccount;

  @NonNull
  public final MediumBoldTextView tvSendVer;

  @NonNull
  public final MediumBoldTextView tvVerTimer;

  /**
   * Protected so that the subclass's setVm can store it. getVm returns it, and it stays null until
   * setVm is called.
   */
  @Bindable
  protected LoginEmailCodeVM mVm;

  protected ActivityLoginSmsEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, MediumBoldEditTextView etPhone, MediumBoldEditTextView etVer,
      AppCompatImageView ivAgree, AppCompatImageView ivDelete, AppCompatImageView ivDeleteVer,
      ImageView ivLogo, View linePhone, View lineVer, LinearLayout llAgreement, TextView tvAgreement,
      TextView tvCountry, TextView tvLoginAccount, MediumBoldTextView tvSendVer,
      MediumBoldTextView tvVerTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPhone = etPhone;
    this.etVer = etVer;
    this.ivAgree = ivAgree;
    this.ivDelete = ivDelete;
    this.ivDeleteVer = ivDeleteVer;
    this.ivLogo = ivLogo;
    this.linePhone = linePhone;
    this.lineVer = lineVer;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvCountry = tvCountry;
    this.tvLoginAccount = tvLoginAccount;
    this.tvSendVer = tvSendVer;
    this.tvVerTimer = tvVerTimer;
  }

  public abstract void setVm(@Nullable LoginEmailCodeVM vm);

  @Nullable
  public LoginEmailCodeVM getVm() {
    return mVm;
  }

  /**
   * root may be null. When attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityLoginSmsEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSmsEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginSmsEmailBinding>inflateInternal(inflater, R.layout.activity_login_sms_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSmsEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSmsEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout params come from no parent and
    // the caller must add the view itself.
    return ViewDataBinding.<ActivityLoginSmsEmailBinding>inflateInternal(inflater, R.layout.activity_login_sms_email, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout, using the default component.
   */
  public static ActivityLoginSmsEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginSmsEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginSmsEmailBinding)bind(component, view, R.layout.activity_login_sms_email);
  }
}
