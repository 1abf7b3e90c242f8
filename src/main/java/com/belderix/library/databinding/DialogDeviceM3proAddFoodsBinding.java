/*
 * View binding for the dialog_device_m3pro_add_foods layout. It holds a LinearLayout root, the
 * add-foods, food-one and title TextViews, and a WheelView. Both inflate overloads end in bind.
 * bind looks each child up by id in order and either returns a complete binding or throws for the
 * first id it cannot find.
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

public final class DialogDeviceM3proAddFoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddFoods;

  @NonNull
  public final TextView tvFoodOne;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wheelView;

  private DialogDeviceM3proAddFoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddFoods, @NonNull TextView tvFoodOne, @NonNull TextView tvTitle,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvAddFoods = tvAddFoods;
    this.tvFoodOne = tvFoodOne;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceM3proAddFoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so the result is detached and XML layout parameters on the root are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceM3proAddFoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the view is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.dialog_device_m3pro_add_foods, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceM3proAddFoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break means one required child was missing, and id names it; success
    // returns from inside.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogDeviceM3proAddFoodsBinding((LinearLayout) rootView, tvAddFoods, tvFoodOne,
          tvTitle, wheelView);
    }
    // The missing id is resolved to its resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
