/*
 * Binds the activity_speaker_service layout to a LinearLayout root, a RecyclerView and a
 * TitleView. inflate builds the tree without the inflater attaching it and then calls bind, which
 * looks up both children in order and throws on the first one that is absent.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivitySpeakerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView tvTitleSpeaker;

  /**
   * Private, so every instance has passed the checks in bind and holds no null view.
   */
  private ActivitySpeakerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleView tvTitleSpeaker) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitleSpeaker = tvTitleSpeaker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent only supplies the root's layout params here.
    View root = inflater.inflate(R.layout.activity_speaker_service, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakerServiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The generic lookup casts to RecyclerView on assignment, so a different type under
      // recycler_view throws ClassCastException rather than breaking out.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title_speaker;
      TitleView tvTitleSpeaker = rootView.findViewById(id);
      if (tvTitleSpeaker == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ActivitySpeakerServiceBinding((LinearLayout) rootView, recyclerView,
          tvTitleSpeaker);
    }
    // If recycler_view and tv_title_speaker are both missing, only recycler_view is named, as its
    // lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
