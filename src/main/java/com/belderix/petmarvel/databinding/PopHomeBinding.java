/*
 * Binds the pop_home layout: a ConstraintLayout root with an image view, two text views and two
 * plain View children. inflate creates the tree and passes it to bind. bind finds all five
 * children by id in a fixed order and builds the binding only if none is missing, so every public
 * field is non-null once the binding exists.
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

public final class PopHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTriganle;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvAddPet;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vLine;

  private PopHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTriganle, @NonNull TextView tvAddDevice,
      @NonNull TextView tvAddPet, @NonNull View vBg, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivTriganle = ivTriganle;
    this.tvAddDevice = tvAddDevice;
    this.tvAddPet = tvAddPet;
    this.vBg = vBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true, it must be non-null.
    View root = inflater.inflate(R.layout.pop_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order decides the error: if both tv_add_pet and v_line are absent, the break happens at
    // tv_add_pet, and only that name appears in the message.
    missingId: {
      id = R.id.iv_triganle;
      AppCompatImageView ivTriganle = rootView.findViewById(id);
      if (ivTriganle == null) {
        break missingId;
      }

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

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // ClassCastException here if the root view of pop_home is not a ConstraintLayout.
      return new PopHomeBinding((ConstraintLayout) rootView, ivTriganle, tvAddDevice, tvAddPet, vBg,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
