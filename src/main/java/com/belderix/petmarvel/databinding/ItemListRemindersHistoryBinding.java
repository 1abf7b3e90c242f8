/*
 * Binds the item_list_reminders_history layout to a date arrow image, a pet icon, a ShadowLayout
 * and three text views for date, name and rule. The inflate overloads inflate this layout and pass
 * its root to bind. bind finds the six views in order and constructs the binding only once all are
 * present. Otherwise it raises NullPointerException naming the first ID that was not found, and
 * getRoot returns the inflated ConstraintLayout.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

public final class ItemListRemindersHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDateArrow;

  @NonNull
  public final AppCompatImageView ivPetIcon;

  @NonNull
  public final ShadowLayout slView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRule;

  private ItemListRemindersHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDateArrow, @NonNull AppCompatImageView ivPetIcon,
      @NonNull ShadowLayout slView, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivDateArrow = ivDateArrow;
    this.ivPetIcon = ivPetIcon;
    this.slView = slView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRemindersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params; for RecyclerView rows the
    // three-argument form with the row's parent is the usual call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRemindersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the returned view is the row root that
    // bind casts; attachment, if asked for, follows through addView.
    View root = inflater.inflate(R.layout.item_list_reminders_history, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRemindersHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Lookup order decides which ID is reported when several are absent: with both tv_date and
    // tv_rule missing, id stops at R.id.tv_date and only that name appears in the message.
    missingId: {
      id = R.id.iv_date_arrow;
      // iv_date_arrow is cast to the plain ImageView type, while iv_pet_icon below must be an
      // AppCompatImageView.
      ImageView ivDateArrow = (ImageView) rootView.findViewById(id);
      if (ivDateArrow == null) {
        break missingId;
      }

      id = R.id.iv_pet_icon;
      AppCompatImageView ivPetIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivPetIcon == null) {
        break missingId;
      }

      id = R.id.sl_view;
      // A non-ShadowLayout view under sl_view causes ClassCastException instead of the
      // missing-view message.
      ShadowLayout slView = (ShadowLayout) rootView.findViewById(id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = (TextView) rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ItemListRemindersHistoryBinding((ConstraintLayout) rootView, ivDateArrow, ivPetIcon,
          slView, tvDate, tvName, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
