/*
 * Gives typed access to the views of the activity_login_find_password layout and to its LoginSmsVM
 * variable. The static inflate and bind factories all go through ViewDataBinding's inflateInternal
 * or bind with that layout id. The two-argument factories pass DataBindingUtil's default
 * component. setVm is abstract, and a concrete subclass decides how setting the vm refreshes the
 * views.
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

public abstract class ActivityLoginFindPasswordBinding extends ViewDataBinding {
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

  @Bindable
  protected LoginSmsVM mVm;

  /**
   * _localFieldCount is how many observable slots the base class keeps for this binding. The view
   * arguments must be the views the layout holds, since each field is assigned once and is final.
   */
  protected ActivityLoginFindPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, MediumBoldEditTextView etPhone, MediumBoldEditTextView etVer,
      AppCompatImageView ivDelete, AppCompatImageView ivDeleteVer, View linePhone, View lineVer,
      MediumBoldTextView tvFindPassword, MediumBoldTextView tvSendVer, TitleView tvTitle,
      MediumBoldTextView tvVerTimer) {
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

  public abstract void setVm(@Nullable LoginSmsVM vm);

  @Nullable
  public LoginSmsVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater. With a null root, nothing is attached, and root
    // only matters for the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginFindPasswordBinding>inflateInternal(inflater, R.layout.activity_login_find_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller gets a detached tree to add or set as content.
    return ViewDataBinding.<ActivityLoginFindPasswordBinding>inflateInternal(inflater, R.layout.activity_login_find_password, null, false, component);
  }

  public static ActivityLoginFindPasswordBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated, found from the given view and checked against this
    // layout id by the base class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginFindPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginFindPasswordBinding)bind(component, view, R.layout.activity_login_find_password);
  }
}
