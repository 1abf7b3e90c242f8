/*
 * Binds the view_title layout, a RelativeLayout title bar with two image views and four text
 * views, to typed fields. inflate creates the views and hands the root to bind. bind resolves each
 * child by ID in turn and throws a NullPointerException naming the first ID it cannot find.
 * Otherwise it builds the binding through the private constructor.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;

public final class ViewTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivImageRight;

  /**
   * Refers to the same object as rootView and getRoot, because the layout's root is itself the
   * rl_root view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTitleCommon;

  @NonNull
  public final TextView tvTitleCommon1;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  private ViewTitleBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivImageRight, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvTitleCommon, @NonNull TextView tvTitleCommon1,
      @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImageRight = ivImageRight;
    this.rlRoot = rlRoot;
    this.tvTitleCommon = tvTitleCommon;
    this.tvTitleCommon1 = tvTitleCommon1;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When requested, the view is added with addView instead,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      // Lookups run in field order, so the first absent ID in that order is the one reported.
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image_right;
      AppCompatImageView ivImageRight = rootView.findViewById(id);
      if (ivImageRight == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, so id is not updated and rl_root can
      // never be reported as missing. The cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_title_common;
      TextView tvTitleCommon = rootView.findViewById(id);
      if (tvTitleCommon == null) {
        break missingId;
      }

      id = R.id.tv_title_common1;
      TextView tvTitleCommon1 = rootView.findViewById(id);
      if (tvTitleCommon1 == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = rootView.findViewById(id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      return new ViewTitleBinding((RelativeLayout) rootView, ivBack, ivImageRight, rlRoot,
          tvTitleCommon, tvTitleCommon1, tvTitleLeft, tvTitleRight);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
