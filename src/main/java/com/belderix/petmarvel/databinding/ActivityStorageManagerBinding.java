/*
 * Gives typed access to the activity_storage_manager layout: a LinearLayout root, a RingCircleView
 * and a TitleView. inflate creates the tree and hands it to bind, which builds the binding only
 * when both children are present.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.RingCircleView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityStorageManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RingCircleView rcView;

  @NonNull
  public final TitleView tvTitle;

  private ActivityStorageManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RingCircleView rcView, @NonNull TitleView tvTitle) {
    this.rootView = rootView;
    this.rcView = rcView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching out of the inflater; a given parent only supplies layout params before
    // addView.
    View root = inflater.inflate(R.layout.activity_storage_manager, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageManagerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.rc_view;
      // The generic lookup casts to RingCircleView on assignment, so another type under rc_view
      // throws ClassCastException rather than breaking out.
      RingCircleView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a LinearLayout or the cast fails.
      return new ActivityStorageManagerBinding((LinearLayout) rootView, rcView, tvTitle);
    }
    // Only the first absent ID is reported; with both missing, the message names rc_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
