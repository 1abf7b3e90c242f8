/*
 * Binds the item_speaker_top layout: a LinearLayout root with two AppCompatImageViews and a
 * VideoView. bind looks up iv_play, iv_video and video_view in that order, builds the binding once
 * all three exist, and otherwise throws with the name of the first id not found. Each inflate
 * overload hands its freshly inflated root to bind.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemSpeakerTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final VideoView videoView;

  private ItemSpeakerTopBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivVideo, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the new root with layout params for parent; the
    // optional addView that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.item_speaker_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakerTopBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_play;
      AppCompatImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      // The id here is video_view, unlike vv_video in the product question video binding, so
      // binding one of these layouts with the other's class throws on this lookup.
      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemSpeakerTopBinding((LinearLayout) rootView, ivPlay, ivVideo, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
