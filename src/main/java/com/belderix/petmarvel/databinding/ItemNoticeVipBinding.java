/*
 * Wraps the item_notice_vip layout, whose root is a LinearLayout, with typed references to a
 * ShadowLayout and five text views, and has no data variables. inflate always inflates without
 * attaching, adds the root to parent itself when asked, and then calls bind. bind looks up each
 * child by id and builds the instance only when all six are found; otherwise it throws.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ItemNoticeVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout slContext;

  @NonNull
  public final TextView tvBottomDes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipTitle;

  private ItemNoticeVipBinding(@NonNull LinearLayout rootView, @NonNull ShadowLayout slContext,
      @NonNull TextView tvBottomDes, @NonNull TextView tvTime, @NonNull TextView tvTimeDay,
      @NonNull TextView tvVipName, @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.slContext = slContext;
    this.tvBottomDes = tvBottomDes;
    this.tvTime = tvTime;
    this.tvTimeDay = tvTimeDay;
    this.tvVipName = tvVipName;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView handles attaching here. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_notice_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeVipBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each break leaves the labeled block, skipping the return. id then holds the resource id of
    // the lookup that failed.
    missingId: {
      id = R.id.sl_context;
      ShadowLayout slContext = rootView.findViewById(id);
      if (slContext == null) {
        break missingId;
      }

      id = R.id.tv_bottom_des;
      TextView tvBottomDes = rootView.findViewById(id);
      if (tvBottomDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_day;
      TextView tvTimeDay = rootView.findViewById(id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = rootView.findViewById(id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = rootView.findViewById(id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The cast expects the root of item_notice_vip to be a LinearLayout, and throws
      // ClassCastException if it is not.
      return new ItemNoticeVipBinding((LinearLayout) rootView, slContext, tvBottomDes, tvTime,
          tvTimeDay, tvVipName, tvVipTitle);
    }
    // Gives the full name, for example "com.belderix.petmarvel:id/tv_time", so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
