/*
 * Binds the activity_clip_image layout by finding its clip view and title view once and holding
 * them with the ConstraintLayout root. The inflate overloads inflate the layout and pass its root
 * to bind. bind checks each view in turn and throws with the name of the first one missing.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.library.widget.crop.ClipViewLayout;
import com.belderix.petmarvel.R;

public final class ActivityClipImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClipViewLayout clipviewlayout;

  @NonNull
  public final TitleView tvTitleClip;

  private ActivityClipImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClipViewLayout clipviewlayout, @NonNull TitleView tvTitleClip) {
    this.rootView = rootView;
    this.clipviewlayout = clipviewlayout;
    this.tvTitleClip = tvTitleClip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_clip_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClipImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and jumps past the return to the exception below.
    missingId: {
      id = R.id.clipviewlayout;
      ClipViewLayout clipviewlayout = rootView.findViewById(id);
      if (clipviewlayout == null) {
        break missingId;
      }

      id = R.id.tv_title_clip;
      TitleView tvTitleClip = rootView.findViewById(id);
      if (tvTitleClip == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ActivityClipImageBinding((ConstraintLayout) rootView, clipviewlayout, tvTitleClip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
