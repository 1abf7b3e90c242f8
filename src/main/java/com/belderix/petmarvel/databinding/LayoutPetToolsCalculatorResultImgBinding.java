/*
 * Wraps the layout_pet_tools_calculator_result_img layout in typed references to its LinearLayout
 * root, one ImageView and seven TextViews. The TextViews form two parallel groups, one and two,
 * each with title, value and description, plus a name view. inflate builds the tree and bind
 * resolves all eight children by ID, returning the binding only when every one is found.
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
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class LayoutPetToolsCalculatorResultImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPetHead2;

  @NonNull
  public final TextView tvCalculatorOneDes2;

  @NonNull
  public final TextView tvCalculatorOneTitle2;

  @NonNull
  public final TextView tvCalculatorOneValue2;

  @NonNull
  public final TextView tvCalculatorTwoDes2;

  @NonNull
  public final TextView tvCalculatorTwoTitle2;

  @NonNull
  public final TextView tvCalculatorTwoValue2;

  @NonNull
  public final TextView tvPetName2;

  /**
   * Private, so bind is the only constructor caller and no field can be null.
   */
  private LayoutPetToolsCalculatorResultImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPetHead2, @NonNull TextView tvCalculatorOneDes2, @NonNull TextView tvCalculatorOneTitle2, @NonNull TextView tvCalculatorOneValue2, @NonNull TextView tvCalculatorTwoDes2, @NonNull TextView tvCalculatorTwoTitle2, @NonNull TextView tvCalculatorTwoValue2, @NonNull TextView tvPetName2) {
    this.rootView = rootView;
    this.ivPetHead2 = ivPetHead2;
    this.tvCalculatorOneDes2 = tvCalculatorOneDes2;
    this.tvCalculatorOneTitle2 = tvCalculatorOneTitle2;
    this.tvCalculatorOneValue2 = tvCalculatorOneValue2;
    this.tvCalculatorTwoDes2 = tvCalculatorTwoDes2;
    this.tvCalculatorTwoTitle2 = tvCalculatorTwoTitle2;
    this.tvCalculatorTwoValue2 = tvCalculatorTwoValue2;
    this.tvPetName2 = tvPetName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPetToolsCalculatorResultImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPetToolsCalculatorResultImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns this layout's root; when attachToParent is
    // true the root is added to parent here, which then must not be null.
    View root = inflater.inflate(R.layout.layout_pet_tools_calculator_result_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPetToolsCalculatorResultImgBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; each assigns id before searching, so a break leaves the
    // failing ID behind. For example, if tv_calculator_two_des2 is missing, the first four lookups
    // succeed, id becomes R.id.tv_calculator_two_des2, and the three later views are skipped.
    missingId: {
      id = R.id.iv_pet_head2;
      ImageView ivPetHead2 = rootView.findViewById(id);
      if (ivPetHead2 == null) {
        break missingId;
      }

      id = R.id.tv_calculator_one_des2;
      TextView tvCalculatorOneDes2 = rootView.findViewById(id);
      if (tvCalculatorOneDes2 == null) {
        break missingId;
      }

      id = R.id.tv_calculator_one_title2;
      TextView tvCalculatorOneTitle2 = rootView.findViewById(id);
      if (tvCalculatorOneTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_calculator_one_value2;
      TextView tvCalculatorOneValue2 = rootView.findViewById(id);
      if (tvCalculatorOneValue2 == null) {
        break missingId;
      }

      id = R.id.tv_calculator_two_des2;
      TextView tvCalculatorTwoDes2 = rootView.findViewById(id);
      if (tvCalculatorTwoDes2 == null) {
        break missingId;
      }

      id = R.id.tv_calculator_two_title2;
      TextView tvCalculatorTwoTitle2 = rootView.findViewById(id);
      if (tvCalculatorTwoTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_calculator_two_value2;
      TextView tvCalculatorTwoValue2 = rootView.findViewById(id);
      if (tvCalculatorTwoValue2 == null) {
        break missingId;
      }

      id = R.id.tv_pet_name2;
      TextView tvPetName2 = rootView.findViewById(id);
      if (tvPetName2 == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; bind on any other root throws
      // ClassCastException after all lookups pass.
      return new LayoutPetToolsCalculatorResultImgBinding((LinearLayout) rootView, ivPetHead2, tvCalculatorOneDes2, tvCalculatorOneTitle2, tvCalculatorOneValue2, tvCalculatorTwoDes2, tvCalculatorTwoTitle2, tvCalculatorTwoValue2, tvPetName2);
    }
    // Only reached by a break; getResourceName turns the int ID into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
