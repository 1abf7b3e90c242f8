/*
 * Binds the item_list_pet_related layout to a row of a check icon, a pet icon, a LinearLayout, a
 * ShadowLayout, an age TextView and a name MediumBoldTextView. Both inflate overloads route
 * through bind, which looks the six views up in order. It creates the binding through the private
 * constructor only when every one is present. A caller gets either a fully populated binding or a
 * NullPointerException naming the first absent ID.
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

public final class ItemListPetRelatedBinding implements ViewBinding {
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

  private ItemListPetRelatedBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemListPetRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null skips layout params from a container, so sizing attributes on the item root
    // take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPetRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated item root because attachToRoot is false, even when the caller asked for
    // attachment; that is done by the addView call below.
    View root = inflater.inflate(R.layout.item_list_pet_related, parent, false);
    // parent is marked Nullable but must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPetRelatedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Each step sets id before its lookup, so breaking out of the block leaves the missing view's
    // ID for getResourceName to convert into the exception message.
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
      // The cast to ShadowLayout fails with ClassCastException if sl_view is some other view type.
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
      // The name view must be a MediumBoldTextView; the age view above only needs to be a
      // TextView.
      MediumBoldTextView tvPetName = (MediumBoldTextView) rootView.findViewById(id);
      if (tvPetName == null) {
        break missingId;
      }

      // The constructor runs only after all six lookups returned views; the root cast throws
      // ClassCastException if the top element is not a ConstraintLayout.
      return new ItemListPetRelatedBinding((ConstraintLayout) rootView, ivCheck, ivPetIcon, llItem,
          slView, tvPetAge, tvPetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
