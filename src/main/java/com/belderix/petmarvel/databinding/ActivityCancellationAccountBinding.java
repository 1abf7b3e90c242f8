/*
 * Binds the activity_cancellation_account layout, a LinearLayout root holding twelve required
 * views. These are two MediumBoldButtons, a check box, three MediumBoldTextView step labels, their
 * three hint TextViews, two more TextViews and a TitleView. inflate creates the tree and
 * optionally adds it to a parent, then bind fetches each child by id in a fixed order. The binding
 * is constructed only when all twelve exist; otherwise bind throws an exception naming the first
 * missing id.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldButton;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityCancellationAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldButton btnEnsure;

  @NonNull
  public final MediumBoldButton btnGiveUp;

  /**
   * AppCompatCheckBox is the androidx class; the view with id cb_agree_cancellation must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbAgreeCancellation;

  @NonNull
  public final TextView tvCancellationAgreement;

  @NonNull
  public final TextView tvHint;

  /**
   * The step labels use MediumBoldTextView from the belderix widget library while their hints are
   * plain TextView. The layout must keep those classes for each id, or the assignments in bind
   * fail.
   */
  @NonNull
  public final MediumBoldTextView tvStep1;

  @NonNull
  public final TextView tvStep1Hint;

  @NonNull
  public final MediumBoldTextView tvStep2;

  @NonNull
  public final TextView tvStep2Hint;

  @NonNull
  public final MediumBoldTextView tvStep3;

  @NonNull
  public final TextView tvStep3Hint;

  @NonNull
  public final TitleView tvTitleCancellation;

  /**
   * Private; bind has already checked every argument for null before this runs.
   */
  private ActivityCancellationAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldButton btnEnsure, @NonNull MediumBoldButton btnGiveUp,
      @NonNull AppCompatCheckBox cbAgreeCancellation, @NonNull TextView tvCancellationAgreement,
      @NonNull TextView tvHint, @NonNull MediumBoldTextView tvStep1,
      @NonNull TextView tvStep1Hint, @NonNull MediumBoldTextView tvStep2,
      @NonNull TextView tvStep2Hint, @NonNull MediumBoldTextView tvStep3,
      @NonNull TextView tvStep3Hint, @NonNull TitleView tvTitleCancellation) {
    this.rootView = rootView;
    this.btnEnsure = btnEnsure;
    this.btnGiveUp = btnGiveUp;
    this.cbAgreeCancellation = cbAgreeCancellation;
    this.tvCancellationAgreement = tvCancellationAgreement;
    this.tvHint = tvHint;
    this.tvStep1 = tvStep1;
    this.tvStep1Hint = tvStep1Hint;
    this.tvStep2 = tvStep2;
    this.tvStep2Hint = tvStep2Hint;
    this.tvStep3 = tvStep3;
    this.tvStep3Hint = tvStep3Hint;
    this.tvTitleCancellation = tvTitleCancellation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching to parent. A given parent only supplies
    // LayoutParams, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_cancellation_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With twelve checks in sequence, a layout missing both btn_give_up and tv_hint reports only
      // btn_give_up. The break happens at the first null, so later lookups never run.
      id = R.id.btn_ensure;
      MediumBoldButton btnEnsure = rootView.findViewById(id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = R.id.btn_give_up;
      MediumBoldButton btnGiveUp = rootView.findViewById(id);
      if (btnGiveUp == null) {
        break missingId;
      }

      id = R.id.cb_agree_cancellation;
      AppCompatCheckBox cbAgreeCancellation = rootView.findViewById(id);
      if (cbAgreeCancellation == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_agreement;
      TextView tvCancellationAgreement = rootView.findViewById(id);
      if (tvCancellationAgreement == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      MediumBoldTextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step1_hint;
      TextView tvStep1Hint = rootView.findViewById(id);
      if (tvStep1Hint == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      MediumBoldTextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step2_hint;
      TextView tvStep2Hint = rootView.findViewById(id);
      if (tvStep2Hint == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      MediumBoldTextView tvStep3 = rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step3_hint;
      TextView tvStep3Hint = rootView.findViewById(id);
      if (tvStep3Hint == null) {
        break missingId;
      }

      id = R.id.tv_title_cancellation;
      TitleView tvTitleCancellation = rootView.findViewById(id);
      if (tvTitleCancellation == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The LinearLayout cast throws
      // ClassCastException for any other root class.
      return new ActivityCancellationAccountBinding((LinearLayout) rootView, btnEnsure, btnGiveUp,
          cbAgreeCancellation, tvCancellationAgreement, tvHint, tvStep1, tvStep1Hint, tvStep2,
          tvStep2Hint, tvStep3, tvStep3Hint, tvTitleCancellation);
    }
    // getResourceName resolves the id recorded before the break, giving the readable name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
