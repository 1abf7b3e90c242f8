/*
 * Declares the typed view fields and the inflate and bind entry points for a data-binding item
 * layout whose variable is a PetRes bean. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with item_manager_pet. Both bind overloads go through
 * ViewDataBinding's bind with the same layout. Overloads without a component argument take it from
 * DataBindingUtil.getDefaultComponent(). The class is abstract and setBean has no body here, so a
 * subclass supplies it, while getBean reads the protected mBean field.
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

import com.lihang.ShadowLayout;
import com.belderix.library.bean.res.PetRes;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public abstract class ItemManagerPetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivPetIcon;

  @NonNull
  public final ShadowLayout slView;

  @NonNull
  public final TextView tvPetAge;

  @NonNull
  public final MediumBoldTextView tvPetName;

  @Bindable
  protected PetRes mBean;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The view arguments are stored as
   * given, and this constructor does no null checks of its own.
   */
  protected ItemManagerPetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArrow, AppCompatImageView ivCheck, AppCompatImageView ivPetIcon,
      ShadowLayout slView, TextView tvPetAge, MediumBoldTextView tvPetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.ivPetIcon = ivPetIcon;
    this.slView = slView;
    this.tvPetAge = tvPetAge;
    this.tvPetName = tvPetName;
  }

  public abstract void setBean(@Nullable PetRes bean);

  @Nullable
  public PetRes getBean() {
    return mBean;
  }

  @NonNull
  public static ItemManagerPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded as-is, so attaching to root is left to the data-binding inflation
    // rather than done by a separate addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemManagerPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemManagerPetBinding>inflateInternal(inflater, R.layout.item_manager_pet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemManagerPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemManagerPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemManagerPetBinding>inflateInternal(inflater, R.layout.item_manager_pet, null, false, component);
  }

  public static ItemManagerPetBinding bind(@NonNull View view) {
    // Uses the default binding component; the view must come from item_manager_pet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManagerPetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's result to this type, which holds only when the view was
    // inflated from item_manager_pet.
    return (ItemManagerPetBinding)bind(component, view, R.layout.item_manager_pet);
  }
}
