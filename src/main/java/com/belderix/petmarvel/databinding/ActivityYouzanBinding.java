/*
 * Binds the activity_youzan layout, whose root FrameLayout is also the only bound view; inflate
 * creates it and bind wraps it without any child lookups.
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

public final class ActivityYouzanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout placeholder;

  /**
   * rootView and placeholder always refer to the same object, since bind passes one view for both.
   */
  private ActivityYouzanBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouzanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouzanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_youzan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouzanBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView, because there is
    // no findViewById call here to fail on null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as placeholder, so a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout placeholder = (FrameLayout) rootView;

    return new ActivityYouzanBinding((FrameLayout) rootView, placeholder);
  }
}
