/*
 * Declares the data-binding base for the activity_device_about layout: a TitleView and seven
 * TitleValueView rows, set once as final fields through the protected constructor. The static
 * inflate and bind methods never build instances themselves. They delegate to ViewDataBinding,
 * which maps the layout resource to a concrete subclass and returns it cast to this type. The
 * overloads without a component fall back to DataBindingUtil's default component. Each family
 * therefore ends in the deprecated overload that takes an explicit component.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.widget.TitleValueView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public abstract class ActivityDeviceAboutBinding extends ViewDataBinding {
  @NonNull
  public final TitleView tvTitleDeviceAbout;

  @NonNull
  public final TitleValueView tvvHardwareVersion;

  @NonNull
  public final TitleValueView tvvIp;

  @NonNull
  public final TitleValueView tvvIpVer;

  @NonNull
  public final TitleValueView tvvMac;

  @NonNull
  public final TitleValueView tvvMcuVersion;

  @NonNull
  public final TitleValueView tvvName;

  @NonNull
  public final TitleValueView tvvWifiVersion;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. _bindingComponent may
   * be null when no default component has been set.
   */
  protected ActivityDeviceAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView tvTitleDeviceAbout, TitleValueView tvvHardwareVersion, TitleValueView tvvIp,
      TitleValueView tvvIpVer, TitleValueView tvvMac, TitleValueView tvvMcuVersion,
      TitleValueView tvvName, TitleValueView tvvWifiVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitleDeviceAbout = tvTitleDeviceAbout;
    this.tvvHardwareVersion = tvvHardwareVersion;
    this.tvvIp = tvvIp;
    this.tvvIpVer = tvvIpVer;
    this.tvvMac = tvvMac;
    this.tvvMcuVersion = tvvMcuVersion;
    this.tvvName = tvvName;
    this.tvvWifiVersion = tvvWifiVersion;
  }

  @NonNull
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set through DataBindingUtil.setDefaultComponent, or
    // null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is left to inflateInternal, which returns the binding for the inflated
    // layout whether or not attachToRoot is true.
    return ViewDataBinding.<ActivityDeviceAboutBinding>inflateInternal(inflater, R.layout.activity_device_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root carries no container layout params.
    return ViewDataBinding.<ActivityDeviceAboutBinding>inflateInternal(inflater, R.layout.activity_device_about, null, false, component);
  }

  @NonNull
  public static ActivityDeviceAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind(component, view, layoutId) lookup. The cast relies on it
    // returning a subclass of this type for activity_device_about.
    return (ActivityDeviceAboutBinding)bind(component, view, R.layout.activity_device_about);
  }
}
