/*
 * Declares the view references and vm slot for the SMS login layout, plus static ways to obtain a
 * binding for it. The inflate overloads inflate R.layout.activity_login_sms, and the bind
 * overloads attach to an already inflated view. Each returns a subclass instance that supplies
 * setVm. Views are fixed at construction, and the vm is read back through getVm.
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
import com.belderix.petmarvel.login.sms.LoginSmsVM;

/**
 * Subclasses pass the resolved views to the constructor and implement setVm; this class only
 * stores them and exposes them as public final fields.
 */
public abstract class ActivityLoginSmsBinding extends ViewDataBinding {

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

  @Bindable
  protected LoginSmsVM mVm;

  protected ActivityLoginSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, MediumBoldEditTextView etPhone, MediumBoldEditTextView etVer,
      AppCompatImageView ivAgree, AppCompatImageView ivDelete, AppCompatImageView ivDeleteVer,
      ImageView ivLogo, View linePhone, View lineVer, LinearLayout llAgreement, TextView tvAgreement,
      TextView tvCountry, TextView tvLoginAccount, MediumBoldTextView tvSendVer,
      MediumBoldTextView tvVerTimer) {
    // _localFieldCount tells the base class how many observable registration slots to reserve for
    // this layout.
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

  public abstract void setVm(@Nullable LoginSmsVM vm);

  @Nullable
  public LoginSmsVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; as with LayoutInflater, attachToRoot true
    // adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginSmsBinding>inflateInternal(inflater, R.layout.activity_login_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginSmsBinding>inflateInternal(inflater, R.layout.activity_login_sms, null, false, component);
  }

  public static ActivityLoginSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under the activity_login_sms layout id and casts it to this type.
    return (ActivityLoginSmsBinding)bind(component, view, R.layout.activity_login_sms);
  }
}
