/*
 * Binds the item_list_reminders_overdue layout to nine views: a pet icon, a LinearLayout, a nested
 * RecyclerView, a ShadowLayout, four text views and a plain View. The inflate overloads inflate
 * the layout and defer to bind. bind finds each view by ID in a fixed order and builds the binding
 * only if every lookup succeeds. It does not configure any child, so the RecyclerView has no
 * adapter or layout manager until the caller supplies them.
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

public final class ItemListRemindersOverdueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPetIcon;

  @NonNull
  public final LinearLayout llItem;

  /**
   * The binding only locates this nested list; it sets no adapter or layout manager on it, so
   * without those from the caller it shows no rows.
   */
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

  /**
   * Held as a plain View because bind looks it up with no cast, so any view type under view_pet is
   * accepted.
   */
  @NonNull
  public final View viewPet;

  private ItemListRemindersOverdueBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemListRemindersOverdueBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root is inflated without a container's layout params, so its
    // declared size is not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRemindersOverdueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row root because attachToRoot is false; attaching through addView
    // afterwards keeps that root as the view bind receives.
    View root = inflater.inflate(R.layout.item_list_reminders_overdue, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRemindersOverdueBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // id is overwritten before each of the nine lookups, so a break leaves it set to the first
    // absent ID; if rv_pet and view_pet were both missing, only rv_pet would be named.
    missingId: {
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

      id = R.id.rv_pet;
      // A view under rv_pet that is not a RecyclerView causes ClassCastException rather than the
      // missing-view error.
      RecyclerView rvPet = (RecyclerView) rootView.findViewById(id);
      if (rvPet == null) {
        break missingId;
      }

      id = R.id.sl_view;
      ShadowLayout slView = (ShadowLayout) rootView.findViewById(id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The ID and field keep the spelling overdus; renaming either without the other breaks this
      // lookup.
      id = R.id.tv_overdus_value;
      TextView tvOverdusValue = (TextView) rootView.findViewById(id);
      if (tvOverdusValue == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = (TextView) rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.view_pet;
      // No cast is applied, so this lookup fails only when no view carries the ID.
      View viewPet = rootView.findViewById(id);
      if (viewPet == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemListRemindersOverdueBinding((ConstraintLayout) rootView, ivPetIcon, llItem,
          rvPet, slView, tvFinish, tvName, tvOverdusValue, tvRule, viewPet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
