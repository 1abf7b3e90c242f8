/*
 * Binds a shared-list item: a LinearLayout root with a FrameLayout named scrollable, a TextView
 * for the add time and a MediumBoldTextView for the user name. inflate builds list_item_share,
 * attaches it to parent only on request, and delegates to bind. bind checks scrollable, then
 * tv_add_time, then tv_user_name. It throws on the first absent ID and otherwise returns all three
 * views.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;
import com.belderix.library.widget.MediumBoldTextView;

public final class ListItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout scrollable;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final MediumBoldTextView tvUserName;

  private ListItemShareBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout scrollable,
      @NonNull TextView tvAddTime, @NonNull MediumBoldTextView tvUserName) {
    this.rootView = rootView;
    this.scrollable = scrollable;
    this.tvAddTime = tvAddTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShareBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      id = R.id.scrollable;
      FrameLayout scrollable = (FrameLayout) rootView.findViewById(id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = (TextView) rootView.findViewById(id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      // A view with this ID that is a plain TextView rather than a MediumBoldTextView throws
      // ClassCastException here, before the null check.
      MediumBoldTextView tvUserName = (MediumBoldTextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ListItemShareBinding((LinearLayout) rootView, scrollable, tvAddTime, tvUserName);
    }
    // Example: a layout without scrollable fails on the first lookup, so neither text view is
    // searched and the message names scrollable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
