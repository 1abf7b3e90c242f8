/*
 * Binds the layout_kitcamera_view layout, whose root LinearLayout is itself the only exposed view.
 * Unlike the other bindings there is no id lookup, so bind cannot fail over a missing child. It
 * fails only for a null root or one of the wrong type.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class LayoutKitcameraViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout kitcarmeraMessageView;

  private LayoutKitcameraViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout kitcarmeraMessageView) {
    this.rootView = rootView;
    this.kitcarmeraMessageView = kitcarmeraMessageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKitcameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKitcameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kitcamera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKitcameraViewBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what makes a null root fail, with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // kitcarmeraMessageView is the root cast again, so both fields refer to the same LinearLayout,
    // and a change made through either affects that one view.
    LinearLayout kitcarmeraMessageView = (LinearLayout) rootView;

    return new LayoutKitcameraViewBinding((LinearLayout) rootView, kitcarmeraMessageView);
  }
}
