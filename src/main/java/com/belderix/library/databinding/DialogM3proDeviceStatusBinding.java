/*
 * Binds the dialog_m3pro_device_status layout to typed fields. inflate builds the tree and bind
 * looks up nine children by id, storing them with the LinearLayout root. The children are a close
 * ImageView, a back-home text view, five numbered content lines tv_content_1 to tv_content_5, and
 * MediumBoldTextView content and title views. An instance is returned only when every one is
 * found.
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

public final class DialogM3proDeviceStatusBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  /**
   * Unlike the five numbered lines, this field is a MediumBoldTextView. The view under
   * tv_dialog_content must be that type or bind throws ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvDialogContent;

  @NonNull
  public final MediumBoldTextView tvDialogTitle;

  private DialogM3proDeviceStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvBackHome, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvContent4,
      @NonNull TextView tvContent5, @NonNull MediumBoldTextView tvDialogContent,
      @NonNull MediumBoldTextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBackHome = tvBackHome;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogM3proDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogM3proDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching is done only by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_m3pro_device_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogM3proDeviceStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order, and id always holds the current one. If tv_content_3 is
    // missing, bind stops there, never checks tv_content_4 onward, and reports tv_content_3.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content_4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content_5;
      TextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      MediumBoldTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MediumBoldTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Constructor arguments are in declaration order. The cast rejects a root that is not a
      // LinearLayout.
      return new DialogM3proDeviceStatusBinding((LinearLayout) rootView, ivClose, tvBackHome,
          tvContent1, tvContent2, tvContent3, tvContent4, tvContent5, tvDialogContent,
          tvDialogTitle);
    }
    // Turns the failed numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
