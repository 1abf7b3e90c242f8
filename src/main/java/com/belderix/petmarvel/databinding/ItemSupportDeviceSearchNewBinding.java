/*
 * Binds the item_support_device_search_new layout, holding its ConstraintLayout root and three
 * children: one image view and two text views. inflate creates the view tree and passes it to
 * bind. bind searches the tree by id and builds the binding only when all three children are
 * found, so the public fields are never null afterward.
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

public final class ItemSupportDeviceSearchNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSupportDevice;

  @NonNull
  public final TextView tvSupportDevice;

  @NonNull
  public final TextView tvSupportDeviceMac;

  /**
   * Reached only from bind, which has already checked each argument against null.
   */
  private ItemSupportDeviceSearchNewBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSupportDeviceSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportDeviceSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching happens on the next
    // line. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_support_device_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportDeviceSearchNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If iv_support_device and tv_support_device are found but tv_support_device_mac is not, id
    // still holds R.id.tv_support_device_mac at the break, and the exception names it.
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

      id = R.id.tv_support_device_mac;
      TextView tvSupportDeviceMac = rootView.findViewById(id);
      if (tvSupportDeviceMac == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even if all three
      // children were found.
      return new ItemSupportDeviceSearchNewBinding((ConstraintLayout) rootView, ivSupportDevice,
          tvSupportDevice, tvSupportDeviceMac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
