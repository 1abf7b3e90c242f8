/*
 * Wraps the device-share item layout, giving typed access to its device, arrow and select images
 * and its bold name text. inflate creates the view tree from item_device_share and passes the root
 * to bind. bind looks the four views up by id in declaration order and either builds the holder or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public final class ItemDeviceShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivShareArrow;

  @NonNull
  public final AppCompatImageView ivShareSelect;

  @NonNull
  public final MediumBoldTextView tvShareDeviceName;

  /**
   * Private; the only path to an instance is bind, so every field holds a view that was actually
   * found.
   */
  private ItemDeviceShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDevice, @NonNull AppCompatImageView ivShareArrow,
      @NonNull AppCompatImageView ivShareSelect, @NonNull MediumBoldTextView tvShareDeviceName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivShareArrow = ivShareArrow;
    this.ivShareSelect = ivShareSelect;
    this.tvShareDeviceName = tvShareDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_device_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceShareBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id name.
    int id;
    // For example, if iv_share_select is absent, the lookups stop there, id holds
    // R.id.iv_share_select, and the message names that resource; tv_share_device_name is never
    // searched.
    missingId: {
      id = R.id.iv_device;
      AppCompatImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_share_arrow;
      AppCompatImageView ivShareArrow = rootView.findViewById(id);
      if (ivShareArrow == null) {
        break missingId;
      }

      id = R.id.iv_share_select;
      AppCompatImageView ivShareSelect = rootView.findViewById(id);
      if (ivShareSelect == null) {
        break missingId;
      }

      id = R.id.tv_share_device_name;
      MediumBoldTextView tvShareDeviceName = rootView.findViewById(id);
      if (tvShareDeviceName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ItemDeviceShareBinding((ConstraintLayout) rootView, ivDevice, ivShareArrow,
          ivShareSelect, tvShareDeviceName);
    }
    // The resource name, not the raw integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
