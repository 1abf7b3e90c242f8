/*
 * Holds typed references to the three children of the dialog_device_add_foods layout, two
 * TextViews and a WheelView, under a LinearLayout root. inflate creates the tree and calls bind,
 * which resolves the children once. The same ids tv_add_foods, tv_food_one and wheel_view are also
 * bound by DialogDeviceAddFoodsTwoBinding against its own layout.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;
import com.belderix.library.widget.pickerview.wheelview.view.WheelView;

public final class DialogDeviceAddFoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the LinearLayout type rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddFoods;

  @NonNull
  public final TextView tvFoodOne;

  @NonNull
  public final WheelView wheelView;

  private DialogDeviceAddFoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddFoods,
      @NonNull TextView tvFoodOne, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvAddFoods = tvAddFoods;
    this.tvFoodOne = tvFoodOne;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceAddFoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceAddFoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater give the root layout params from that
    // parent. Attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.dialog_device_add_foods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceAddFoodsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_add_foods;
      TextView tvAddFoods = rootView.findViewById(id);
      if (tvAddFoods == null) {
        break missingId;
      }

      id = R.id.tv_food_one;
      TextView tvFoodOne = rootView.findViewById(id);
      if (tvFoodOne == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // The root's type is not checked until this cast, so a root that is not a LinearLayout fails
      // only after all three lookups succeed.
      return new DialogDeviceAddFoodsBinding((LinearLayout) rootView, tvAddFoods, tvFoodOne,
          wheelView);
    }
    // Reached only by a break, with id naming the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
