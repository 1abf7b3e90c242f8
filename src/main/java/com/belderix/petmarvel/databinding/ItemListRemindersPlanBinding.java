/*
 * Wraps one inflated list-item layout and hands out typed references to its ConstraintLayout root
 * and nine child views. Callers can inflate the layout through either inflate overload, or pass an
 * already inflated view to bind. Both paths end in bind, which looks up every child once before
 * filling the final fields, so an instance that is returned never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

public final class ItemListRemindersPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPetIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RecyclerView rvPet;

  @NonNull
  public final ShadowLayout slView;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOverdusValue;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final View viewPet;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every argument for null
   * first.
   */
  private ItemListRemindersPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPetIcon, @NonNull LinearLayout llItem,
      @NonNull RecyclerView rvPet, @NonNull ShadowLayout slView, @NonNull TextView tvFinish,
      @NonNull TextView tvName, @NonNull TextView tvOverdusValue, @NonNull TextView tvRule,
      @NonNull View viewPet) {
    this.rootView = rootView;
    this.ivPetIcon = ivPetIcon;
    this.llItem = llItem;
    this.rvPet = rvPet;
    this.slView = slView;
    this.tvFinish = tvFinish;
    this.tvName = tvName;
    this.tvOverdusValue = tvOverdusValue;
    this.tvRule = tvRule;
    this.viewPet = viewPet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRemindersPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRemindersPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater returns the parent, not the new root,
    // when it attaches. Passing false keeps bind working on the item's own root, while the parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_list_reminders_plan, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRemindersPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A successful pass returns from inside this labeled block. Reaching the code after it
    // therefore means a lookup failed, and id holds that lookup's resource ID.
    missingId: {
      id = R.id.iv_pet_icon;
      AppCompatImageView ivPetIcon = rootView.findViewById(id);
      if (ivPetIcon == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rv_pet;
      RecyclerView rvPet = rootView.findViewById(id);
      if (rvPet == null) {
        break missingId;
      }

      id = R.id.sl_view;
      ShadowLayout slView = rootView.findViewById(id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_overdus_value;
      TextView tvOverdusValue = rootView.findViewById(id);
      if (tvOverdusValue == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.view_pet;
      View viewPet = rootView.findViewById(id);
      if (viewPet == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemListRemindersPlanBinding((ConstraintLayout) rootView, ivPetIcon, llItem,
          rvPet, slView, tvFinish, tvName, tvOverdusValue, tvRule, viewPet);
    }
    // Only the first missing view is reported. For example, if ll_item and rv_pet are both absent,
    // id still holds ll_item's ID at the break, so the message names ll_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
