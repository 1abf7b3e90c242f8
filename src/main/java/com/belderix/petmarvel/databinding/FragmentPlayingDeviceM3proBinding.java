/*
 * Holds typed references to every child view of one inflated layout, so callers reach each view
 * through a final field instead of searching the tree again. Control runs from inflate, which
 * builds the tree, into bind. bind looks up each child by ID and then passes all of them to the
 * private constructor in a single call. bind is the one place that can fail: it stops at the first
 * child it cannot find and throws a NullPointerException naming that ID. Once built, the object
 * only stores its references and returns the same view objects for its whole life.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.belderix.library.widget.marquee.TextBannerView2;
import com.belderix.library.widget.wave.WaveformSeekBarLeft;
import com.belderix.library.widget.wave.WaveformSeekBarRight;
import com.belderix.petmarvel.R;

/**
 * Implements ViewBinding, whose one requirement is met by getRoot. Instances come only from bind,
 * because the constructor is private, so a live instance always has every field non-null.
 */
public final class FragmentPlayingDeviceM3proBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot. Its type is LinearLayout
   * because bind casts the view it was given, so a layout with any other root element cannot be
   * bound by this class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Chronometer counts from a base time on the SystemClock.elapsedRealtime clock. It is a
   * separate instance from chronometerPrivacy, so starting or stopping one leaves the other as it
   * was.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final Chronometer chronometerPrivacy;

  @NonNull
  public final ConstraintLayout clFoodPlanCamera;

  @NonNull
  public final LinearLayout definitionLl;

  @NonNull
  public final AppCompatImageView exoAddFood2;

  @NonNull
  public final AppCompatImageView exoZoomTbtn;

  @NonNull
  public final FrameLayout flRecord;

  @NonNull
  public final FrameLayout flSpeekTouch;

  /**
   * Typed RelativeLayout despite the fl prefix, so only RelativeLayout and ViewGroup members are
   * reachable without a cast. Other fields whose prefix and declared type differ need the same
   * care.
   */
  @NonNull
  public final RelativeLayout flVideoBg;

  /**
   * The checked state of this ToggleButton lives in the widget itself and is not mirrored anywhere
   * in this class.
   */
  @NonNull
  public final ToggleButton gaoqingButton;

  @NonNull
  public final AppCompatImageView ipReturn;

  @NonNull
  public final ImageView ivBufferingBar;

  @NonNull
  public final ImageView ivCloudVipDes;

  @NonNull
  public final ImageView ivCloudVipStatus;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivGoFood;

  @NonNull
  public final ImageView ivSpeekTouchEnd;

  @NonNull
  public final ImageView ivSpeekTouchStart;

  @NonNull
  public final AppCompatImageView ivVipRight;

  /**
   * A separate WaveformSeekBarLeft instance from viewWaveLeft. Both share a type, so updating one
   * has no effect on the other, and code must address each through its own field.
   */
  @NonNull
  public final WaveformSeekBarLeft landViewWaveLeft;

  @NonNull
  public final LinearLayout layoutContoller;

  @NonNull
  public final LinearLayout llAddFoodsStatus;

  @NonNull
  public final LinearLayout llBatterySupply;

  @NonNull
  public final LinearLayout llBatteryUnEnough;

  /**
   * Declared as a ShadowLayout although its name starts with ll, unlike llCloudInfo2, which is a
   * LinearLayout. Code written for one of the pair cannot be reused on the other without checking
   * the type.
   */
  @NonNull
  public final ShadowLayout llCloudInfo;

  @NonNull
  public final LinearLayout llCloudInfo2;

  @NonNull
  public final LinearLayout llDeviceNoPlan;

  @NonNull
  public final LinearLayout llDeviceOffline;

  @NonNull
  public final LinearLayout llDevicePlan;

  @NonNull
  public final LinearLayout llDevicePlan2;

  @NonNull
  public final LinearLayout llDeviceStatus;

  @NonNull
  public final LinearLayout llDeviceStatusInfo;

  @NonNull
  public final LinearLayout llDeviceStatusUser;

  @NonNull
  public final LinearLayout llGoFood;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llPrivacyOpen;

  @NonNull
  public final LinearLayout llSpeakDisplay;

  @NonNull
  public final LinearLayout llSpeekTouch;

  @NonNull
  public final LinearLayout llSpeekTouchBottom;

  @NonNull
  public final LinearLayout llVoiceStatus;

  @NonNull
  public final TextView playerInfoTv;

  @NonNull
  public final ProgressBar progressAddFoods;

  /**
   * A SurfaceView draws through its SurfaceHolder, and the underlying surface exists only between
   * the holder's surfaceCreated and surfaceDestroyed callbacks. Holding this reference does not
   * mean a surface is ready to render into.
   */
  @NonNull
  public final SurfaceView realplaySv;

  /**
   * A LinearLayout, even though the name ends in Rl.
   */
  @NonNull
  public final LinearLayout recordRl;

  /**
   * A RecyclerView lays out no items until a layout manager and an adapter are attached. This
   * class sets neither, for this list or for rvVlogList.
   */
  @NonNull
  public final RecyclerView rvFoodsPlan;

  @NonNull
  public final RecyclerView rvVlogList;

  @NonNull
  public final ShadowLayout slDevicePlan;

  @NonNull
  public final ShadowLayout slDeviceStatus;

  @NonNull
  public final ShadowLayout slDeviceStatusUser;

  /**
   * Typed as plain View, so only View members are available without a cast. The same applies to
   * viewDeviceStatusInfo, viewPhoto and viewVipLine.
   */
  @NonNull
  public final View slDeviceView;

  @NonNull
  public final ShadowLayout slVlog;

  @NonNull
  public final ToggleButton speakerBtnLandspace;

  @NonNull
  public final ToggleButton speakerBtnPhoto;

  /**
   * An ImageView, not a ToggleButton like speakerBtnLandspace and speakerBtnPhoto, so it has no
   * checked state to read or set.
   */
  @NonNull
  public final ImageView speakerBtnVideo;

  @NonNull
  public final TextView speekTvTouch;

  @NonNull
  public final TextView tvAddFoodsPlan;

  @NonNull
  public final TextView tvAddFoodsStatus;

  @NonNull
  public final TextView tvDeviceBatteryDes;

  @NonNull
  public final TextView tvDeviceBatterySupport;

  @NonNull
  public final TextView tvDeviceElectricityDes;

  @NonNull
  public final TextView tvDeviceElectricityLack;

  @NonNull
  public final TextView tvDeviceOffline;

  @NonNull
  public final TextView tvDevicePrivacy;

  @NonNull
  public final TextView tvDeviceStatusDes;

  @NonNull
  public final TextView tvDeviceStatusDes2;

  /**
   * Unlike the neighbouring tv fields, this one is not declared as a TextView. Code that treats
   * every tv field as a TextView must exclude it.
   */
  @NonNull
  public final TextBannerView2 tvDeviceStatusDesUser;

  @NonNull
  public final TextView tvGoFoods;

  @NonNull
  public final TextView tvNetError;

  @NonNull
  public final TextView tvPortion;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvTodayFoods;

  @NonNull
  public final TextView tvTodayFoodsDes;

  @NonNull
  public final TextView tvTodayFoodsNum;

  @NonNull
  public final TextView tvVideoText;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipDate2;

  @NonNull
  public final TextView tvVlogContent;

  @NonNull
  public final TextView tvVlogDes;

  @NonNull
  public final TextView tvVoiceStatus;

  @NonNull
  public final LinearLayout videoBufferingBar;

  @NonNull
  public final RelativeLayout videoPanelRl;

  @NonNull
  public final View viewDeviceStatusInfo;

  @NonNull
  public final View viewPhoto;

  @NonNull
  public final FrameLayout viewSpeakBg;

  @NonNull
  public final View viewVipLine;

  @NonNull
  public final WaveformSeekBarLeft viewWaveLeft;

  /**
   * The right-hand bar is a different class, WaveformSeekBarRight, from the two left-hand bars, so
   * the three cannot be held in one variable of either bar type.
   */
  @NonNull
  public final WaveformSeekBarRight viewWaveRight;

  @NonNull
  public final ToggleButton voTurn;

  /**
   * The last field, and also the last ID checked in bind. Adding a view means adding a field, a
   * constructor parameter, an assignment, a lookup and a call argument, each in matching position.
   */
  @NonNull
  public final LinearLayout wifiErrorLayout;

  /**
   * Private so that bind is the only way in. It copies each argument into its field without
   * checks, relying on bind having already rejected a null for any of them. Many parameters share
   * a type, so the argument order in the call inside bind must match this list exactly. Swapping
   * two TextView arguments still compiles and binds each field to the other view.
   */
  private FragmentPlayingDeviceM3proBinding(@NonNull LinearLayout rootView,
      @NonNull Chronometer chronometer, @NonNull Chronometer chronometerPrivacy,
      @NonNull ConstraintLayout clFoodPlanCamera, @NonNull LinearLayout definitionLl,
      @NonNull AppCompatImageView exoAddFood2, @NonNull AppCompatImageView exoZoomTbtn,
      @NonNull FrameLayout flRecord, @NonNull FrameLayout flSpeekTouch,
      @NonNull RelativeLayout flVideoBg, @NonNull ToggleButton gaoqingButton,
      @NonNull AppCompatImageView ipReturn, @NonNull ImageView ivBufferingBar,
      @NonNull ImageView ivCloudVipDes, @NonNull ImageView ivCloudVipStatus,
      @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivGoFood,
      @NonNull ImageView ivSpeekTouchEnd, @NonNull ImageView ivSpeekTouchStart,
      @NonNull AppCompatImageView ivVipRight, @NonNull WaveformSeekBarLeft landViewWaveLeft,
      @NonNull LinearLayout layoutContoller, @NonNull LinearLayout llAddFoodsStatus,
      @NonNull LinearLayout llBatterySupply, @NonNull LinearLayout llBatteryUnEnough,
      @NonNull ShadowLayout llCloudInfo, @NonNull LinearLayout llCloudInfo2,
      @NonNull LinearLayout llDeviceNoPlan, @NonNull LinearLayout llDeviceOffline,
      @NonNull LinearLayout llDevicePlan, @NonNull LinearLayout llDevicePlan2,
      @NonNull LinearLayout llDeviceStatus, @NonNull LinearLayout llDeviceStatusInfo,
      @NonNull LinearLayout llDeviceStatusUser, @NonNull LinearLayout llGoFood,
      @NonNull LinearLayout llPlay, @NonNull LinearLayout llPrivacyOpen,
      @NonNull LinearLayout llSpeakDisplay, @NonNull LinearLayout llSpeekTouch,
      @NonNull LinearLayout llSpeekTouchBottom, @NonNull LinearLayout llVoiceStatus,
      @NonNull TextView playerInfoTv, @NonNull ProgressBar progressAddFoods,
      @NonNull SurfaceView realplaySv, @NonNull LinearLayout recordRl,
      @NonNull RecyclerView rvFoodsPlan, @NonNull RecyclerView rvVlogList,
      @NonNull ShadowLayout slDevicePlan, @NonNull ShadowLayout slDeviceStatus,
      @NonNull ShadowLayout slDeviceStatusUser, @NonNull View slDeviceView,
      @NonNull ShadowLayout slVlog, @NonNull ToggleButton speakerBtnLandspace,
      @NonNull ToggleButton speakerBtnPhoto, @NonNull ImageView speakerBtnVideo,
      @NonNull TextView speekTvTouch, @NonNull TextView tvAddFoodsPlan,
      @NonNull TextView tvAddFoodsStatus, @NonNull TextView tvDeviceBatteryDes,
      @NonNull TextView tvDeviceBatterySupport, @NonNull TextView tvDeviceElectricityDes,
      @NonNull TextView tvDeviceElectricityLack, @NonNull TextView tvDeviceOffline,
      @NonNull TextView tvDevicePrivacy, @NonNull TextView tvDeviceStatusDes,
      @NonNull TextView tvDeviceStatusDes2, @NonNull TextBannerView2 tvDeviceStatusDesUser,
      @NonNull TextView tvGoFoods, @NonNull TextView tvNetError, @NonNull TextView tvPortion,
      @NonNull TextView tvSpeak, @NonNull TextView tvTodayFoods, @NonNull TextView tvTodayFoodsDes,
      @NonNull TextView tvTodayFoodsNum, @NonNull TextView tvVideoText, @NonNull TextView tvVideoTime,
      @NonNull TextView tvVipDate, @NonNull TextView tvVipDate2, @NonNull TextView tvVlogContent,
      @NonNull TextView tvVlogDes, @NonNull TextView tvVoiceStatus,
      @NonNull LinearLayout videoBufferingBar, @NonNull RelativeLayout videoPanelRl,
      @NonNull View viewDeviceStatusInfo, @NonNull View viewPhoto,
      @NonNull FrameLayout viewSpeakBg, @NonNull View viewVipLine,
      @NonNull WaveformSeekBarLeft viewWaveLeft, @NonNull WaveformSeekBarRight viewWaveRight,
      @NonNull ToggleButton voTurn, @NonNull LinearLayout wifiErrorLayout) {
    // Assignment order has no effect here, since nothing reads a field during construction.
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.chronometerPrivacy = chronometerPrivacy;
    this.clFoodPlanCamera = clFoodPlanCamera;
    this.definitionLl = definitionLl;
    this.exoAddFood2 = exoAddFood2;
    this.exoZoomTbtn = exoZoomTbtn;
    this.flRecord = flRecord;
    this.flSpeekTouch = flSpeekTouch;
    this.flVideoBg = flVideoBg;
    this.gaoqingButton = gaoqingButton;
    this.ipReturn = ipReturn;
    this.ivBufferingBar = ivBufferingBar;
    this.ivCloudVipDes = ivCloudVipDes;
    this.ivCloudVipStatus = ivCloudVipStatus;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivGoFood = ivGoFood;
    this.ivSpeekTouchEnd = ivSpeekTouchEnd;
    this.ivSpeekTouchStart = ivSpeekTouchStart;
    this.ivVipRight = ivVipRight;
    this.landViewWaveLeft = landViewWaveLeft;
    this.layoutContoller = layoutContoller;
    this.llAddFoodsStatus = llAddFoodsStatus;
    this.llBatterySupply = llBatterySupply;
    this.llBatteryUnEnough = llBatteryUnEnough;
    this.llCloudInfo = llCloudInfo;
    this.llCloudInfo2 = llCloudInfo2;
    this.llDeviceNoPlan = llDeviceNoPlan;
    this.llDeviceOffline = llDeviceOffline;
    this.llDevicePlan = llDevicePlan;
    this.llDevicePlan2 = llDevicePlan2;
    this.llDeviceStatus = llDeviceStatus;
    this.llDeviceStatusInfo = llDeviceStatusInfo;
    this.llDeviceStatusUser = llDeviceStatusUser;
    this.llGoFood = llGoFood;
    this.llPlay = llPlay;
    this.llPrivacyOpen = llPrivacyOpen;
    this.llSpeakDisplay = llSpeakDisplay;
    this.llSpeekTouch = llSpeekTouch;
    this.llSpeekTouchBottom = llSpeekTouchBottom;
    this.llVoiceStatus = llVoiceStatus;
    this.playerInfoTv = playerInfoTv;
    this.progressAddFoods = progressAddFoods;
    this.realplaySv = realplaySv;
    this.recordRl = recordRl;
    this.rvFoodsPlan = rvFoodsPlan;
    this.rvVlogList = rvVlogList;
    this.slDevicePlan = slDevicePlan;
    this.slDeviceStatus = slDeviceStatus;
    this.slDeviceStatusUser = slDeviceStatusUser;
    this.slDeviceView = slDeviceView;
    this.slVlog = slVlog;
    this.speakerBtnLandspace = speakerBtnLandspace;
    this.speakerBtnPhoto = speakerBtnPhoto;
    this.speakerBtnVideo = speakerBtnVideo;
    this.speekTvTouch = speekTvTouch;
    this.tvAddFoodsPlan = tvAddFoodsPlan;
    this.tvAddFoodsStatus = tvAddFoodsStatus;
    this.tvDeviceBatteryDes = tvDeviceBatteryDes;
    this.tvDeviceBatterySupport = tvDeviceBatterySupport;
    this.tvDeviceElectricityDes = tvDeviceElectricityDes;
    this.tvDeviceElectricityLack = tvDeviceElectricityLack;
    this.tvDeviceOffline = tvDeviceOffline;
    this.tvDevicePrivacy = tvDevicePrivacy;
    this.tvDeviceStatusDes = tvDeviceStatusDes;
    this.tvDeviceStatusDes2 = tvDeviceStatusDes2;
    this.tvDeviceStatusDesUser = tvDeviceStatusDesUser;
    this.tvGoFoods = tvGoFoods;
    this.tvNetError = tvNetError;
    this.tvPortion = tvPortion;
    this.tvSpeak = tvSpeak;
    this.tvTodayFoods = tvTodayFoods;
    this.tvTodayFoodsDes = tvTodayFoodsDes;
    this.tvTodayFoodsNum = tvTodayFoodsNum;
    this.tvVideoText = tvVideoText;
    this.tvVideoTime = tvVideoTime;
    this.tvVipDate = tvVipDate;
    this.tvVipDate2 = tvVipDate2;
    this.tvVlogContent = tvVlogContent;
    this.tvVlogDes = tvVlogDes;
    this.tvVoiceStatus = tvVoiceStatus;
    this.videoBufferingBar = videoBufferingBar;
    this.videoPanelRl = videoPanelRl;
    this.viewDeviceStatusInfo = viewDeviceStatusInfo;
    this.viewPhoto = viewPhoto;
    this.viewSpeakBg = viewSpeakBg;
    this.viewVipLine = viewVipLine;
    this.viewWaveLeft = viewWaveLeft;
    this.viewWaveRight = viewWaveRight;
    this.voTurn = voTurn;
    this.wifiErrorLayout = wifiErrorLayout;
  }

  /**
   * Returns the exact view passed to bind, cast to LinearLayout, on every call. This is the view a
   * fragment or activity hands to the framework as its content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The inflated root therefore gets no layout
   * params built from a parent, and the caller must attach it itself.
   */
  @NonNull
  public static FragmentPlayingDeviceM3proBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource and binds it in one step. parent may be null only when
   * attachToParent is false; with true, the null parent is dereferenced at addView and a
   * NullPointerException results.
   */
  @NonNull
  public static FragmentPlayingDeviceM3proBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when the caller wants attachment, because with attachToRoot true
    // LayoutInflater.inflate returns the parent instead of the layout's root, and bind needs the
    // root. Passing a non-null parent still lets the inflater build layout params for the root
    // that fit the parent's type.
    View root = inflater.inflate(R.layout.fragment_playing_device_m3pro, parent, false);
    if (attachToParent) {
      // Attachment happens before binding. If bind then throws for a missing view, the root stays
      // added to parent while the caller gets no binding.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one from inflate. The lookups run
   * in field order; the first null breaks out of the labeled block, skipping the constructor call,
   * and falls through to the throw at the end.
   */
  @NonNull
  public static FragmentPlayingDeviceM3proBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any check jump straight to the error path with id still holding the
    // identifier it was searching for. For example, if chronometer and chronometer_privacy are
    // found but cl_food_plan_camera is not, the break leaves id equal to R.id.cl_food_plan_camera,
    // and that name goes into the message.
    missingId: {
      // id is assigned before each lookup, not after, so a break always leaves it pointing at the
      // view that was not found.
      id = R.id.chronometer;
      // findChildViewById searches the children of rootView and their subtrees, returning null
      // when nothing matches. Its result type is inferred from this assignment, so a view with the
      // right ID but an incompatible class fails here with a ClassCastException, not with the
      // missing-view message. If an ID appears more than once in the tree, whichever match the
      // search reaches first is bound.
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.chronometer_privacy;
      Chronometer chronometerPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (chronometerPrivacy == null) {
        break missingId;
      }

      id = R.id.cl_food_plan_camera;
      ConstraintLayout clFoodPlanCamera = ViewBindings.findChildViewById(rootView, id);
      if (clFoodPlanCamera == null) {
        break missingId;
      }

      id = R.id.definition_ll;
      LinearLayout definitionLl = ViewBindings.findChildViewById(rootView, id);
      if (definitionLl == null) {
        break missingId;
      }

      id = R.id.exo_add_food2;
      AppCompatImageView exoAddFood2 = ViewBindings.findChildViewById(rootView, id);
      if (exoAddFood2 == null) {
        break missingId;
      }

      id = R.id.exo_zoom_tbtn;
      AppCompatImageView exoZoomTbtn = ViewBindings.findChildViewById(rootView, id);
      if (exoZoomTbtn == null) {
        break missingId;
      }

      id = R.id.fl_record;
      FrameLayout flRecord = ViewBindings.findChildViewById(rootView, id);
      if (flRecord == null) {
        break missingId;
      }

      id = R.id.fl_speek_touch;
      FrameLayout flSpeekTouch = ViewBindings.findChildViewById(rootView, id);
      if (flSpeekTouch == null) {
        break missingId;
      }

      id = R.id.fl_video_bg;
      RelativeLayout flVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (flVideoBg == null) {
        break missingId;
      }

      id = R.id.gaoqing_button;
      ToggleButton gaoqingButton = ViewBindings.findChildViewById(rootView, id);
      if (gaoqingButton == null) {
        break missingId;
      }

      id = R.id.ip_return;
      AppCompatImageView ipReturn = ViewBindings.findChildViewById(rootView, id);
      if (ipReturn == null) {
        break missingId;
      }

      id = R.id.iv_buffering_bar;
      ImageView ivBufferingBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBufferingBar == null) {
        break missingId;
      }

      id = R.id.iv_cloud_vip_des;
      ImageView ivCloudVipDes = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudVipDes == null) {
        break missingId;
      }

      id = R.id.iv_cloud_vip_status;
      ImageView ivCloudVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudVipStatus == null) {
        break missingId;
      }

      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_go_food;
      ImageView ivGoFood = ViewBindings.findChildViewById(rootView, id);
      if (ivGoFood == null) {
        break missingId;
      }

      id = R.id.iv_speek_touch_end;
      ImageView ivSpeekTouchEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeekTouchEnd == null) {
        break missingId;
      }

      id = R.id.iv_speek_touch_start;
      ImageView ivSpeekTouchStart = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeekTouchStart == null) {
        break missingId;
      }

      id = R.id.iv_vip_right;
      AppCompatImageView ivVipRight = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRight == null) {
        break missingId;
      }

      id = R.id.land_view_wave_left;
      WaveformSeekBarLeft landViewWaveLeft = ViewBindings.findChildViewById(rootView, id);
      if (landViewWaveLeft == null) {
        break missingId;
      }

      id = R.id.layout_contoller;
      LinearLayout layoutContoller = ViewBindings.findChildViewById(rootView, id);
      if (layoutContoller == null) {
        break missingId;
      }

      id = R.id.ll_add_foods_status;
      LinearLayout llAddFoodsStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAddFoodsStatus == null) {
        break missingId;
      }

      id = R.id.ll_battery_supply;
      LinearLayout llBatterySupply = ViewBindings.findChildViewById(rootView, id);
      if (llBatterySupply == null) {
        break missingId;
      }

      id = R.id.ll_battery_un_enough;
      LinearLayout llBatteryUnEnough = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryUnEnough == null) {
        break missingId;
      }

      id = R.id.ll_cloud_info;
      // The lookup matches on ID only; the ShadowLayout type is enforced by the cast implied by
      // this assignment. Changing that element in the layout to another class breaks binding at
      // this point.
      ShadowLayout llCloudInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCloudInfo == null) {
        break missingId;
      }

      id = R.id.ll_cloud_info2;
      LinearLayout llCloudInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (llCloudInfo2 == null) {
        break missingId;
      }

      id = R.id.ll_device_no_plan;
      LinearLayout llDeviceNoPlan = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceNoPlan == null) {
        break missingId;
      }

      id = R.id.ll_device_offline;
      LinearLayout llDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceOffline == null) {
        break missingId;
      }

      id = R.id.ll_device_plan;
      LinearLayout llDevicePlan = ViewBindings.findChildViewById(rootView, id);
      if (llDevicePlan == null) {
        break missingId;
      }

      id = R.id.ll_device_plan2;
      LinearLayout llDevicePlan2 = ViewBindings.findChildViewById(rootView, id);
      if (llDevicePlan2 == null) {
        break missingId;
      }

      id = R.id.ll_device_status;
      LinearLayout llDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceStatus == null) {
        break missingId;
      }

      id = R.id.ll_device_status_info;
      LinearLayout llDeviceStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceStatusInfo == null) {
        break missingId;
      }

      id = R.id.ll_device_status_user;
      LinearLayout llDeviceStatusUser = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceStatusUser == null) {
        break missingId;
      }

      id = R.id.ll_go_food;
      LinearLayout llGoFood = ViewBindings.findChildViewById(rootView, id);
      if (llGoFood == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_privacy_open;
      LinearLayout llPrivacyOpen = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyOpen == null) {
        break missingId;
      }

      id = R.id.ll_speak_display;
      LinearLayout llSpeakDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakDisplay == null) {
        break missingId;
      }

      id = R.id.ll_speek_touch;
      LinearLayout llSpeekTouch = ViewBindings.findChildViewById(rootView, id);
      if (llSpeekTouch == null) {
        break missingId;
      }

      id = R.id.ll_speek_touch_bottom;
      LinearLayout llSpeekTouchBottom = ViewBindings.findChildViewById(rootView, id);
      if (llSpeekTouchBottom == null) {
        break missingId;
      }

      id = R.id.ll_voice_status;
      LinearLayout llVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceStatus == null) {
        break missingId;
      }

      id = R.id.player_info_tv;
      TextView playerInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoTv == null) {
        break missingId;
      }

      id = R.id.progress_add_foods;
      ProgressBar progressAddFoods = ViewBindings.findChildViewById(rootView, id);
      if (progressAddFoods == null) {
        break missingId;
      }

      id = R.id.realplay_sv;
      SurfaceView realplaySv = ViewBindings.findChildViewById(rootView, id);
      if (realplaySv == null) {
        break missingId;
      }

      id = R.id.record_rl;
      LinearLayout recordRl = ViewBindings.findChildViewById(rootView, id);
      if (recordRl == null) {
        break missingId;
      }

      id = R.id.rv_foods_plan;
      RecyclerView rvFoodsPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvFoodsPlan == null) {
        break missingId;
      }

      id = R.id.rv_vlog_list;
      RecyclerView rvVlogList = ViewBindings.findChildViewById(rootView, id);
      if (rvVlogList == null) {
        break missingId;
      }

      id = R.id.sl_device_plan;
      ShadowLayout slDevicePlan = ViewBindings.findChildViewById(rootView, id);
      if (slDevicePlan == null) {
        break missingId;
      }

      id = R.id.sl_device_status;
      ShadowLayout slDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (slDeviceStatus == null) {
        break missingId;
      }

      id = R.id.sl_device_status_user;
      ShadowLayout slDeviceStatusUser = ViewBindings.findChildViewById(rootView, id);
      if (slDeviceStatusUser == null) {
        break missingId;
      }

      id = R.id.sl_device_view;
      // Typed View, so any view class carrying this ID satisfies the assignment; only absence
      // makes this step fail.
      View slDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (slDeviceView == null) {
        break missingId;
      }

      id = R.id.sl_vlog;
      ShadowLayout slVlog = ViewBindings.findChildViewById(rootView, id);
      if (slVlog == null) {
        break missingId;
      }

      id = R.id.speaker_btn_landspace;
      ToggleButton speakerBtnLandspace = ViewBindings.findChildViewById(rootView, id);
      if (speakerBtnLandspace == null) {
        break missingId;
      }

      id = R.id.speaker_btn_photo;
      ToggleButton speakerBtnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (speakerBtnPhoto == null) {
        break missingId;
      }

      id = R.id.speaker_btn_video;
      ImageView speakerBtnVideo = ViewBindings.findChildViewById(rootView, id);
      if (speakerBtnVideo == null) {
        break missingId;
      }

      id = R.id.speek_tv_touch;
      TextView speekTvTouch = ViewBindings.findChildViewById(rootView, id);
      if (speekTvTouch == null) {
        break missingId;
      }

      id = R.id.tv_add_foods_plan;
      TextView tvAddFoodsPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFoodsPlan == null) {
        break missingId;
      }

      id = R.id.tv_add_foods_status;
      TextView tvAddFoodsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFoodsStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_battery_des;
      TextView tvDeviceBatteryDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBatteryDes == null) {
        break missingId;
      }

      id = R.id.tv_device_battery_support;
      TextView tvDeviceBatterySupport = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBatterySupport == null) {
        break missingId;
      }

      id = R.id.tv_device_electricity_des;
      TextView tvDeviceElectricityDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceElectricityDes == null) {
        break missingId;
      }

      id = R.id.tv_device_electricity_lack;
      TextView tvDeviceElectricityLack = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceElectricityLack == null) {
        break missingId;
      }

      id = R.id.tv_device_offline;
      TextView tvDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOffline == null) {
        break missingId;
      }

      id = R.id.tv_device_privacy;
      TextView tvDevicePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePrivacy == null) {
        break missingId;
      }

      id = R.id.tv_device_status_des;
      TextView tvDeviceStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatusDes == null) {
        break missingId;
      }

      id = R.id.tv_device_status_des2;
      TextView tvDeviceStatusDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatusDes2 == null) {
        break missingId;
      }

      id = R.id.tv_device_status_des_user;
      // As with every step, a missing tv_device_status_des_user stops binding here, so the views
      // later in the order, from tv_go_foods onward, are never looked up.
      TextBannerView2 tvDeviceStatusDesUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatusDesUser == null) {
        break missingId;
      }

      id = R.id.tv_go_foods;
      TextView tvGoFoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFoods == null) {
        break missingId;
      }

      id = R.id.tv_net_error;
      TextView tvNetError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetError == null) {
        break missingId;
      }

      id = R.id.tv_portion;
      TextView tvPortion = ViewBindings.findChildViewById(rootView, id);
      if (tvPortion == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.tv_today_foods;
      TextView tvTodayFoods = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayFoods == null) {
        break missingId;
      }

      id = R.id.tv_today_foods_des;
      TextView tvTodayFoodsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayFoodsDes == null) {
        break missingId;
      }

      id = R.id.tv_today_foods_num;
      TextView tvTodayFoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayFoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_video_text;
      TextView tvVideoText = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoText == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_date2;
      TextView tvVipDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate2 == null) {
        break missingId;
      }

      id = R.id.tv_vlog_content;
      TextView tvVlogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVlogContent == null) {
        break missingId;
      }

      id = R.id.tv_vlog_des;
      TextView tvVlogDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVlogDes == null) {
        break missingId;
      }

      id = R.id.tv_voice_status;
      TextView tvVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceStatus == null) {
        break missingId;
      }

      id = R.id.video_buffering_bar;
      LinearLayout videoBufferingBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBufferingBar == null) {
        break missingId;
      }

      id = R.id.video_panel_rl;
      RelativeLayout videoPanelRl = ViewBindings.findChildViewById(rootView, id);
      if (videoPanelRl == null) {
        break missingId;
      }

      id = R.id.view_device_status_info;
      View viewDeviceStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceStatusInfo == null) {
        break missingId;
      }

      id = R.id.view_photo;
      View viewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoto == null) {
        break missingId;
      }

      id = R.id.view_speak_bg;
      FrameLayout viewSpeakBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeakBg == null) {
        break missingId;
      }

      id = R.id.view_vip_line;
      View viewVipLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVipLine == null) {
        break missingId;
      }

      id = R.id.view_wave_left;
      WaveformSeekBarLeft viewWaveLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewWaveLeft == null) {
        break missingId;
      }

      id = R.id.view_wave_right;
      WaveformSeekBarRight viewWaveRight = ViewBindings.findChildViewById(rootView, id);
      if (viewWaveRight == null) {
        break missingId;
      }

      id = R.id.vo_turn;
      ToggleButton voTurn = ViewBindings.findChildViewById(rootView, id);
      if (voTurn == null) {
        break missingId;
      }

      id = R.id.wifi_error_layout;
      // The last lookup. Getting past its check means every local holds a non-null view.
      LinearLayout wifiErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiErrorLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all lookups succeed, so a root of another type
      // passes every check above and then fails here with a ClassCastException. The arguments
      // follow the constructor's parameter order one for one.
      return new FragmentPlayingDeviceM3proBinding((LinearLayout) rootView, chronometer,
          chronometerPrivacy, clFoodPlanCamera, definitionLl, exoAddFood2, exoZoomTbtn, flRecord,
          flSpeekTouch, flVideoBg, gaoqingButton, ipReturn, ivBufferingBar, ivCloudVipDes,
          ivCloudVipStatus, ivDeviceStatus, ivGoFood, ivSpeekTouchEnd, ivSpeekTouchStart, ivVipRight,
          landViewWaveLeft, layoutContoller, llAddFoodsStatus, llBatterySupply, llBatteryUnEnough,
          llCloudInfo, llCloudInfo2, llDeviceNoPlan, llDeviceOffline, llDevicePlan, llDevicePlan2,
          llDeviceStatus, llDeviceStatusInfo, llDeviceStatusUser, llGoFood, llPlay, llPrivacyOpen,
          llSpeakDisplay, llSpeekTouch, llSpeekTouchBottom, llVoiceStatus, playerInfoTv,
          progressAddFoods, realplaySv, recordRl, rvFoodsPlan, rvVlogList, slDevicePlan,
          slDeviceStatus, slDeviceStatusUser, slDeviceView, slVlog, speakerBtnLandspace,
          speakerBtnPhoto, speakerBtnVideo, speekTvTouch, tvAddFoodsPlan, tvAddFoodsStatus,
          tvDeviceBatteryDes, tvDeviceBatterySupport, tvDeviceElectricityDes,
          tvDeviceElectricityLack, tvDeviceOffline, tvDevicePrivacy, tvDeviceStatusDes,
          tvDeviceStatusDes2, tvDeviceStatusDesUser, tvGoFoods, tvNetError, tvPortion, tvSpeak,
          tvTodayFoods, tvTodayFoodsDes, tvTodayFoodsNum, tvVideoText, tvVideoTime, tvVipDate,
          tvVipDate2, tvVlogContent, tvVlogDes, tvVoiceStatus, videoBufferingBar, videoPanelRl,
          viewDeviceStatusInfo, viewPhoto, viewSpeakBg, viewVipLine, viewWaveLeft, viewWaveRight,
          voTurn, wifiErrorLayout);
    }
    // Reached only through a break, so id is the last identifier tried. getResourceName turns the
    // integer into its full package:type/entry name, such as one ending in id/vo_turn when that
    // view alone is absent, which reads more clearly in a crash report than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller that wants to recover from a
    // layout lacking a view must catch that type. No partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
