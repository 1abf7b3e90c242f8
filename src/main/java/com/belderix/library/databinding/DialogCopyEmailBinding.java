/*
 * View binding for the dialog_copy_email layout. It holds a ConstraintLayout root, the llCopy
 * container, the content and copy TextViews, and a MediumBoldTextView title. inflate creates the
 * hierarchy and passes it to bind. bind resolves the four children in declaration order and fails
 * fast on the first one that is absent.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderix.library.R;
import com.belderix.library.widget.MediumBoldTextView;

public final class DialogCopyEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final MediumBoldTextView tvDialogPermissionTitle;

  private DialogCopyEmailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llCopy,
      @NonNull TextView tvContent, @NonNull TextView tvCopy,
      @NonNull MediumBoldTextView tvDialogPermissionTitle) {
    this.rootView = rootView;
    this.llCopy = llCopy;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvDialogPermissionTitle = tvDialogPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are dropped and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent is used only to resolve layout parameters, so
    // one addView below is the only attach.
    View root = inflater.inflate(R.layout.dialog_copy_email, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block returns on full success; breaking out leaves id set to the first lookup
    // that returned null.
    missingId: {
      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_title;
      MediumBoldTextView tvDialogPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPermissionTitle == null) {
        break missingId;
      }

      // The root must actually be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogCopyEmailBinding((ConstraintLayout) rootView, llCopy, tvContent, tvCopy,
          tvDialogPermissionTitle);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
