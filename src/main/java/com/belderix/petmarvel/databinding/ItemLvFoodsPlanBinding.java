/*
 * Wraps a list-item layout whose root is a LinearLayoutCompat and exposes its five children: a
 * DividerView, two image views and two text views. Each inflate overload calls the three-argument
 * form, which inflates the layout and passes the root to bind. bind then resolves every child in a
 * fixed order before building the instance. Any absent child aborts binding with an exception that
 * names it.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.DividerView;
import com.belderix.petmarvel.R;

public final class ItemLvFoodsPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the shared library's DividerView, so the view found under dv_line must be of that
   * type for the assignment in bind to succeed.
   */
  @NonNull
  public final DividerView dvLine;

  @NonNull
  public final AppCompatImageView ivErrorArrow;

  @NonNull
  public final ImageView ivFoodsStatusIcon;

  @NonNull
  public final TextView tvFoodStatus;

  @NonNull
  public final TextView tvFoodsPlanTime;

  private ItemLvFoodsPlanBinding(@NonNull LinearLayoutCompat rootView, @NonNull DividerView dvLine,
      @NonNull AppCompatImageView ivErrorArrow, @NonNull ImageView ivFoodsStatusIcon,
      @NonNull TextView tvFoodStatus, @NonNull TextView tvFoodsPlanTime) {
    this.rootView = rootView;
    this.dvLine = dvLine;
    this.ivErrorArrow = ivErrorArrow;
    this.ivFoodsStatusIcon = ivFoodsStatusIcon;
    this.tvFoodStatus = tvFoodStatus;
    this.tvFoodsPlanTime = tvFoodsPlanTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvFoodsPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvFoodsPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the item root, which is what bind
    // must search.
    View root = inflater.inflate(R.layout.item_lv_foods_plan, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvFoodsPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order: dv_line first, tv_foods_plan_time last. A failure breaks
    // out immediately, leaving id on the failing view.
    missingId: {
      id = R.id.dv_line;
      DividerView dvLine = rootView.findViewById(id);
      if (dvLine == null) {
        break missingId;
      }

      id = R.id.iv_error_arrow;
      AppCompatImageView ivErrorArrow = rootView.findViewById(id);
      if (ivErrorArrow == null) {
        break missingId;
      }

      id = R.id.iv_foods_status_icon;
      ImageView ivFoodsStatusIcon = rootView.findViewById(id);
      if (ivFoodsStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_food_status;
      TextView tvFoodStatus = rootView.findViewById(id);
      if (tvFoodStatus == null) {
        break missingId;
      }

      id = R.id.tv_foods_plan_time;
      TextView tvFoodsPlanTime = rootView.findViewById(id);
      if (tvFoodsPlanTime == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat requires the layout's root to be that class or a subclass.
      return new ItemLvFoodsPlanBinding((LinearLayoutCompat) rootView, dvLine, ivErrorArrow,
          ivFoodsStatusIcon, tvFoodStatus, tvFoodsPlanTime);
    }
    // The integer ID is converted to its full resource name for the message. For example, if only
    // tv_food_status is missing, the first three lookups pass, and the fourth breaks with id set
    // to R.id.tv_food_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
