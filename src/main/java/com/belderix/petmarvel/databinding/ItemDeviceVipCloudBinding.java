/*
 * Gives typed access to the five views of item_device_vip_cloud: two images, a ShadowLayout and
 * two text views. inflate builds the tree and hands the root to bind, which finds each view by id
 * and stores it together with the root. The first missing view ends binding with a
 * NullPointerException naming its id, so callers get either a complete holder or an exception.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

public final class ItemDeviceVipCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final ImageView ivVipStatus;

  /**
   * slRoot is a child found by id inside rootView, distinct from the ConstraintLayout returned by
   * getRoot.
   */
  @NonNull
  public final ShadowLayout slRoot;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvVipDes;

  /**
   * Private, so only bind creates instances, after all five lookups succeed.
   */
  private ItemDeviceVipCloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceImg, @NonNull ImageView ivVipStatus, @NonNull ShadowLayout slRoot,
      @NonNull TextView tvDeviceTitle, @NonNull TextView tvVipDes) {
    this.rootView = rootView;
    this.ivDeviceImg = ivDeviceImg;
    this.ivVipStatus = ivVipStatus;
    this.slRoot = slRoot;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvVipDes = tvVipDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceVipCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceVipCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating; a true value with a null parent cannot
    // reach addView without a parent to call it on.
    View root = inflater.inflate(R.layout.item_device_vip_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceVipCloudBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id name.
    int id;
    // Lookups run in the fixed order image, status image, shadow layout, title, description; a
    // break at any step skips the rest, e.g. a missing sl_root means neither text view is
    // searched.
    missingId: {
      id = R.id.iv_device_img;
      ImageView ivDeviceImg = rootView.findViewById(id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      ImageView ivVipStatus = rootView.findViewById(id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.sl_root;
      ShadowLayout slRoot = rootView.findViewById(id);
      if (slRoot == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = rootView.findViewById(id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_des;
      TextView tvVipDes = rootView.findViewById(id);
      if (tvVipDes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemDeviceVipCloudBinding((ConstraintLayout) rootView, ivDeviceImg, ivVipStatus,
          slRoot, tvDeviceTitle, tvVipDes);
    }
    // id still holds the last id tried, which is the missing one, so its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
