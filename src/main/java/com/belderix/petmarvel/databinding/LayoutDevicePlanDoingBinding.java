/*
 * Holds the RelativeLayout root and its TextBannerView for an included layout; it has no inflate
 * method, so it is obtained only by calling bind on an existing view.
 */
package com.belderix.petmarvel.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.marquee.TextBannerView;
import com.belderix.petmarvel.R;

/**
 * Typed references to the layout_device_plan_doing views (included in fragment_playing_device).
 */
public final class LayoutDevicePlanDoingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextBannerView tvDeviceStatus;

  private LayoutDevicePlanDoingBinding(@NonNull RelativeLayout rootView, @NonNull TextBannerView tvDeviceStatus) {
    this.rootView = rootView;
    this.tvDeviceStatus = tvDeviceStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDevicePlanDoingBinding bind(@NonNull View rootView) {
    // Only one view is required, so a plain check replaces the labeled block; a missing
    // tv_device_status throws with its resource name, and a root that is not a RelativeLayout
    // fails the cast.
    int id = R.id.tv_device_status;
    TextBannerView tvDeviceStatus = rootView.findViewById(id);
    if (tvDeviceStatus == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return new LayoutDevicePlanDoingBinding((RelativeLayout) rootView, tvDeviceStatus);
  }
}
