/*
 * Wraps the item_pet_dash layout, whose root is a FrameLayout. The root is the only view it
 * exposes, and inflate adds it to parent itself before calling bind.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemPetDashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPetDashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetDashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_pet_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetDashBinding bind(@NonNull View rootView) {
    // Fails early with the message "rootView"; the cast below expects the root to be a
    // FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPetDashBinding((FrameLayout) rootView);
  }
}
