/*
 * Binds the item_week layout, a ConstraintLayout root holding a checkbox and a MediumBoldTextView.
 * inflate builds the tree and hands it to bind, which fetches both children by id. If either is
 * absent, bind fails at once with the missing id's name rather than return a binding with a null
 * field.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public final class ItemWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelectWeek;

  @NonNull
  public final MediumBoldTextView tvWeek;

  private ItemWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbSelectWeek, @NonNull MediumBoldTextView tvWeek) {
    this.rootView = rootView;
    this.cbSelectWeek = cbSelectWeek;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching is decided below. A null parent with attachToParent
    // true throws in addView.
    View root = inflater.inflate(R.layout.item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // cb_select_week is checked first, so when both views are missing the error names
      // cb_select_week.
      id = R.id.cb_select_week;
      AppCompatCheckBox cbSelectWeek = rootView.findViewById(id);
      if (cbSelectWeek == null) {
        break missingId;
      }

      id = R.id.tv_week;
      MediumBoldTextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ItemWeekBinding((ConstraintLayout) rootView, cbSelectWeek, tvWeek);
    }
    // Reached only after a break, when id holds the resource that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
