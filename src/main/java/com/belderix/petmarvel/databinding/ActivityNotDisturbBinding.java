/*
 * Connects the activity_not_disturb layout to typed fields, so callers reach the two
 * DateTimePicker widgets, the start and end date texts, the title bar and the other rows without
 * looking each one up by id. inflate builds the view tree and hands its root to bind, or a caller
 * can pass an already inflated tree to bind directly. bind returns a holder only after all twelve
 * children are found, so no field of a returned instance is ever null.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleValueNormalView;
import com.belderix.library.widget.TitleView;
import com.belderix.library.widget.date.DateTimePicker;
import com.belderix.petmarvel.R;

public final class ActivityNotDisturbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateTimePicker datePickerEnd;

  @NonNull
  public final DateTimePicker datePickerStart;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateEndDes;

  @NonNull
  public final TextView tvDateEndTomorrow;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvDateStartDes;

  @NonNull
  public final TitleValueNormalView tvNvOpenNotice;

  @NonNull
  public final TitleValueNormalView tvNvRepeat;

  @NonNull
  public final TitleView tvTitleNotDisturb;

  @NonNull
  public final View vDate;

  @NonNull
  public final View vSpace;

  private ActivityNotDisturbBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateTimePicker datePickerEnd, @NonNull DateTimePicker datePickerStart,
      @NonNull TextView tvDateEnd, @NonNull TextView tvDateEndDes,
      @NonNull TextView tvDateEndTomorrow, @NonNull TextView tvDateStart,
      @NonNull TextView tvDateStartDes, @NonNull TitleValueNormalView tvNvOpenNotice,
      @NonNull TitleValueNormalView tvNvRepeat, @NonNull TitleView tvTitleNotDisturb,
      @NonNull View vDate, @NonNull View vSpace) {
    this.rootView = rootView;
    this.datePickerEnd = datePickerEnd;
    this.datePickerStart = datePickerStart;
    this.tvDateEnd = tvDateEnd;
    this.tvDateEndDes = tvDateEndDes;
    this.tvDateEndTomorrow = tvDateEndTomorrow;
    this.tvDateStart = tvDateStart;
    this.tvDateStartDes = tvDateStartDes;
    this.tvNvOpenNotice = tvNvOpenNotice;
    this.tvNvRepeat = tvNvRepeat;
    this.tvTitleNotDisturb = tvTitleNotDisturb;
    this.vDate = vDate;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true. A non-null parent is
    // still passed so it can build matching LayoutParams for the root, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_not_disturb, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is absent the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * findViewById searches the view and all of its descendants. Passing a parent of the real root
   * would therefore still find every child, but it then fails the ConstraintLayout cast at the end
   * unless that parent is itself a ConstraintLayout.
   */
  @NonNull
  public static ActivityNotDisturbBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.date_picker_end;
      DateTimePicker datePickerEnd = rootView.findViewById(id);
      if (datePickerEnd == null) {
        break missingId;
      }

      id = R.id.date_picker_start;
      DateTimePicker datePickerStart = rootView.findViewById(id);
      if (datePickerStart == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = rootView.findViewById(id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_end_des;
      TextView tvDateEndDes = rootView.findViewById(id);
      if (tvDateEndDes == null) {
        break missingId;
      }

      id = R.id.tv_date_end_tomorrow;
      TextView tvDateEndTomorrow = rootView.findViewById(id);
      if (tvDateEndTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = rootView.findViewById(id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_date_start_des;
      TextView tvDateStartDes = rootView.findViewById(id);
      if (tvDateStartDes == null) {
        break missingId;
      }

      id = R.id.tv_nv_open_notice;
      TitleValueNormalView tvNvOpenNotice = rootView.findViewById(id);
      if (tvNvOpenNotice == null) {
        break missingId;
      }

      id = R.id.tv_nv_repeat;
      TitleValueNormalView tvNvRepeat = rootView.findViewById(id);
      if (tvNvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_title_not_disturb;
      TitleView tvTitleNotDisturb = rootView.findViewById(id);
      if (tvTitleNotDisturb == null) {
        break missingId;
      }

      id = R.id.v_date;
      View vDate = rootView.findViewById(id);
      if (vDate == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded. The cast of rootView runs
      // last, so a wrong root type shows up only after every child was found.
      return new ActivityNotDisturbBinding((ConstraintLayout) rootView, datePickerEnd,
          datePickerStart, tvDateEnd, tvDateEndDes, tvDateEndTomorrow, tvDateStart, tvDateStartDes,
          tvNvOpenNotice, tvNvRepeat, tvTitleNotDisturb, vDate, vSpace);
    }
    // id still holds the lookup that failed, and getResourceName renders it in package:type/entry
    // form. A missing v_space therefore ends the message with id/v_space.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent child in lookup order is named, even if several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
