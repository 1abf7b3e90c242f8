/*
 * Wraps the activity_notice_select_week layout, binding its RecyclerView and title bar under a
 * ConstraintLayout root. Callers obtain it from inflate or bind, and bind throws if either child
 * is absent.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityNoticeSelectWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TitleView tvNoticeWeek;

  private ActivityNoticeSelectWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWeek, @NonNull TitleView tvNoticeWeek) {
    this.rootView = rootView;
    this.rvWeek = rvWeek;
    this.tvNoticeWeek = tvNoticeWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSelectWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSelectWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.activity_notice_select_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSelectWeekBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rv_week;
      RecyclerView rvWeek = rootView.findViewById(id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tv_notice_week;
      TitleView tvNoticeWeek = rootView.findViewById(id);
      if (tvNoticeWeek == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and runs only after both children were
      // found.
      return new ActivityNoticeSelectWeekBinding((ConstraintLayout) rootView, rvWeek, tvNoticeWeek);
    }
    // getResourceName reports the failed id in package:type/entry form, for example ending in
    // id/rv_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
