/*
 * Wraps the item_red_dot layout, whose LinearLayout root holds a single ImageView exposed as
 * ivHomeGif. inflate creates the views and bind checks that the one required child exists before
 * building the binding.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemRedDotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeGif;

  private ItemRedDotBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeGif) {
    this.rootView = rootView;
    this.ivHomeGif = ivHomeGif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false returns the new root with layout params suited to
    // parent; it is added to parent only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_red_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedDotBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_home_gif;
      // findViewById checks rootView itself and its descendants; a view with this id but another
      // type fails the assignment with ClassCastException.
      ImageView ivHomeGif = rootView.findViewById(id);
      if (ivHomeGif == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRedDotBinding((LinearLayout) rootView, ivHomeGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
