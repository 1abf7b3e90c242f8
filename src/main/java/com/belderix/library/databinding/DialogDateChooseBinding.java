/*
 * Gives typed access to the dialog_date_choose layout: a DateTimePicker, two MediumBoldTextView
 * actions and one plain View. inflate builds the tree and delegates to bind, which finds each
 * child once and stores it in a final field. The root must be a ConstraintLayout.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.date.DateTimePicker;

public final class DialogDateChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateTimePicker dateTimePicker;

  @NonNull
  public final MediumBoldTextView tvCancelChoose;

  @NonNull
  public final MediumBoldTextView tvEnsureChoose;

  @NonNull
  public final View vDialogChooseDate;

  private DialogDateChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateTimePicker dateTimePicker, @NonNull MediumBoldTextView tvCancelChoose,
      @NonNull MediumBoldTextView tvEnsureChoose, @NonNull View vDialogChooseDate) {
    this.rootView = rootView;
    this.dateTimePicker = dateTimePicker;
    this.tvCancelChoose = tvCancelChoose;
    this.tvEnsureChoose = tvEnsureChoose;
    this.vDialogChooseDate = vDialogChooseDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. The root itself
    // is returned because attach is false, and it is added to the parent below only on request.
    View root = inflater.inflate(R.layout.dialog_date_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateChooseBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order: picker, cancel, ensure, then the plain view. The first one
    // that returns null decides which id is reported.
    missingId: {
      id = R.id.date_time_picker;
      // findViewById searches the root and its descendants and casts the match to DateTimePicker.
      // A view with this id but another type throws ClassCastException rather than reaching the
      // null check.
      DateTimePicker dateTimePicker = rootView.findViewById(id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel_choose;
      MediumBoldTextView tvCancelChoose = rootView.findViewById(id);
      if (tvCancelChoose == null) {
        break missingId;
      }

      id = R.id.tv_ensure_choose;
      MediumBoldTextView tvEnsureChoose = rootView.findViewById(id);
      if (tvEnsureChoose == null) {
        break missingId;
      }

      id = R.id.v_dialog_choose_date;
      View vDialogChooseDate = rootView.findViewById(id);
      if (vDialogChooseDate == null) {
        break missingId;
      }

      return new DialogDateChooseBinding((ConstraintLayout) rootView, dateTimePicker,
          tvCancelChoose, tvEnsureChoose, vDialogChooseDate);
    }
    // getResourceName turns the int id into its full name. For instance, the message ends with
    // id/tv_ensure_choose when that view is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
