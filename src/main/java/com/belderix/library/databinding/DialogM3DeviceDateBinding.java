/*
 * Gives typed access to the dialog_m3_device_date layout, whose LinearLayout root holds a
 * CalendarLayout and a CalendarView from the library's calendarview widgets. The inflate overloads
 * create the tree and pass its root to bind. Bind resolves both widgets by id, or throws naming
 * the first one it could not find.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;
import com.belderix.library.widget.calendarview.CalendarLayout;
import com.belderix.library.widget.calendarview.CalendarView;

public final class DialogM3DeviceDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  private DialogM3DeviceDateBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is stored as a LinearLayout, so callers get it without casting.
    return rootView;
  }

  @NonNull
  public static DialogM3DeviceDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogM3DeviceDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's root rather than parent. Attaching
    // afterwards by hand keeps that root for bind. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_m3_device_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogM3DeviceDateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.calendar_layout;
      // If a view carries this id but is not a CalendarLayout, the cast implied by the generic
      // lookup throws ClassCastException.
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      // This lookup runs only after calendar_layout was found, because a miss at the first step
      // leaves the block at once.
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type fails here with ClassCastException.
      return new DialogM3DeviceDateBinding((LinearLayout) rootView, calendarLayout, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
