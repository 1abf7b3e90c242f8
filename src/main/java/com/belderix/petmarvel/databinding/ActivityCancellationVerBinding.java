/*
 * Gives typed access to the views of the activity_cancellation_ver layout and to the LoginSmsVM
 * bound to it. It builds instances either by inflating that layout or by binding a view already
 * inflated from it. Every inflate and bind overload ends in the data binding library's
 * inflateInternal or bind, and the default component is filled in when the caller gives none. The
 * class is abstract, so the object those calls return is a subclass that implements setVm and
 * pushes view model values into the views.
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

public abstract class ActivityCancellationVerBinding extends ViewDataBinding {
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
   * Current view model, read by the subclass when it rebinds. getVm returns it unchanged, and it
   * stays null until setVm is called.
   */
  @Bindable
  protected LoginSmsVM mVm;

  /**
   * Each view arrives already looked up and is kept in its matching final field. _localFieldCount
   * tells the base class how many observable fields the subclass will track.
   */
  protected ActivityCancellationVerBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static ActivityCancellationVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancellationVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. With false, root only
    // guides the layout parameters.
    return ViewDataBinding.<ActivityCancellationVerBinding>inflateInternal(inflater, R.layout.activity_cancellation_ver, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancellationVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancellationVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the inflated view is returned unattached.
    return ViewDataBinding.<ActivityCancellationVerBinding>inflateInternal(inflater, R.layout.activity_cancellation_ver, null, false, component);
  }

  public static ActivityCancellationVerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancellationVerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_cancellation_ver layout.
    return (ActivityCancellationVerBinding)bind(component, view, R.layout.activity_cancellation_ver);
  }
}
