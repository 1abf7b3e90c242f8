/*
 * Abstract data-binding class for the activity_pet_add layout that exposes one bindable view-model
 * field and no view fields. Each inflate overload and bind passes the layout id to
 * ViewDataBinding, which creates the concrete subclass; the overloads without a component fill in
 * DataBindingUtil's default one.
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

import com.belderix.petmarvel.R;
import com.belderix.petmarvel.pet.add.PetAddVM;

public abstract class ActivityPetAddBinding extends ViewDataBinding {
  /**
   * Assigned through the subclass's setVm and read back by getVm; null until a view model is set.
   */
  @Bindable
  protected PetAddVM mVm;

  protected ActivityPetAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete subclass, which decides how storing the view model affects
   * rebinding.
   */
  public abstract void setVm(@Nullable PetAddVM vm);

  @Nullable
  public PetAddVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPetAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPetAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pet_add into root as attachToRoot directs and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityPetAddBinding>inflateInternal(inflater, R.layout.activity_pet_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPetAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPetAddBinding>inflateInternal(inflater, R.layout.activity_pet_add, null, false, component);
  }

  public static ActivityPetAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPetAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast holds only when the view is the
    // root of R.layout.activity_pet_add.
    return (ActivityPetAddBinding)bind(component, view, R.layout.activity_pet_add);
  }
}
