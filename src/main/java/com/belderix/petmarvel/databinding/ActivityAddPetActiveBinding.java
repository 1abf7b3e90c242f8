/*
 * Gives typed access to the views of the activity_add_pet_active layout: three image and container
 * pairs, a SegmentProgressBar, two text views and a TitleView. Either inflate overload builds the
 * tree, then bind finds each child by id in declaration order and passes them all to the private
 * constructor. A single missing child makes bind throw, naming that child, so a returned binding
 * always holds every view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.SegmentProgressBar;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityAddPetActiveBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top view must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three ImageView fields pair with the three LinearLayout fields by suffix; the binding only
   * exposes them and attaches no behavior.
   */
  @NonNull
  public final ImageView ivActiveActive;

  @NonNull
  public final ImageView ivActiveLaz;

  @NonNull
  public final ImageView ivActiveNormal;

  @NonNull
  public final LinearLayout llActiveActive;

  @NonNull
  public final LinearLayout llActiveLaz;

  @NonNull
  public final LinearLayout llActiveNormal;

  @NonNull
  public final SegmentProgressBar spbProgress;

  @NonNull
  public final TextView tvActiveNext;

  @NonNull
  public final TextView tvActiveTitle;

  @NonNull
  public final TitleView tvTitlePetAdd;

  /**
   * Only bind calls this, and only once all ten lookups have succeeded.
   */
  private ActivityAddPetActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActiveActive, @NonNull ImageView ivActiveLaz,
      @NonNull ImageView ivActiveNormal, @NonNull LinearLayout llActiveActive,
      @NonNull LinearLayout llActiveLaz, @NonNull LinearLayout llActiveNormal,
      @NonNull SegmentProgressBar spbProgress, @NonNull TextView tvActiveNext,
      @NonNull TextView tvActiveTitle, @NonNull TitleView tvTitlePetAdd) {
    this.rootView = rootView;
    this.ivActiveActive = ivActiveActive;
    this.ivActiveLaz = ivActiveLaz;
    this.ivActiveNormal = ivActiveNormal;
    this.llActiveActive = llActiveActive;
    this.llActiveLaz = llActiveLaz;
    this.llActiveNormal = llActiveNormal;
    this.spbProgress = spbProgress;
    this.tvActiveNext = tvActiveNext;
    this.tvActiveTitle = tvActiveTitle;
    this.tvTitlePetAdd = tvTitlePetAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPetActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPetActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens explicitly below, so root is
    // always the layout's top view.
    View root = inflater.inflate(R.layout.activity_add_pet_active, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPetActiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks here, skipping the return and reaching the throw with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.iv_active_active;
      ImageView ivActiveActive = rootView.findViewById(id);
      if (ivActiveActive == null) {
        break missingId;
      }

      id = R.id.iv_active_laz;
      ImageView ivActiveLaz = rootView.findViewById(id);
      if (ivActiveLaz == null) {
        break missingId;
      }

      id = R.id.iv_active_normal;
      ImageView ivActiveNormal = rootView.findViewById(id);
      if (ivActiveNormal == null) {
        break missingId;
      }

      id = R.id.ll_active_active;
      LinearLayout llActiveActive = rootView.findViewById(id);
      if (llActiveActive == null) {
        break missingId;
      }

      id = R.id.ll_active_laz;
      LinearLayout llActiveLaz = rootView.findViewById(id);
      if (llActiveLaz == null) {
        break missingId;
      }

      id = R.id.ll_active_normal;
      LinearLayout llActiveNormal = rootView.findViewById(id);
      if (llActiveNormal == null) {
        break missingId;
      }

      // R.id values are shared across layouts and the birth binding uses this same constant, but
      // the search is confined to rootView's subtree, so it finds this layout's bar.
      id = R.id.spb_progress;
      // The lookup casts to SegmentProgressBar, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      SegmentProgressBar spbProgress = rootView.findViewById(id);
      if (spbProgress == null) {
        break missingId;
      }

      id = R.id.tv_active_next;
      TextView tvActiveNext = rootView.findViewById(id);
      if (tvActiveNext == null) {
        break missingId;
      }

      id = R.id.tv_active_title;
      TextView tvActiveTitle = rootView.findViewById(id);
      if (tvActiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_pet_add;
      TitleView tvTitlePetAdd = rootView.findViewById(id);
      if (tvTitlePetAdd == null) {
        break missingId;
      }

      return new ActivityAddPetActiveBinding((ConstraintLayout) rootView, ivActiveActive,
          ivActiveLaz, ivActiveNormal, llActiveActive, llActiveLaz, llActiveNormal, spbProgress,
          tvActiveNext, tvActiveTitle, tvTitlePetAdd);
    }
    // Example: if every view up to spb_progress is found but tv_active_next is missing, the
    // message reports the resource name for R.id.tv_active_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
