/*
 * Declares the typed view fields and the vm variable of the activity_login_ver layout, bound to a
 * LoginSmsVM. Static inflate and bind helpers create or attach an instance through the data
 * binding base class. Subclasses supply setVm and the update logic, while this class only holds
 * the view references handed to its constructor.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;
import com.belderix.petmarvel.login.sms.LoginSmsVM;

public abstract class ActivityLoginVerBinding extends ViewDataBinding {
  /**
   * Written by concrete setVm implementations and returned as is by getVm; null until a view model
   * is assigned.
   */
  @Nullable
  @Bindable
  protected LoginSmsVM mVm;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final MediumBoldEditTextView etVer;

  @NonNull
  public final AppCompatImageView ivDeleteVer;

  @NonNull
  public final View lineVer;

  @NonNull
  public final MediumBoldTextView tvLoginSms;

  @NonNull
  public final MediumBoldTextView tvSendVer;

  @NonNull
  public final TitleView tvTitle;

  @NonNull
  public final TextView tvVerHint;

  @NonNull
  public final MediumBoldTextView tvVerTimer;

  /**
   * _localFieldCount goes to the base class as the number of observable slots a subclass will
   * register; the views arrive already found and are stored unchanged.
   */
  protected ActivityLoginVerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, MediumBoldEditTextView etVer, AppCompatImageView ivDeleteVer,
      View lineVer, MediumBoldTextView tvLoginSms, MediumBoldTextView tvSendVer, TitleView tvTitle,
      TextView tvVerHint, MediumBoldTextView tvVerTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etVer = etVer;
    this.ivDeleteVer = ivDeleteVer;
    this.lineVer = lineVer;
    this.tvLoginSms = tvLoginSms;
    this.tvSendVer = tvSendVer;
    this.tvTitle = tvTitle;
    this.tvVerHint = tvVerHint;
    this.tvVerTimer = tvVerTimer;
  }

  public abstract void setVm(@Nullable LoginSmsVM vm);

  @Nullable
  public LoginSmsVM getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityLoginVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_login_ver with an explicit component in place of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginVerBinding>inflateInternal(inflater, R.layout.activity_login_ver, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityLoginVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginVerBinding>inflateInternal(inflater, R.layout.activity_login_ver, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated, passing R.layout.activity_login_ver to the base
   * bind as the expected layout.
   */
  public static ActivityLoginVerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginVerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginVerBinding)bind(component, view, R.layout.activity_login_ver);
  }
}
