/*
 * Wraps the item_device_data_instructions layout, exposing its LinearLayout root, a device image,
 * a device name text view and a line view as typed fields. The inflate overloads create the view
 * tree and call bind, which checks each child by ID in a fixed order and throws naming the first
 * missing one.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemDeviceDataInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final View viewLine;

  private ItemDeviceDataInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceImg, @NonNull TextView tvDeviceName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDeviceImg = ivDeviceImg;
    this.tvDeviceName = tvDeviceName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDataInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDataInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params at inflation; attaching is done by addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_data_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDataInstructionsBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // id is updated before every lookup, so a break carries the failing ID out of the block. For
    // example, a missing tv_device_name means view_line is never searched for, and the error names
    // tv_device_name.
    missingId: {
      id = R.id.iv_device_img;
      ImageView ivDeviceImg = rootView.findViewById(id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as a plain View, so any view class with the view_line ID passes.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only with all three children found; the root cast requires a LinearLayout and
      // throws ClassCastException for any other root type.
      return new ItemDeviceDataInstructionsBinding((LinearLayout) rootView, ivDeviceImg,
          tvDeviceName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
