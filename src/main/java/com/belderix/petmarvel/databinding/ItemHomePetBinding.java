/*
 * Wraps the item_home_pet layout so callers reach its two images and two text views through fields
 * instead of calling findViewById themselves. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds each child by ID and calls the private constructor only after all
 * four are found. A returned binding therefore never holds a null view, and getRoot gives back the
 * ConstraintLayout that was inflated.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemHomePetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurrentPet;

  @NonNull
  public final ImageView ivNextPet;

  @NonNull
  public final TextView tvPetDes;

  @NonNull
  public final TextView tvPetName;

  private ItemHomePetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCurrentPet,
      @NonNull ImageView ivNextPet, @NonNull TextView tvPetDes, @NonNull TextView tvPetName) {
    this.rootView = rootView;
    this.ivCurrentPet = ivCurrentPet;
    this.ivNextPet = ivNextPet;
    this.tvPetDes = tvPetDes;
    this.tvPetName = tvPetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height are not resolved against any
    // container, so use the three-argument overload when the item must keep its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attachToParent is true, so it returns the item root
    // rather than the parent; the parent still supplies layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_home_pet, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the ID that failed; if
    // iv_next_pet is absent, id equals R.id.iv_next_pet and the message names that resource.
    missingId: {
      id = R.id.iv_current_pet;
      ImageView ivCurrentPet = (ImageView) rootView.findViewById(id);
      if (ivCurrentPet == null) {
        break missingId;
      }

      id = R.id.iv_next_pet;
      ImageView ivNextPet = (ImageView) rootView.findViewById(id);
      if (ivNextPet == null) {
        break missingId;
      }

      id = R.id.tv_pet_des;
      TextView tvPetDes = (TextView) rootView.findViewById(id);
      if (tvPetDes == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = (TextView) rootView.findViewById(id);
      if (tvPetName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemHomePetBinding((ConstraintLayout) rootView, ivCurrentPet, ivNextPet, tvPetDes,
          tvPetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
