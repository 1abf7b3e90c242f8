/*
 * Typed handle for the device-select item layout: three view fields fixed at construction and a
 * bindable DeviceBindInfoRes in mBean, which the concrete subclass turns into view updates when
 * setBean is called. Every static inflate and bind method reaches ViewDataBinding's
 * inflateInternal or bind for R.layout.item_device_select. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.bean.res.DeviceBindInfoRes;
import com.belderix.petmarvel.R;

public abstract class ItemDeviceSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Null until setBean runs; getBean returns it as is.
   */
  @Bindable
  protected DeviceBindInfoRes mBean;

  protected ItemDeviceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCheck, AppCompatImageView ivDevice, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivDevice = ivDevice;
    this.tvDeviceName = tvDeviceName;
  }

  /**
   * Implementations store the bean and schedule a rebind, so setting mBean alone would not update
   * the views.
   */
  public abstract void setBean(@Nullable DeviceBindInfoRes bean);

  @Nullable
  public DeviceBindInfoRes getBean() {
    return mBean;
  }

  @NonNull
  public static ItemDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false still lets the layout params come from that
    // parent without adding the view.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceSelectBinding>inflateInternal(inflater, R.layout.item_device_select, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceSelectBinding>inflateInternal(inflater, R.layout.item_device_select, null, false, component);
  }

  /**
   * Expects a view inflated from item_device_select; the cast fails for a binding of any other
   * layout.
   */
  public static ItemDeviceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceSelectBinding)bind(component, view, R.layout.item_device_select);
  }
}
