/*
 * Gives typed access to the two views of the OTA item layout. inflate builds the view tree and
 * hands the root to bind, which looks up the image and text views by id and wraps them with the
 * root in one holder with final fields. A missing view stops binding with a NullPointerException
 * naming the id.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemDeviceOtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOtaStatus;

  @NonNull
  public final TextView tvOtaProgress;

  private ItemDeviceOtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOtaStatus, @NonNull TextView tvOtaProgress) {
    this.rootView = rootView;
    this.ivOtaStatus = ivOtaStatus;
    this.tvOtaProgress = tvOtaProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the root is added by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceOtaBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id name.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.iv_ota_status;
      AppCompatImageView ivOtaStatus = rootView.findViewById(id);
      if (ivOtaStatus == null) {
        break missingId;
      }

      id = R.id.tv_ota_progress;
      TextView tvOtaProgress = rootView.findViewById(id);
      if (tvOtaProgress == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemDeviceOtaBinding((ConstraintLayout) rootView, ivOtaStatus, tvOtaProgress);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
