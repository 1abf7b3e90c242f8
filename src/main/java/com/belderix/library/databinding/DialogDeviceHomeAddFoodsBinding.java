/*
 * View binding for the dialog_device_home_add_foods layout. It holds a LinearLayout root, the
 * add-foods, food-one and portions TextViews, and a WheelView. inflate builds the views and then
 * calls bind. bind checks the four required children in a fixed order and throws on the first
 * missing one instead of returning a partial binding.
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
import androidx.viewbinding.ViewBindings;

import com.belderix.library.R;
import com.belderix.library.widget.pickerview.wheelview.view.WheelView;

public final class DialogDeviceHomeAddFoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddFoods;

  @NonNull
  public final TextView tvFoodOne;

  @NonNull
  public final TextView tvPortions;

  @NonNull
  public final WheelView wheelView;

  private DialogDeviceHomeAddFoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddFoods, @NonNull TextView tvFoodOne, @NonNull TextView tvPortions,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvAddFoods = tvAddFoods;
    this.tvFoodOne = tvFoodOne;
    this.tvPortions = tvPortions;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceHomeAddFoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores layout parameters declared on the XML root and returns
    // a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceHomeAddFoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; the parent here only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_device_home_add_foods, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent set to true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceHomeAddFoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks here with id pointing at the absent child; the only normal exit
    // is the return inside the block.
    missingId: {
      id = R.id.tv_add_foods;
      TextView tvAddFoods = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFoods == null) {
        break missingId;
      }

      id = R.id.tv_food_one;
      TextView tvFoodOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodOne == null) {
        break missingId;
      }

      id = R.id.tv_portions;
      TextView tvPortions = ViewBindings.findChildViewById(rootView, id);
      if (tvPortions == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout and throws ClassCastException for any
      // other type.
      return new DialogDeviceHomeAddFoodsBinding((LinearLayout) rootView, tvAddFoods, tvFoodOne,
          tvPortions, wheelView);
    }
    // The resource name of the failing id is built only on this error path and goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
