/*
 * Keeps typed references to the eight views of the item_notice_announced layout, whose root is a
 * LinearLayout. Callers either inflate the layout, which always inflates detached and then
 * optionally appends it to the parent, or pass an existing view to bind. bind looks views up by id
 * in a fixed order and stops at the first one that is absent, throwing a NullPointerException with
 * that view's resource name. Nothing in this type holds data or state beyond the view references.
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

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

public final class ItemNoticeAnnouncedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ShadowLayout slContext;

  @NonNull
  public final TextView tvBottomDes;

  @NonNull
  public final TextView tvGoPage;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Declared as a plain View because only its id is required, not any specific widget type.
   */
  @NonNull
  public final View viewLine;

  private ItemNoticeAnnouncedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ShadowLayout slContext, @NonNull TextView tvBottomDes, @NonNull TextView tvGoPage,
      @NonNull TextView tvTimeDay, @NonNull TextView tvVipName, @NonNull TextView tvVipTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.slContext = slContext;
    this.tvBottomDes = tvBottomDes;
    this.tvGoPage = tvGoPage;
    this.tvTimeDay = tvTimeDay;
    this.tvVipName = tvVipName;
    this.tvVipTitle = tvVipTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeAnnouncedBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeAnnouncedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters here; attaching happens in the next
    // step, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notice_announced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeAnnouncedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several views are missing only the first one checked,
    // starting with iv_img, is reported.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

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

      id = R.id.tv_go_page;
      TextView tvGoPage = rootView.findViewById(id);
      if (tvGoPage == null) {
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

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ItemNoticeAnnouncedBinding((LinearLayout) rootView, ivImg, slContext, tvBottomDes,
          tvGoPage, tvTimeDay, tvVipName, tvVipTitle, viewLine);
    }
    // id still holds the view that broke the block, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
