/*
 * Gives typed access to the five required views of the item_max_foods_plan layout, which is rooted
 * at a LinearLayoutCompat. inflate builds the tree from that layout, optionally adds it to a
 * parent, and passes the root to bind. bind finds each view by id among the root's descendants and
 * calls the private constructor only when all five are present, so every field is non-null. A
 * missing view stops binding with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBindings;

import com.belderix.library.widget.DividerView;
import com.belderix.petmarvel.R;

public final class ItemMaxFoodsPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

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

  private ItemMaxFoodsPlanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DividerView dvLine, @NonNull AppCompatImageView ivErrorArrow,
      @NonNull ImageView ivFoodsStatusIcon, @NonNull TextView tvFoodStatus,
      @NonNull TextView tvFoodsPlanTime) {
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
  public static ItemMaxFoodsPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params, so its layout_* attributes have
    // no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaxFoodsPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached here, so inflate returns the new root rather than the parent; when
    // attachToParent is true, the parent must then be non-null and receives the root through
    // addView.
    View root = inflater.inflate(R.layout.item_max_foods_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaxFoodsPlanBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      // R.id values are shared across the app, so this is the same dv_line constant that
      // ItemPlayDeviceFriendsM3proBinding looks up; only descendants of this root are searched.
      id = R.id.dv_line;
      DividerView dvLine = ViewBindings.findChildViewById(rootView, id);
      if (dvLine == null) {
        break missingId;
      }

      id = R.id.iv_error_arrow;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id throws ClassCastException at the assignment instead of breaking out.
      AppCompatImageView ivErrorArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorArrow == null) {
        break missingId;
      }

      id = R.id.iv_foods_status_icon;
      ImageView ivFoodsStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodsStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_food_status;
      TextView tvFoodStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodStatus == null) {
        break missingId;
      }

      id = R.id.tv_foods_plan_time;
      TextView tvFoodsPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodsPlanTime == null) {
        break missingId;
      }

      return new ItemMaxFoodsPlanBinding((LinearLayoutCompat) rootView, dvLine, ivErrorArrow,
          ivFoodsStatusIcon, tvFoodStatus, tvFoodsPlanTime);
    }
    // Reached only through a break, with id holding the first view, in lookup order, that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
