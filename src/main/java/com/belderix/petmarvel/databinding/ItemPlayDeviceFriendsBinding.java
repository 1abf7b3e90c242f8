/*
 * Holds direct references to the root LinearLayoutCompat and twenty child views of the
 * item_play_device_friends layout, each looked up once by resource id. inflate creates the layout
 * unattached, adds it to the parent by hand if asked, then hands the root to bind. bind checks
 * each id in a fixed order inside a labelled block; the first missing view breaks out and is
 * reported by its resource name in a NullPointerException. After construction the object holds
 * only final view references and no other state.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belderix.library.widget.DividerView;
import com.belderix.petmarvel.R;

public final class ItemPlayDeviceFriendsBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public view field below is final and non-null once bind has returned.
   */
  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final DividerView dvLine;

  @NonNull
  public final DividerView dvLineTop;

  @NonNull
  public final ImageView ivFoodsStatusIcon;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgPause;

  @NonNull
  public final ImageView ivVipDown;

  @NonNull
  public final LinearLayout llBatteryMode;

  @NonNull
  public final LinearLayout llNoVideoVip;

  @NonNull
  public final LinearLayout llNoVip;

  @NonNull
  public final LinearLayout llPlayMode;

  @NonNull
  public final LinearLayout llPrivacyMode;

  /**
   * ExoPlayer's PlayerView, held here only as a reference; this class configures no player.
   */
  @NonNull
  public final PlayerView playerTextureview;

  @NonNull
  public final TextView tvFoodsPlanTime;

  @NonNull
  public final TextView tvStatusDes;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVip2;

  @NonNull
  public final RelativeLayout videoPanelRl;

  @NonNull
  public final ProgressBar videoPb;

  @NonNull
  public final View viewNoDes;

  /**
   * Private; bind is the only caller, and it passes only views it has already null-checked.
   */
  private ItemPlayDeviceFriendsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clVideo, @NonNull DividerView dvLine,
      @NonNull DividerView dvLineTop, @NonNull ImageView ivFoodsStatusIcon,
      @NonNull ImageView ivImg, @NonNull ImageView ivImgPause, @NonNull ImageView ivVipDown,
      @NonNull LinearLayout llBatteryMode, @NonNull LinearLayout llNoVideoVip,
      @NonNull LinearLayout llNoVip, @NonNull LinearLayout llPlayMode,
      @NonNull LinearLayout llPrivacyMode, @NonNull PlayerView playerTextureview,
      @NonNull TextView tvFoodsPlanTime, @NonNull TextView tvStatusDes,
      @NonNull TextView tvVip, @NonNull TextView tvVip2, @NonNull RelativeLayout videoPanelRl,
      @NonNull ProgressBar videoPb, @NonNull View viewNoDes) {
    this.rootView = rootView;
    this.clVideo = clVideo;
    this.dvLine = dvLine;
    this.dvLineTop = dvLineTop;
    this.ivFoodsStatusIcon = ivFoodsStatusIcon;
    this.ivImg = ivImg;
    this.ivImgPause = ivImgPause;
    this.ivVipDown = ivVipDown;
    this.llBatteryMode = llBatteryMode;
    this.llNoVideoVip = llNoVideoVip;
    this.llNoVip = llNoVip;
    this.llPlayMode = llPlayMode;
    this.llPrivacyMode = llPrivacyMode;
    this.playerTextureview = playerTextureview;
    this.tvFoodsPlanTime = tvFoodsPlanTime;
    this.tvStatusDes = tvStatusDes;
    this.tvVip = tvVip;
    this.tvVip2 = tvVip2;
    this.videoPanelRl = videoPanelRl;
    this.videoPb = videoPb;
    this.viewNoDes = viewNoDes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayDeviceFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is free to be added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayDeviceFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_play_device_friends, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayDeviceFriendsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // A break from this labelled block skips the constructor and jumps straight to the exception
    // below.
    missingId: {
      id = R.id.cl_video;
      // findViewById searches rootView and its descendants; if several ids are missing, only the
      // first in this order is reported.
      ConstraintLayout clVideo = rootView.findViewById(id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.dv_line;
      DividerView dvLine = rootView.findViewById(id);
      if (dvLine == null) {
        break missingId;
      }

      id = R.id.dv_line_top;
      DividerView dvLineTop = rootView.findViewById(id);
      if (dvLineTop == null) {
        break missingId;
      }

      id = R.id.iv_foods_status_icon;
      ImageView ivFoodsStatusIcon = rootView.findViewById(id);
      if (ivFoodsStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_pause;
      ImageView ivImgPause = rootView.findViewById(id);
      if (ivImgPause == null) {
        break missingId;
      }

      id = R.id.iv_vip_down;
      ImageView ivVipDown = rootView.findViewById(id);
      if (ivVipDown == null) {
        break missingId;
      }

      id = R.id.ll_battery_mode;
      LinearLayout llBatteryMode = rootView.findViewById(id);
      if (llBatteryMode == null) {
        break missingId;
      }

      id = R.id.ll_no_video_vip;
      LinearLayout llNoVideoVip = rootView.findViewById(id);
      if (llNoVideoVip == null) {
        break missingId;
      }

      id = R.id.ll_no_vip;
      LinearLayout llNoVip = rootView.findViewById(id);
      if (llNoVip == null) {
        break missingId;
      }

      id = R.id.ll_play_mode;
      LinearLayout llPlayMode = rootView.findViewById(id);
      if (llPlayMode == null) {
        break missingId;
      }

      id = R.id.ll_privacy_mode;
      LinearLayout llPrivacyMode = rootView.findViewById(id);
      if (llPrivacyMode == null) {
        break missingId;
      }

      id = R.id.player_textureview;
      PlayerView playerTextureview = rootView.findViewById(id);
      if (playerTextureview == null) {
        break missingId;
      }

      id = R.id.tv_foods_plan_time;
      TextView tvFoodsPlanTime = rootView.findViewById(id);
      if (tvFoodsPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_status_des;
      TextView tvStatusDes = rootView.findViewById(id);
      if (tvStatusDes == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_2;
      TextView tvVip2 = rootView.findViewById(id);
      if (tvVip2 == null) {
        break missingId;
      }

      id = R.id.video_panel_rl;
      RelativeLayout videoPanelRl = rootView.findViewById(id);
      if (videoPanelRl == null) {
        break missingId;
      }

      id = R.id.video_pb;
      ProgressBar videoPb = rootView.findViewById(id);
      if (videoPb == null) {
        break missingId;
      }

      id = R.id.view_no_des;
      View viewNoDes = rootView.findViewById(id);
      if (viewNoDes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; another root type throws
      // ClassCastException here.
      return new ItemPlayDeviceFriendsBinding((LinearLayoutCompat) rootView, clVideo, dvLine,
          dvLineTop, ivFoodsStatusIcon, ivImg, ivImgPause, ivVipDown, llBatteryMode, llNoVideoVip,
          llNoVip, llPlayMode, llPrivacyMode, playerTextureview, tvFoodsPlanTime, tvStatusDes,
          tvVip, tvVip2, videoPanelRl, videoPb, viewNoDes);
    }
    // getResourceName yields the package-qualified type and entry name for the id, giving a
    // readable message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
