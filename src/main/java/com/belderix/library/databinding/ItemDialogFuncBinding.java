/*
 * Wraps the item_dialog_func layout, whose root is a single TextView, so bind does no ID lookup
 * and tvItemFunc is the root itself.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;

public final class ItemDialogFuncBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemFunc;

  private ItemDialogFuncBinding(@NonNull TextView rootView, @NonNull TextView tvItemFunc) {
    this.rootView = rootView;
    this.tvItemFunc = tvItemFunc;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogFuncBinding bind(@NonNull View rootView) {
    // Only null is checked here; a non-null root that is not a TextView throws ClassCastException
    // at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvItemFunc and getRoot() therefore return the very same view object.
    TextView tvItemFunc = (TextView) rootView;

    return new ItemDialogFuncBinding((TextView) rootView, tvItemFunc);
  }
}
