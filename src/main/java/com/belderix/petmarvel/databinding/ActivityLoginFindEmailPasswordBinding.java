/*
 * Exposes the views of the find-email-password layout as typed final fields and holds the
 * LoginSmsVM that the layout's expressions read. The inflate methods build the view tree from
 * R.layout.activity_login_find_email_password, and the bind methods wrap a tree that already
 * exists. All of them go through the base ViewDataBinding. The constructor only stores the views
 * it receives, and setVm is left to a subclass.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.widget.MediumBoldEditTextView;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;
import com.belderix.petmarvel.login.sms.LoginSmsVM;

public abstract class ActivityLoginFindEmailPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final MediumBoldEditTextView etPhone;

  @NonNull
  public final MediumBoldEditTextView etVer;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDeleteVer;

  @NonNull
  public final View linePhone;

  @NonNull
  public final View lineVer;

  @NonNull
  public final MediumBoldTextView tvFindPassword;

  @NonNull
  public final MediumBoldTextView tvSendVer;

  @NonNull
  public final TitleView tvTitle;

  @NonNull
  public final MediumBoldTextView tvVerTimer;

  /**
   * Readable through getVm; null until a model is set.
   */
  @Bindable
  protected LoginSmsVM mVm;

  /**
   * Each view argument is stored in the field of the same name; _localFieldCount tells the base
   * class how many observable values a subclass will watch.
   */
  protected ActivityLoginFindEmailPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, MediumBoldEditTextView etPhone,
      MediumBoldEditTextView etVer, AppCompatImageView ivDelete, AppCompatImageView ivDeleteVer,
      View linePhone, View lineVer, MediumBoldTextView tvFindPassword, MediumBoldTextView tvSendVer,
      TitleView tvTitle, MediumBoldTextView tvVerTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.etVer = etVer;
    this.ivDelete = ivDelete;
    this.ivDeleteVer = ivDeleteVer;
    this.linePhone = linePhone;
    this.lineVer = lineVer;
    this.tvFindPassword = tvFindPassword;
    this.tvSendVer = tvSendVer;
    this.tvTitle = tvTitle;
    this.tvVerTimer = tvVerTimer;
  }

  /**
   * Implemented by a subclass; null is accepted.
   */
  public abstract void setVm(@Nullable LoginSmsVM vm);

  @Nullable
  public LoginSmsVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginFindEmailPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginFindEmailPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree stays
    // detached from it.
    return ViewDataBinding.<ActivityLoginFindEmailPasswordBinding>inflateInternal(inflater, R.layout.activity_login_find_email_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginFindEmailPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginFindEmailPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityLoginFindEmailPasswordBinding>inflateInternal(inflater, R.layout.activity_login_find_email_password, null, false, component);
  }

  public static ActivityLoginFindEmailPasswordBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginFindEmailPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_login_find_email_password; the cast relies on the base
    // bind building a binding for that layout id.
    return (ActivityLoginFindEmailPasswordBinding)bind(component, view, R.layout.activity_login_find_email_password);
  }
}
