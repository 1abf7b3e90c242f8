/*
 * Gives typed access to the six child views of the activity_add_pet_birth layout, including a
 * FrameLayout container and a SegmentProgressBar. The inflate overloads build the tree and call
 * bind, which looks each child up in order and constructs the binding only when all are present. A
 * missing child ends bind with an exception that carries its resource name.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.SegmentProgressBar;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityAddPetBirthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed only as a FrameLayout; the binding does not look into or fill it.
   */
  @NonNull
  public final FrameLayout fragmenFragment;

  @NonNull
  public final SegmentProgressBar spbProgress;

  @NonNull
  public final TextView tvAgeNext;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvPetBirth;

  @NonNull
  public final TitleView tvTitlePetAdd;

  /**
   * Private so bind is the only constructor caller, and it calls here only after all six lookups
   * succeeded.
   */
  private ActivityAddPetBirthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmenFragment, @NonNull SegmentProgressBar spbProgress,
      @NonNull TextView tvAgeNext, @NonNull TextView tvDay, @NonNull TextView tvPetBirth,
      @NonNull TitleView tvTitlePetAdd) {
    this.rootView = rootView;
    this.fragmenFragment = fragmenFragment;
    this.spbProgress = spbProgress;
    this.tvAgeNext = tvAgeNext;
    this.tvDay = tvDay;
    this.tvPetBirth = tvPetBirth;
    this.tvTitlePetAdd = tvTitlePetAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPetBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPetBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout params; addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.activity_add_pet_birth, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPetBirthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: if fragmen_fragment and spb_progress are found but tv_age_next is not, id holds
    // R.id.tv_age_next at the break and the message names it.
    missingId: {
      id = R.id.fragmen_fragment;
      FrameLayout fragmenFragment = rootView.findViewById(id);
      if (fragmenFragment == null) {
        break missingId;
      }

      // The same R.id constant serves the active-step layout too; lookup is scoped to this
      // rootView, so only this layout's bar is returned.
      id = R.id.spb_progress;
      SegmentProgressBar spbProgress = rootView.findViewById(id);
      if (spbProgress == null) {
        break missingId;
      }

      id = R.id.tv_age_next;
      TextView tvAgeNext = rootView.findViewById(id);
      if (tvAgeNext == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_pet_birth;
      TextView tvPetBirth = rootView.findViewById(id);
      if (tvPetBirth == null) {
        break missingId;
      }

      id = R.id.tv_title_pet_add;
      TitleView tvTitlePetAdd = rootView.findViewById(id);
      if (tvTitlePetAdd == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // another class.
      return new ActivityAddPetBirthBinding((ConstraintLayout) rootView, fragmenFragment,
          spbProgress, tvAgeNext, tvDay, tvPetBirth, tvTitlePetAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view even though nothing null was dereferenced,
    // so callers handling bind failures need to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
