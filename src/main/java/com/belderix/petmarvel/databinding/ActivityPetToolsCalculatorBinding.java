/*
 * Holds typed references to the views of the activity_pet_tools_calculator layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind, and bind
 * is the only way a binding is created because the constructor is private. bind checks twenty-two
 * ids in a fixed order and stops at the first one absent from the tree, so a binding it returns
 * has every field set. Nothing here sets text, values or listeners; callers work on the public
 * fields.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ActivityPetToolsCalculatorBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once by the constructor. bind looks the views up
   * and passes them in the same order as these declarations.
   */
  @NonNull
  public final ImageView ivBackCustom;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llVariety;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * Sixteen TextViews follow. Five of them have a matching ...Value field, such as tvPetActive
   * with tvPetActiveValue, but this class only stores both and does not link them.
   */
  @NonNull
  public final TextView tvHavePet;

  @NonNull
  public final TextView tvPetActive;

  @NonNull
  public final TextView tvPetActiveValue;

  @NonNull
  public final TextView tvPetBirth;

  @NonNull
  public final TextView tvPetBirthValue;

  @NonNull
  public final TextView tvPetGender;

  @NonNull
  public final TextView tvPetGenderValue;

  @NonNull
  public final TextView tvPetNext;

  @NonNull
  public final TextView tvPetVariety;

  @NonNull
  public final TextView tvPetVarietyValue;

  @NonNull
  public final TextView tvPetWeight;

  @NonNull
  public final TextView tvPetWeightValue;

  @NonNull
  public final TextView tvResultAbout;

  @NonNull
  public final TextView tvResultAboutValue;

  @NonNull
  public final TextView tvTitleDes1;

  @NonNull
  public final TextView tvTitleDes2;

  /**
   * Called only from bind after every lookup succeeded, so none of the twenty-three arguments is
   * null.
   */
  private ActivityPetToolsCalculatorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackCustom, @NonNull LinearLayout llActive, @NonNull LinearLayout llBirth, @NonNull LinearLayout llGender, @NonNull LinearLayout llVariety, @NonNull LinearLayout llWeight, @NonNull TextView tvHavePet, @NonNull TextView tvPetActive, @NonNull TextView tvPetActiveValue, @NonNull TextView tvPetBirth, @NonNull TextView tvPetBirthValue, @NonNull TextView tvPetGender, @NonNull TextView tvPetGenderValue, @NonNull TextView tvPetNext, @NonNull TextView tvPetVariety, @NonNull TextView tvPetVarietyValue, @NonNull TextView tvPetWeight, @NonNull TextView tvPetWeightValue, @NonNull TextView tvResultAbout, @NonNull TextView tvResultAboutValue, @NonNull TextView tvTitleDes1, @NonNull TextView tvTitleDes2) {
    this.rootView = rootView;
    this.ivBackCustom = ivBackCustom;
    this.llActive = llActive;
    this.llBirth = llBirth;
    this.llGender = llGender;
    this.llVariety = llVariety;
    this.llWeight = llWeight;
    this.tvHavePet = tvHavePet;
    this.tvPetActive = tvPetActive;
    this.tvPetActiveValue = tvPetActiveValue;
    this.tvPetBirth = tvPetBirth;
    this.tvPetBirthValue = tvPetBirthValue;
    this.tvPetGender = tvPetGender;
    this.tvPetGenderValue = tvPetGenderValue;
    this.tvPetNext = tvPetNext;
    this.tvPetVariety = tvPetVariety;
    this.tvPetVarietyValue = tvPetVarietyValue;
    this.tvPetWeight = tvPetWeight;
    this.tvPetWeightValue = tvPetWeightValue;
    this.tvResultAbout = tvResultAbout;
    this.tvResultAboutValue = tvResultAboutValue;
    this.tvTitleDes1 = tvTitleDes1;
    this.tvTitleDes2 = tvTitleDes2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetToolsCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated standalone and receives no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetToolsCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: attaching here would make LayoutInflater return the parent
    // instead of the layout's own root, which bind must receive. The parent is still used to build
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_pet_tools_calculator, parent, false);
    // The caller must supply a non-null parent when asking to attach, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetToolsCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code below while
    // every found view stays in scope for the constructor call.
    missingId: {
      id = R.id.iv_back_custom;
      ImageView ivBackCustom = rootView.findViewById(id);
      if (ivBackCustom == null) {
        break missingId;
      }

      id = R.id.ll_active;
      LinearLayout llActive = rootView.findViewById(id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.ll_birth;
      LinearLayout llBirth = rootView.findViewById(id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = rootView.findViewById(id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_variety;
      LinearLayout llVariety = rootView.findViewById(id);
      if (llVariety == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      // Worked case: if the layout lacked tv_have_pet, the six lookups above succeed, and the
      // break leaves id at R.id.tv_have_pet. The exception then names that id.
      id = R.id.tv_have_pet;
      TextView tvHavePet = rootView.findViewById(id);
      if (tvHavePet == null) {
        break missingId;
      }

      id = R.id.tv_pet_active;
      TextView tvPetActive = rootView.findViewById(id);
      if (tvPetActive == null) {
        break missingId;
      }

      id = R.id.tv_pet_active_value;
      TextView tvPetActiveValue = rootView.findViewById(id);
      if (tvPetActiveValue == null) {
        break missingId;
      }

      id = R.id.tv_pet_birth;
      TextView tvPetBirth = rootView.findViewById(id);
      if (tvPetBirth == null) {
        break missingId;
      }

      id = R.id.tv_pet_birth_value;
      TextView tvPetBirthValue = rootView.findViewById(id);
      if (tvPetBirthValue == null) {
        break missingId;
      }

      id = R.id.tv_pet_gender;
      TextView tvPetGender = rootView.findViewById(id);
      if (tvPetGender == null) {
        break missingId;
      }

      id = R.id.tv_pet_gender_value;
      TextView tvPetGenderValue = rootView.findViewById(id);
      if (tvPetGenderValue == null) {
        break missingId;
      }

      id = R.id.tv_pet_next;
      TextView tvPetNext = rootView.findViewById(id);
      if (tvPetNext == null) {
        break missingId;
      }

      id = R.id.tv_pet_variety;
      TextView tvPetVariety = rootView.findViewById(id);
      if (tvPetVariety == null) {
        break missingId;
      }

      id = R.id.tv_pet_variety_value;
      TextView tvPetVarietyValue = rootView.findViewById(id);
      if (tvPetVarietyValue == null) {
        break missingId;
      }

      id = R.id.tv_pet_weight;
      TextView tvPetWeight = rootView.findViewById(id);
      if (tvPetWeight == null) {
        break missingId;
      }

      id = R.id.tv_pet_weight_value;
      TextView tvPetWeightValue = rootView.findViewById(id);
      if (tvPetWeightValue == null) {
        break missingId;
      }

      id = R.id.tv_result_about;
      TextView tvResultAbout = rootView.findViewById(id);
      if (tvResultAbout == null) {
        break missingId;
      }

      id = R.id.tv_result_about_value;
      TextView tvResultAboutValue = rootView.findViewById(id);
      if (tvResultAboutValue == null) {
        break missingId;
      }

      id = R.id.tv_title_des1;
      TextView tvTitleDes1 = rootView.findViewById(id);
      if (tvTitleDes1 == null) {
        break missingId;
      }

      // This is the last check; falling past it means all twenty-two views were found.
      id = R.id.tv_title_des2;
      TextView tvTitleDes2 = rootView.findViewById(id);
      if (tvTitleDes2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every view is found and throws
      // ClassCastException if the root has another type.
      return new ActivityPetToolsCalculatorBinding((ConstraintLayout) rootView, ivBackCustom, llActive, llBirth, llGender, llVariety, llWeight, tvHavePet, tvPetActive, tvPetActiveValue, tvPetBirth, tvPetBirthValue, tvPetGender, tvPetGenderValue, tvPetNext, tvPetVariety, tvPetVarietyValue, tvPetWeight, tvPetWeightValue, tvResultAbout, tvResultAboutValue, tvTitleDes1, tvTitleDes2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers get either a complete binding or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
