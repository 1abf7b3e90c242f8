/*
 * Wraps the activity_add_pet_weight layout so callers get its thirteen child views as typed final
 * fields instead of looking each one up. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves every required child by id and constructs the binding only when all
 * of them are present. A missing child stops binding with an exception naming the first absent id.
 * The fields and root are final, so one instance stays tied to the same inflated tree.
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

import com.belderix.library.widget.RulerView;
import com.belderix.library.widget.SegmentProgressBar;
import com.belderix.library.widget.TitleView;
import com.belderix.library.widget.TriangleView;
import com.belderix.petmarvel.R;

public final class ActivityAddPetWeightBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPetBig;

  @NonNull
  public final ImageView ivPetMedium;

  @NonNull
  public final ImageView ivPetThin;

  @NonNull
  public final LinearLayout llPetBig;

  @NonNull
  public final LinearLayout llPetMedium;

  @NonNull
  public final LinearLayout llPetThin;

  @NonNull
  public final RulerView rulerWeight;

  @NonNull
  public final SegmentProgressBar spbProgress;

  @NonNull
  public final TriangleView trv;

  @NonNull
  public final TextView tvPetWeight;

  @NonNull
  public final TitleView tvTitlePetAdd;

  @NonNull
  public final TextView tvWeightNext;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAddPetWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPetBig, @NonNull ImageView ivPetMedium, @NonNull ImageView ivPetThin,
      @NonNull LinearLayout llPetBig, @NonNull LinearLayout llPetMedium,
      @NonNull LinearLayout llPetThin, @NonNull RulerView rulerWeight,
      @NonNull SegmentProgressBar spbProgress, @NonNull TriangleView trv,
      @NonNull TextView tvPetWeight, @NonNull TitleView tvTitlePetAdd,
      @NonNull TextView tvWeightNext, @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.ivPetBig = ivPetBig;
    this.ivPetMedium = ivPetMedium;
    this.ivPetThin = ivPetThin;
    this.llPetBig = llPetBig;
    this.llPetMedium = llPetMedium;
    this.llPetThin = llPetThin;
    this.rulerWeight = rulerWeight;
    this.spbProgress = spbProgress;
    this.trv = trv;
    this.tvPetWeight = tvPetWeight;
    this.tvTitlePetAdd = tvTitlePetAdd;
    this.tvWeightNext = tvWeightNext;
    this.tvWeightValue = tvWeightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPetWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no container
    // LayoutParams and is not attached; it is the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPetWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build LayoutParams suited to
    // parent without adding the view. The add happens below only on request, so bind always
    // receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_add_pet_weight, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPetWeightBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the break leaves the
    // labeled block with id still set to that view's id, and the code after the block turns it
    // into the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so the exception names only
      // the first missing view even if several are absent.
      id = R.id.iv_pet_big;
      ImageView ivPetBig = rootView.findViewById(id);
      if (ivPetBig == null) {
        break missingId;
      }

      id = R.id.iv_pet_medium;
      ImageView ivPetMedium = rootView.findViewById(id);
      if (ivPetMedium == null) {
        break missingId;
      }

      id = R.id.iv_pet_thin;
      ImageView ivPetThin = rootView.findViewById(id);
      if (ivPetThin == null) {
        break missingId;
      }

      id = R.id.ll_pet_big;
      LinearLayout llPetBig = rootView.findViewById(id);
      if (llPetBig == null) {
        break missingId;
      }

      id = R.id.ll_pet_medium;
      LinearLayout llPetMedium = rootView.findViewById(id);
      if (llPetMedium == null) {
        break missingId;
      }

      id = R.id.ll_pet_thin;
      LinearLayout llPetThin = rootView.findViewById(id);
      if (llPetThin == null) {
        break missingId;
      }

      id = R.id.ruler_weight;
      // The result is cast to the declared type on assignment. A view with this id but of another
      // class fails with ClassCastException rather than the missing-id exception.
      RulerView rulerWeight = rootView.findViewById(id);
      if (rulerWeight == null) {
        break missingId;
      }

      id = R.id.spb_progress;
      SegmentProgressBar spbProgress = rootView.findViewById(id);
      if (spbProgress == null) {
        break missingId;
      }

      id = R.id.trv;
      TriangleView trv = rootView.findViewById(id);
      if (trv == null) {
        break missingId;
      }

      id = R.id.tv_pet_weight;
      TextView tvPetWeight = rootView.findViewById(id);
      if (tvPetWeight == null) {
        break missingId;
      }

      id = R.id.tv_title_pet_add;
      TitleView tvTitlePetAdd = rootView.findViewById(id);
      if (tvTitlePetAdd == null) {
        break missingId;
      }

      id = R.id.tv_weight_next;
      TextView tvWeightNext = rootView.findViewById(id);
      if (tvWeightNext == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = rootView.findViewById(id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the root itself to be
      // a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ActivityAddPetWeightBinding((ConstraintLayout) rootView, ivPetBig, ivPetMedium,
          ivPetThin, llPetBig, llPetMedium, llPetThin, rulerWeight, spbProgress, trv, tvPetWeight,
          tvTitlePetAdd, tvWeightNext, tvWeightValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
