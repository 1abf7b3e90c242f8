/*
 * Declares the data-binding base for the activity_device_wifi layout: ten final fields hold views
 * that a subclass finds and passes to the protected constructor. The static inflate and bind
 * overloads take an optional binding component and use DataBindingUtil.getDefaultComponent() when
 * none is given. They go through ViewDataBinding, which inflates or maps the layout and returns
 * the concrete binding cast to this type.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public abstract class ActivityDeviceWifiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText etWifiName;

  @NonNull
  public final AppCompatEditText etWifiPwd;

  @NonNull
  public final AppCompatImageView ivWifi;

  @NonNull
  public final AppCompatImageView ivWifiChange;

  @NonNull
  public final AppCompatImageView ivWifiPwdShow;

  @NonNull
  public final MediumBoldTextView tvWifiCancel;

  @NonNull
  public final TextView tvWifiCheckTitle;

  @NonNull
  public final TextView tvWifiHint;

  @NonNull
  public final View vWifiBg;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding. The view arguments are
   * stored as given, so whether they are non-null depends on the subclass that passes them.
   */
  protected ActivityDeviceWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, AppCompatEditText etWifiName, AppCompatEditText etWifiPwd,
      AppCompatImageView ivWifi, AppCompatImageView ivWifiChange,
      AppCompatImageView ivWifiPwdShow, MediumBoldTextView tvWifiCancel,
      TextView tvWifiCheckTitle, TextView tvWifiHint, View vWifiBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.ivWifi = ivWifi;
    this.ivWifiChange = ivWifiChange;
    this.ivWifiPwdShow = ivWifiPwdShow;
    this.tvWifiCancel = tvWifiCancel;
    this.tvWifiCheckTitle = tvWifiCheckTitle;
    this.tvWifiHint = tvWifiHint;
    this.vWifiBg = vWifiBg;
  }

  @NonNull
  public static ActivityDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to the library, unlike the view-binding classes, which
    // attach by hand after inflating.
    return ViewDataBinding.<ActivityDeviceWifiBinding>inflateInternal(inflater, R.layout.activity_device_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root in a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityDeviceWifiBinding>inflateInternal(inflater, R.layout.activity_device_wifi, null, false, component);
  }

  public static ActivityDeviceWifiBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id and casts the result to
    // this type.
    return (ActivityDeviceWifiBinding)bind(component, view, R.layout.activity_device_wifi);
  }
}
