/*
 * Declares the view handles and the bindable PetTitleBean slot for the item_pet_plan_title layout,
 * plus static factories that inflate or bind it. A concrete subclass supplies setBean and the
 * rebinding; this class only stores the views passed up from that subclass and returns the bean
 * through getBean. The overloads without a component fall back to DataBindingUtil's default
 * component, and every path resolves to the same layout id.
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

import com.belderix.library.bean.res.PetTitleBean;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public abstract class ItemPetPlanTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPetPlan;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final MediumBoldTextView tvPet;

  @NonNull
  public final MediumBoldTextView tvPetName;

  /**
   * Written only by a subclass's setBean; getBean returns it as is, null until one is set.
   */
  @Bindable
  protected PetTitleBean mBean;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the shown
   * implementation passes 0.
   */
  protected ItemPetPlanTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPetPlan, TextView tvDate, MediumBoldTextView tvPet,
      MediumBoldTextView tvPetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPetPlan = ivPetPlan;
    this.tvDate = tvDate;
    this.tvPet = tvPet;
    this.tvPetName = tvPetName;
  }

  /**
   * Implementations must store the bean and schedule a rebind for the views to change.
   */
  public abstract void setBean(@Nullable PetTitleBean bean);

  @Nullable
  public PetTitleBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPetPlanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPetPlanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a given root only supplies layout parameters; the returned view
    // has no parent.
    return ViewDataBinding.<ItemPetPlanTitleBinding>inflateInternal(inflater, R.layout.item_pet_plan_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPetPlanTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPetPlanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller adds the root to a container itself.
    return ViewDataBinding.<ItemPetPlanTitleBinding>inflateInternal(inflater, R.layout.item_pet_plan_title, null, false, component);
  }

  @NonNull
  public static ItemPetPlanTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPetPlanTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_pet_plan_title for the cast to hold.
    return (ItemPetPlanTitleBinding)bind(component, view, R.layout.item_pet_plan_title);
  }
}
