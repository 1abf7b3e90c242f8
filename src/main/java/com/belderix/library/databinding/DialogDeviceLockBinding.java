/*
 * Gives typed access to the dialog_device_lock layout: a bold title, two text blocks, and two
 * TextViews for allow and refuse. Callers either go through inflate, which then calls bind, or
 * pass an existing tree straight to bind. bind checks five ids in a fixed order. It either returns
 * a fully populated object or throws naming the first missing id, so no field is ever left null.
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

public final class DialogDeviceLockBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; the cast happens once, in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogDeviceLockContent;

  @NonNull
  public final TextView tvDialogDeviceLockContentDes;

  @NonNull
  public final MediumBoldTextView tvDialogDeviceLockTitle;

  @NonNull
  public final TextView tvDialogPermissionAllow;

  @NonNull
  public final TextView tvDialogPermissionRefuse;

  private DialogDeviceLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDialogDeviceLockContent, @NonNull TextView tvDialogDeviceLockContentDes,
      @NonNull MediumBoldTextView tvDialogDeviceLockTitle,
      @NonNull TextView tvDialogPermissionAllow, @NonNull TextView tvDialogPermissionRefuse) {
    this.rootView = rootView;
    this.tvDialogDeviceLockContent = tvDialogDeviceLockContent;
    this.tvDialogDeviceLockContentDes = tvDialogDeviceLockContentDes;
    this.tvDialogDeviceLockTitle = tvDialogDeviceLockTitle;
    this.tvDialogPermissionAllow = tvDialogPermissionAllow;
    this.tvDialogPermissionRefuse = tvDialogPermissionRefuse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the attachToParent flag is applied separately by the
    // addView below. That way bind always receives the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_device_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceLockBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // With all five views present, the block ends in the return. Any null breaks out so the throw
    // below runs with id set to the missing view. For example, if the first three exist but
    // tv_dialog_permission_allow does not, that id is the one reported.
    missingId: {
      id = R.id.tv_dialog_device_lock_content;
      TextView tvDialogDeviceLockContent = rootView.findViewById(id);
      if (tvDialogDeviceLockContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_device_lock_content_des;
      TextView tvDialogDeviceLockContentDes = rootView.findViewById(id);
      if (tvDialogDeviceLockContentDes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_device_lock_title;
      MediumBoldTextView tvDialogDeviceLockTitle = rootView.findViewById(id);
      if (tvDialogDeviceLockTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_allow;
      TextView tvDialogPermissionAllow = rootView.findViewById(id);
      if (tvDialogPermissionAllow == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_refuse;
      TextView tvDialogPermissionRefuse = rootView.findViewById(id);
      if (tvDialogPermissionRefuse == null) {
        break missingId;
      }

      return new DialogDeviceLockBinding((ConstraintLayout) rootView, tvDialogDeviceLockContent,
          tvDialogDeviceLockContentDes, tvDialogDeviceLockTitle, tvDialogPermissionAllow,
          tvDialogPermissionRefuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
