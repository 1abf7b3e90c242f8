/*
 * Binds the activity_cloud_vip layout, which holds a banner area, an empty-state container, a back
 * image, a device list and two texts. It keeps each of these eight views in a final field next to
 * the ConstraintLayout root. inflate creates the layout and passes its root to bind. bind looks
 * the views up in a fixed order and either returns the full set or throws naming the first missing
 * id.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;
import com.youth.banner.Banner;

public final class ActivityCloudVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvDeviceListTitle;

  @NonNull
  public final TextView tvEmptyBottom;

  /**
   * Holds a LinearLayout, so callers get a view container here rather than a text view.
   */
  @NonNull
  public final LinearLayout tvTitle;

  private ActivityCloudVipBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clBanner, @NonNull FrameLayout flEmpty, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvDevice, @NonNull TextView tvDeviceListTitle,
      @NonNull TextView tvEmptyBottom, @NonNull LinearLayout tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBanner = clBanner;
    this.flEmpty = flEmpty;
    this.ivBack = ivBack;
    this.rvDevice = rvDevice;
    this.tvDeviceListTitle = tvDeviceListTitle;
    this.tvEmptyBottom = tvEmptyBottom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true the root is added to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_cloud_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudVipBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order, and the first null ends the block with id still
    // holding that view's id. For example, a layout lacking only iv_back reports iv_back, even
    // though banner, cl_banner and fl_empty were found.
    missingId: {
      id = R.id.banner;
      // findViewById searches the whole tree under rootView, so a view nested inside clBanner or
      // another container still counts as found.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = rootView.findViewById(id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = rootView.findViewById(id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_list_title;
      TextView tvDeviceListTitle = rootView.findViewById(id);
      if (tvDeviceListTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_bottom;
      TextView tvEmptyBottom = rootView.findViewById(id);
      if (tvEmptyBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      LinearLayout tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCloudVipBinding((ConstraintLayout) rootView, banner, clBanner, flEmpty,
          ivBack, rvDevice, tvDeviceListTitle, tvEmptyBottom, tvTitle);
    }
    // The failed id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
