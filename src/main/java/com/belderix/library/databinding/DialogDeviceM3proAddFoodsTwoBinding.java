/*
 * Builds the view tree for the dialog_device_m3pro_add_foods_two layout and exposes its four id'd
 * children as public final fields. inflate creates the tree and always hands it to bind. bind
 * looks up three TextViews and a WheelView, and returns an object only if all four are found, so
 * every field is usable without a null check.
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

public final class DialogDeviceM3proAddFoodsTwoBinding implements ViewBinding {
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

  private DialogDeviceM3proAddFoodsTwoBinding(@NonNull LinearLayout rootView,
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
  public static DialogDeviceM3proAddFoodsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceM3proAddFoodsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is always false
    // here and is done by the addView below, so attachToParent true with a null parent throws
    // before bind runs.
    View root = inflater.inflate(R.layout.dialog_device_m3pro_add_foods_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceM3proAddFoodsTwoBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id that failed. So the first missing view in lookup order
    // is the one reported: if tv_food_one is absent, the message ends with its full resource name.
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

      // The cast means binding a root that is not a LinearLayout throws ClassCastException.
      return new DialogDeviceM3proAddFoodsTwoBinding((LinearLayout) rootView, tvAddFoods,
          tvFoodOne, tvTitle, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
