/*
 * Binds the activity_start layout to a ConstraintLayout root and five child views: two ImageViews,
 * a LinearLayout and two TextViews. inflate produces the tree and passes it to bind, which
 * resolves the children in a fixed order. The private constructor is reached only after all five
 * are found; otherwise bind throws with the first missing ID.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llGo;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvUp;

  /**
   * Arguments must follow the order bind passes; ivBg and ivUp, or tvFinish and tvUp, share a
   * type, so swapping them would compile but bind the wrong views.
   */
  private ActivityStartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivUp, @NonNull LinearLayout llGo, @NonNull TextView tvFinish,
      @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivUp = ivUp;
    this.llGo = llGo;
    this.tvFinish = tvFinish;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a non-null parent only provides layout params before
    // the explicit addView.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ll_go;
      // A view under ll_go that is not a LinearLayout throws ClassCastException here, because the
      // generic lookup casts on assignment.
      LinearLayout llGo = rootView.findViewById(id);
      if (llGo == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = rootView.findViewById(id);
      if (tvUp == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the root must be a ConstraintLayout for the cast to
      // hold.
      return new ActivityStartBinding((ConstraintLayout) rootView, ivBg, ivUp, llGo, tvFinish,
          tvUp);
    }
    // id holds the first failing lookup, so a missing tv_finish gives a message ending in
    // id/tv_finish even if tv_up is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
