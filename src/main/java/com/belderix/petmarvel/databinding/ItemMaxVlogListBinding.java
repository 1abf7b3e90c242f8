/*
 * Gives typed access to the six required views of the item_max_vlog_list layout, whose root is a
 * ConstraintLayout. inflate creates the tree from that layout, optionally adds it to a parent, and
 * hands the root to bind. bind resolves each view by id under the root and calls the private
 * constructor only when all six are present. The first absent view ends binding with a
 * NullPointerException that names its id, so every field of a binding is non-null.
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
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

public final class ItemMaxVlogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVlogIc;

  @NonNull
  public final ShadowLayout slPetDoctor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartLoading;

  @NonNull
  public final View viewBg;

  private ItemMaxVlogListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVlogIc,
      @NonNull ShadowLayout slPetDoctor, @NonNull TextView tvDate, @NonNull TextView tvStart,
      @NonNull TextView tvStartLoading, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivVlogIc = ivVlogIc;
    this.slPetDoctor = slPetDoctor;
    this.tvDate = tvDate;
    this.tvStart = tvStart;
    this.tvStartLoading = tvStartLoading;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaxVlogListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params, so its layout_* attributes are
    // ignored until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaxVlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the new root; with attachToParent true, the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_max_vlog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaxVlogListBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_vlog_ic;
      ImageView ivVlogIc = ViewBindings.findChildViewById(rootView, id);
      if (ivVlogIc == null) {
        break missingId;
      }

      // If both sl_pet_doctor and tv_date are absent, the break here reports sl_pet_doctor, and
      // later ids are never checked.
      id = R.id.sl_pet_doctor;
      ShadowLayout slPetDoctor = ViewBindings.findChildViewById(rootView, id);
      if (slPetDoctor == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_loading;
      TextView tvStartLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLoading == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // viewBg only has to be a View, so a widget of any class with this id satisfies the lookup.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMaxVlogListBinding((ConstraintLayout) rootView, ivVlogIc, slPetDoctor, tvDate,
          tvStart, tvStartLoading, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
