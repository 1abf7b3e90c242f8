/*
 * Holds typed references to eighteen child views of the activity_device_provision_failed_new
 * layout, plus its ConstraintLayout root. Both inflate overloads end in bind, which checks the IDs
 * one at a time in the order written, from iv_device_bg to tv_two_step, and stops at the first
 * null result. Because the checks follow that order and not layout order, the error names the
 * earliest missing ID in this list, even if later IDs are also absent. The constructor only copies
 * its arguments, so all checking lives in bind.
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

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityDeviceProvisionFailedNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceBg;

  /**
   * Typed as LinearLayout, so a layout that declares ll_error_des with another ViewGroup class
   * fails in bind with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final LinearLayout llErrorDes;

  @NonNull
  public final LinearLayout llFailDes;

  @NonNull
  public final LinearLayout llFourStep;

  @NonNull
  public final LinearLayout llOneStep;

  @NonNull
  public final LinearLayout llThreeStep;

  @NonNull
  public final LinearLayout llTwoStep;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvDeviceDes;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorDes;

  @NonNull
  public final TextView tvFourStep;

  @NonNull
  public final TextView tvOneStep;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvThreeStep;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only field of type TitleView, a class from another package. Although it shares the tv
   * prefix with the TextView fields, the cast in bind requires TitleView or a subclass under
   * tv_title_fail.
   */
  @NonNull
  public final TitleView tvTitleFail;

  @NonNull
  public final TextView tvTwoStep;

  /**
   * Takes the root followed by the children in the same order bind looks them up. Swapping two
   * arguments of equal type, such as two LinearLayouts, would compile and store the wrong view in
   * a field.
   */
  private ActivityDeviceProvisionFailedNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceBg, @NonNull LinearLayout llErrorDes,
      @NonNull LinearLayout llFailDes, @NonNull LinearLayout llFourStep,
      @NonNull LinearLayout llOneStep, @NonNull LinearLayout llThreeStep,
      @NonNull LinearLayout llTwoStep, @NonNull TextView tvAgain, @NonNull TextView tvDeviceDes,
      @NonNull TextView tvError, @NonNull TextView tvErrorDes, @NonNull TextView tvFourStep,
      @NonNull TextView tvOneStep, @NonNull TextView tvSee, @NonNull TextView tvThreeStep,
      @NonNull TextView tvTitle, @NonNull TitleView tvTitleFail, @NonNull TextView tvTwoStep) {
    this.rootView = rootView;
    this.ivDeviceBg = ivDeviceBg;
    this.llErrorDes = llErrorDes;
    this.llFailDes = llFailDes;
    this.llFourStep = llFourStep;
    this.llOneStep = llOneStep;
    this.llThreeStep = llThreeStep;
    this.llTwoStep = llTwoStep;
    this.tvAgain = tvAgain;
    this.tvDeviceDes = tvDeviceDes;
    this.tvError = tvError;
    this.tvErrorDes = tvErrorDes;
    this.tvFourStep = tvFourStep;
    this.tvOneStep = tvOneStep;
    this.tvSee = tvSee;
    this.tvThreeStep = tvThreeStep;
    this.tvTitle = tvTitle;
    this.tvTitleFail = tvTitleFail;
    this.tvTwoStep = tvTwoStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceProvisionFailedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceProvisionFailedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when the caller asked to attach, so
    // the parent only supplies layout parameters. The addView below then attaches the root exactly
    // once. With a null parent and attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_provision_failed_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceProvisionFailedNewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Every lookup assigns id first and then breaks out on null, so after the block id identifies
    // the failing view. For example, if ll_three_step is absent, the first five lookups succeed
    // and id is R.id.ll_three_step when the block is left.
    missingId: {
      id = R.id.iv_device_bg;
      ImageView ivDeviceBg = (ImageView) rootView.findViewById(id);
      if (ivDeviceBg == null) {
        break missingId;
      }

      id = R.id.ll_error_des;
      LinearLayout llErrorDes = (LinearLayout) rootView.findViewById(id);
      if (llErrorDes == null) {
        break missingId;
      }

      id = R.id.ll_fail_des;
      LinearLayout llFailDes = (LinearLayout) rootView.findViewById(id);
      if (llFailDes == null) {
        break missingId;
      }

      id = R.id.ll_four_step;
      LinearLayout llFourStep = (LinearLayout) rootView.findViewById(id);
      if (llFourStep == null) {
        break missingId;
      }

      id = R.id.ll_one_step;
      LinearLayout llOneStep = (LinearLayout) rootView.findViewById(id);
      if (llOneStep == null) {
        break missingId;
      }

      id = R.id.ll_three_step;
      LinearLayout llThreeStep = (LinearLayout) rootView.findViewById(id);
      if (llThreeStep == null) {
        break missingId;
      }

      id = R.id.ll_two_step;
      LinearLayout llTwoStep = (LinearLayout) rootView.findViewById(id);
      if (llTwoStep == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = (TextView) rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_device_des;
      TextView tvDeviceDes = (TextView) rootView.findViewById(id);
      if (tvDeviceDes == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_error_des;
      TextView tvErrorDes = (TextView) rootView.findViewById(id);
      if (tvErrorDes == null) {
        break missingId;
      }

      id = R.id.tv_four_step;
      TextView tvFourStep = (TextView) rootView.findViewById(id);
      if (tvFourStep == null) {
        break missingId;
      }

      id = R.id.tv_one_step;
      TextView tvOneStep = (TextView) rootView.findViewById(id);
      if (tvOneStep == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = (TextView) rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_three_step;
      TextView tvThreeStep = (TextView) rootView.findViewById(id);
      if (tvThreeStep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_fail;
      TitleView tvTitleFail = (TitleView) rootView.findViewById(id);
      if (tvTitleFail == null) {
        break missingId;
      }

      id = R.id.tv_two_step;
      TextView tvTwoStep = (TextView) rootView.findViewById(id);
      if (tvTwoStep == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root cast here throws
      // ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ActivityDeviceProvisionFailedNewBinding((ConstraintLayout) rootView, ivDeviceBg,
          llErrorDes, llFailDes, llFourStep, llOneStep, llThreeStep, llTwoStep, tvAgain,
          tvDeviceDes, tvError, tvErrorDes, tvFourStep, tvOneStep, tvSee, tvThreeStep, tvTitle,
          tvTitleFail, tvTwoStep);
    }
    // The message is built from the resource name, in the form package:type/entry, instead of the
    // raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
