/*
 * Binds the activity_album_video layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. It exposes ivVideoDelete, palyVideo (a VideoView from the belderix widget
 * library), playerParent and tvTitleAlbum. Both inflate overloads funnel into bind, which looks up
 * the four children by id in a fixed order and throws at the first one missing.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.library.widget.video.VideoView;
import com.belderix.petmarvel.R;

public final class ActivityAlbumVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivVideoDelete;

  /**
   * Filled in bind from the id paly_video; the view there must be this library VideoView class, or
   * the assignment fails with ClassCastException.
   */
  @NonNull
  public final VideoView palyVideo;

  @NonNull
  public final RelativeLayout playerParent;

  @NonNull
  public final TitleView tvTitleAlbum;

  private ActivityAlbumVideoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivVideoDelete, @NonNull VideoView palyVideo,
      @NonNull RelativeLayout playerParent, @NonNull TitleView tvTitleAlbum) {
    this.rootView = rootView;
    this.ivVideoDelete = ivVideoDelete;
    this.palyVideo = palyVideo;
    this.playerParent = playerParent;
    this.tvTitleAlbum = tvTitleAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build LayoutParams; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_album_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id the error reports when several views are absent;
      // iv_video_delete is checked first.
      id = R.id.iv_video_delete;
      AppCompatImageView ivVideoDelete = rootView.findViewById(id);
      if (ivVideoDelete == null) {
        break missingId;
      }

      id = R.id.paly_video;
      VideoView palyVideo = rootView.findViewById(id);
      if (palyVideo == null) {
        break missingId;
      }

      id = R.id.player_parent;
      RelativeLayout playerParent = rootView.findViewById(id);
      if (playerParent == null) {
        break missingId;
      }

      id = R.id.tv_title_album;
      TitleView tvTitleAlbum = rootView.findViewById(id);
      if (tvTitleAlbum == null) {
        break missingId;
      }

      // Cast to LinearLayout, so a layout whose root is some other ViewGroup fails here with
      // ClassCastException.
      return new ActivityAlbumVideoBinding((LinearLayout) rootView, ivVideoDelete, palyVideo,
          playerParent, tvTitleAlbum);
    }
    // Runs only after a break, turning the stored numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
