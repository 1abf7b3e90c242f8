/*
 * Gives typed access to the device-part item's checkbox, image and name text. inflate creates the
 * tree from item_device_part and passes the root to bind, which finds the three views in the order
 * checkbox, image, text. The first view not found aborts binding with a NullPointerException
 * carrying its resource name; otherwise all three are kept with the root in final fields.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemDevicePartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelectDevice;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemDevicePartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbSelectDevice, @NonNull AppCompatImageView ivDevice,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.cbSelectDevice = cbSelectDevice;
    this.ivDevice = ivDevice;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicePartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens next and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicePartBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id name.
    int id;
    // Breaking out of the labeled block skips the return and reaches the throw, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.cb_select_device;
      AppCompatCheckBox cbSelectDevice = rootView.findViewById(id);
      if (cbSelectDevice == null) {
        break missingId;
      }

      id = R.id.iv_device;
      AppCompatImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemDevicePartBinding((ConstraintLayout) rootView, cbSelectDevice, ivDevice,
          tvDeviceName);
    }
    // For example, a missing image view stops the lookups before tv_device_name, and the message
    // names R.id.iv_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
