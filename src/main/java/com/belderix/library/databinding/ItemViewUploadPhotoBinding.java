/*
 * Binds a photo item: a RelativeLayout holding four image views for the photo, a delete icon, a
 * selection icon and a type icon. inflate builds item_view_upload_photo detached, attaches it to
 * parent only when asked, and hands it to bind. bind fetches the four children by ID in a fixed
 * order and returns a binding only if all of them exist. Otherwise it throws with the resource
 * name of the first one not found.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;

public final class ItemViewUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeletePhoto;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivPhotoSelect;

  @NonNull
  public final AppCompatImageView ivType;

  private ItemViewUploadPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDeletePhoto, @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatImageView ivPhotoSelect, @NonNull AppCompatImageView ivType) {
    this.rootView = rootView;
    this.ivDeletePhoto = ivDeletePhoto;
    this.ivPhoto = ivPhoto;
    this.ivPhotoSelect = ivPhotoSelect;
    this.ivType = ivType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters; a true attachToParent requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_view_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUploadPhotoBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path below, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.iv_delete_photo;
      // findViewById searches the root and its descendants. A view with this ID that is not an
      // AppCompatImageView fails the cast with ClassCastException.
      AppCompatImageView ivDeletePhoto = (AppCompatImageView) rootView.findViewById(id);
      if (ivDeletePhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = (AppCompatImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_select;
      AppCompatImageView ivPhotoSelect = (AppCompatImageView) rootView.findViewById(id);
      if (ivPhotoSelect == null) {
        break missingId;
      }

      id = R.id.iv_type;
      AppCompatImageView ivType = (AppCompatImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type shows up after
      // the missing-ID checks, not before them.
      return new ItemViewUploadPhotoBinding((RelativeLayout) rootView, ivDeletePhoto, ivPhoto,
          ivPhotoSelect, ivType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
