/*
 * Binds the activity_add_pet_type layout: eleven views are found by ID below a ConstraintLayout
 * root and kept in public final fields, including two SegmentProgressBar instances and paired
 * LinearLayout and FrameLayout views. Callers get a binding from either inflate method, which
 * inflates and then binds, or from bind on an existing tree. Lookups run in field order and stop
 * at the first absent ID, which is reported in the exception message. On success, the binding
 * holds no state beyond these references.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityAddPetTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivDog;

  @NonNull
  public final LinearLayout llCat;

  @NonNull
  public final LinearLayout llDog;

  /**
   * A separate view from spbProgress2, found under its own ID spb_progress; both must be present
   * for bind to succeed.
   */
  @NonNull
  public final SegmentProgressBar spbProgress;

  @NonNull
  public final SegmentProgressBar spbProgress2;

  @NonNull
  public final TextView tvDog;

  @NonNull
  public final TextView tvPetType;

  @NonNull
  public final TitleView tvTitlePetAdd;

  @NonNull
  public final FrameLayout viewCat;

  @NonNull
  public final FrameLayout viewDog;

  /**
   * Private, so bind is the only path to an instance and a constructed binding always has all
   * eleven references.
   */
  private ActivityAddPetTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull ImageView ivDog, @NonNull LinearLayout llCat,
      @NonNull LinearLayout llDog, @NonNull SegmentProgressBar spbProgress,
      @NonNull SegmentProgressBar spbProgress2, @NonNull TextView tvDog,
      @NonNull TextView tvPetType, @NonNull TitleView tvTitlePetAdd, @NonNull FrameLayout viewCat,
      @NonNull FrameLayout viewDog) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivDog = ivDog;
    this.llCat = llCat;
    this.llDog = llDog;
    this.spbProgress = spbProgress;
    this.spbProgress2 = spbProgress2;
    this.tvDog = tvDog;
    this.tvPetType = tvPetType;
    this.tvTitlePetAdd = tvTitlePetAdd;
    this.viewCat = viewCat;
    this.viewDog = viewDog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the root take layout parameters from the
    // parent without being added to it yet.
    View root = inflater.inflate(R.layout.activity_add_pet_type, parent, false);
    // The attach happens here only when requested, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root rather than the parent keeps the lookups within this layout's own
    // tree.
    return bind(root);
  }

  @NonNull
  public static ActivityAddPetTypeBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so after a break it identifies the view that failed.
    int id;
    missingId: {
      id = R.id.fl_progress;
      // For example, if fl_progress is found but iv_dog is not, id is R.id.iv_dog when the block
      // is left, and the nine later lookups are skipped.
      FrameLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_dog;
      ImageView ivDog = rootView.findViewById(id);
      if (ivDog == null) {
        break missingId;
      }

      id = R.id.ll_cat;
      LinearLayout llCat = rootView.findViewById(id);
      if (llCat == null) {
        break missingId;
      }

      id = R.id.ll_dog;
      LinearLayout llDog = rootView.findViewById(id);
      if (llDog == null) {
        break missingId;
      }

      id = R.id.spb_progress;
      SegmentProgressBar spbProgress = rootView.findViewById(id);
      if (spbProgress == null) {
        break missingId;
      }

      id = R.id.spb_progress2;
      SegmentProgressBar spbProgress2 = rootView.findViewById(id);
      if (spbProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_dog;
      TextView tvDog = rootView.findViewById(id);
      if (tvDog == null) {
        break missingId;
      }

      id = R.id.tv_pet_type;
      TextView tvPetType = rootView.findViewById(id);
      if (tvPetType == null) {
        break missingId;
      }

      id = R.id.tv_title_pet_add;
      TitleView tvTitlePetAdd = rootView.findViewById(id);
      if (tvTitlePetAdd == null) {
        break missingId;
      }

      id = R.id.view_cat;
      FrameLayout viewCat = rootView.findViewById(id);
      if (viewCat == null) {
        break missingId;
      }

      id = R.id.view_dog;
      FrameLayout viewDog = rootView.findViewById(id);
      if (viewDog == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivityAddPetTypeBinding((ConstraintLayout) rootView, flProgress, ivDog, llCat,
          llDog, spbProgress, spbProgress2, tvDog, tvPetType, tvTitlePetAdd, viewCat, viewDog);
    }
    // The resource name has the package:type/entry form, for example
    // com.belderix.petmarvel:id/iv_dog.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
