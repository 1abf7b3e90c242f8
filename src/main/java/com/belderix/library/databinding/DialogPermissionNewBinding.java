/*
 * Gives typed access to the dialog_permission_new layout: a ConstraintLayout root with allow and
 * refuse TextViews and a MediumBoldTextView title. It looks up the same three ids as
 * DialogPermissionBinding but in a different layout resource. Inflate builds the tree and
 * delegates to bind, which resolves the ids in order and either returns the holder or throws
 * NullPointerException for the first missing view.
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

public final class DialogPermissionNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogPermissionAllow;

  @NonNull
  public final TextView tvDialogPermissionRefuse;

  @NonNull
  public final MediumBoldTextView tvDialogPermissionTitle;

  private DialogPermissionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDialogPermissionAllow, @NonNull TextView tvDialogPermissionRefuse,
      @NonNull MediumBoldTextView tvDialogPermissionTitle) {
    this.rootView = rootView;
    this.tvDialogPermissionAllow = tvDialogPermissionAllow;
    this.tvDialogPermissionRefuse = tvDialogPermissionRefuse;
    this.tvDialogPermissionTitle = tvDialogPermissionTitle;
  }

  /**
   * Typed as ConstraintLayout so callers can use constraint APIs on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the caller is responsible for adding the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the view handed to bind is this layout's root. Parent, when
    // given, only supplies layout params until addView below. It must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.tv_dialog_permission_allow;
      // Each lookup overwrites id first, so at the break, id names exactly the view that was not
      // found.
      TextView tvDialogPermissionAllow = rootView.findViewById(id);
      if (tvDialogPermissionAllow == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_refuse;
      TextView tvDialogPermissionRefuse = rootView.findViewById(id);
      if (tvDialogPermissionRefuse == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_title;
      // Example: if allow and refuse exist but the title is missing, id equals
      // R.id.tv_dialog_permission_title, and the exception message ends with that resource's name.
      MediumBoldTextView tvDialogPermissionTitle = rootView.findViewById(id);
      if (tvDialogPermissionTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogPermissionNewBinding((ConstraintLayout) rootView, tvDialogPermissionAllow,
          tvDialogPermissionRefuse, tvDialogPermissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
