/*
 * View binding for the dialog_common_new3 layout. It holds final references to a root
 * LinearLayout, three TextViews for cancel, content and ensure, and two plain Views. Both inflate
 * overloads build the hierarchy and then delegate to bind. bind looks up every child by id in a
 * fixed order and constructs the binding only when all are present; otherwise it throws, naming
 * the first missing id.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderix.library.R;

public final class DialogCommonNew3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogCommonCancel;

  @NonNull
  public final TextView tvDialogCommonContent;

  @NonNull
  public final TextView tvDialogCommonEnsure;

  @NonNull
  public final View vDialogCommon;

  @NonNull
  public final View vDialogCommonLine;

  private DialogCommonNew3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogCommonCancel, @NonNull TextView tvDialogCommonContent,
      @NonNull TextView tvDialogCommonEnsure, @NonNull View vDialogCommon,
      @NonNull View vDialogCommonLine) {
    this.rootView = rootView;
    this.tvDialogCommonCancel = tvDialogCommonCancel;
    this.tvDialogCommonContent = tvDialogCommonContent;
    this.tvDialogCommonEnsure = tvDialogCommonEnsure;
    this.vDialogCommon = vDialogCommon;
    this.vDialogCommonLine = vDialogCommonLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonNew3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater does not apply layout parameters declared on the
    // root in XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonNew3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens separately below, so
    // the view is never added twice.
    View root = inflater.inflate(R.layout.dialog_common_new3, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonNew3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each missing child breaks out of this block with id still holding that child's id, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.tv_dialog_common_cancel;
      TextView tvDialogCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCommonCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_content;
      TextView tvDialogCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCommonContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_ensure;
      TextView tvDialogCommonEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCommonEnsure == null) {
        break missingId;
      }

      id = R.id.v_dialog_common_;
      View vDialogCommon = ViewBindings.findChildViewById(rootView, id);
      if (vDialogCommon == null) {
        break missingId;
      }

      id = R.id.v_dialog_common_line;
      View vDialogCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vDialogCommonLine == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogCommonNew3Binding((LinearLayout) rootView, tvDialogCommonCancel,
          tvDialogCommonContent, tvDialogCommonEnsure, vDialogCommon, vDialogCommonLine);
    }
    // Turns the numeric id into its full resource name, so the exception message names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
