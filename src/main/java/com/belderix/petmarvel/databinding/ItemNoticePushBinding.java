/*
 * Binds the item_notice_push layout to a PushRecordBean. The abstract class holds final references
 * to the row's checkbox, container, image, four text views and a plain View, and keeps the bound
 * bean in mBean so a concrete subclass can render it. The static inflate overloads build the view
 * tree from the layout through ViewDataBinding.inflateInternal. The bind overloads attach to a
 * view that is already inflated. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). setBean is left to the subclass, and getBean reads the
 * stored value back.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.bean.res.PushRecordBean;
import com.belderix.petmarvel.R;

/**
 * Every view field is final and is set once, by the subclass constructor, for each inflated row.
 */
public abstract class ItemNoticePushBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final AppCompatImageView ivShareDevice;

  @NonNull
  public final TextView tvShareDate;

  @NonNull
  public final TextView tvShareDes;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final View vShareItem;

  @Bindable
  protected PushRecordBean mBean;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The view arguments
   * must arrive in the declared order, because each one is stored into the field of the same name.
   */
  protected ItemNoticePushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSelect, ConstraintLayout clDevice, AppCompatImageView ivShareDevice,
      TextView tvShareDate, TextView tvShareDes, TextView tvShareName, TextView tvSpace,
      View vShareItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.clDevice = clDevice;
    this.ivShareDevice = ivShareDevice;
    this.tvShareDate = tvShareDate;
    this.tvShareDes = tvShareDes;
    this.tvShareName = tvShareName;
    this.tvSpace = tvSpace;
    this.vShareItem = vShareItem;
  }

  public abstract void setBean(@Nullable PushRecordBean bean);

  @Nullable
  public PushRecordBean getBean() {
    return mBean;
  }

  /**
   * Uses the default component; attachToRoot true adds the inflated row to root, which then must
   * be non-null.
   */
  @NonNull
  public static ItemNoticePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding type; the layout id decides which concrete
    // binding is created.
    return ViewDataBinding.<ItemNoticePushBinding>inflateInternal(inflater, R.layout.item_notice_push, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoticePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemNoticePushBinding>inflateInternal(inflater, R.layout.item_notice_push, null, false, component);
  }

  public static ItemNoticePushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoticePushBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from item_notice_push, since the binding is looked up by
    // that layout id.
    return (ItemNoticePushBinding)bind(component, view, R.layout.item_notice_push);
  }
}
