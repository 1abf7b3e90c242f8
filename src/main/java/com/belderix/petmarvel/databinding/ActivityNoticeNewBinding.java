/*
 * Holds typed references to the views of the activity_notice_new layout, whose root is a
 * LinearLayout. That root holds a close icon, a settings row, a TabLayout, a ViewPager2, two texts
 * and a title bar. inflate creates the tree and passes its root to bind. bind finds all seven
 * children in a fixed order, builds the holder only when none is missing, and otherwise throws
 * naming the first one absent.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is final and set exactly once.
 */
public final class ActivityNoticeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final LinearLayout llNoticeSetting;

  @NonNull
  public final TabLayout tabLayoutNotice;

  @NonNull
  public final TextView tvMarquee;

  @NonNull
  public final TextView tvNoticeStart;

  @NonNull
  public final TitleView tvTitleNotice;

  @NonNull
  public final ViewPager2 vpNotice;

  private ActivityNoticeNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoticeClose,
      @NonNull LinearLayout llNoticeSetting, @NonNull TabLayout tabLayoutNotice,
      @NonNull TextView tvMarquee, @NonNull TextView tvNoticeStart,
      @NonNull TitleView tvTitleNotice, @NonNull ViewPager2 vpNotice) {
    this.rootView = rootView;
    this.ivNoticeClose = ivNoticeClose;
    this.llNoticeSetting = llNoticeSetting;
    this.tabLayoutNotice = tabLayoutNotice;
    this.tvMarquee = tvMarquee;
    this.tvNoticeStart = tvNoticeStart;
    this.tvTitleNotice = tvTitleNotice;
    this.vpNotice = vpNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes are dropped until the view is added somewhere that supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_notice_close;
      // findViewById's generic result is cast at this assignment. A view with this id but of a
      // different class throws ClassCastException here rather than being reported as missing.
      ImageView ivNoticeClose = rootView.findViewById(id);
      if (ivNoticeClose == null) {
        break missingId;
      }

      id = R.id.ll_notice_setting;
      LinearLayout llNoticeSetting = rootView.findViewById(id);
      if (llNoticeSetting == null) {
        break missingId;
      }

      id = R.id.tab_layout_notice;
      TabLayout tabLayoutNotice = rootView.findViewById(id);
      if (tabLayoutNotice == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      TextView tvMarquee = rootView.findViewById(id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.tv_notice_start;
      TextView tvNoticeStart = rootView.findViewById(id);
      if (tvNoticeStart == null) {
        break missingId;
      }

      id = R.id.tv_title_notice;
      TitleView tvTitleNotice = rootView.findViewById(id);
      if (tvTitleNotice == null) {
        break missingId;
      }

      id = R.id.vp_notice;
      ViewPager2 vpNotice = rootView.findViewById(id);
      if (vpNotice == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, matching the getRoot type; any other root throws
      // ClassCastException at this cast.
      return new ActivityNoticeNewBinding((LinearLayout) rootView, ivNoticeClose, llNoticeSetting,
          tabLayoutNotice, tvMarquee, tvNoticeStart, tvTitleNotice, vpNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
