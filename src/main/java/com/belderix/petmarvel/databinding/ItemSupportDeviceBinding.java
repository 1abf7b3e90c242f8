/*
 * Binds the item_support_device layout, a ConstraintLayout root with one AppCompatImageView and
 * two TextViews. bind resolves iv_support_device, tv_product_model and tv_support_device in that
 * order; the binding exists only if all three are found, otherwise an exception names the first
 * missing id. The inflate overloads only create the view tree and delegate to bind.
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

public final class ItemSupportDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSupportDevice;

  @NonNull
  public final TextView tvProductModel;

  @NonNull
  public final TextView tvSupportDevice;

  private ItemSupportDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSupportDevice, @NonNull TextView tvProductModel,
      @NonNull TextView tvSupportDevice) {
    this.rootView = rootView;
    this.ivSupportDevice = ivSupportDevice;
    this.tvProductModel = tvProductModel;
    this.tvSupportDevice = tvSupportDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the inflated root carrying layout params for
    // parent; attaching is left to the flag below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_support_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportDeviceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_support_device;
      AppCompatImageView ivSupportDevice = rootView.findViewById(id);
      if (ivSupportDevice == null) {
        break missingId;
      }

      id = R.id.tv_product_model;
      TextView tvProductModel = rootView.findViewById(id);
      if (tvProductModel == null) {
        break missingId;
      }

      id = R.id.tv_support_device;
      TextView tvSupportDevice = rootView.findViewById(id);
      if (tvSupportDevice == null) {
        break missingId;
      }

      return new ItemSupportDeviceBinding((ConstraintLayout) rootView, ivSupportDevice,
          tvProductModel, tvSupportDevice);
    }
    // Runs only after a break, with id holding the failed lookup; for example if tv_product_model
    // is absent, id is R.id.tv_product_model and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
