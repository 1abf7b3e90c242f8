/*
 * Binds item_pet_health to a PetPlanBean kept in the bindable mBean. The abstract class holds
 * final references to two ConstraintLayout containers, a selection image, and date, name and
 * status views that each come twice, such as tvDate and tvDateIng. The inflate overloads build the
 * tree through ViewDataBinding.inflateInternal with the item_pet_health layout id. The bind
 * overloads wrap a view that is already inflated, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setBean is left to a subclass; getBean returns the stored
 * bean, which may be null.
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

import com.belderix.library.bean.res.PetPlanBean;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

/**
 * The view fields are final and are filled once by the subclass through the protected constructor.
 */
public abstract class ItemPetHealthBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clItemSelecting;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateIng;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final MediumBoldTextView tvNameIng;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusIng;

  @Bindable
  protected PetPlanBean mBean;

  /**
   * The view arguments must keep the declared order, since each is stored into the field of the
   * same name.
   */
  protected ItemPetHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ConstraintLayout clItemSelecting, AppCompatImageView ivSelect,
      TextView tvDate, TextView tvDateIng, MediumBoldTextView tvName,
      MediumBoldTextView tvNameIng, TextView tvStatus, TextView tvStatusIng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.clItemSelecting = clItemSelecting;
    this.ivSelect = ivSelect;
    this.tvDate = tvDate;
    this.tvDateIng = tvDateIng;
    this.tvName = tvName;
    this.tvNameIng = tvNameIng;
    this.tvStatus = tvStatus;
    this.tvStatusIng = tvStatusIng;
  }

  public abstract void setBean(@Nullable PetPlanBean bean);

  @Nullable
  public PetPlanBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPetHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; attachToRoot true adds the row to root, which then must be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPetHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding, and the type argument types the result.
    return ViewDataBinding.<ItemPetHealthBinding>inflateInternal(inflater, R.layout.item_pet_health, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPetHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPetHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned unattached.
    return ViewDataBinding.<ItemPetHealthBinding>inflateInternal(inflater, R.layout.item_pet_health, null, false, component);
  }

  public static ItemPetHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPetHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_pet_health, since the lookup is keyed by that
    // layout id.
    return (ItemPetHealthBinding)bind(component, view, R.layout.item_pet_health);
  }
}
