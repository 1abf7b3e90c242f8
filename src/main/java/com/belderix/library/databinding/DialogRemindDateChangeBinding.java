/*
 * Gives typed access to the dialog_remind_date_change layout: a ConstraintLayout root with four
 * TextViews and three plain View separators. Inflate creates the tree from the layout resource and
 * passes its root to bind. Bind resolves all seven children by id in field order and builds an
 * immutable holder, or throws NullPointerException naming the first id that has no view. Callers
 * may bind a root they inflated themselves.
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

public final class DialogRemindDateChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDateCancel;

  @NonNull
  public final TextView tvDateContent1;

  @NonNull
  public final TextView tvDateContent2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private DialogRemindDateChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDateCancel, @NonNull TextView tvDateContent1,
      @NonNull TextView tvDateContent2, @NonNull TextView tvTitle, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.tvDateCancel = tvDateCancel;
    this.tvDateContent1 = tvDateContent1;
    this.tvDateContent2 = tvDateContent2;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Returns the ConstraintLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindDateChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindDateChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so inflate returns the layout root rather than parent and bind
    // searches from the right view. Attaching is done afterwards with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_remind_date_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindDateChangeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.tv_date_cancel;
      TextView tvDateCancel = rootView.findViewById(id);
      if (tvDateCancel == null) {
        break missingId;
      }

      id = R.id.tv_date_content_1;
      TextView tvDateContent1 = rootView.findViewById(id);
      if (tvDateContent1 == null) {
        break missingId;
      }

      id = R.id.tv_date_content_2;
      TextView tvDateContent2 = rootView.findViewById(id);
      if (tvDateContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any widget class carrying this id is accepted; only its absence
      // fails.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      // Example: if tv_date_cancel through view_line are present but view_line2 is absent, the
      // block exits here with id equal to R.id.view_line2, and view_line3 is never looked up.
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The layout's top-level element must be a ConstraintLayout, or this throws
      // ClassCastException after all seven lookups succeed.
      return new DialogRemindDateChangeBinding((ConstraintLayout) rootView, tvDateCancel,
          tvDateContent1, tvDateContent2, tvTitle, viewLine, viewLine2, viewLine3);
    }
    // Because id is reassigned before each lookup, this resolves the name of the single id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
