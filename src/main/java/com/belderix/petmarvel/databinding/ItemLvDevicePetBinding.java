/*
 * Gives typed access to a small list item: a LinearLayout root holding one ImageView and one
 * TextView. Both inflate overloads end in bind, which finds the two children once and throws if
 * either is absent, so a returned instance always has non-null fields.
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

public final class ItemLvDevicePetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPetHead2;

  @NonNull
  public final TextView tvPetName;

  /**
   * Reachable only through bind, after both lookups have succeeded.
   */
  private ItemLvDevicePetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPetHead2,
      @NonNull TextView tvPetName) {
    this.rootView = rootView;
    this.ivPetHead2 = ivPetHead2;
    this.tvPetName = tvPetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvDevicePetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvDevicePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root rather than the parent. Attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lv_device_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvDevicePetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_pet_head2;
      ImageView ivPetHead2 = rootView.findViewById(id);
      if (ivPetHead2 == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = rootView.findViewById(id);
      if (tvPetName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemLvDevicePetBinding((LinearLayout) rootView, ivPetHead2, tvPetName);
    }
    // Reached only after a break. id then names whichever of the two lookups came back null first,
    // iv_pet_head2 being checked before tv_pet_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
