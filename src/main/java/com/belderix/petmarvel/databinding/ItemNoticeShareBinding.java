/*
 * Binds item_notice_share to a DeviceShareBean held in the bindable mVm. The abstract class holds
 * final references to an operation container, an image, six text views (agree, date, description,
 * name, refuse and status) and a plain View. The inflate overloads build the tree from the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 * setVm is left to the subclass, which renders the bean; getVm returns whatever was last stored,
 * which may be null.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.bean.iot.res.DeviceShareBean;
import com.belderix.petmarvel.R;

/**
 * The view fields are final and are assigned once, in the constructor, from the subclass's mapped
 * views.
 */
public abstract class ItemNoticeShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOperate;

  @NonNull
  public final AppCompatImageView ivShareDevice;

  @NonNull
  public final TextView tvShareAgree;

  @NonNull
  public final TextView tvShareDate;

  @NonNull
  public final TextView tvShareDes;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareRefuse;

  @NonNull
  public final TextView tvShareStatus;

  @NonNull
  public final View vShareItem;

  @Bindable
  protected DeviceShareBean mVm;

  /**
   * The view arguments must follow the declared order, because each is stored into the field of
   * the same name; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemNoticeShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOperate, AppCompatImageView ivShareDevice, TextView tvShareAgree,
      TextView tvShareDate, TextView tvShareDes, TextView tvShareName, TextView tvShareRefuse,
      TextView tvShareStatus, View vShareItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOperate = clOperate;
    this.ivShareDevice = ivShareDevice;
    this.tvShareAgree = tvShareAgree;
    this.tvShareDate = tvShareDate;
    this.tvShareDes = tvShareDes;
    this.tvShareName = tvShareName;
    this.tvShareRefuse = tvShareRefuse;
    this.tvShareStatus = tvShareStatus;
    this.vShareItem = vShareItem;
  }

  public abstract void setVm(@Nullable DeviceShareBean vm);

  @Nullable
  public DeviceShareBean getVm() {
    return mVm;
  }

  @NonNull
  public static ItemNoticeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root, so root must not be null in that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Picks the concrete binding from the layout id and returns it typed through the type
    // argument.
    return ViewDataBinding.<ItemNoticeShareBinding>inflateInternal(inflater, R.layout.item_notice_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoticeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, which leaves it to the caller to place the root
    // view.
    return ViewDataBinding.<ItemNoticeShareBinding>inflateInternal(inflater, R.layout.item_notice_share, null, false, component);
  }

  public static ItemNoticeShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoticeShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_notice_share, because the lookup uses that layout
    // id.
    return (ItemNoticeShareBinding)bind(component, view, R.layout.item_notice_share);
  }
}
