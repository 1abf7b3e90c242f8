/*
 * Binds the activity_album layout: the inflate overloads create the tree, and bind pulls out a
 * ConstraintLayout, a RecyclerView, two TextViews and a TitleView by id. bind fails with the name
 * of the first id it cannot find. The root must itself be a ConstraintLayout, and the resulting
 * fields are fixed once built.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout, so the view with id cl_edittext_mode must be of that class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clEdittextMode;

  @NonNull
  public final RecyclerView rvPhotoVideo;

  @NonNull
  public final TextView tvChoseAll;

  @NonNull
  public final TextView tvDeleteData;

  @NonNull
  public final TitleView tvTitleAlbum;

  private ActivityAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEdittextMode, @NonNull RecyclerView rvPhotoVideo,
      @NonNull TextView tvChoseAll, @NonNull TextView tvDeleteData,
      @NonNull TitleView tvTitleAlbum) {
    this.rootView = rootView;
    this.clEdittextMode = clEdittextMode;
    this.rvPhotoVideo = rvPhotoVideo;
    this.tvChoseAll = tvChoseAll;
    this.tvDeleteData = tvDeleteData;
    this.tvTitleAlbum = tvTitleAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container LayoutParams
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build LayoutParams. Attaching is done explicitly below, so bind
    // gets the inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable still holds the id of
      // the view that failed.
      id = R.id.cl_edittext_mode;
      ConstraintLayout clEdittextMode = rootView.findViewById(id);
      if (clEdittextMode == null) {
        break missingId;
      }

      id = R.id.rv_photo_video;
      RecyclerView rvPhotoVideo = rootView.findViewById(id);
      if (rvPhotoVideo == null) {
        break missingId;
      }

      id = R.id.tv_chose_all;
      TextView tvChoseAll = rootView.findViewById(id);
      if (tvChoseAll == null) {
        break missingId;
      }

      id = R.id.tv_delete_data;
      TextView tvDeleteData = rootView.findViewById(id);
      if (tvDeleteData == null) {
        break missingId;
      }

      id = R.id.tv_title_album;
      TitleView tvTitleAlbum = rootView.findViewById(id);
      if (tvTitleAlbum == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null.
      return new ActivityAlbumBinding((ConstraintLayout) rootView, clEdittextMode, rvPhotoVideo,
          tvChoseAll, tvDeleteData, tvTitleAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name. For example, an absent
    // rv_photo_video is reported by its resolved name rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
