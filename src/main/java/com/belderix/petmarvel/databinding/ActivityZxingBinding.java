/*
 * Gives the activity_zxing layout a typed holder so callers reach its ZXingView through a field
 * instead of repeated id lookups. Both inflate overloads funnel into bind, which finds the one
 * required child and either builds the holder or throws with that child's resource name.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belderix.petmarvel.R;

public final class ActivityZxingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZXingView zxingView;

  private ActivityZxingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZXingView zxingView) {
    this.rootView = rootView;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params size the root while false keeps inflate from attaching
    // it; the explicit addView below attaches it once, only on request.
    View root = inflater.inflate(R.layout.activity_zxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.zxing_view;
      ZXingView zxingView = rootView.findViewById(id);
      if (zxingView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityZxingBinding((ConstraintLayout) rootView, zxingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
