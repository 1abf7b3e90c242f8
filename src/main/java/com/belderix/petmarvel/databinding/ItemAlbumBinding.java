/*
 * Wraps the item_album layout and exposes its ConstraintLayout root plus two image views and a
 * text view as typed fields. Either inflate overload creates the tree and hands it to bind, which
 * resolves all three children in order and throws if any one is missing.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgPhoto;

  @NonNull
  public final ImageView ivChose;

  @NonNull
  public final TextView tvVideoTime;

  private ItemAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgPhoto,
      @NonNull ImageView ivChose, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivBgPhoto = ivBgPhoto;
    this.ivChose = ivChose;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added only when attachToParent is true, so the parent
    // supplies layout params either way. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id naming the first
    // view not found. For example, if iv_bg_photo exists but iv_chose does not, id holds
    // R.id.iv_chose and tv_video_time is never looked up.
    missingId: {
      id = R.id.iv_bg_photo;
      ImageView ivBgPhoto = rootView.findViewById(id);
      if (ivBgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_chose;
      ImageView ivChose = rootView.findViewById(id);
      if (ivChose == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires a ConstraintLayout root.
      return new ItemAlbumBinding((ConstraintLayout) rootView, ivBgPhoto, ivChose, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
