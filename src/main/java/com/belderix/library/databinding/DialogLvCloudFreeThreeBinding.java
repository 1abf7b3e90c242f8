/*
 * Binds the dialog_lv_cloud_free_three layout to typed fields. inflate builds the view tree and
 * bind resolves nine child views by id: a close icon, a top LinearLayout, a MediumBoldTextView
 * title and six text views. They are stored with the LinearLayout root in public final fields.
 * Only one permission button, tv_dialog_permission_allow, is looked up here. An instance is
 * created only after every lookup succeeds.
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

public final class DialogLvCloudFreeThreeBinding implements ViewBinding {
  /**
   * The bound root, handed back unchanged by getRoot.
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
  public final MediumBoldTextView tvDialogTitle;

  @NonNull
  public final TextView tvHistoricalRecordings;

  private DialogLvCloudFreeThreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTop, @NonNull TextView tvAi, @NonNull TextView tvCloudStorage,
      @NonNull TextView tvDataEncryption, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogPermissionAllow, @NonNull MediumBoldTextView tvDialogTitle,
      @NonNull TextView tvHistoricalRecordings) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTop = llTop;
    this.tvAi = tvAi;
    this.tvCloudStorage = tvCloudStorage;
    this.tvDataEncryption = tvDataEncryption;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogPermissionAllow = tvDialogPermissionAllow;
    this.tvDialogTitle = tvDialogTitle;
    this.tvHistoricalRecordings = tvHistoricalRecordings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvCloudFreeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvCloudFreeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater never attaches. When attachToParent is
    // true, the addView below does it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_lv_cloud_free_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvCloudFreeThreeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id tracks the one in progress. A missing
    // tv_dialog_content stops the search before tv_dialog_title and tv_historicalRecordings are
    // tried, and that id is the one reported.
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

      id = R.id.tv_dialog_title;
      // The result is assigned as MediumBoldTextView, so a plain TextView under this id makes bind
      // throw ClassCastException rather than return.
      MediumBoldTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_historicalRecordings;
      TextView tvHistoricalRecordings = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricalRecordings == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root cast fails for any layout
      // whose top element is not a LinearLayout.
      return new DialogLvCloudFreeThreeBinding((LinearLayout) rootView, ivClose, llTop, tvAi,
          tvCloudStorage, tvDataEncryption, tvDialogContent, tvDialogPermissionAllow, tvDialogTitle,
          tvHistoricalRecordings);
    }
    // Converts the failed id into its resource name for the message, e.g. the name for tv_ai when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
