/*
 * Declares the data-binding contract for the item_device_attach layout: three typed child views
 * plus one bindable DeviceBindInfoRes variable, with setBean left to a subclass. The static
 * inflate and bind methods hand off to ViewDataBinding, which inflates or attaches the layout and
 * returns the concrete binding. The non-deprecated overloads differ from the deprecated ones only
 * in supplying DataBindingUtil's default component.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.bean.res.DeviceBindInfoRes;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public abstract class ItemDeviceAttachBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDeviceManager;

  @NonNull
  public final AppCompatImageView ivSelectDevice;

  @NonNull
  public final MediumBoldTextView tvDeviceName;

  /**
   * Holds the item set through setBean; getBean returns it as is, and it may be null.
   */
  @Bindable
  protected DeviceBindInfoRes mBean;

  /**
   * The local field count is passed to the superclass unchanged; the three child views are stored
   * exactly as given.
   */
  protected ItemDeviceAttachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDeviceManager, AppCompatImageView ivSelectDevice,
      MediumBoldTextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceManager = ivDeviceManager;
    this.ivSelectDevice = ivSelectDevice;
    this.tvDeviceName = tvDeviceName;
  }

  public abstract void setBean(@Nullable DeviceBindInfoRes bean);

  @Nullable
  public DeviceBindInfoRes getBean() {
    return mBean;
  }

  @NonNull
  public static ItemDeviceAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_device_attach into root, attaching only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<ItemDeviceAttachBinding>inflateInternal(inflater, R.layout.item_device_attach, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root itself.
    return ViewDataBinding.<ItemDeviceAttachBinding>inflateInternal(inflater, R.layout.item_device_attach, null, false, component);
  }

  @NonNull
  public static ItemDeviceAttachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceAttachBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for the layout ID; the cast narrows it
    // to this type.
    return (ItemDeviceAttachBinding)bind(component, view, R.layout.item_device_attach);
  }
}
