/*
 * Binds the activity_video_back layout, whose root is a LinearLayout. inflate creates the tree and
 * passes it to bind, which finds six child views by ID, casts each, and hands them to the private
 * constructor. A missing child stops bind with a NullPointerException naming the first absent ID
 * in lookup order.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ActivityVideoBackBinding implements ViewBinding {
  /**
   * Set from the view bind received after the LinearLayout cast; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivBackCustom;

  @NonNull
  public final AppCompatImageView ivImageRight;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitleCloud;

  @NonNull
  public final TextView tvTitleSd;

  private ActivityVideoBackBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivBackCustom,
      @NonNull AppCompatImageView ivImageRight, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitleCloud, @NonNull TextView tvTitleSd) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBackCustom = ivBackCustom;
    this.ivImageRight = ivImageRight;
    this.rlTitle = rlTitle;
    this.tvTitleCloud = tvTitleCloud;
    this.tvTitleSd = tvTitleSd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToParent decides the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // With fl_container present but iv_back_custom and tv_title_sd both missing, id stops at
      // R.id.iv_back_custom, the earlier of the two in this order.
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast needs AppCompatImageView or a subclass, so a plain ImageView carrying this ID
      // throws ClassCastException.
      id = R.id.iv_back_custom;
      AppCompatImageView ivBackCustom = (AppCompatImageView) rootView.findViewById(id);
      if (ivBackCustom == null) {
        break missingId;
      }

      id = R.id.iv_image_right;
      AppCompatImageView ivImageRight = (AppCompatImageView) rootView.findViewById(id);
      if (ivImageRight == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_cloud;
      TextView tvTitleCloud = (TextView) rootView.findViewById(id);
      if (tvTitleCloud == null) {
        break missingId;
      }

      id = R.id.tv_title_sd;
      TextView tvTitleSd = (TextView) rootView.findViewById(id);
      if (tvTitleSd == null) {
        break missingId;
      }

      // Runs only after all six lookups return non-null; the root must itself be a LinearLayout or
      // the cast throws.
      return new ActivityVideoBackBinding((LinearLayout) rootView, flContainer, ivBackCustom,
          ivImageRight, rlTitle, tvTitleCloud, tvTitleSd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of id, so it points at the one view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
