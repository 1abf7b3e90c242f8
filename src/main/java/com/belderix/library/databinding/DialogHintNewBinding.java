/*
 * Mirrors DialogHintBinding field for field, binding the dialog_hint_new layout to the same four
 * ids and types. A caller either goes through inflate or passes an existing tree to bind. bind
 * looks each view up once and builds the object only if all four exist; otherwise it throws,
 * naming the first one missing.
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

public final class DialogHintNewBinding implements ViewBinding {
  /**
   * Private and final; getRoot returns it as a ConstraintLayout so callers get the concrete layout
   * type without a cast.
   */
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

  private DialogHintNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDialogHintDes, @NonNull TextView tvDialogHintKnow,
      @NonNull MediumBoldTextView tvDialogHintTitle, @NonNull View vDialogHintLine) {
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
  public static DialogHintNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView below, never by the inflater, so the returned
    // binding always wraps the layout root.
    View root = inflater.inflate(R.layout.dialog_hint_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintNewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // If, say, tv_dialog_hint_des and tv_dialog_hint_title are both absent, the first check breaks
    // out and only tv_dialog_hint_des is reported.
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

      return new DialogHintNewBinding((ConstraintLayout) rootView, tvDialogHintDes, tvDialogHintKnow,
          tvDialogHintTitle, vDialogHintLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name rather than the raw int, so the message points
    // at the layout id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
