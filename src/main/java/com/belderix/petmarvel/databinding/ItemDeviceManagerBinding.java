/*
 * Defines the typed handle for the device-manager list item layout: five view fields set once in
 * the constructor, plus a bindable DeviceBindInfoRes held in mVm. The concrete subclass decides
 * how setVm pushes values into the views. Every static inflate and bind entry point ends in
 * ViewDataBinding's inflateInternal or bind against R.layout.item_device_manager; the overloads
 * without a component fill in DataBindingUtil's default component.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.bean.res.DeviceBindInfoRes;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public abstract class ItemDeviceManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelectDevice;

  @NonNull
  public final AppCompatImageView ivDeviceManager;

  @NonNull
  public final AppCompatImageView ivSelectDevice;

  @NonNull
  public final MediumBoldTextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  /**
   * Read by getVm and by the subclass's bindings; stays null until setVm is called.
   */
  @Bindable
  protected DeviceBindInfoRes mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already looked up by the caller and are stored as given.
   */
  protected ItemDeviceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSelectDevice, AppCompatImageView ivDeviceManager,
      AppCompatImageView ivSelectDevice, MediumBoldTextView tvDeviceName, TextView tvDeviceStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectDevice = cbSelectDevice;
    this.ivDeviceManager = ivDeviceManager;
    this.ivSelectDevice = ivSelectDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
  }

  /**
   * Implementations both store the value and schedule a rebind, so assigning mVm directly would
   * leave the views showing the old model.
   */
  public abstract void setVm(@Nullable DeviceBindInfoRes vm);

  @Nullable
  public DeviceBindInfoRes getVm() {
    return mVm;
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, inflation can still take layout params from
    // that parent without adding the view to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceManagerBinding>inflateInternal(inflater, R.layout.item_device_manager, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceManagerBinding>inflateInternal(inflater, R.layout.item_device_manager, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from item_device_manager; the cast assumes the
   * view came from that layout.
   */
  public static ItemDeviceManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceManagerBinding)bind(component, view, R.layout.item_device_manager);
  }
}
