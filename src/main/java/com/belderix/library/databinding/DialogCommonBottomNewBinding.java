/*
 * Binds the five text views of a bottom dialog layout to typed fields. inflate creates the tree,
 * and bind finds each view by id, building the binding only when all five are present. Any absent
 * view ends in a NullPointerException naming its id. Callers then reach the title, the two content
 * texts and the allow and refuse buttons directly, without further lookups.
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

/**
 * Holds the views of R.layout.dialog_common_bottom_new, whose root must be a ConstraintLayout.
 */
public final class DialogCommonBottomNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView tvDialogCommonTitle;

  @NonNull
  public final TextView tvDialogPermissionAllow;

  @NonNull
  public final TextView tvDialogPermissionContent;

  @NonNull
  public final TextView tvDialogPermissionContent2;

  @NonNull
  public final TextView tvDialogPermissionRefuse;

  private DialogCommonBottomNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView tvDialogCommonTitle,
      @NonNull TextView tvDialogPermissionAllow,
      @NonNull TextView tvDialogPermissionContent,
      @NonNull TextView tvDialogPermissionContent2,
      @NonNull TextView tvDialogPermissionRefuse) {
    this.rootView = rootView;
    this.tvDialogCommonTitle = tvDialogCommonTitle;
    this.tvDialogPermissionAllow = tvDialogPermissionAllow;
    this.tvDialogPermissionContent = tvDialogPermissionContent;
    this.tvDialogPermissionContent2 = tvDialogPermissionContent2;
    this.tvDialogPermissionRefuse = tvDialogPermissionRefuse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBottomNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied until the view is put into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is not added inside inflate; the parent still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_common_bottom_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first missing id ends the search, so a layout missing
      // several views reports only the earliest one in this order.
      id = R.id.tv_dialog_common_title;
      MediumBoldTextView tvDialogCommonTitle = rootView.findViewById(id);
      if (tvDialogCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_allow;
      TextView tvDialogPermissionAllow = rootView.findViewById(id);
      if (tvDialogPermissionAllow == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_content;
      TextView tvDialogPermissionContent = rootView.findViewById(id);
      if (tvDialogPermissionContent == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // root.
      id = R.id.tv_dialog_permission_content2;
      TextView tvDialogPermissionContent2 = rootView.findViewById(id);
      if (tvDialogPermissionContent2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_refuse;
      TextView tvDialogPermissionRefuse = rootView.findViewById(id);
      if (tvDialogPermissionRefuse == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new DialogCommonBottomNewBinding((ConstraintLayout) rootView, tvDialogCommonTitle, tvDialogPermissionAllow, tvDialogPermissionContent, tvDialogPermissionContent2, tvDialogPermissionRefuse);
    }
    // The stored id becomes a package:id/name string so the error shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
