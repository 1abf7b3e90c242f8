/*
 * Declares the typed view fields and the view-model slot for the activity_device_manager layout,
 * and leaves the data flow to a subclass that must implement setVm. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout's resource ID, and
 * the overloads without a component argument fill in DataBindingUtil's default component. The
 * subclass writes mVm in setVm and reads it when refreshing the views, while getVm only returns
 * it.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;
import com.belderix.petmarvel.device.manager.DeviceManagerVM;

public abstract class ActivityDeviceManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final RecyclerView rvDeviceManager;

  @NonNull
  public final MediumBoldTextView tvDeviceDelete;

  @NonNull
  public final MediumBoldTextView tvSelectAll;

  @NonNull
  public final TitleView tvTitleDeviceManager;

  @NonNull
  public final View vDeviceManager;

  @Bindable
  protected DeviceManagerVM mVm;

  protected ActivityDeviceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSelectAll, RecyclerView rvDeviceManager,
      MediumBoldTextView tvDeviceDelete, MediumBoldTextView tvSelectAll,
      TitleView tvTitleDeviceManager, View vDeviceManager) {
    // _localFieldCount sets how many observable data sources the base class can track for this
    // binding, one slot per observed value.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectAll = cbSelectAll;
    this.rvDeviceManager = rvDeviceManager;
    this.tvDeviceDelete = tvDeviceDelete;
    this.tvSelectAll = tvSelectAll;
    this.tvTitleDeviceManager = tvTitleDeviceManager;
    this.vDeviceManager = vDeviceManager;
  }

  public abstract void setVm(@Nullable DeviceManagerVM vm);

  @Nullable
  public DeviceManagerVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, attaching is left to the library's inflate call instead of being
    // done by hand.
    return ViewDataBinding.<ActivityDeviceManagerBinding>inflateInternal(inflater, R.layout.activity_device_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceManagerBinding>inflateInternal(inflater, R.layout.activity_device_manager, null, false, component);
  }

  @NonNull
  public static ActivityDeviceManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding class to build for this view, and the cast
    // holds only if the view is the root of activity_device_manager.
    return (ActivityDeviceManagerBinding)bind(component, view, R.layout.activity_device_manager);
  }
}
