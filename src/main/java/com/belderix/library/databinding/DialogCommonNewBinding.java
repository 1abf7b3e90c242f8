/*
 * Wraps the dialog_common_new layout so callers reach its six child views through typed final
 * fields instead of repeated lookups. Either inflate overload creates the view tree and hands it
 * to bind, which resolves every child once and passes them to the private constructor. bind can
 * also be called alone on a tree inflated elsewhere.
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

public final class DialogCommonNewBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to this type, so a root of any other
   * class fails with a ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView tvDialogCommonCancel;

  @NonNull
  public final TextView tvDialogCommonContent;

  @NonNull
  public final MediumBoldTextView tvDialogCommonEnsure;

  @NonNull
  public final MediumBoldTextView tvDialogCommonTitle;

  @NonNull
  public final View vDialogCommon;

  @NonNull
  public final View vDialogCommonLine;

  private DialogCommonNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView tvDialogCommonCancel, @NonNull TextView tvDialogCommonContent,
      @NonNull MediumBoldTextView tvDialogCommonEnsure,
      @NonNull MediumBoldTextView tvDialogCommonTitle, @NonNull View vDialogCommon,
      @NonNull View vDialogCommonLine) {
    this.rootView = rootView;
    this.tvDialogCommonCancel = tvDialogCommonCancel;
    this.tvDialogCommonContent = tvDialogCommonContent;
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
  public static DialogCommonNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent instead of the layout root,
    // so attach stays false and the addView below does the attaching. When attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_common_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonNewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup leaves this block at its first miss, so only the first absent view is named even
    // when several are missing. If all six are found, the method returns from inside the block.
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

      return new DialogCommonNewBinding((ConstraintLayout) rootView, tvDialogCommonCancel,
          tvDialogCommonContent, tvDialogCommonEnsure, tvDialogCommonTitle, vDialogCommon,
          vDialogCommonLine);
    }
    // For example, if tv_dialog_common_ensure is the first absent view, id still holds that id
    // here. The message then ends with its resource name in package:id/entry form, such as
    // id/tv_dialog_common_ensure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
