/*
 * Gives typed access to the 25 required views of the item_play_device_friends_m3pro layout. The
 * layout is rooted at a FrameLayout and includes a SurfaceView, a ProgressBar and several
 * containers. inflate builds the tree, optionally adds it to a parent, and hands the root to bind.
 * bind looks up each view by id in a fixed order and constructs the binding only if all of them
 * are present. The first absent id ends binding with a NullPointerException naming it, so every
 * field of an instance is non-null. Fields are final and set once by the constructor, and the
 * binding holds no other state.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderix.library.widget.DividerView;
import com.belderix.petmarvel.R;

public final class ItemPlayDeviceFriendsM3proBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; every public field below is a descendant of it.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llPlayMode;

  @NonNull
  public final LinearLayout llPrivacyMode;

  /**
   * Typed as SurfaceView, so the view with id remoteplayback_sv in the layout must be a
   * SurfaceView or a subclass of it.
   */
  @NonNull
  public final SurfaceView remoteplaybackSv;

  @NonNull
  public final TextView tvBatteryMode;

  @NonNull
  public final TextView tvFoodsPlanTime;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPlayMode;

  @NonNull
  public final TextView tvPrivacyMode;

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

  /**
   * Declared as a plain View, so a widget of any class under view_no_des satisfies bind.
   */
  @NonNull
  public final View viewNoDes;

  /**
   * Private, so instances come only from bind, which guarantees no argument is null; many
   * arguments share a type, so swapping two in the call at the end of bind would still compile
   * while binding the wrong views.
   */
  private ItemPlayDeviceFriendsM3proBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clVideo, @NonNull DividerView dvLine, @NonNull DividerView dvLineTop,
      @NonNull ImageView ivFoodsStatusIcon, @NonNull ImageView ivImg,
      @NonNull ImageView ivImgPause, @NonNull ImageView ivVipDown,
      @NonNull LinearLayout llBatteryMode, @NonNull LinearLayout llNoVideoVip,
      @NonNull LinearLayout llNoVip, @NonNull LinearLayout llNum, @NonNull LinearLayout llPlayMode,
      @NonNull LinearLayout llPrivacyMode, @NonNull SurfaceView remoteplaybackSv,
      @NonNull TextView tvBatteryMode, @NonNull TextView tvFoodsPlanTime, @NonNull TextView tvNum,
      @NonNull TextView tvPlayMode, @NonNull TextView tvPrivacyMode, @NonNull TextView tvStatusDes,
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
    this.llNum = llNum;
    this.llPlayMode = llPlayMode;
    this.llPrivacyMode = llPrivacyMode;
    this.remoteplaybackSv = remoteplaybackSv;
    this.tvBatteryMode = tvBatteryMode;
    this.tvFoodsPlanTime = tvFoodsPlanTime;
    this.tvNum = tvNum;
    this.tvPlayMode = tvPlayMode;
    this.tvPrivacyMode = tvPrivacyMode;
    this.tvStatusDes = tvStatusDes;
    this.tvVip = tvVip;
    this.tvVip2 = tvVip2;
    this.videoPanelRl = videoPanelRl;
    this.videoPb = videoPb;
    this.viewNoDes = viewNoDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayDeviceFriendsM3proBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no parent layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayDeviceFriendsM3proBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because an attaching inflate would return the parent instead of
    // the new root; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_play_device_friends_m3pro, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayDeviceFriendsM3proBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports the right view; if ll_no_vip and
      // tv_vip are both absent, ll_no_vip is reported because it is checked first.
      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      // dv_line, iv_foods_status_icon and tv_foods_plan_time are the same R.id constants that
      // ItemMaxFoodsPlanBinding uses; each lookup is limited to this root's descendants, so the
      // two layouts do not affect each other.
      id = R.id.dv_line;
      DividerView dvLine = ViewBindings.findChildViewById(rootView, id);
      if (dvLine == null) {
        break missingId;
      }

      id = R.id.dv_line_top;
      DividerView dvLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dvLineTop == null) {
        break missingId;
      }

      id = R.id.iv_foods_status_icon;
      ImageView ivFoodsStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodsStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_pause;
      ImageView ivImgPause = ViewBindings.findChildViewById(rootView, id);
      if (ivImgPause == null) {
        break missingId;
      }

      id = R.id.iv_vip_down;
      ImageView ivVipDown = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDown == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree under the root, so a view can move into
      // another container in the layout and bind still finds it as long as its id stays the same.
      id = R.id.ll_battery_mode;
      LinearLayout llBatteryMode = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryMode == null) {
        break missingId;
      }

      id = R.id.ll_no_video_vip;
      LinearLayout llNoVideoVip = ViewBindings.findChildViewById(rootView, id);
      if (llNoVideoVip == null) {
        break missingId;
      }

      id = R.id.ll_no_vip;
      LinearLayout llNoVip = ViewBindings.findChildViewById(rootView, id);
      if (llNoVip == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_play_mode;
      LinearLayout llPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (llPlayMode == null) {
        break missingId;
      }

      id = R.id.ll_privacy_mode;
      LinearLayout llPrivacyMode = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyMode == null) {
        break missingId;
      }

      id = R.id.remoteplayback_sv;
      // If the view with this id is not a SurfaceView, the assignment throws ClassCastException
      // rather than breaking out, so a type mismatch is not reported as a missing view.
      SurfaceView remoteplaybackSv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackSv == null) {
        break missingId;
      }

      id = R.id.tv_battery_mode;
      TextView tvBatteryMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryMode == null) {
        break missingId;
      }

      id = R.id.tv_foods_plan_time;
      TextView tvFoodsPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodsPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_play_mode;
      TextView tvPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_privacy_mode;
      TextView tvPrivacyMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyMode == null) {
        break missingId;
      }

      id = R.id.tv_status_des;
      TextView tvStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDes == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_2;
      TextView tvVip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip2 == null) {
        break missingId;
      }

      id = R.id.video_panel_rl;
      RelativeLayout videoPanelRl = ViewBindings.findChildViewById(rootView, id);
      if (videoPanelRl == null) {
        break missingId;
      }

      id = R.id.video_pb;
      ProgressBar videoPb = ViewBindings.findChildViewById(rootView, id);
      if (videoPb == null) {
        break missingId;
      }

      id = R.id.view_no_des;
      View viewNoDes = ViewBindings.findChildViewById(rootView, id);
      if (viewNoDes == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters; the FrameLayout cast throws
      // ClassCastException if bind is given a root of another class.
      return new ItemPlayDeviceFriendsM3proBinding((FrameLayout) rootView, clVideo, dvLine,
          dvLineTop, ivFoodsStatusIcon, ivImg, ivImgPause, ivVipDown, llBatteryMode, llNoVideoVip,
          llNoVip, llNum, llPlayMode, llPrivacyMode, remoteplaybackSv, tvBatteryMode,
          tvFoodsPlanTime, tvNum, tvPlayMode, tvPrivacyMode, tvStatusDes, tvVip, tvVip2,
          videoPanelRl, videoPb, viewNoDes);
    }
    // Reached only through a break; getResourceName turns the int id into package:id/name text, so
    // a missing video_pb is reported with a message ending in ":id/video_pb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
