/*
 * Gives typed, non-null references to the views of the activity_device_stop_connect layout, so an
 * activity can reach them without doing its own lookups. Both inflate overloads inflate the layout
 * unattached, add it to a parent if asked, and pass the root to bind. bind finds eight required
 * views by id and builds the instance. If a view is missing, bind throws a NullPointerException
 * naming that view's resource, so every public field is set once an instance exists.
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

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityDeviceStopConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceImg;

  @NonNull
  public final AppCompatImageView ivDeviceImg;

  @NonNull
  public final TitleView titleStopConnect;

  @NonNull
  public final TextView tvCopyDn;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDnSum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind checks each argument for null
   * before passing it here.
   */
  private ActivityDeviceStopConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceImg, @NonNull AppCompatImageView ivDeviceImg,
      @NonNull TitleView titleStopConnect, @NonNull TextView tvCopyDn, @NonNull TextView tvDes,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDnSum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDeviceImg = clDeviceImg;
    this.ivDeviceImg = ivDeviceImg;
    this.titleStopConnect = titleStopConnect;
    this.tvCopyDn = tvCopyDn;
    this.tvDes = tvDes;
    this.tvDeviceName = tvDeviceName;
    this.tvDnSum = tvDnSum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceStopConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root are not resolved against any
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceStopConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attach is always
    // false. An attached inflate would return the parent, and bind must receive the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_device_stop_connect, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceStopConnectBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. The lookup
    // order decides which view is named when several are missing: with both tv_des and tv_title
    // absent, tv_des is reported.
    missingId: {
      id = R.id.cl_device_img;
      ConstraintLayout clDeviceImg = rootView.findViewById(id);
      if (clDeviceImg == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      AppCompatImageView ivDeviceImg = rootView.findViewById(id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.title_stop_connect;
      TitleView titleStopConnect = rootView.findViewById(id);
      if (titleStopConnect == null) {
        break missingId;
      }

      id = R.id.tv_copy_dn;
      TextView tvCopyDn = rootView.findViewById(id);
      if (tvCopyDn == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_dn_sum;
      TextView tvDnSum = rootView.findViewById(id);
      if (tvDnSum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout fails with a
      // ClassCastException even when all eight views exist.
      return new ActivityDeviceStopConnectBinding((ConstraintLayout) rootView, clDeviceImg,
          ivDeviceImg, titleStopConnect, tvCopyDn, tvDes, tvDeviceName, tvDnSum, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/tv_des when
    // tv_des is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
