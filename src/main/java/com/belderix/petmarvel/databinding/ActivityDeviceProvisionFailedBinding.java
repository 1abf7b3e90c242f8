/*
 * Binds the activity_device_provision_failed layout. inflate produces the view tree, bind looks up
 * nine child views by ID in a fixed order, and the private constructor stores them in public final
 * fields along with the root. References are captured once at bind time, so code that later
 * replaces a child in the tree still sees the old instance through these fields. A lookup that
 * returns null stops construction with a NullPointerException naming that ID.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public final class ActivityDeviceProvisionFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAgain;

  @NonNull
  public final MediumBoldTextView tvClose;

  @NonNull
  public final TextView tvFailedHint;

  /**
   * Unlike tvFailedHint and tvFailedHint2, this field is typed as MediumBoldTextView, so the cast
   * in bind requires that class under tv_failed_hint_1.
   */
  @NonNull
  public final MediumBoldTextView tvFailedHint1;

  @NonNull
  public final TextView tvFailedHint2;

  @NonNull
  public final TextView tvFailedTitle;

  @NonNull
  public final MediumBoldTextView tvFeedback;

  @NonNull
  public final TextView tvMoreQuestion;

  /**
   * Declared as View with no cast in bind, so only presence under v_line is checked.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only path that builds an instance, and it passes only non-null views
   * here.
   */
  private ActivityDeviceProvisionFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAgain, @NonNull MediumBoldTextView tvClose,
      @NonNull TextView tvFailedHint, @NonNull MediumBoldTextView tvFailedHint1,
      @NonNull TextView tvFailedHint2, @NonNull TextView tvFailedTitle,
      @NonNull MediumBoldTextView tvFeedback, @NonNull TextView tvMoreQuestion,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.tvClose = tvClose;
    this.tvFailedHint = tvFailedHint;
    this.tvFailedHint1 = tvFailedHint1;
    this.tvFailedHint2 = tvFailedHint2;
    this.tvFailedTitle = tvFailedTitle;
    this.tvFeedback = tvFeedback;
    this.tvMoreQuestion = tvMoreQuestion;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. With no parent, the inflater has no container from
   * which to create layout parameters for the root's layout attributes.
   */
  @NonNull
  public static ActivityDeviceProvisionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceProvisionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_provision_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceProvisionFailedBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Only the
    // return inside the block leaves the method normally, so reaching the code after the block
    // always means some lookup returned null.
    missingId: {
      id = R.id.btn_again;
      AppCompatButton btnAgain = (AppCompatButton) rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.tv_close;
      MediumBoldTextView tvClose = (MediumBoldTextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_failed_hint;
      TextView tvFailedHint = (TextView) rootView.findViewById(id);
      if (tvFailedHint == null) {
        break missingId;
      }

      id = R.id.tv_failed_hint_1;
      MediumBoldTextView tvFailedHint1 = (MediumBoldTextView) rootView.findViewById(id);
      if (tvFailedHint1 == null) {
        break missingId;
      }

      id = R.id.tv_failed_hint_2;
      TextView tvFailedHint2 = (TextView) rootView.findViewById(id);
      if (tvFailedHint2 == null) {
        break missingId;
      }

      id = R.id.tv_failed_title;
      TextView tvFailedTitle = (TextView) rootView.findViewById(id);
      if (tvFailedTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      MediumBoldTextView tvFeedback = (MediumBoldTextView) rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_more_question;
      TextView tvMoreQuestion = (TextView) rootView.findViewById(id);
      if (tvMoreQuestion == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ActivityDeviceProvisionFailedBinding((ConstraintLayout) rootView, btnAgain,
          tvClose, tvFailedHint, tvFailedHint1, tvFailedHint2, tvFailedTitle, tvFeedback,
          tvMoreQuestion, vLine);
    }
    // getResourceName turns the failing int ID into a readable name. For a layout lacking
    // tv_feedback, the first six lookups succeed, id is left at R.id.tv_feedback, and the message
    // ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
