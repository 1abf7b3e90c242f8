/*
 * Declares the data binding base for the pet manager screen: seven view fields, the bound
 * PetManagerVM, and static factories. The factories pass the layout ID to the inflate and bind
 * helpers of ViewDataBinding. Those helpers pick the concrete subclass for that layout and return
 * it cast to this type; the subclass supplies setVm and the view updates. When no component is
 * given, DataBindingUtil's default component is used.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;
import com.belderix.petmarvel.pet.manager.PetManagerVM;

public abstract class ActivityPetManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddPet;

  @NonNull
  public final AppCompatButton btnAddPet1;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final RecyclerView rvPetManager;

  @NonNull
  public final TitleView tvTitlePetManager;

  @NonNull
  public final View vBottom;

  /**
   * Holds the last vm handed to the subclass's setVm; it is null until then, and getVm returns it
   * as stored.
   */
  @Bindable
  protected PetManagerVM mVm;

  /**
   * _localFieldCount goes to the base class, which sizes its observer slots from it; the view
   * references come from the subclass once the layout has been mapped.
   */
  protected ActivityPetManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAddPet, AppCompatButton btnAddPet1, AppCompatButton btnDelete,
      AppCompatCheckBox cbSelectAll, RecyclerView rvPetManager, TitleView tvTitlePetManager,
      View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPet = btnAddPet;
    this.btnAddPet1 = btnAddPet1;
    this.btnDelete = btnDelete;
    this.cbSelectAll = cbSelectAll;
    this.rvPetManager = rvPetManager;
    this.tvTitlePetManager = tvTitlePetManager;
    this.vBottom = vBottom;
  }

  public abstract void setVm(@Nullable PetManagerVM vm);

  @Nullable
  public PetManagerVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated factories only add the default component; the deprecated overloads take
    // one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPetManagerBinding>inflateInternal(inflater, R.layout.activity_pet_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPetManagerBinding>inflateInternal(inflater, R.layout.activity_pet_manager, null, false, component);
  }

  @NonNull
  public static ActivityPetManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPetManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to the static bind of ViewDataBinding rather than back to
    // this overload, because its argument order differs; the view must be the root of an inflated
    // activity_pet_manager layout.
    return (ActivityPetManagerBinding)bind(component, view, R.layout.activity_pet_manager);
  }
}
