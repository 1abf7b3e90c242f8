/*
 * Wraps item_dialog_select, whose root is a single MediumBoldTextView. bind looks up no children
 * and stores that root twice, as rootView and as tvItemFunc.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;
import com.belderix.library.widget.MediumBoldTextView;

public final class ItemDialogSelectBinding implements ViewBinding {
  @NonNull
  private final MediumBoldTextView rootView;

  @NonNull
  public final MediumBoldTextView tvItemFunc;

  private ItemDialogSelectBinding(@NonNull MediumBoldTextView rootView,
      @NonNull MediumBoldTextView tvItemFunc) {
    this.rootView = rootView;
    this.tvItemFunc = tvItemFunc;
  }

  @Override
  @NonNull
  public MediumBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView does so only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no ID lookup for this layout, a wrong root type cannot be reported as a missing view.
    // Any root that is not a MediumBoldTextView throws ClassCastException here.
    MediumBoldTextView tvItemFunc = (MediumBoldTextView) rootView;

    return new ItemDialogSelectBinding((MediumBoldTextView) rootView, tvItemFunc);
  }
}
