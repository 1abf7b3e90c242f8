/*
 * Connects a title-less dialog layout to typed fields for its cancel button, content text and
 * confirm button. inflate produces the view tree and hands it to bind, which resolves each view by
 * id and builds the binding only if none is absent. An absent view stops binding with a
 * NullPointerException that carries its resource name.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;
import com.belderix.library.widget.MediumBoldTextView;

/**
 * Holds the views of R.layout.dialog_common_new2, whose root must be a ConstraintLayout.
 */
public final class DialogCommonNew2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView tvDialogCommonCancel;

  @NonNull
  public final TextView tvDialogCommonContent;

  @NonNull
  public final MediumBoldTextView tvDialogCommonEnsure;

  private DialogCommonNew2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView tvDialogCommonCancel,
      @NonNull TextView tvDialogCommonContent,
      @NonNull MediumBoldTextView tvDialogCommonEnsure) {
    this.rootView = rootView;
    this.tvDialogCommonCancel = tvDialogCommonCancel;
    this.tvDialogCommonContent = tvDialogCommonContent;
    this.tvDialogCommonEnsure = tvDialogCommonEnsure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent-made LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.dialog_common_new2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonNew2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared error path, leaving id set to the
    // view that could not be found.
    missingId: {
      id = R.id.tv_dialog_common_cancel;
      MediumBoldTextView tvDialogCommonCancel = rootView.findViewById(id);
      if (tvDialogCommonCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_content;
      TextView tvDialogCommonContent = rootView.findViewById(id);
      if (tvDialogCommonContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_ensure;
      MediumBoldTextView tvDialogCommonEnsure = rootView.findViewById(id);
      if (tvDialogCommonEnsure == null) {
        break missingId;
      }

      // All three views exist at this point; the root must be a ConstraintLayout, or the cast
      // throws.
      return new DialogCommonNew2Binding((ConstraintLayout) rootView, tvDialogCommonCancel, tvDialogCommonContent, tvDialogCommonEnsure);
    }
    // The message names the absent view by its full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
