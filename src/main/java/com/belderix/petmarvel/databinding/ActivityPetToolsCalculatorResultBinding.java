/*
 * Binds the activity_pet_tools_calculator_result layout, whose root is a ConstraintLayout, to
 * typed fields. It includes one nested layout, which is exposed as its own binding object rather
 * than as a View. inflate builds the tree and hands the root to bind, which checks eleven ids in
 * order. The included layout is resolved first and then delegated to that layout's binding class.
 * Any id not found ends the lookup with an exception naming it.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ActivityPetToolsCalculatorResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout, not the include's View. Its views are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutPetToolsCalculatorResultImgBinding includedImg;

  @NonNull
  public final ImageView ivBackCustom;

  @NonNull
  public final ImageView ivPetHead;

  @NonNull
  public final TextView tvCalculatorOneDes;

  @NonNull
  public final TextView tvCalculatorOneTitle;

  @NonNull
  public final TextView tvCalculatorOneValue;

  @NonNull
  public final TextView tvCalculatorTwoDes;

  @NonNull
  public final TextView tvCalculatorTwoTitle;

  @NonNull
  public final TextView tvCalculatorTwoValue;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvPetSave;

  /**
   * Reached only from bind, with the nested binding already built and every view found.
   */
  private ActivityPetToolsCalculatorResultBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutPetToolsCalculatorResultImgBinding includedImg, @NonNull ImageView ivBackCustom, @NonNull ImageView ivPetHead, @NonNull TextView tvCalculatorOneDes, @NonNull TextView tvCalculatorOneTitle, @NonNull TextView tvCalculatorOneValue, @NonNull TextView tvCalculatorTwoDes, @NonNull TextView tvCalculatorTwoTitle, @NonNull TextView tvCalculatorTwoValue, @NonNull TextView tvPetName, @NonNull TextView tvPetSave) {
    this.rootView = rootView;
    this.includedImg = includedImg;
    this.ivBackCustom = ivBackCustom;
    this.ivPetHead = ivPetHead;
    this.tvCalculatorOneDes = tvCalculatorOneDes;
    this.tvCalculatorOneTitle = tvCalculatorOneTitle;
    this.tvCalculatorOneValue = tvCalculatorOneValue;
    this.tvCalculatorTwoDes = tvCalculatorTwoDes;
    this.tvCalculatorTwoTitle = tvCalculatorTwoTitle;
    this.tvCalculatorTwoValue = tvCalculatorTwoValue;
    this.tvPetName = tvPetName;
    this.tvPetSave = tvPetSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetToolsCalculatorResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetToolsCalculatorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs. When requested,
    // attaching to the parent is done separately by addView.
    View root = inflater.inflate(R.layout.activity_pet_tools_calculator_result, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetToolsCalculatorResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layout's root is found by the include's id. If it is missing, the break
      // reports included_img before any other view is checked.
      id = R.id.included_img;
      View includedImg = rootView.findViewById(id);
      if (includedImg == null) {
        break missingId;
      }
      // The nested binding is built right after the include is found, so it exists before the
      // remaining ten lookups run.
      LayoutPetToolsCalculatorResultImgBinding binding_includedImg = LayoutPetToolsCalculatorResultImgBinding.bind(includedImg);

      id = R.id.iv_back_custom;
      ImageView ivBackCustom = rootView.findViewById(id);
      if (ivBackCustom == null) {
        break missingId;
      }

      id = R.id.iv_pet_head;
      ImageView ivPetHead = rootView.findViewById(id);
      if (ivPetHead == null) {
        break missingId;
      }

      id = R.id.tv_calculator_one_des;
      TextView tvCalculatorOneDes = rootView.findViewById(id);
      if (tvCalculatorOneDes == null) {
        break missingId;
      }

      id = R.id.tv_calculator_one_title;
      TextView tvCalculatorOneTitle = rootView.findViewById(id);
      if (tvCalculatorOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_calculator_one_value;
      TextView tvCalculatorOneValue = rootView.findViewById(id);
      if (tvCalculatorOneValue == null) {
        break missingId;
      }

      id = R.id.tv_calculator_two_des;
      TextView tvCalculatorTwoDes = rootView.findViewById(id);
      if (tvCalculatorTwoDes == null) {
        break missingId;
      }

      id = R.id.tv_calculator_two_title;
      TextView tvCalculatorTwoTitle = rootView.findViewById(id);
      if (tvCalculatorTwoTitle == null) {
        break missingId;
      }

      id = R.id.tv_calculator_two_value;
      TextView tvCalculatorTwoValue = rootView.findViewById(id);
      if (tvCalculatorTwoValue == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = rootView.findViewById(id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.tv_pet_save;
      TextView tvPetSave = rootView.findViewById(id);
      if (tvPetSave == null) {
        break missingId;
      }

      // Every lookup has passed at this point. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ActivityPetToolsCalculatorResultBinding((ConstraintLayout) rootView, binding_includedImg, ivBackCustom, ivPetHead, tvCalculatorOneDes, tvCalculatorOneTitle, tvCalculatorOneValue, tvCalculatorTwoDes, tvCalculatorTwoTitle, tvCalculatorTwoValue, tvPetName, tvPetSave);
    }
    // id still holds the id of the lookup that failed, and getResourceName converts it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
