/*
 * Abstract data-binding class for the activity_pet_addnew_edit layout that holds typed references
 * to twenty views: two ImageViews, eight LinearLayouts, a RelativeLayout, eight TextViews and a
 * TitleView. A concrete subclass finds these views and passes them to the protected constructor,
 * which stores each once in a final field. The static inflate and bind methods only name
 * R.layout.activity_pet_addnew_edit and leave creating the concrete class to ViewDataBinding; the
 * overloads without a component use DataBindingUtil's default one. No bindable variable is
 * declared, so the class carries no view model.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public abstract class ActivityPetAddnewEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadPet;

  @NonNull
  public final ImageView ivPhotoPet;

  @NonNull
  public final LinearLayout llPetActive;

  @NonNull
  public final LinearLayout llPetBirth;

  @NonNull
  public final LinearLayout llPetDevice;

  @NonNull
  public final LinearLayout llPetGender;

  @NonNull
  public final LinearLayout llPetInfo;

  @NonNull
  public final LinearLayout llPetName;

  @NonNull
  public final LinearLayout llPetVariety;

  @NonNull
  public final LinearLayout llPetWeight;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final TextView tvPetActive;

  @NonNull
  public final TextView tvPetBirth;

  @NonNull
  public final TextView tvPetDelete;

  @NonNull
  public final TextView tvPetDevice;

  @NonNull
  public final TextView tvPetGender;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvPetVariety;

  @NonNull
  public final TextView tvPetWeight;

  @NonNull
  public final TitleView tvTitlePetEdit;

  /**
   * Views must arrive in exactly this parameter order, since the subclass passes them by position;
   * _localFieldCount is handed straight to ViewDataBinding.
   */
  protected ActivityPetAddnewEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadPet, ImageView ivPhotoPet, LinearLayout llPetActive, LinearLayout llPetBirth,
      LinearLayout llPetDevice, LinearLayout llPetGender, LinearLayout llPetInfo,
      LinearLayout llPetName, LinearLayout llPetVariety, LinearLayout llPetWeight,
      RelativeLayout rlPhoto, TextView tvPetActive, TextView tvPetBirth, TextView tvPetDelete,
      TextView tvPetDevice, TextView tvPetGender, TextView tvPetName, TextView tvPetVariety,
      TextView tvPetWeight, TitleView tvTitlePetEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPet = ivHeadPet;
    this.ivPhotoPet = ivPhotoPet;
    this.llPetActive = llPetActive;
    this.llPetBirth = llPetBirth;
    this.llPetDevice = llPetDevice;
    this.llPetGender = llPetGender;
    this.llPetInfo = llPetInfo;
    this.llPetName = llPetName;
    this.llPetVariety = llPetVariety;
    this.llPetWeight = llPetWeight;
    this.rlPhoto = rlPhoto;
    this.tvPetActive = tvPetActive;
    this.tvPetBirth = tvPetBirth;
    this.tvPetDelete = tvPetDelete;
    this.tvPetDevice = tvPetDevice;
    this.tvPetGender = tvPetGender;
    this.tvPetName = tvPetName;
    this.tvPetVariety = tvPetVariety;
    this.tvPetWeight = tvPetWeight;
    this.tvTitlePetEdit = tvTitlePetEdit;
  }

  @NonNull
  public static ActivityPetAddnewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so it behaves like the deprecated overload given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPetAddnewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root as attachToRoot directs and returns the
    // binding built for the inflated views.
    return ViewDataBinding.<ActivityPetAddnewEditBinding>inflateInternal(inflater, R.layout.activity_pet_addnew_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetAddnewEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place getRoot into a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPetAddnewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityPetAddnewEditBinding>inflateInternal(inflater, R.layout.activity_pet_addnew_edit, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout by other means.
   */
  public static ActivityPetAddnewEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPetAddnewEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.activity_pet_addnew_edit.
    return (ActivityPetAddnewEditBinding)bind(component, view, R.layout.activity_pet_addnew_edit);
  }
}
