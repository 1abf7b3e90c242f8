/*
 * Holds typed references into the pickerview_custom_time_remind layout. These are the same six
 * WheelView columns and timepicker container as PickerviewCustomTimeBinding, plus tvCancel,
 * tvFinish and a MediumBoldTextView tvTitle. inflate creates the tree and passes it to bind, which
 * resolves all ten children by id before calling the private constructor. If any lookup fails,
 * bind throws and no binding is returned.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.pickerview.wheelview.view.WheelView;

public final class PickerviewCustomTimeRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final WheelView year;

  /**
   * Takes views that bind has already verified; the constructor itself performs no checks.
   */
  private PickerviewCustomTimeRemindBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull TextView tvCancel,
      @NonNull TextView tvFinish, @NonNull MediumBoldTextView tvTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomTimeRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the result has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomTimeRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment fixed at false, so layout params come from the parent
    // while attaching stays under this method's control. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pickerview_custom_time_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomTimeRemindBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in sequence, and the first null breaks out with id still set to that
    // view's id, so later views are never searched. Example: if day through timepicker resolve but
    // tv_cancel is missing, the exception text is the fixed prefix followed by the resource name
    // of tv_cancel.
    missingId: {
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // The declared type is MediumBoldTextView, so the view under tv_title must be that class or
      // a subclass; otherwise the assignment fails with ClassCastException.
      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      return new PickerviewCustomTimeRemindBinding((LinearLayout) rootView, day, hour, min, month,
          second, timepicker, tvCancel, tvFinish, tvTitle, year);
    }
    // getResourceName gives the package-qualified name, so the message is readable rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
