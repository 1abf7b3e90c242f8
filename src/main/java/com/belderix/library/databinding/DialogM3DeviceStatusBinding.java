/*
 * Gives typed access to the dialog_m3_device_status layout: a close ImageView, a plain TextView
 * and two MediumBoldTextViews under a LinearLayout root. Inflate creates the tree from the layout
 * resource and delegates to bind. Bind looks up the four children in a fixed order and stops at
 * the first miss. The resulting object only holds final references to those views.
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

import com.belderix.library.R;
import com.belderix.library.widget.MediumBoldTextView;

public final class DialogM3DeviceStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final MediumBoldTextView tvDialogContent;

  @NonNull
  public final MediumBoldTextView tvDialogTitle;

  private DialogM3DeviceStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvBackHome, @NonNull MediumBoldTextView tvDialogContent,
      @NonNull MediumBoldTextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBackHome = tvBackHome;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout to match the cast performed in bind.
    return rootView;
  }

  @NonNull
  public static DialogM3DeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container until the caller adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogM3DeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the returned view is the layout root that bind expects.
    // The parent is used only to build layout params, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_m3_device_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogM3DeviceStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = rootView.findViewById(id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      // The generic findViewById result is cast to MediumBoldTextView. A plain TextView with this
      // id would throw ClassCastException rather than being reported as missing.
      MediumBoldTextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // Lookups happen in field order. If tv_dialog_content is absent, ivClose and tvBackHome have
      // already been found, id is left at R.id.tv_dialog_content, and tv_dialog_title is never
      // searched.
      id = R.id.tv_dialog_title;
      MediumBoldTextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogM3DeviceStatusBinding((LinearLayout) rootView, ivClose, tvBackHome,
          tvDialogContent, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
