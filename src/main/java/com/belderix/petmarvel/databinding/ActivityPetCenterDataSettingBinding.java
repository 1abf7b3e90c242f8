/*
 * Gives typed access to the views of the activity_pet_center_data_setting layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind, which looks
 * up each of nine required views by id. bind either returns a binding with every field set or
 * throws, naming the first id it could not find.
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

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityPetCenterDataSettingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the view it receives to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEatGSelector;

  @NonNull
  public final ImageView ivEatSumSelector;

  @NonNull
  public final LinearLayout llG;

  @NonNull
  public final LinearLayout llSum;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvEatData;

  @NonNull
  public final TextView tvEatG;

  @NonNull
  public final TextView tvEatSum;

  @NonNull
  public final TitleView tvTitle;

  private ActivityPetCenterDataSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEatGSelector, @NonNull ImageView ivEatSumSelector, @NonNull LinearLayout llG, @NonNull LinearLayout llSum, @NonNull TextView tvDes, @NonNull TextView tvEatData, @NonNull TextView tvEatG, @NonNull TextView tvEatSum, @NonNull TitleView tvTitle) {
    this.rootView = rootView;
    this.ivEatGSelector = ivEatGSelector;
    this.ivEatSumSelector = ivEatSumSelector;
    this.llG = llG;
    this.llSum = llSum;
    this.tvDes = tvDes;
    this.tvEatData = tvEatData;
    this.tvEatG = tvEatG;
    this.tvEatSum = tvEatSum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetCenterDataSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container. Use the
    // three-argument form when the view will be added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetCenterDataSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true LayoutInflater returns the parent rather than
    // the inflated root, and bind needs the root. The parent still supplies LayoutParams, and the
    // addView below attaches the root when asked to.
    View root = inflater.inflate(R.layout.activity_pet_center_data_setting, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetCenterDataSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view not found.
    // For example, if iv_eat_g_selector is found but iv_eat_sum_selector is not, the exception
    // names iv_eat_sum_selector.
    missingId: {
      id = R.id.iv_eat_g_selector;
      ImageView ivEatGSelector = rootView.findViewById(id);
      if (ivEatGSelector == null) {
        break missingId;
      }

      id = R.id.iv_eat_sum_selector;
      ImageView ivEatSumSelector = rootView.findViewById(id);
      if (ivEatSumSelector == null) {
        break missingId;
      }

      id = R.id.ll_g;
      LinearLayout llG = rootView.findViewById(id);
      if (llG == null) {
        break missingId;
      }

      id = R.id.ll_sum;
      LinearLayout llSum = rootView.findViewById(id);
      if (llSum == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_eat_data;
      TextView tvEatData = rootView.findViewById(id);
      if (tvEatData == null) {
        break missingId;
      }

      id = R.id.tv_eat_g;
      TextView tvEatG = rootView.findViewById(id);
      if (tvEatG == null) {
        break missingId;
      }

      id = R.id.tv_eat_sum;
      TextView tvEatSum = rootView.findViewById(id);
      if (tvEatSum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeeded. The cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityPetCenterDataSettingBinding((LinearLayout) rootView, ivEatGSelector, ivEatSumSelector, llG, llSum, tvDes, tvEatData, tvEatG, tvEatSum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
