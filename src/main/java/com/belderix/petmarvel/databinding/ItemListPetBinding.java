/*
 * Binds the item_list_pet layout to its check icon, pet icon, LinearLayout, ShadowLayout, age text
 * and name text. Both inflate overloads inflate that layout and pass the root to bind. bind
 * resolves the six views one after another and builds the binding only when none is missing. If
 * one is missing, it throws NullPointerException whose message names that ID. The fields are final
 * and public, so holders can read them directly but cannot reassign them.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public final class ItemListPetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivPetIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ShadowLayout slView;

  @NonNull
  public final TextView tvPetAge;

  @NonNull
  public final MediumBoldTextView tvPetName;

  private ItemListPetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivPetIcon,
      @NonNull LinearLayout llItem, @NonNull ShadowLayout slView, @NonNull TextView tvPetAge,
      @NonNull MediumBoldTextView tvPetName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPetIcon = ivPetIcon;
    this.llItem = llItem;
    this.slView = slView;
    this.tvPetAge = tvPetAge;
    this.tvPetName = tvPetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the item is inflated without a container's layout params; adapters
    // normally call the three-argument form with attachToParent false instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the item root; when the flag is true, the
    // root is attached by addView afterwards and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_list_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // A break carries the failing ID out of the block in id, because id is assigned just before
    // each findViewById call; if tv_pet_age were absent, the message would name that ID.
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = (AppCompatImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_pet_icon;
      AppCompatImageView ivPetIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivPetIcon == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = (LinearLayout) rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.sl_view;
      // ShadowLayout is cast from the looked-up view, so a view of another type under sl_view
      // raises ClassCastException.
      ShadowLayout slView = (ShadowLayout) rootView.findViewById(id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.tv_pet_age;
      TextView tvPetAge = (TextView) rootView.findViewById(id);
      if (tvPetAge == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      // tv_pet_name must be a MediumBoldTextView, unlike tv_pet_age, which may be any TextView;
      // the narrower cast fails with ClassCastException on a plain TextView.
      MediumBoldTextView tvPetName = (MediumBoldTextView) rootView.findViewById(id);
      if (tvPetName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast requires a ConstraintLayout at
      // the top of the layout.
      return new ItemListPetBinding((ConstraintLayout) rootView, ivCheck, ivPetIcon, llItem, slView,
          tvPetAge, tvPetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
