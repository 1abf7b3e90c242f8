/*
 * Declares the typed view references and the bindable DeviceNoticeBean field for the
 * item_notice_device layout, leaving setBean abstract for a concrete binding to fill in. Every
 * inflate and bind overload goes through ViewDataBinding, which creates the concrete binding for
 * R.layout.item_notice_device and hands it back under this type. The overloads without a component
 * argument pass DataBindingUtil's default component. getBean returns whatever the concrete binding
 * last stored in mBean.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.bean.iot.res.DeviceNoticeBean;
import com.belderix.petmarvel.R;

public abstract class ItemNoticeDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final AppCompatImageView ivShareDevice;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvShareDes;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final View vShareItem;

  /**
   * Written by the concrete setBean and read from there during binding; may be null.
   */
  @Bindable
  protected DeviceNoticeBean mBean;

  protected ItemNoticeDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSelect, ConstraintLayout clDevice, AppCompatImageView ivShareDevice,
      LinearLayout llLeft, TextView tvShareDes, TextView tvShareName, TextView tvSpace,
      View vShareItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.clDevice = clDevice;
    this.ivShareDevice = ivShareDevice;
    this.llLeft = llLeft;
    this.tvShareDes = tvShareDes;
    this.tvShareName = tvShareName;
    this.tvSpace = tvSpace;
    this.vShareItem = vShareItem;
  }

  /**
   * Implementations store the bean and schedule a rebind of the views.
   */
  public abstract void setBean(@Nullable DeviceNoticeBean bean);

  @Nullable
  public DeviceNoticeBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemNoticeDeviceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and forwards to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeDeviceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemNoticeDeviceBinding>inflateInternal(inflater, R.layout.item_notice_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoticeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above but with no parent view and never attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached with no parent-based layout
    // parameters.
    return ViewDataBinding.<ItemNoticeDeviceBinding>inflateInternal(inflater, R.layout.item_notice_device, null, false, component);
  }

  public static ItemNoticeDeviceBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoticeDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this layout; the result is cast
    // to the abstract type.
    return (ItemNoticeDeviceBinding)bind(component, view, R.layout.item_notice_device);
  }
}
