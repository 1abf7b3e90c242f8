/*
 * Declares the abstract binding for a device-selection row: a checkbox, an image view and two text
 * views, plus a nullable DeviceSupportRes held in mVm. Callers get an instance through inflate or
 * bind, which resolve item_dialog_device_select and leave construction to the data binding
 * runtime. setVm is left to the concrete subclass, which stores the model and schedules a refresh
 * of the views. getVm only returns what the last setVm stored, and null before any call.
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

import com.belderix.library.bean.iot.res.DeviceSupportRes;
import com.belderix.petmarvel.R;

public abstract class ItemDialogDeviceSelectBinding extends ViewDataBinding {
  /**
   * The subclass keeps this checkbox's checked state in step with the model's selected flag in
   * both directions.
   */
  @NonNull
  public final AppCompatCheckBox cbDeletePhoto;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final TextView tvProductModel;

  @NonNull
  public final TextView tvSupportDevice;

  @Bindable
  protected DeviceSupportRes mVm;

  /**
   * Only assigns views the runtime has already found in the inflated layout; _localFieldCount is
   * passed on unchanged.
   */
  protected ItemDialogDeviceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbDeletePhoto, AppCompatImageView ivPhoto, TextView tvProductModel,
      TextView tvSupportDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDeletePhoto = cbDeletePhoto;
    this.ivPhoto = ivPhoto;
    this.tvProductModel = tvProductModel;
    this.tvSupportDevice = tvSupportDevice;
  }

  public abstract void setVm(@Nullable DeviceSupportRes vm);

  @Nullable
  public DeviceSupportRes getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. With attachToParent true the row is added to parent;
   * otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static ItemDialogDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogDeviceSelectBinding>inflateInternal(inflater, R.layout.item_dialog_device_select, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDialogDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDialogDeviceSelectBinding>inflateInternal(inflater, R.layout.item_dialog_device_select, null, false, component);
  }

  /**
   * Binds a view already inflated from the same layout instead of inflating a new one.
   */
  public static ItemDialogDeviceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogDeviceSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDialogDeviceSelectBinding)bind(component, view, R.layout.item_dialog_device_select);
  }
}
