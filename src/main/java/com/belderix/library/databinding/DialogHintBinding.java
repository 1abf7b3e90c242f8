/*
 * Binds the dialog_hint layout to four typed views: a description, an action text, a bold title
 * and a line View, under a ConstraintLayout root. inflate creates the tree and hands it to bind,
 * which resolves each id once. DialogHintNewBinding uses the same four ids and types against its
 * own layout.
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

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogHintDes;

  @NonNull
  public final TextView tvDialogHintKnow;

  @NonNull
  public final MediumBoldTextView tvDialogHintTitle;

  @NonNull
  public final View vDialogHintLine;

  private DialogHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDialogHintDes,
      @NonNull TextView tvDialogHintKnow, @NonNull MediumBoldTextView tvDialogHintTitle,
      @NonNull View vDialogHintLine) {
    this.rootView = rootView;
    this.tvDialogHintDes = tvDialogHintDes;
    this.tvDialogHintKnow = tvDialogHintKnow;
    this.tvDialogHintTitle = tvDialogHintTitle;
    this.vDialogHintLine = vDialogHintLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent instead of the root. So
    // attach stays false, and addView does the attaching below when asked.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Checks run in this order: description, action, title, line. The first one that is null is
    // the one the exception names.
    missingId: {
      id = R.id.tv_dialog_hint_des;
      TextView tvDialogHintDes = rootView.findViewById(id);
      if (tvDialogHintDes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_hint_know;
      TextView tvDialogHintKnow = rootView.findViewById(id);
      if (tvDialogHintKnow == null) {
        break missingId;
      }

      id = R.id.tv_dialog_hint_title;
      MediumBoldTextView tvDialogHintTitle = rootView.findViewById(id);
      if (tvDialogHintTitle == null) {
        break missingId;
      }

      id = R.id.v_dialog_hint_line;
      View vDialogHintLine = rootView.findViewById(id);
      if (vDialogHintLine == null) {
        break missingId;
      }

      // Unchecked cast: a root of another class throws ClassCastException here even when all four
      // children exist.
      return new DialogHintBinding((ConstraintLayout) rootView, tvDialogHintDes, tvDialogHintKnow,
          tvDialogHintTitle, vDialogHintLine);
    }
    // getResourceName uses the root's Resources, and the string it returns is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
