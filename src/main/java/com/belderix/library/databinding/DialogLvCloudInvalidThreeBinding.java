/*
 * Binds the dialog_lv_cloud_invalid_three layout to typed fields. inflate creates the view tree
 * and bind resolves ten children by id, then keeps them in public final fields next to the
 * LinearLayout root. The children are a close ImageView, a top LinearLayout, eight text views
 * including two permission buttons, tv_dialog_permission_allow and tv_dialog_permission_allow_no,
 * and a MediumBoldTextView title. An instance exists only when all ten are present, so none of its
 * fields is ever null.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderix.library.R;
import com.belderix.library.widget.MediumBoldTextView;

public final class DialogLvCloudInvalidThreeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the exact view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvCloudStorage;

  @NonNull
  public final TextView tvDataEncryption;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogPermissionAllow;

  @NonNull
  public final TextView tvDialogPermissionAllowNo;

  /**
   * The MediumBoldTextView type is enforced when bind assigns the lookup result. A different
   * widget under tv_dialog_title causes ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvDialogTitle;

  @NonNull
  public final TextView tvHistoricalRecordings;

  private DialogLvCloudInvalidThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTop, @NonNull TextView tvAi,
      @NonNull TextView tvCloudStorage, @NonNull TextView tvDataEncryption,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogPermissionAllow,
      @NonNull TextView tvDialogPermissionAllowNo, @NonNull MediumBoldTextView tvDialogTitle,
      @NonNull TextView tvHistoricalRecordings) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTop = llTop;
    this.tvAi = tvAi;
    this.tvCloudStorage = tvCloudStorage;
    this.tvDataEncryption = tvDataEncryption;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogPermissionAllow = tvDialogPermissionAllow;
    this.tvDialogPermissionAllowNo = tvDialogPermissionAllowNo;
    this.tvDialogTitle = tvDialogTitle;
    this.tvHistoricalRecordings = tvHistoricalRecordings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvCloudInvalidThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent yields a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvCloudInvalidThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, so attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.dialog_lv_cloud_invalid_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvCloudInvalidThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out on null. The order is iv_close, ll_top,
    // tv_ai, tv_cloudStorage, tv_dataEncryption, tv_dialog_content, the two permission buttons,
    // tv_dialog_title, tv_historicalRecordings. The first absent one in that order is reported,
    // and later ids are never checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_cloudStorage;
      TextView tvCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStorage == null) {
        break missingId;
      }

      id = R.id.tv_dataEncryption;
      TextView tvDataEncryption = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEncryption == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_allow;
      TextView tvDialogPermissionAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPermissionAllow == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_allow_no;
      TextView tvDialogPermissionAllowNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPermissionAllowNo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MediumBoldTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_historicalRecordings;
      TextView tvHistoricalRecordings = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricalRecordings == null) {
        break missingId;
      }

      // Builds the binding only after all ten lookups pass. The cast requires the layout root to
      // be a LinearLayout.
      return new DialogLvCloudInvalidThreeBinding((LinearLayout) rootView, ivClose, llTop, tvAi,
          tvCloudStorage, tvDataEncryption, tvDialogContent, tvDialogPermissionAllow,
          tvDialogPermissionAllowNo, tvDialogTitle, tvHistoricalRecordings);
    }
    // The id left by the failed step becomes its package:id/entry name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
