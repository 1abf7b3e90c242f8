/*
 * Gives typed access to the dialog_permission layout: a ConstraintLayout root holding allow and
 * refuse TextViews and a MediumBoldTextView title. The inflate overloads create the tree and then
 * call bind. Bind looks up the three children in order and returns a holder of final references.
 * If a lookup returns null, bind throws NullPointerException with that id's resource name.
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

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogPermissionAllow;

  @NonNull
  public final TextView tvDialogPermissionRefuse;

  @NonNull
  public final MediumBoldTextView tvDialogPermissionTitle;

  private DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDialogPermissionAllow, @NonNull TextView tvDialogPermissionRefuse,
      @NonNull MediumBoldTextView tvDialogPermissionTitle) {
    this.rootView = rootView;
    this.tvDialogPermissionAllow = tvDialogPermissionAllow;
    this.tvDialogPermissionRefuse = tvDialogPermissionRefuse;
    this.tvDialogPermissionTitle = tvDialogPermissionTitle;
  }

  /**
   * Covariant override: callers receive a ConstraintLayout, matching the type asserted in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params, so its XML size attributes take
    // effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root instead of
    // parent, which bind relies on. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.tv_dialog_permission_allow;
      TextView tvDialogPermissionAllow = rootView.findViewById(id);
      if (tvDialogPermissionAllow == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_refuse;
      // This is reached only if the allow view was found; the first null ends the block before
      // later ids are tried.
      TextView tvDialogPermissionRefuse = rootView.findViewById(id);
      if (tvDialogPermissionRefuse == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_title;
      // The title must be a MediumBoldTextView. A different view class with this id throws
      // ClassCastException through the generic lookup instead of reaching the null check.
      MediumBoldTextView tvDialogPermissionTitle = rootView.findViewById(id);
      if (tvDialogPermissionTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new DialogPermissionBinding((ConstraintLayout) rootView, tvDialogPermissionAllow,
          tvDialogPermissionRefuse, tvDialogPermissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
