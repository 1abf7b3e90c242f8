/*
 * Wraps the views of the activity_add_pet_gender layout in one object with a typed field for each
 * view, so callers can reach them without doing their own lookups. A caller gets an instance from
 * inflate, which builds the view tree and passes it to bind, or calls bind directly on a tree that
 * already exists. bind resolves twelve views by ID and hands them, with the root, to the private
 * constructor, so each field is set once and is non-null afterwards. The first absent view stops
 * the whole binding with an exception that names its resource.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.SegmentProgressBar;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

/**
 * Holds references only and changes nothing on the views, so their visibility, selection and text
 * are managed by whoever holds the binding.
 */
public final class ActivityAddPetGenderBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llGenderGg;

  @NonNull
  public final LinearLayout llGenderGgYes;

  @NonNull
  public final LinearLayout llGenderMm;

  @NonNull
  public final LinearLayout llGenderMmYes;

  @NonNull
  public final LinearLayout llGenderTop;

  @NonNull
  public final SegmentProgressBar spbProgress;

  @NonNull
  public final TextView tvPetGender;

  @NonNull
  public final TitleView tvTitlePetAdd;

  @NonNull
  public final FrameLayout viewGenderGg;

  @NonNull
  public final FrameLayout viewGenderGgYes;

  @NonNull
  public final FrameLayout viewGenderMm;

  @NonNull
  public final FrameLayout viewGenderMmYes;

  /**
   * Private, so instances only come from bind, which has found every argument before the object
   * exists.
   */
  private ActivityAddPetGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llGenderGg, @NonNull LinearLayout llGenderGgYes,
      @NonNull LinearLayout llGenderMm, @NonNull LinearLayout llGenderMmYes,
      @NonNull LinearLayout llGenderTop, @NonNull SegmentProgressBar spbProgress,
      @NonNull TextView tvPetGender, @NonNull TitleView tvTitlePetAdd,
      @NonNull FrameLayout viewGenderGg, @NonNull FrameLayout viewGenderGgYes,
      @NonNull FrameLayout viewGenderMm, @NonNull FrameLayout viewGenderMmYes) {
    this.rootView = rootView;
    this.llGenderGg = llGenderGg;
    this.llGenderGgYes = llGenderGgYes;
    this.llGenderMm = llGenderMm;
    this.llGenderMmYes = llGenderMmYes;
    this.llGenderTop = llGenderTop;
    this.spbProgress = spbProgress;
    this.tvPetGender = tvPetGender;
    this.tvTitlePetAdd = tvTitlePetAdd;
    this.viewGenderGg = viewGenderGg;
    this.viewGenderGgYes = viewGenderGgYes;
    this.viewGenderMm = viewGenderMm;
    this.viewGenderMmYes = viewGenderMmYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPetGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPetGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false for attach, so the inflater can build layout parameters from the
    // parent while the attaching itself is done below, and only when asked.
    View root = inflater.inflate(R.layout.activity_add_pet_gender, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddPetGenderBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Leaving this block by break skips the return below and falls through to the exception;
    // completing every lookup returns from inside the block.
    missingId: {
      id = R.id.ll_gender_gg;
      // findViewById searches rootView itself and its descendants, and the lookups run in a fixed
      // order; if both ll_gender_gg and ll_gender_mm are absent, only ll_gender_gg is reported.
      LinearLayout llGenderGg = rootView.findViewById(id);
      if (llGenderGg == null) {
        break missingId;
      }

      id = R.id.ll_gender_gg_yes;
      LinearLayout llGenderGgYes = rootView.findViewById(id);
      if (llGenderGgYes == null) {
        break missingId;
      }

      id = R.id.ll_gender_mm;
      LinearLayout llGenderMm = rootView.findViewById(id);
      if (llGenderMm == null) {
        break missingId;
      }

      id = R.id.ll_gender_mm_yes;
      LinearLayout llGenderMmYes = rootView.findViewById(id);
      if (llGenderMmYes == null) {
        break missingId;
      }

      id = R.id.ll_gender_top;
      LinearLayout llGenderTop = rootView.findViewById(id);
      if (llGenderTop == null) {
        break missingId;
      }

      id = R.id.spb_progress;
      SegmentProgressBar spbProgress = rootView.findViewById(id);
      if (spbProgress == null) {
        break missingId;
      }

      id = R.id.tv_pet_gender;
      TextView tvPetGender = rootView.findViewById(id);
      if (tvPetGender == null) {
        break missingId;
      }

      id = R.id.tv_title_pet_add;
      TitleView tvTitlePetAdd = rootView.findViewById(id);
      if (tvTitlePetAdd == null) {
        break missingId;
      }

      id = R.id.view_gender_gg;
      FrameLayout viewGenderGg = rootView.findViewById(id);
      if (viewGenderGg == null) {
        break missingId;
      }

      id = R.id.view_gender_gg_yes;
      FrameLayout viewGenderGgYes = rootView.findViewById(id);
      if (viewGenderGgYes == null) {
        break missingId;
      }

      id = R.id.view_gender_mm;
      FrameLayout viewGenderMm = rootView.findViewById(id);
      if (viewGenderMm == null) {
        break missingId;
      }

      id = R.id.view_gender_mm_yes;
      FrameLayout viewGenderMmYes = rootView.findViewById(id);
      if (viewGenderMmYes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // twelve views were found.
      return new ActivityAddPetGenderBinding((ConstraintLayout) rootView, llGenderGg, llGenderGgYes,
          llGenderMm, llGenderMmYes, llGenderTop, spbProgress, tvPetGender, tvTitlePetAdd,
          viewGenderGg, viewGenderGgYes, viewGenderMm, viewGenderMmYes);
    }
    // getResourceName turns the numeric ID back into its resource name for a readable message; for
    // example, a missing view_gender_mm_yes puts that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
