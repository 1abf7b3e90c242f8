/*
 * Gives typed access to the views of the activity_notice_select_device layout: two image views, a
 * RecyclerView, two bold text views, a plain text and a title bar under a ConstraintLayout root.
 * inflate creates the tree and passes the root to bind. bind fills every field or throws, naming
 * the first child it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityNoticeSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeviceAll;

  @NonNull
  public final AppCompatImageView ivDevicePart;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final MediumBoldTextView tvAllDevice;

  @NonNull
  public final MediumBoldTextView tvDevice;

  @NonNull
  public final TextView tvNotDisturb;

  @NonNull
  public final TitleView tvTitleSelectDevice;

  /**
   * This only stores references. All null checks have already happened in bind, which is what
   * allows every parameter to be treated as non-null.
   */
  private ActivityNoticeSelectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDeviceAll, @NonNull AppCompatImageView ivDevicePart,
      @NonNull RecyclerView rvDevice, @NonNull MediumBoldTextView tvAllDevice,
      @NonNull MediumBoldTextView tvDevice, @NonNull TextView tvNotDisturb,
      @NonNull TitleView tvTitleSelectDevice) {
    this.rootView = rootView;
    this.ivDeviceAll = ivDeviceAll;
    this.ivDevicePart = ivDevicePart;
    this.rvDevice = rvDevice;
    this.tvAllDevice = tvAllDevice;
    this.tvDevice = tvDevice;
    this.tvNotDisturb = tvNotDisturb;
    this.tvTitleSelectDevice = tvTitleSelectDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, narrowed to ConstraintLayout through a covariant
    // return on the ViewBinding method.
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get LayoutParams suited to parent
    // without being added yet. Adding is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.activity_notice_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSelectDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_device_all;
      AppCompatImageView ivDeviceAll = rootView.findViewById(id);
      if (ivDeviceAll == null) {
        break missingId;
      }

      id = R.id.iv_device_part;
      AppCompatImageView ivDevicePart = rootView.findViewById(id);
      if (ivDevicePart == null) {
        break missingId;
      }

      id = R.id.rv_device;
      // The RecyclerView is only located here. No adapter or layout manager is set, so the caller
      // must supply both before it can show items.
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_all_device;
      MediumBoldTextView tvAllDevice = rootView.findViewById(id);
      if (tvAllDevice == null) {
        break missingId;
      }

      id = R.id.tv_device;
      MediumBoldTextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_not_disturb;
      TextView tvNotDisturb = rootView.findViewById(id);
      if (tvNotDisturb == null) {
        break missingId;
      }

      id = R.id.tv_title_select_device;
      TitleView tvTitleSelectDevice = rootView.findViewById(id);
      if (tvTitleSelectDevice == null) {
        break missingId;
      }

      // Built only after all seven lookups returned non-null; the argument order must match the
      // constructor's parameter list.
      return new ActivityNoticeSelectDeviceBinding((ConstraintLayout) rootView, ivDeviceAll,
          ivDevicePart, rvDevice, tvAllDevice, tvDevice, tvNotDisturb, tvTitleSelectDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
