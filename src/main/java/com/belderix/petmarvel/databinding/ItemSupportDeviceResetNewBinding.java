/*
 * Binds the item_support_device_reset_new layout. Inflating produces a ConstraintLayout root, or
 * bind accepts a tree that is already inflated. Five child views are looked up by id and kept in
 * final fields beside the root. Both inflate overloads end in bind, so every instance comes out of
 * bind with each field non-null. A missing view raises an exception instead of returning a partly
 * filled binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemSupportDeviceResetNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivSupportDevice;

  @NonNull
  public final LinearLayout llDes;

  @NonNull
  public final TextView tvSupportDeviceContent;

  @NonNull
  public final TextView tvSupportDeviceContentDes;

  /**
   * Private, so instances are built only by bind, and only after every lookup has succeeded.
   */
  private ItemSupportDeviceResetNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull AppCompatImageView ivSupportDevice,
      @NonNull LinearLayout llDes, @NonNull TextView tvSupportDeviceContent,
      @NonNull TextView tvSupportDeviceContentDes) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivSupportDevice = ivSupportDevice;
    this.llDes = llDes;
    this.tvSupportDeviceContent = tvSupportDeviceContent;
    this.tvSupportDeviceContentDes = tvSupportDeviceContentDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportDeviceResetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportDeviceResetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater can build the root's layout
    // params from it while this method decides about attaching. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_support_device_reset_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportDeviceResetNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and each sets id before searching. For example, if iv_select and
    // iv_support_device are found but ll_des is not, id holds R.id.ll_des at the break and the
    // message names ll_des.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_support_device;
      AppCompatImageView ivSupportDevice = rootView.findViewById(id);
      if (ivSupportDevice == null) {
        break missingId;
      }

      id = R.id.ll_des;
      LinearLayout llDes = rootView.findViewById(id);
      if (llDes == null) {
        break missingId;
      }

      id = R.id.tv_support_device_content;
      TextView tvSupportDeviceContent = rootView.findViewById(id);
      if (tvSupportDeviceContent == null) {
        break missingId;
      }

      id = R.id.tv_support_device_content_des;
      TextView tvSupportDeviceContentDes = rootView.findViewById(id);
      if (tvSupportDeviceContentDes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemSupportDeviceResetNewBinding((ConstraintLayout) rootView, ivSelect,
          ivSupportDevice, llDes, tvSupportDeviceContent, tvSupportDeviceContentDes);
    }
    // getResourceName turns the int id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
