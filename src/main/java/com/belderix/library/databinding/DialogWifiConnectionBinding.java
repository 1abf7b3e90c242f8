/*
 * Binds the dialog_wifi_connection layout to typed fields. inflate builds the tree and bind finds
 * five children by id: a connect text view, cancel and ensure text views, and two views typed only
 * as View. An instance exists only when all five are present.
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

public final class DialogWifiConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvDialogCommonCancel;

  @NonNull
  public final TextView tvDialogCommonEnsure;

  /**
   * Typed as plain View, so any widget under the id v_dialog_common_ satisfies the lookup in bind.
   */
  @NonNull
  public final View vDialogCommon;

  @NonNull
  public final View vDialogCommonLine;

  private DialogWifiConnectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConnect,
      @NonNull TextView tvDialogCommonCancel, @NonNull TextView tvDialogCommonEnsure,
      @NonNull View vDialogCommon, @NonNull View vDialogCommonLine) {
    this.rootView = rootView;
    this.tvConnect = tvConnect;
    this.tvDialogCommonCancel = tvDialogCommonCancel;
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
  public static DialogWifiConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. The addView below handles it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wifi_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiConnectionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each lookup in turn, from tv_connect to v_dialog_common_line. The first one that
    // returns null ends the search and is the one named in the exception.
    missingId: {
      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_cancel;
      TextView tvDialogCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCommonCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_ensure;
      TextView tvDialogCommonEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCommonEnsure == null) {
        break missingId;
      }

      // The id name ends in an underscore and must match the layout exactly, or this lookup
      // returns null and bind throws.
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

      return new DialogWifiConnectionBinding((LinearLayout) rootView, tvConnect,
          tvDialogCommonCancel, tvDialogCommonEnsure, vDialogCommon, vDialogCommonLine);
    }
    // Converts the failed id into its package:id/entry name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
