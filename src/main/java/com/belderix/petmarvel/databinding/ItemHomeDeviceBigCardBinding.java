/*
 * Turns the item_home_device_big_card layout into typed references. A caller either inflates the
 * layout through inflate or passes an already inflated root to bind. bind looks up every required
 * child by id, and the private constructor stores the results in final fields. Every lookup must
 * succeed, so a layout missing any listed id fails at bind time with that id named, instead of
 * leaving a null field. The instance holds no other state; after bind returns, the caller reads
 * the public fields and getRoot, and the view tree belongs to whatever parent it is attached to.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

/**
 * Instances come only from bind, directly or through the inflate overloads, because the
 * constructor is private; every field is therefore non-null and fixed for the life of the object.
 */
public final class ItemHomeDeviceBigCardBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the passed root to LinearLayout, so a root of any
   * other type fails there with a ClassCastException rather than later.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final AppCompatImageView ivDeviceCameraShare;

  @NonNull
  public final ImageView ivLock3;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivQuick;

  @NonNull
  public final ImageView ivTextureview2PlayerBg;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llCameraBottom;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llQuickDo;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * Typed as the media library's ZoomableTextureView, so the layout must declare that class (or a
   * subclass) under this id, or the assignment in bind fails at run time.
   */
  @NonNull
  public final ZoomableTextureView playerTextureview;

  /**
   * Despite the textureview in its name, this field is a SurfaceView, and code using it must treat
   * it as one.
   */
  @NonNull
  public final SurfaceView playerTextureview2;

  @NonNull
  public final ShadowLayout slOfflineResetting;

  /**
   * The small-card binding also looks up a ShadowLayout under the same R.id.sl_root constant, but
   * each binding searches only its own root's tree, so the two never collide.
   */
  @NonNull
  public final ShadowLayout slRoot;

  @NonNull
  public final TextView tvBatteryContent;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvDeviceTitle2;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvFriendsValue;

  @NonNull
  public final TextView tvLockContent;

  @NonNull
  public final TextView tvOfflineContent;

  @NonNull
  public final TextView tvOfflineResetting;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final TextView tvPrivacyTime;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayValue;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView tvWaterValue;

  @NonNull
  public final RelativeLayout videoPanelRl;

  @NonNull
  public final ProgressBar videoPb;

  /**
   * Declared only as View, so any view class placed under view_ll_four in the layout satisfies
   * bind.
   */
  @NonNull
  public final View viewLlFour;

  /**
   * Only stores views that bind has already found and checked; it does no lookups itself. Argument
   * order must match bind's call exactly, and since many parameters share a type, a swapped pair
   * would still compile and silently bind the wrong view.
   */
  private ItemHomeDeviceBigCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCamera, @NonNull LinearLayout clTitle,
      @NonNull ImageView ivBackground, @NonNull ImageView ivBattery,
      @NonNull AppCompatImageView ivDeviceCameraShare, @NonNull ImageView ivLock3,
      @NonNull ImageView ivMute, @NonNull ImageView ivPlayPause, @NonNull ImageView ivPrivacy,
      @NonNull ImageView ivQuick, @NonNull ImageView ivTextureview2PlayerBg,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llCameraBottom,
      @NonNull LinearLayout llFour, @NonNull LinearLayout llLock, @NonNull LinearLayout llOffline,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llQuickDo,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull ZoomableTextureView playerTextureview, @NonNull SurfaceView playerTextureview2,
      @NonNull ShadowLayout slOfflineResetting, @NonNull ShadowLayout slRoot,
      @NonNull TextView tvBatteryContent, @NonNull TextView tvDeviceTitle,
      @NonNull TextView tvDeviceTitle2, @NonNull TextView tvFour, @NonNull TextView tvFriends,
      @NonNull TextView tvFriendsValue, @NonNull TextView tvLockContent,
      @NonNull TextView tvOfflineContent, @NonNull TextView tvOfflineResetting,
      @NonNull TextView tvOne, @NonNull TextView tvPrivacyContent, @NonNull TextView tvPrivacyTime,
      @NonNull TextView tvThree, @NonNull TextView tvToday, @NonNull TextView tvTodayValue,
      @NonNull TextView tvTwo, @NonNull TextView tvWater, @NonNull TextView tvWaterValue,
      @NonNull RelativeLayout videoPanelRl, @NonNull ProgressBar videoPb,
      @NonNull View viewLlFour) {
    this.rootView = rootView;
    this.clCamera = clCamera;
    this.clTitle = clTitle;
    this.ivBackground = ivBackground;
    this.ivBattery = ivBattery;
    this.ivDeviceCameraShare = ivDeviceCameraShare;
    this.ivLock3 = ivLock3;
    this.ivMute = ivMute;
    this.ivPlayPause = ivPlayPause;
    this.ivPrivacy = ivPrivacy;
    this.ivQuick = ivQuick;
    this.ivTextureview2PlayerBg = ivTextureview2PlayerBg;
    this.llBattery = llBattery;
    this.llCameraBottom = llCameraBottom;
    this.llFour = llFour;
    this.llLock = llLock;
    this.llOffline = llOffline;
    this.llOne = llOne;
    this.llPrivacy = llPrivacy;
    this.llQuickDo = llQuickDo;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.playerTextureview = playerTextureview;
    this.playerTextureview2 = playerTextureview2;
    this.slOfflineResetting = slOfflineResetting;
    this.slRoot = slRoot;
    this.tvBatteryContent = tvBatteryContent;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvDeviceTitle2 = tvDeviceTitle2;
    this.tvFour = tvFour;
    this.tvFriends = tvFriends;
    this.tvFriendsValue = tvFriendsValue;
    this.tvLockContent = tvLockContent;
    this.tvOfflineContent = tvOfflineContent;
    this.tvOfflineResetting = tvOfflineResetting;
    this.tvOne = tvOne;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyTime = tvPrivacyTime;
    this.tvThree = tvThree;
    this.tvToday = tvToday;
    this.tvTodayValue = tvTodayValue;
    this.tvTwo = tvTwo;
    this.tvWater = tvWater;
    this.tvWaterValue = tvWaterValue;
    this.videoPanelRl = videoPanelRl;
    this.videoPb = videoPb;
    this.viewLlFour = viewLlFour;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy, so whoever attaches it to a
   * parent or list shares it with this binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller places it.
   */
  @NonNull
  public static ItemHomeDeviceBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ItemHomeDeviceBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attach as false, even when a parent is given. The parent is still passed so
    // the root's layout params are built from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_home_device_big_card, parent, false);
    // Attaching happens before bind runs, so if a required view is missing, the exception is
    // thrown after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on any missing view, so this overload either returns a complete binding or
    // propagates that exception.
    return bind(root);
  }

  /**
   * Also serves roots inflated elsewhere, such as in a list adapter. rootView must be the layout's
   * top LinearLayout, with every listed id somewhere beneath it.
   */
  @NonNull
  public static ItemHomeDeviceBigCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it, while
    // success returns from inside. Reaching the code after the block therefore always means some
    // view was missing.
    missingId: {
      id = R.id.cl_camera;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view with this id exists; that null is the only failure these checks catch.
      ConstraintLayout clCamera = ViewBindings.findChildViewById(rootView, id);
      if (clCamera == null) {
        break missingId;
      }

      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_device_camera_share;
      AppCompatImageView ivDeviceCameraShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCameraShare == null) {
        break missingId;
      }

      id = R.id.iv_lock3;
      ImageView ivLock3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock3 == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_quick;
      ImageView ivQuick = ViewBindings.findChildViewById(rootView, id);
      if (ivQuick == null) {
        break missingId;
      }

      id = R.id.iv_textureview2_player_bg;
      ImageView ivTextureview2PlayerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTextureview2PlayerBg == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_camera_bottom;
      LinearLayout llCameraBottom = ViewBindings.findChildViewById(rootView, id);
      if (llCameraBottom == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.ll_offline;
      LinearLayout llOffline = ViewBindings.findChildViewById(rootView, id);
      if (llOffline == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_quick_do;
      LinearLayout llQuickDo = ViewBindings.findChildViewById(rootView, id);
      if (llQuickDo == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      // A view with this id but of a different class passes the null check. It then fails the
      // implicit cast in this assignment with a ClassCastException, not the missing-view error.
      id = R.id.player_textureview;
      ZoomableTextureView playerTextureview = ViewBindings.findChildViewById(rootView, id);
      if (playerTextureview == null) {
        break missingId;
      }

      id = R.id.player_textureview2;
      SurfaceView playerTextureview2 = ViewBindings.findChildViewById(rootView, id);
      if (playerTextureview2 == null) {
        break missingId;
      }

      id = R.id.sl_offline_resetting;
      ShadowLayout slOfflineResetting = ViewBindings.findChildViewById(rootView, id);
      if (slOfflineResetting == null) {
        break missingId;
      }

      id = R.id.sl_root;
      ShadowLayout slRoot = ViewBindings.findChildViewById(rootView, id);
      if (slRoot == null) {
        break missingId;
      }

      id = R.id.tv_battery_content;
      TextView tvBatteryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryContent == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_title2;
      TextView tvDeviceTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_friends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tv_friends_value;
      TextView tvFriendsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsValue == null) {
        break missingId;
      }

      id = R.id.tv_lock_content;
      TextView tvLockContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLockContent == null) {
        break missingId;
      }

      id = R.id.tv_offline_content;
      TextView tvOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineContent == null) {
        break missingId;
      }

      id = R.id.tv_offline_resetting;
      TextView tvOfflineResetting = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineResetting == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_privacy_content;
      TextView tvPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy_time;
      TextView tvPrivacyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTime == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_today_value;
      TextView tvTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayValue == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tv_water_value;
      TextView tvWaterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterValue == null) {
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

      // Last of the 46 lookups; only after it succeeds are all the constructor's view arguments
      // known to be non-null.
      id = R.id.view_ll_four;
      View viewLlFour = ViewBindings.findChildViewById(rootView, id);
      if (viewLlFour == null) {
        break missingId;
      }

      // Neither the lookups nor the null checks verify the root's own type, so a non-LinearLayout
      // root fails only at this cast.
      return new ItemHomeDeviceBigCardBinding((LinearLayout) rootView, clCamera, clTitle,
          ivBackground, ivBattery, ivDeviceCameraShare, ivLock3, ivMute, ivPlayPause, ivPrivacy,
          ivQuick, ivTextureview2PlayerBg, llBattery, llCameraBottom, llFour, llLock, llOffline,
          llOne, llPrivacy, llQuickDo, llThree, llTwo, playerTextureview, playerTextureview2,
          slOfflineResetting, slRoot, tvBatteryContent, tvDeviceTitle, tvDeviceTitle2, tvFour,
          tvFriends, tvFriendsValue, tvLockContent, tvOfflineContent, tvOfflineResetting, tvOne,
          tvPrivacyContent, tvPrivacyTime, tvThree, tvToday, tvTodayValue, tvTwo, tvWater,
          tvWaterValue, videoPanelRl, videoPb, viewLlFour);
    }
    // id still holds the id of the first failed lookup. getResourceName turns it into
    // package:type/entry form, so a missing iv_mute yields a name ending in id/iv_mute. If both
    // iv_mute and tv_one are missing, only iv_mute is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, and the caller never
    // receives a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
