/*
 * Gives the dialog_home_add layout a holder with two text views, one for adding a device and one
 * for adding a pet, under a ConstraintLayout root. inflate passes the tree to bind, which resolves
 * both ids in order and throws with the name of the first one missing; otherwise it returns the
 * holder.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class DialogHomeAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvAddPet;

  private DialogHomeAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAddDevice,
      @NonNull TextView tvAddPet) {
    this.rootView = rootView;
    this.tvAddDevice = tvAddDevice;
    this.tvAddPet = tvAddPet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but is not attached by inflate; attaching happens
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // tv_add_device is checked before tv_add_pet, so if both are missing the error names
      // tv_add_device.
      id = R.id.tv_add_device;
      TextView tvAddDevice = rootView.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_pet;
      TextView tvAddPet = rootView.findViewById(id);
      if (tvAddPet == null) {
        break missingId;
      }

      // Both text views are found by this point, so the returned holder never carries a null
      // child.
      return new DialogHomeAddBinding((ConstraintLayout) rootView, tvAddDevice, tvAddPet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
