/*
 * Declares the two view handles and the bindable PetStrokeBean slot for the item_pet_stroke
 * layout, plus static factories that inflate or bind it. A concrete subclass implements setBean
 * and the rebinding; this class stores the views handed up by that subclass and returns the bean
 * from getBean. Factory overloads without a component use DataBindingUtil's default component and
 * all resolve to the same layout id.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.bean.res.PetStrokeBean;
import com.belderix.petmarvel.R;

public abstract class ItemPetStrokeBinding extends ViewDataBinding {
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  /**
   * Assigned only by a subclass's setBean; null until then.
   */
  @Bindable
  protected PetStrokeBean mBean;

  /**
   * _localFieldCount is the number of watched observable fields; the shown subclass passes 0.
   */
  protected ItemPetStrokeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vBottom, View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  /**
   * Implementations are expected to store the bean and request a rebind.
   */
  public abstract void setBean(@Nullable PetStrokeBean bean);

  @Nullable
  public PetStrokeBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPetStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPetStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout joins root or only takes its layout
    // parameters.
    return ViewDataBinding.<ItemPetStrokeBinding>inflateInternal(inflater, R.layout.item_pet_stroke, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPetStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPetStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root.
    return ViewDataBinding.<ItemPetStrokeBinding>inflateInternal(inflater, R.layout.item_pet_stroke, null, false, component);
  }

  @NonNull
  public static ItemPetStrokeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPetStrokeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_pet_stroke.
    return (ItemPetStrokeBinding)bind(component, view, R.layout.item_pet_stroke);
  }
}
