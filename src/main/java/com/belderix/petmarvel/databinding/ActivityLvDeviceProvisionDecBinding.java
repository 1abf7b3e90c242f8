/*
 * Holds the two views of the device-provision description layout: a text view and a title bar.
 * inflate always inflates without attaching and adds the root to parent itself when requested,
 * then calls bind. bind looks up each view by id and throws, naming the first one that is missing.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityLvDeviceProvisionDecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lvDeviceProvisionDecText;

  @NonNull
  public final TitleView tvTitleLvDeviceP;

  private ActivityLvDeviceProvisionDecBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lvDeviceProvisionDecText, @NonNull TitleView tvTitleLvDeviceP) {
    this.rootView = rootView;
    this.lvDeviceProvisionDecText = lvDeviceProvisionDecText;
    this.tvTitleLvDeviceP = tvTitleLvDeviceP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLvDeviceProvisionDecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvDeviceProvisionDecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout root. If attachToParent is true
    // with a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_lv_device_provision_dec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLvDeviceProvisionDecBinding bind(@NonNull View rootView) {
    // The last id tried is kept so the error below can name the view whose lookup failed.
    int id;
    missingId: {
      id = R.id.lv_device_provision_dec_text;
      TextView lvDeviceProvisionDecText = rootView.findViewById(id);
      if (lvDeviceProvisionDecText == null) {
        break missingId;
      }

      id = R.id.tv_title_lv_device_p;
      TitleView tvTitleLvDeviceP = rootView.findViewById(id);
      if (tvTitleLvDeviceP == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here.
      return new ActivityLvDeviceProvisionDecBinding((ConstraintLayout) rootView,
          lvDeviceProvisionDecText, tvTitleLvDeviceP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
