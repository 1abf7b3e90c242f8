/*
 * Binds the dialog_device_add_foods_two layout to the same three fields and ids as
 * DialogDeviceAddFoodsBinding; the two differ only in which layout resource inflate loads. bind
 * looks up tv_add_foods, tv_food_one and wheel_view in turn and stops at the first miss. Only when
 * all three are found does it build the object around the LinearLayout root.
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

public final class DialogDeviceAddFoodsTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddFoods;

  @NonNull
  public final TextView tvFoodOne;

  @NonNull
  public final WheelView wheelView;

  private DialogDeviceAddFoodsTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddFoods, @NonNull TextView tvFoodOne, @NonNull WheelView wheelView) {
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
  public static DialogDeviceAddFoodsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceAddFoodsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_add_foods_two, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceAddFoodsTwoBinding bind(@NonNull View rootView) {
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
      // findViewById casts its result to WheelView, so a view with this id but of another class
      // fails with ClassCastException.
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      return new DialogDeviceAddFoodsTwoBinding((LinearLayout) rootView, tvAddFoods, tvFoodOne,
          wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
