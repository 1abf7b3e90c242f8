/*
 * Binds the item_list_device_related layout to a row made of a check icon, a pet icon, a
 * LinearLayout, a ShadowLayout and a name TextView. Each inflate overload inflates the layout and
 * hands the root to bind. bind looks the five views up in a fixed order and stops at the first ID
 * that is not found. The binding holds only final references set once in the private constructor,
 * and bind is the only place that calls it.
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
import com.belderix.petmarvel.R;

public final class ItemListDeviceRelatedBinding implements ViewBinding {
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
  public final TextView tvName;

  private ItemListDeviceRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivPetIcon,
      @NonNull LinearLayout llItem, @NonNull ShadowLayout slView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPetIcon = ivPetIcon;
    this.llItem = llItem;
    this.slView = slView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDeviceRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDeviceRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attachToRoot is false; attaching it through
    // addView afterwards keeps that root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.item_list_device_related, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDeviceRelatedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // The lookups run in field order; the first null sends control past the block with id still
    // set to the failing ID, and getResourceName turns that ID into its resource name for the
    // exception text.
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
      // The cast requires sl_view to be a ShadowLayout; any other view type there throws
      // ClassCastException, not the missing-view error.
      ShadowLayout slView = (ShadowLayout) rootView.findViewById(id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // This point is reached only after all five lookups returned views, and the cast requires
      // the root to be a ConstraintLayout.
      return new ItemListDeviceRelatedBinding((ConstraintLayout) rootView, ivCheck, ivPetIcon,
          llItem, slView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
