/*
 * Gives typed access to the dialog_lv_device_tf_error_status layout: a LinearLayout root, two
 * ImageViews and one TextView. Either inflate overload builds the view tree and hands its root to
 * bind, which looks up each child by id once and keeps the results in final fields. Callers that
 * inflated the layout some other way can call bind on that root directly. The binding holds no
 * state beyond these references.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;

public final class DialogLvDeviceTfErrorStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadingError;

  @NonNull
  public final ImageView ivLoadingSuccess;

  @NonNull
  public final TextView tvLoadingDes;

  private DialogLvDeviceTfErrorStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoadingError, @NonNull ImageView ivLoadingSuccess,
      @NonNull TextView tvLoadingDes) {
    this.rootView = rootView;
    this.ivLoadingError = ivLoadingError;
    this.ivLoadingSuccess = ivLoadingSuccess;
    this.tvLoadingDes = tvLoadingDes;
  }

  /**
   * Returns LinearLayout rather than the plain View declared by ViewBinding, which matches the
   * cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvDeviceTfErrorStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so the
    // root's own width and height attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvDeviceTfErrorStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, so the call returns the layout's own root and not
    // parent, and bind searches the right tree. Parent is still passed so that it supplies the
    // root's layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_lv_device_tf_error_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvDeviceTfErrorStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_loading_error;
      // The generic findViewById casts to the variable's type, so a view with this id but of
      // another class throws ClassCastException here.
      ImageView ivLoadingError = rootView.findViewById(id);
      if (ivLoadingError == null) {
        break missingId;
      }

      id = R.id.iv_loading_success;
      ImageView ivLoadingSuccess = rootView.findViewById(id);
      if (ivLoadingSuccess == null) {
        break missingId;
      }

      id = R.id.tv_loading_des;
      TextView tvLoadingDes = rootView.findViewById(id);
      if (tvLoadingDes == null) {
        break missingId;
      }

      // The layout's top-level element must be a LinearLayout; any other root type throws
      // ClassCastException here, even after all three children were found.
      return new DialogLvDeviceTfErrorStatusBinding((LinearLayout) rootView, ivLoadingError,
          ivLoadingSuccess, tvLoadingDes);
    }
    // Id still holds the last id that was tried, which is the missing one. For example, if only
    // tv_loading_des is absent, the name of that resource is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
