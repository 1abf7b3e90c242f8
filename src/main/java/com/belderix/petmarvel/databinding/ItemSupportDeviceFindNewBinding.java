/*
 * Binds the item_support_device_find_new layout: a ConstraintLayout root with one
 * AppCompatImageView and two TextViews, the second exposed as tvSupportDeviceMac. Both inflate
 * overloads delegate to bind, which resolves the three children by id in a fixed order and either
 * builds the binding or throws naming the first id it could not find.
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

public final class ItemSupportDeviceFindNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSupportDevice;

  @NonNull
  public final TextView tvSupportDevice;

  @NonNull
  public final TextView tvSupportDeviceMac;

  private ItemSupportDeviceFindNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSupportDevice, @NonNull TextView tvSupportDevice,
      @NonNull TextView tvSupportDeviceMac) {
    this.rootView = rootView;
    this.ivSupportDevice = ivSupportDevice;
    this.tvSupportDevice = tvSupportDevice;
    this.tvSupportDeviceMac = tvSupportDeviceMac;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportDeviceFindNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportDeviceFindNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the new root rather than parent, keeping bind pointed
    // at the right view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_support_device_find_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportDeviceFindNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_support_device;
      AppCompatImageView ivSupportDevice = rootView.findViewById(id);
      if (ivSupportDevice == null) {
        break missingId;
      }

      id = R.id.tv_support_device;
      TextView tvSupportDevice = rootView.findViewById(id);
      if (tvSupportDevice == null) {
        break missingId;
      }

      // Checked last, so if both this view and tv_support_device are missing the exception names
      // tv_support_device.
      id = R.id.tv_support_device_mac;
      TextView tvSupportDeviceMac = rootView.findViewById(id);
      if (tvSupportDeviceMac == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSupportDeviceFindNewBinding((ConstraintLayout) rootView, ivSupportDevice,
          tvSupportDevice, tvSupportDeviceMac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
