/*
 * Binds the dialog_lv_cloud_free_invalid_three layout to typed fields. inflate creates the view
 * tree and passes it to bind. bind resolves ten child views by id: a close ImageView, a top
 * LinearLayout, and eight text views including a MediumBoldTextView title. It stores them beside
 * the LinearLayout root. All ten lookups must succeed before the private constructor runs, so a
 * caller that holds an instance can use every field without null checks.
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

public final class DialogLvCloudFreeInvalidThreeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, only cast, not a new
   * wrapper.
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
   * Declared as MediumBoldTextView, so the view found under tv_dialog_title must be of that type.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvDialogTitle;

  @NonNull
  public final TextView tvHistoricalRecordings;

  private DialogLvCloudFreeInvalidThreeBinding(@NonNull LinearLayout rootView,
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
  public static DialogLvCloudFreeInvalidThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvCloudFreeInvalidThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; attaching happens only through addView below. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lv_cloud_free_invalid_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvCloudFreeInvalidThreeBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in a fixed order, iv_close first and tv_historicalRecordings last. Each
    // failure skips the constructor call with id still set. If both tv_ai and tv_dialog_title are
    // missing, only tv_ai is named.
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

      // Arguments follow the constructor's parameter order. The cast requires the layout's root to
      // be a LinearLayout.
      return new DialogLvCloudFreeInvalidThreeBinding((LinearLayout) rootView, ivClose, llTop, tvAi,
          tvCloudStorage, tvDataEncryption, tvDialogContent, tvDialogPermissionAllow,
          tvDialogPermissionAllowNo, tvDialogTitle, tvHistoricalRecordings);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so the exception names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
