/*
 * Holds the view fields and the view-model slot for the activity_pet_health_edit layout as an
 * abstract ViewDataBinding, with the setter for its one variable left to a concrete subclass. Each
 * inflate and bind overload goes through ViewDataBinding. The non-deprecated overloads supply
 * DataBindingUtil's default component, and the deprecated ones take it from the caller. The
 * PetHealthUpdateVM in mVm is the only state beyond the views, and getVm returns null until it is
 * assigned.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.TitleValueNormalView;
import com.belderix.petmarvel.R;
import com.belderix.petmarvel.pet.health.update.PetHealthUpdateVM;

/**
 * Abstract, so the instances handed out by inflateInternal and bind belong to a concrete subclass
 * that implements setVm.
 */
public abstract class ActivityPetHealthEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEnsure;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SwitchCompat switchOpen;

  @NonNull
  public final TitleValueNormalView tvDate;

  @NonNull
  public final MediumBoldTextView tvOpen;

  @NonNull
  public final MediumBoldTextView tvStatus;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TitleValueNormalView tvType;

  @NonNull
  public final View vTitleBg;

  @Bindable
  protected PetHealthUpdateVM mVm;

  /**
   * Protected so that only subclasses construct it; the first three arguments go unchanged to
   * ViewDataBinding before the view references are stored.
   */
  protected ActivityPetHealthEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnEnsure, AppCompatImageView ivBack, LinearLayout llTitle,
      SwitchCompat switchOpen, TitleValueNormalView tvDate, MediumBoldTextView tvOpen,
      MediumBoldTextView tvStatus, MediumBoldTextView tvTitle, TitleValueNormalView tvType,
      View vTitleBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnsure = btnEnsure;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.switchOpen = switchOpen;
    this.tvDate = tvDate;
    this.tvOpen = tvOpen;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.vTitleBg = vTitleBg;
  }

  /**
   * Abstract here; the concrete subclass decides how the value is stored and whether bound views
   * refresh.
   */
  public abstract void setVm(@Nullable PetHealthUpdateVM vm);

  @Nullable
  public PetHealthUpdateVM getVm() {
    // Only reads the field and returns null if setVm has not been called yet.
    return mVm;
  }

  @NonNull
  public static ActivityPetHealthEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that callers never pass one; the parameter is named root
    // here, while the ViewBinding classes call it parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPetHealthEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment is left to inflateInternal through attachToRoot, unlike the ViewBinding classes,
    // which inflate detached and then call addView.
    return ViewDataBinding.<ActivityPetHealthEditBinding>inflateInternal(inflater, R.layout.activity_pet_health_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetHealthEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPetHealthEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is left detached for the caller to place.
    return ViewDataBinding.<ActivityPetHealthEditBinding>inflateInternal(inflater, R.layout.activity_pet_health_edit, null, false, component);
  }

  public static ActivityPetHealthEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPetHealthEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that ViewDataBinding can check the view against it; the cast
    // assumes that the view was inflated from activity_pet_health_edit.
    return (ActivityPetHealthEditBinding)bind(component, view, R.layout.activity_pet_health_edit);
  }
}
