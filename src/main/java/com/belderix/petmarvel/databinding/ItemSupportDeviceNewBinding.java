/*
 * Binds the item_support_device_new layout, a ConstraintLayout root with a FrameLayout, an
 * AppCompatImageView and a TextView. bind looks up fl_video_tag first, then iv_support_device and
 * tv_support_device, and builds the binding only when every lookup returns a view; otherwise it
 * throws with the first missing id's resource name. The inflate overloads just create the tree and
 * pass its root to bind.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemSupportDeviceNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoTag;

  @NonNull
  public final AppCompatImageView ivSupportDevice;

  @NonNull
  public final TextView tvSupportDevice;

  private ItemSupportDeviceNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideoTag, @NonNull AppCompatImageView ivSupportDevice,
      @NonNull TextView tvSupportDevice) {
    this.rootView = rootView;
    this.flVideoTag = flVideoTag;
    this.ivSupportDevice = ivSupportDevice;
    this.tvSupportDevice = tvSupportDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportDeviceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportDeviceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the new root with matching layout params;
    // true would return parent instead. addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_support_device_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportDeviceNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_video_tag;
      FrameLayout flVideoTag = rootView.findViewById(id);
      if (flVideoTag == null) {
        break missingId;
      }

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

      // Reached only when all three lookups found views; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSupportDeviceNewBinding((ConstraintLayout) rootView, flVideoTag,
          ivSupportDevice, tvSupportDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
