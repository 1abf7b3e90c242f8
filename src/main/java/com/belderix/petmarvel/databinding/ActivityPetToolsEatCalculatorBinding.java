/*
 * Gives typed access to the eighteen required views of the activity_pet_tools_eat_calculator
 * layout: five EditTexts, an ImageView and twelve TextViews under a ConstraintLayout root. inflate
 * builds the tree and passes its root to bind, which searches for each view by id in declaration
 * order. bind returns a binding holding all of them, or throws naming the first id it could not
 * find. No input is read or validated here; callers use the EditText fields to get what was typed
 * and the TextViews to show results.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ActivityPetToolsEatCalculatorBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five EditTexts come first. Each has a TextView field with the same suffix further down,
   * such as etEatCdb and tvEatCdb.
   */
  @NonNull
  public final EditText etEatCdb;

  @NonNull
  public final EditText etEatChf;

  @NonNull
  public final EditText etEatCxw;

  @NonNull
  public final EditText etEatCzf;

  @NonNull
  public final EditText etEatSf;

  @NonNull
  public final ImageView ivBackCustom;

  /**
   * The TextViews are listed in the same order bind looks them up, and the constructor takes them
   * in that order too.
   */
  @NonNull
  public final TextView tvEatCdb;

  @NonNull
  public final TextView tvEatChf;

  @NonNull
  public final TextView tvEatCxw;

  @NonNull
  public final TextView tvEatCzf;

  @NonNull
  public final TextView tvEatSf;

  @NonNull
  public final TextView tvHavePet;

  @NonNull
  public final TextView tvPetNext;

  @NonNull
  public final TextView tvResultAbout;

  @NonNull
  public final TextView tvResultAboutValue;

  @NonNull
  public final TextView tvResultDes;

  @NonNull
  public final TextView tvTitleDes1;

  @NonNull
  public final TextView tvTitleDes2;

  /**
   * Private so that a binding only comes from bind, after every view has been found.
   */
  private ActivityPetToolsEatCalculatorBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEatCdb, @NonNull EditText etEatChf, @NonNull EditText etEatCxw, @NonNull EditText etEatCzf, @NonNull EditText etEatSf, @NonNull ImageView ivBackCustom, @NonNull TextView tvEatCdb, @NonNull TextView tvEatChf, @NonNull TextView tvEatCxw, @NonNull TextView tvEatCzf, @NonNull TextView tvEatSf, @NonNull TextView tvHavePet, @NonNull TextView tvPetNext, @NonNull TextView tvResultAbout, @NonNull TextView tvResultAboutValue, @NonNull TextView tvResultDes, @NonNull TextView tvTitleDes1, @NonNull TextView tvTitleDes2) {
    this.rootView = rootView;
    this.etEatCdb = etEatCdb;
    this.etEatChf = etEatChf;
    this.etEatCxw = etEatCxw;
    this.etEatCzf = etEatCzf;
    this.etEatSf = etEatSf;
    this.ivBackCustom = ivBackCustom;
    this.tvEatCdb = tvEatCdb;
    this.tvEatChf = tvEatChf;
    this.tvEatCxw = tvEatCxw;
    this.tvEatCzf = tvEatCzf;
    this.tvEatSf = tvEatSf;
    this.tvHavePet = tvHavePet;
    this.tvPetNext = tvPetNext;
    this.tvResultAbout = tvResultAbout;
    this.tvResultAboutValue = tvResultAboutValue;
    this.tvResultDes = tvResultDes;
    this.tvTitleDes1 = tvTitleDes1;
    this.tvTitleDes2 = tvTitleDes2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetToolsEatCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless form: no container LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetToolsEatCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned View is the layout's root, not the parent, which
    // bind requires. The parent only shapes the root's LayoutParams here.
    View root = inflater.inflate(R.layout.activity_pet_tools_eat_calculator, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetToolsEatCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before each search, so a break leaves it naming the view that
    // failed. Views found earlier are simply dropped.
    missingId: {
      id = R.id.et_eat_cdb;
      EditText etEatCdb = rootView.findViewById(id);
      if (etEatCdb == null) {
        break missingId;
      }

      id = R.id.et_eat_chf;
      EditText etEatChf = rootView.findViewById(id);
      if (etEatChf == null) {
        break missingId;
      }

      id = R.id.et_eat_cxw;
      EditText etEatCxw = rootView.findViewById(id);
      if (etEatCxw == null) {
        break missingId;
      }

      id = R.id.et_eat_czf;
      EditText etEatCzf = rootView.findViewById(id);
      if (etEatCzf == null) {
        break missingId;
      }

      id = R.id.et_eat_sf;
      EditText etEatSf = rootView.findViewById(id);
      if (etEatSf == null) {
        break missingId;
      }

      // Worked case: if all five EditTexts are found but iv_back_custom is not, id equals
      // R.id.iv_back_custom at the break. The exception message ends with that id's resource name.
      id = R.id.iv_back_custom;
      ImageView ivBackCustom = rootView.findViewById(id);
      if (ivBackCustom == null) {
        break missingId;
      }

      id = R.id.tv_eat_cdb;
      TextView tvEatCdb = rootView.findViewById(id);
      if (tvEatCdb == null) {
        break missingId;
      }

      id = R.id.tv_eat_chf;
      TextView tvEatChf = rootView.findViewById(id);
      if (tvEatChf == null) {
        break missingId;
      }

      id = R.id.tv_eat_cxw;
      TextView tvEatCxw = rootView.findViewById(id);
      if (tvEatCxw == null) {
        break missingId;
      }

      id = R.id.tv_eat_czf;
      TextView tvEatCzf = rootView.findViewById(id);
      if (tvEatCzf == null) {
        break missingId;
      }

      id = R.id.tv_eat_sf;
      TextView tvEatSf = rootView.findViewById(id);
      if (tvEatSf == null) {
        break missingId;
      }

      id = R.id.tv_have_pet;
      TextView tvHavePet = rootView.findViewById(id);
      if (tvHavePet == null) {
        break missingId;
      }

      id = R.id.tv_pet_next;
      TextView tvPetNext = rootView.findViewById(id);
      if (tvPetNext == null) {
        break missingId;
      }

      id = R.id.tv_result_about;
      TextView tvResultAbout = rootView.findViewById(id);
      if (tvResultAbout == null) {
        break missingId;
      }

      id = R.id.tv_result_about_value;
      TextView tvResultAboutValue = rootView.findViewById(id);
      if (tvResultAboutValue == null) {
        break missingId;
      }

      id = R.id.tv_result_des;
      TextView tvResultDes = rootView.findViewById(id);
      if (tvResultDes == null) {
        break missingId;
      }

      id = R.id.tv_title_des1;
      TextView tvTitleDes1 = rootView.findViewById(id);
      if (tvTitleDes1 == null) {
        break missingId;
      }

      // This is the last of the eighteen lookups; passing it means the layout is complete.
      id = R.id.tv_title_des2;
      TextView tvTitleDes2 = rootView.findViewById(id);
      if (tvTitleDes2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here and throws ClassCastException if the
      // layout's top element has a different type.
      return new ActivityPetToolsEatCalculatorBinding((ConstraintLayout) rootView, etEatCdb, etEatChf, etEatCxw, etEatCzf, etEatSf, ivBackCustom, tvEatCdb, tvEatChf, tvEatCxw, tvEatCzf, tvEatSf, tvHavePet, tvPetNext, tvResultAbout, tvResultAboutValue, tvResultDes, tvTitleDes1, tvTitleDes2);
    }
    // Converts the failing numeric id to its package:type/entry resource name so the error shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, never in a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
