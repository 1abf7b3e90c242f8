/*
 * Wraps the activity_device_ble_provision layout's root ConstraintLayout around eight children: an
 * ImageView, a ProgressBar, a ProvisionPercentNewView, four TextViews and a TitleView. The inflate
 * overloads inflate the layout unattached, attach it on request and hand the root to bind. bind
 * checks the eight IDs in a fixed order inside a labeled block. It builds the binding only if
 * every lookup succeeds, and otherwise throws with the name of the first missing ID. All fields
 * are final, so a binding never switches to another view tree.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.ProvisionPercentNewView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

/**
 * Holds strong references to the views, so keeping the binding keeps the whole view tree
 * reachable.
 */
public final class ActivityDeviceBleProvisionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceBg;

  @NonNull
  public final ProgressBar progressConnectDevice;

  @NonNull
  public final ProvisionPercentNewView provisionPercent;

  @NonNull
  public final TextView tvDeviceProgressDes;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDes;

  @NonNull
  public final TitleView tvTitleWifi;

  /**
   * Private, so the only way to get a binding is through bind, which checks each view before
   * calling here.
   */
  private ActivityDeviceBleProvisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceBg, @NonNull ProgressBar progressConnectDevice,
      @NonNull ProvisionPercentNewView provisionPercent, @NonNull TextView tvDeviceProgressDes,
      @NonNull TextView tvProcess, @NonNull TextView tvTitle, @NonNull TextView tvTitleDes,
      @NonNull TitleView tvTitleWifi) {
    this.rootView = rootView;
    this.ivDeviceBg = ivDeviceBg;
    this.progressConnectDevice = progressConnectDevice;
    this.provisionPercent = provisionPercent;
    this.tvDeviceProgressDes = tvDeviceProgressDes;
    this.tvProcess = tvProcess;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.tvTitleWifi = tvTitleWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBleProvisionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets layout params only when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBleProvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; the parent is
    // used only to build layout params.
    View root = inflater.inflate(R.layout.activity_device_ble_provision, parent, false);
    // Attaching is done by hand so bind still receives root rather than parent; parent must be
    // non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBleProvisionBinding bind(@NonNull View rootView) {
    // Last ID tried; after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_device_bg;
      ImageView ivDeviceBg = rootView.findViewById(id);
      if (ivDeviceBg == null) {
        break missingId;
      }

      id = R.id.progress_connect_device;
      ProgressBar progressConnectDevice = rootView.findViewById(id);
      if (progressConnectDevice == null) {
        break missingId;
      }

      id = R.id.provision_percent;
      ProvisionPercentNewView provisionPercent = rootView.findViewById(id);
      if (provisionPercent == null) {
        break missingId;
      }

      id = R.id.tv_device_progress_des;
      TextView tvDeviceProgressDes = rootView.findViewById(id);
      if (tvDeviceProgressDes == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findViewById is generic, so this assignment casts. A view with this ID that is not a
      // TextView throws ClassCastException here rather than breaking out.
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      TextView tvTitleDes = rootView.findViewById(id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.tv_title_wifi;
      TitleView tvTitleWifi = rootView.findViewById(id);
      if (tvTitleWifi == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; rootView must also be a ConstraintLayout
      // for the cast.
      return new ActivityDeviceBleProvisionBinding((ConstraintLayout) rootView, ivDeviceBg,
          progressConnectDevice, provisionPercent, tvDeviceProgressDes, tvProcess, tvTitle,
          tvTitleDes, tvTitleWifi);
    }
    // Turns the failed ID into its resource name for the message; if the tv_process lookup
    // returned null, the name ends in id/tv_process.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
