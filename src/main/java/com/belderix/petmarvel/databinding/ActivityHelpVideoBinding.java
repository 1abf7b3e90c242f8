/*
 * Holds direct references to the help video screen's views, with no data model. bind finds three
 * views by id under a LinearLayout root, and the inflate overloads inflate activity_help_video and
 * then call bind. If a required view is missing, construction stops with a NullPointerException
 * that names the absent id.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.library.widget.video.VideoView;
import com.belderix.petmarvel.R;

public final class ActivityHelpVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView palyVideo;

  @NonNull
  public final RelativeLayout playerParent;

  @NonNull
  public final TitleView tvTitleVideo;

  /**
   * Private, so instances come only from bind, which has already checked each reference for null.
   */
  private ActivityHelpVideoBinding(@NonNull LinearLayout rootView, @NonNull VideoView palyVideo,
      @NonNull RelativeLayout playerParent, @NonNull TitleView tvTitleVideo) {
    this.rootView = rootView;
    this.palyVideo = palyVideo;
    this.playerParent = playerParent;
    this.tvTitleVideo = tvTitleVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent still supplies layout
    // params, but the returned view is the layout root rather than the parent, and it is then
    // added by hand.
    View root = inflater.inflate(R.layout.activity_help_video, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id in id, so breaking out of the labeled block leaves the id
    // of the view that was not found.
    missingId: {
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

      id = R.id.tv_title_video;
      TitleView tvTitleVideo = rootView.findViewById(id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which getRoot then returns.
      return new ActivityHelpVideoBinding((LinearLayout) rootView, palyVideo, playerParent,
          tvTitleVideo);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
