/*
 * Exposes the dialog_edit layout as typed fields: an EditText for input, three MediumBoldTextViews
 * and two plain Views. Its ids for the title, cancel, ensure and the two views match
 * DialogCommonNewBinding. The content slot here is et_dialog_common_content, an EditText instead
 * of a TextView. inflate inflates and delegates to bind, which resolves each view once and throws
 * if any is absent.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;
import com.belderix.library.widget.MediumBoldTextView;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDialogCommonContent;

  @NonNull
  public final MediumBoldTextView tvDialogCommonCancel;

  @NonNull
  public final MediumBoldTextView tvDialogCommonEnsure;

  @NonNull
  public final MediumBoldTextView tvDialogCommonTitle;

  @NonNull
  public final View vDialogCommon;

  @NonNull
  public final View vDialogCommonLine;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private DialogEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDialogCommonContent, @NonNull MediumBoldTextView tvDialogCommonCancel,
      @NonNull MediumBoldTextView tvDialogCommonEnsure,
      @NonNull MediumBoldTextView tvDialogCommonTitle, @NonNull View vDialogCommon,
      @NonNull View vDialogCommonLine) {
    this.rootView = rootView;
    this.etDialogCommonContent = etDialogCommonContent;
    this.tvDialogCommonCancel = tvDialogCommonCancel;
    this.tvDialogCommonEnsure = tvDialogCommonEnsure;
    this.tvDialogCommonTitle = tvDialogCommonTitle;
    this.vDialogCommon = vDialogCommon;
    this.vDialogCommonLine = vDialogCommonLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    // If attachToParent is true and parent is null, this throws. Otherwise the root is appended as
    // the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The EditText is checked first. If it and a later view are both missing, only
    // et_dialog_common_content is reported.
    missingId: {
      id = R.id.et_dialog_common_content;
      EditText etDialogCommonContent = rootView.findViewById(id);
      if (etDialogCommonContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_cancel;
      MediumBoldTextView tvDialogCommonCancel = rootView.findViewById(id);
      if (tvDialogCommonCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_ensure;
      MediumBoldTextView tvDialogCommonEnsure = rootView.findViewById(id);
      if (tvDialogCommonEnsure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_title;
      MediumBoldTextView tvDialogCommonTitle = rootView.findViewById(id);
      if (tvDialogCommonTitle == null) {
        break missingId;
      }

      id = R.id.v_dialog_common_;
      View vDialogCommon = rootView.findViewById(id);
      if (vDialogCommon == null) {
        break missingId;
      }

      id = R.id.v_dialog_common_line;
      View vDialogCommonLine = rootView.findViewById(id);
      if (vDialogCommonLine == null) {
        break missingId;
      }

      return new DialogEditBinding((ConstraintLayout) rootView, etDialogCommonContent,
          tvDialogCommonCancel, tvDialogCommonEnsure, tvDialogCommonTitle, vDialogCommon,
          vDialogCommonLine);
    }
    // Example: a root holding every view but v_dialog_common_line passes five checks and breaks at
    // the sixth. The exception message then ends with id/v_dialog_common_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
