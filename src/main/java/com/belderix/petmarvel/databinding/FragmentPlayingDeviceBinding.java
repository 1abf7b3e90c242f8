/*
 * Binds the views of the fragment_playing_device layout to typed final fields, so callers reach
 * them without repeated lookups. The static inflate methods build the view tree from that layout
 * and hand its root to bind. bind looks up each required ID under that root and stops at the first
 * one that is absent; otherwise it passes the found views to the private constructor. The included
 * sub-layout at rl_device_plan_doing is wrapped in its own LayoutDevicePlanDoingBinding rather
 * than kept as a raw view. An instance holds nothing but these references, which never change
 * after bind returns.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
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

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.lihang.ShadowLayout;
import com.belderix.library.widget.marquee.TextBannerView;
import com.belderix.library.widget.wave.WaveformSeekBarLeft;
import com.belderix.library.widget.wave.WaveformSeekBarRight;
import com.belderix.petmarvel.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * a caller cannot build one from views gathered by hand.
 */
public final class FragmentPlayingDeviceBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the root can only be read and never swapped; it
     * is the same object bind received, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    /**
     * Each public field below is final and non-null once construction succeeds, because bind
     * refuses to build an instance if any lookup returns null. Callers therefore need no null
     * checks, but they do depend on the layout keeping every one of these IDs.
     */
    public final TextView catLitterInventory;
    /**
     * The two Chronometer fields are separate widgets with separate IDs. Starting or stopping one
     * has no effect on the other.
     */
    public final Chronometer chronometer;
    public final Chronometer chronometerPrivacy;
    public final ConstraintLayout clFoodPlanCamera;
    public final LinearLayout definitionLl;
    public final AppCompatImageView exoAddFood2;
    public final AppCompatImageView exoZoomTbtn;
    public final FrameLayout flRecord;
    public final FrameLayout flSpeekTouch;
    public final RelativeLayout flVideoBg;
    /**
     * Several fields are typed ToggleButton, so they carry a checked state that callers can read
     * or set directly, without keeping their own flag.
     */
    public final ToggleButton gaoqingButton;
    public final AppCompatImageView ipReturn;
    public final ImageView ivBufferingBar;
    public final ImageView ivCloudVipDes;
    public final ImageView ivCloudVipStatus;
    public final ImageView ivDeviceStatus;
    public final ImageView ivGoFood;
    public final ImageView ivSpeekTouchEnd;
    public final ImageView ivSpeekTouchStart;
    public final AppCompatImageView ivVipRight;
    /**
     * The landscape and portrait left-wave fields share the type WaveformSeekBarLeft but come from
     * different IDs. A change to one does not reach the other.
     */
    public final WaveformSeekBarLeft landViewWaveLeft;
    public final LinearLayout layoutContoller;
    public final LinearLayout llAddFoodsStatus;
    public final LinearLayout llBatterySupply;
    public final LinearLayout llBatteryUnEnough;
    public final LinearLayout llCloudInfo;
    public final LinearLayout llDayNightMode;
    public final LinearLayout llDeviceCamera;
    public final LinearLayout llDeviceNoPlan;
    public final LinearLayout llDeviceOffline;
    public final LinearLayout llDevicePet;
    public final LinearLayout llDevicePlan;
    public final LinearLayout llDevicePlan2;
    public final LinearLayout llDeviceStatus;
    public final LinearLayout llDeviceStatusInfo;
    public final LinearLayout llDeviceStatusUser;
    public final LinearLayout llFood;
    public final LinearLayout llGoFood;
    public final LinearLayout llPet;
    public final LinearLayout llPrivacyMode;
    public final LinearLayout llPrivacyOpen;
    public final LinearLayout llSpeakDisplay;
    public final LinearLayout llSpeekTouch;
    public final LinearLayout llSpeekTouchBottom;
    public final LinearLayout llVoiceSet;
    public final LinearLayout llVoiceStatus;
    public final TextView playerInfoTv;
    /**
     * Typed as the zoomable texture view from the media library rather than a plain TextureView,
     * so its zoom-specific methods can be called without a cast.
     */
    public final ZoomableTextureView playerTextureview;
    public final ProgressBar progressAddFoods;
    public final LinearLayout recordRl;
    /**
     * Both RecyclerView fields arrive with no adapter or layout manager set by this class; whoever
     * uses the binding has to supply those before items appear.
     */
    public final RecyclerView rvFoodsPlan;
    public final RecyclerView rvPet;
    /**
     * The ShadowLayout fields are library container types; this class only stores them and sets no
     * shadow properties.
     */
    public final ShadowLayout slDeviceCamera;
    public final ShadowLayout slDevicePet;
    public final ShadowLayout slDevicePlan;
    public final ShadowLayout slDeviceStatus;
    public final ShadowLayout slDeviceStatusUser;
    /**
     * Typed as plain View, so only View methods are reachable here; using anything more specific
     * needs an explicit cast, which fails if the layout uses an incompatible class.
     */
    public final View slDeviceView;
    public final ToggleButton speakerBtnLandspace;
    public final ToggleButton speakerBtnPhoto;
    public final ImageView speakerBtnVideo;
    public final TextView speekTvTouch;
    public final TextView tvAddFoodsPlan;
    public final TextView tvAddFoodsStatus;
    public final TextView tvDayNightMode;
    public final TextView tvDeviceCameraDes2;
    public final TextView tvDeviceCameraText;
    public final TextView tvDeviceStatusDes;
    public final TextView tvDeviceStatusDes2;
    /**
     * Declared as TextBannerView from the project's marquee widget package, not TextView, so code
     * that calls TextView methods on it needs to check that the type supports them.
     */
    public final TextBannerView tvDeviceStatusDesUser;
    public final TextView tvGoFoods;
    public final TextView tvMyPet;
    public final TextView tvPortion;
    public final TextView tvSpeak;
    public final TextView tvTodayFoods;
    public final TextView tvTodayFoodsDes;
    public final TextView tvTodayFoodsNum;
    public final TextView tvVideoTime;
    public final TextView tvVipDate;
    public final TextView tvVipDate2;
    public final TextView tvVoiceSetting;
    public final TextView tvVoiceStatus;
    public final LinearLayout videoBufferingBar;
    public final RelativeLayout videoPanelRl;
    public final View viewDeviceStatusInfo;
    public final View viewPhoto;
    public final FrameLayout viewSpeakBg;
    /**
     * Left and right wave bars have distinct classes, WaveformSeekBarLeft and
     * WaveformSeekBarRight, so they cannot be swapped in a field or a constructor argument without
     * a compile error.
     */
    public final WaveformSeekBarLeft viewWaveLeft;
    public final WaveformSeekBarRight viewWaveRight;
    public final ToggleButton voTurn;
    public final LinearLayout wifiErrorLayout;
    /**
     * Declared as ToggleButton even though the name starts with iv; the lookup in bind uses this
     * type, so the layout must provide a compatible widget at iv_voice.
     */
    public final ToggleButton ivVoice;
    /**
     * Holds a nested binding object, not a View. Views inside the included layout are reached
     * through this binding's own fields, and its root is obtained from that binding.
     */
    public final LayoutDevicePlanDoingBinding rlDevicePlanDoing;

    /**
     * The parameters come in the same order as the fields, and many share a type. Swapping two
     * same-typed arguments at the call in bind would still compile but would point fields at the
     * wrong widgets, so the call and this list have to change together.
     */
    private FragmentPlayingDeviceBinding(LinearLayout rootView, TextView catLitterInventory, Chronometer chronometer, Chronometer chronometerPrivacy, ConstraintLayout clFoodPlanCamera, LinearLayout definitionLl, AppCompatImageView exoAddFood2, AppCompatImageView exoZoomTbtn, FrameLayout flRecord, FrameLayout flSpeekTouch, RelativeLayout flVideoBg, ToggleButton gaoqingButton, AppCompatImageView ipReturn, ImageView ivBufferingBar, ImageView ivCloudVipDes, ImageView ivCloudVipStatus, ImageView ivDeviceStatus, ImageView ivGoFood, ImageView ivSpeekTouchEnd, ImageView ivSpeekTouchStart, AppCompatImageView ivVipRight, WaveformSeekBarLeft landViewWaveLeft, LinearLayout layoutContoller, LinearLayout llAddFoodsStatus, LinearLayout llBatterySupply, LinearLayout llBatteryUnEnough, LinearLayout llCloudInfo, LinearLayout llDayNightMode, LinearLayout llDeviceCamera, LinearLayout llDeviceNoPlan, LinearLayout llDeviceOffline, LinearLayout llDevicePet, LinearLayout llDevicePlan, LinearLayout llDevicePlan2, LinearLayout llDeviceStatus, LinearLayout llDeviceStatusInfo, LinearLayout llDeviceStatusUser, LinearLayout llFood, LinearLayout llGoFood, LinearLayout llPet, LinearLayout llPrivacyMode, LinearLayout llPrivacyOpen, LinearLayout llSpeakDisplay, LinearLayout llSpeekTouch, LinearLayout llSpeekTouchBottom, LinearLayout llVoiceSet, LinearLayout llVoiceStatus, TextView playerInfoTv, ZoomableTextureView playerTextureview, ProgressBar progressAddFoods, LinearLayout recordRl, RecyclerView rvFoodsPlan, RecyclerView rvPet, ShadowLayout slDeviceCamera, ShadowLayout slDevicePet, ShadowLayout slDevicePlan, ShadowLayout slDeviceStatus, ShadowLayout slDeviceStatusUser, View slDeviceView, ToggleButton speakerBtnLandspace, ToggleButton speakerBtnPhoto, ImageView speakerBtnVideo, TextView speekTvTouch, TextView tvAddFoodsPlan, TextView tvAddFoodsStatus, TextView tvDayNightMode, TextView tvDeviceCameraDes2, TextView tvDeviceCameraText, TextView tvDeviceStatusDes, TextView tvDeviceStatusDes2, TextBannerView tvDeviceStatusDesUser, TextView tvGoFoods, TextView tvMyPet, TextView tvPortion, TextView tvSpeak, TextView tvTodayFoods, TextView tvTodayFoodsDes, TextView tvTodayFoodsNum, TextView tvVideoTime, TextView tvVipDate, TextView tvVipDate2, TextView tvVoiceSetting, TextView tvVoiceStatus, LinearLayout videoBufferingBar, RelativeLayout videoPanelRl, View viewDeviceStatusInfo, View viewPhoto, FrameLayout viewSpeakBg, WaveformSeekBarLeft viewWaveLeft, WaveformSeekBarRight viewWaveRight, ToggleButton voTurn, LinearLayout wifiErrorLayout, ToggleButton ivVoice, LayoutDevicePlanDoingBinding rlDevicePlanDoing) {
        // A straight field-by-field copy with no validation here; the non-null guarantee comes
        // entirely from the checks in bind before this constructor runs.
        this.rootView = rootView;
        this.catLitterInventory = catLitterInventory;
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
        this.llDayNightMode = llDayNightMode;
        this.llDeviceCamera = llDeviceCamera;
        this.llDeviceNoPlan = llDeviceNoPlan;
        this.llDeviceOffline = llDeviceOffline;
        this.llDevicePet = llDevicePet;
        this.llDevicePlan = llDevicePlan;
        this.llDevicePlan2 = llDevicePlan2;
        this.llDeviceStatus = llDeviceStatus;
        this.llDeviceStatusInfo = llDeviceStatusInfo;
        this.llDeviceStatusUser = llDeviceStatusUser;
        this.llFood = llFood;
        this.llGoFood = llGoFood;
        this.llPet = llPet;
        this.llPrivacyMode = llPrivacyMode;
        this.llPrivacyOpen = llPrivacyOpen;
        this.llSpeakDisplay = llSpeakDisplay;
        this.llSpeekTouch = llSpeekTouch;
        this.llSpeekTouchBottom = llSpeekTouchBottom;
        this.llVoiceSet = llVoiceSet;
        this.llVoiceStatus = llVoiceStatus;
        this.playerInfoTv = playerInfoTv;
        this.playerTextureview = playerTextureview;
        this.progressAddFoods = progressAddFoods;
        this.recordRl = recordRl;
        this.rvFoodsPlan = rvFoodsPlan;
        this.rvPet = rvPet;
        this.slDeviceCamera = slDeviceCamera;
        this.slDevicePet = slDevicePet;
        this.slDevicePlan = slDevicePlan;
        this.slDeviceStatus = slDeviceStatus;
        this.slDeviceStatusUser = slDeviceStatusUser;
        this.slDeviceView = slDeviceView;
        this.speakerBtnLandspace = speakerBtnLandspace;
        this.speakerBtnPhoto = speakerBtnPhoto;
        this.speakerBtnVideo = speakerBtnVideo;
        this.speekTvTouch = speekTvTouch;
        this.tvAddFoodsPlan = tvAddFoodsPlan;
        this.tvAddFoodsStatus = tvAddFoodsStatus;
        this.tvDayNightMode = tvDayNightMode;
        this.tvDeviceCameraDes2 = tvDeviceCameraDes2;
        this.tvDeviceCameraText = tvDeviceCameraText;
        this.tvDeviceStatusDes = tvDeviceStatusDes;
        this.tvDeviceStatusDes2 = tvDeviceStatusDes2;
        this.tvDeviceStatusDesUser = tvDeviceStatusDesUser;
        this.tvGoFoods = tvGoFoods;
        this.tvMyPet = tvMyPet;
        this.tvPortion = tvPortion;
        this.tvSpeak = tvSpeak;
        this.tvTodayFoods = tvTodayFoods;
        this.tvTodayFoodsDes = tvTodayFoodsDes;
        this.tvTodayFoodsNum = tvTodayFoodsNum;
        this.tvVideoTime = tvVideoTime;
        this.tvVipDate = tvVipDate;
        this.tvVipDate2 = tvVipDate2;
        this.tvVoiceSetting = tvVoiceSetting;
        this.tvVoiceStatus = tvVoiceStatus;
        this.videoBufferingBar = videoBufferingBar;
        this.videoPanelRl = videoPanelRl;
        this.viewDeviceStatusInfo = viewDeviceStatusInfo;
        this.viewPhoto = viewPhoto;
        this.viewSpeakBg = viewSpeakBg;
        this.viewWaveLeft = viewWaveLeft;
        this.viewWaveRight = viewWaveRight;
        this.voTurn = voTurn;
        this.wifiErrorLayout = wifiErrorLayout;
        this.ivVoice = ivVoice;
        this.rlDevicePlanDoing = rlDevicePlanDoing;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which is legal as
     * a covariant return. Callers holding this class get LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact root passed to bind, so attaching it, for example as a fragment's
        // content view, attaches every view referenced by the fields.
        return rootView;
    }

    /**
     * Convenience overload that builds a detached tree. The caller is responsible for adding
     * getRoot to a parent if it needs to be shown.
     */
    @NonNull
    public static FragmentPlayingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, which the three-argument overload treats
        // as inflate-only; no addView is attempted, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters to the inflated root even when it is not attached.
     * Precondition: if attachToParent is true, parent must be non-null, because addView is called
     * on it.
     */
    @NonNull
    public static FragmentPlayingDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching is requested.
        // LayoutInflater returns the parent instead of the layout root when attaching itself, and
        // bind needs the layout root. Passing parent here still lets the root's layout attributes
        // be resolved against it.
        View root = inflater.inflate(R.layout.fragment_playing_device, parent, false);
        // Attaching is done by hand after inflation so that root stays the inflated LinearLayout.
        // The result is equivalent to inflating attached, but with the right view to bind.
        if (attachToParent) {
            // Adds the root as the parent's last child. If parent is null while attachToParent is
            // true, this line throws before bind runs.
            parent.addView(root);
        }
        // Binding happens after attaching. A missing-ID failure in bind therefore leaves the root
        // already added to the parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all required IDs, which lets callers bind an already
     * inflated tree. The view itself must be a LinearLayout, or the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentPlayingDeviceBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. Because it is declared outside the labeled
        // block, its last value is still available after a break, which is how the error message
        // names the missing view.
        int id;
        // A labeled block used as a jump target. Any break missingId skips the rest of the lookups
        // and the return, landing on the exception code below. Successful completion only ever
        // leaves through the return inside.
        missingId: {
            // Each lookup sets id before calling findViewById; that assignment is what makes the
            // error report correct. Dropping it for one view would report the previous view's ID
            // instead.
            id = R.id.cat_litter_inventory;
            // findViewById is generic, so the result type is inferred from this variable. A view
            // of an incompatible class at this ID raises ClassCastException here instead of taking
            // the missing-ID path.
            TextView catLitterInventory = rootView.findViewById(id);
            // A null means no view in the subtree has this ID. Lookups run in field order, so when
            // several are absent only the first is reported, for example cat_litter_inventory
            // ahead of chronometer.
            if (catLitterInventory == null) {
                // Leaves the block at once; later lookups are skipped, so no partial binding is
                // ever built.
                break missingId;
            }

            id = R.id.chronometer;
            Chronometer chronometer = rootView.findViewById(id);
            if (chronometer == null) {
                break missingId;
            }

            id = R.id.chronometer_privacy;
            Chronometer chronometerPrivacy = rootView.findViewById(id);
            if (chronometerPrivacy == null) {
                break missingId;
            }

            id = R.id.cl_food_plan_camera;
            // ConstraintLayout comes from the constraintlayout library, so the inflated layout has
            // to use that exact class, or a subclass, at this ID for the assignment to succeed.
            ConstraintLayout clFoodPlanCamera = rootView.findViewById(id);
            if (clFoodPlanCamera == null) {
                break missingId;
            }

            id = R.id.definition_ll;
            LinearLayout definitionLl = rootView.findViewById(id);
            if (definitionLl == null) {
                break missingId;
            }

            id = R.id.exo_add_food2;
            AppCompatImageView exoAddFood2 = rootView.findViewById(id);
            if (exoAddFood2 == null) {
                break missingId;
            }

            id = R.id.exo_zoom_tbtn;
            AppCompatImageView exoZoomTbtn = rootView.findViewById(id);
            if (exoZoomTbtn == null) {
                break missingId;
            }

            id = R.id.fl_record;
            FrameLayout flRecord = rootView.findViewById(id);
            if (flRecord == null) {
                break missingId;
            }

            id = R.id.fl_speek_touch;
            FrameLayout flSpeekTouch = rootView.findViewById(id);
            if (flSpeekTouch == null) {
                break missingId;
            }

            id = R.id.fl_video_bg;
            RelativeLayout flVideoBg = rootView.findViewById(id);
            if (flVideoBg == null) {
                break missingId;
            }

            id = R.id.gaoqing_button;
            ToggleButton gaoqingButton = rootView.findViewById(id);
            if (gaoqingButton == null) {
                break missingId;
            }

            id = R.id.ip_return;
            AppCompatImageView ipReturn = rootView.findViewById(id);
            if (ipReturn == null) {
                break missingId;
            }

            id = R.id.iv_buffering_bar;
            ImageView ivBufferingBar = rootView.findViewById(id);
            if (ivBufferingBar == null) {
                break missingId;
            }

            id = R.id.iv_cloud_vip_des;
            ImageView ivCloudVipDes = rootView.findViewById(id);
            if (ivCloudVipDes == null) {
                break missingId;
            }

            id = R.id.iv_cloud_vip_status;
            ImageView ivCloudVipStatus = rootView.findViewById(id);
            if (ivCloudVipStatus == null) {
                break missingId;
            }

            id = R.id.iv_device_status;
            ImageView ivDeviceStatus = rootView.findViewById(id);
            if (ivDeviceStatus == null) {
                break missingId;
            }

            id = R.id.iv_go_food;
            ImageView ivGoFood = rootView.findViewById(id);
            if (ivGoFood == null) {
                break missingId;
            }

            id = R.id.iv_speek_touch_end;
            ImageView ivSpeekTouchEnd = rootView.findViewById(id);
            if (ivSpeekTouchEnd == null) {
                break missingId;
            }

            id = R.id.iv_speek_touch_start;
            ImageView ivSpeekTouchStart = rootView.findViewById(id);
            if (ivSpeekTouchStart == null) {
                break missingId;
            }

            id = R.id.iv_vip_right;
            AppCompatImageView ivVipRight = rootView.findViewById(id);
            if (ivVipRight == null) {
                break missingId;
            }

            id = R.id.land_view_wave_left;
            // Custom widget types are checked the same way; the layout must declare
            // WaveformSeekBarLeft, or a subclass, at land_view_wave_left.
            WaveformSeekBarLeft landViewWaveLeft = rootView.findViewById(id);
            if (landViewWaveLeft == null) {
                break missingId;
            }

            id = R.id.layout_contoller;
            LinearLayout layoutContoller = rootView.findViewById(id);
            if (layoutContoller == null) {
                break missingId;
            }

            id = R.id.ll_add_foods_status;
            LinearLayout llAddFoodsStatus = rootView.findViewById(id);
            if (llAddFoodsStatus == null) {
                break missingId;
            }

            id = R.id.ll_battery_supply;
            LinearLayout llBatterySupply = rootView.findViewById(id);
            if (llBatterySupply == null) {
                break missingId;
            }

            id = R.id.ll_battery_un_enough;
            LinearLayout llBatteryUnEnough = rootView.findViewById(id);
            if (llBatteryUnEnough == null) {
                break missingId;
            }

            id = R.id.ll_cloud_info;
            LinearLayout llCloudInfo = rootView.findViewById(id);
            if (llCloudInfo == null) {
                break missingId;
            }

            id = R.id.ll_day_night_mode;
            LinearLayout llDayNightMode = rootView.findViewById(id);
            if (llDayNightMode == null) {
                break missingId;
            }

            id = R.id.ll_device_camera;
            LinearLayout llDeviceCamera = rootView.findViewById(id);
            if (llDeviceCamera == null) {
                break missingId;
            }

            id = R.id.ll_device_no_plan;
            LinearLayout llDeviceNoPlan = rootView.findViewById(id);
            if (llDeviceNoPlan == null) {
                break missingId;
            }

            id = R.id.ll_device_offline;
            LinearLayout llDeviceOffline = rootView.findViewById(id);
            if (llDeviceOffline == null) {
                break missingId;
            }

            id = R.id.ll_device_pet;
            LinearLayout llDevicePet = rootView.findViewById(id);
            if (llDevicePet == null) {
                break missingId;
            }

            id = R.id.ll_device_plan;
            LinearLayout llDevicePlan = rootView.findViewById(id);
            if (llDevicePlan == null) {
                break missingId;
            }

            id = R.id.ll_device_plan2;
            LinearLayout llDevicePlan2 = rootView.findViewById(id);
            if (llDevicePlan2 == null) {
                break missingId;
            }

            id = R.id.ll_device_status;
            LinearLayout llDeviceStatus = rootView.findViewById(id);
            if (llDeviceStatus == null) {
                break missingId;
            }

            id = R.id.ll_device_status_info;
            LinearLayout llDeviceStatusInfo = rootView.findViewById(id);
            if (llDeviceStatusInfo == null) {
                break missingId;
            }

            id = R.id.ll_device_status_user;
            LinearLayout llDeviceStatusUser = rootView.findViewById(id);
            if (llDeviceStatusUser == null) {
                break missingId;
            }

            id = R.id.ll_food;
            LinearLayout llFood = rootView.findViewById(id);
            if (llFood == null) {
                break missingId;
            }

            id = R.id.ll_go_food;
            LinearLayout llGoFood = rootView.findViewById(id);
            if (llGoFood == null) {
                break missingId;
            }

            id = R.id.ll_pet;
            LinearLayout llPet = rootView.findViewById(id);
            if (llPet == null) {
                break missingId;
            }

            id = R.id.ll_privacy_mode;
            LinearLayout llPrivacyMode = rootView.findViewById(id);
            if (llPrivacyMode == null) {
                break missingId;
            }

            id = R.id.ll_privacy_open;
            LinearLayout llPrivacyOpen = rootView.findViewById(id);
            if (llPrivacyOpen == null) {
                break missingId;
            }

            id = R.id.ll_speak_display;
            LinearLayout llSpeakDisplay = rootView.findViewById(id);
            if (llSpeakDisplay == null) {
                break missingId;
            }

            id = R.id.ll_speek_touch;
            LinearLayout llSpeekTouch = rootView.findViewById(id);
            if (llSpeekTouch == null) {
                break missingId;
            }

            id = R.id.ll_speek_touch_bottom;
            LinearLayout llSpeekTouchBottom = rootView.findViewById(id);
            if (llSpeekTouchBottom == null) {
                break missingId;
            }

            id = R.id.ll_voice_set;
            LinearLayout llVoiceSet = rootView.findViewById(id);
            if (llVoiceSet == null) {
                break missingId;
            }

            id = R.id.ll_voice_status;
            LinearLayout llVoiceStatus = rootView.findViewById(id);
            if (llVoiceStatus == null) {
                break missingId;
            }

            id = R.id.player_info_tv;
            TextView playerInfoTv = rootView.findViewById(id);
            if (playerInfoTv == null) {
                break missingId;
            }

            id = R.id.player_textureview;
            // Only the presence and type of the texture view are checked here; its surface and
            // playback state are left untouched.
            ZoomableTextureView playerTextureview = rootView.findViewById(id);
            if (playerTextureview == null) {
                break missingId;
            }

            id = R.id.progress_add_foods;
            ProgressBar progressAddFoods = rootView.findViewById(id);
            if (progressAddFoods == null) {
                break missingId;
            }

            id = R.id.record_rl;
            LinearLayout recordRl = rootView.findViewById(id);
            if (recordRl == null) {
                break missingId;
            }

            id = R.id.rv_foods_plan;
            // Binding does not attach adapters; rv_foods_plan only has to exist and be a
            // RecyclerView.
            RecyclerView rvFoodsPlan = rootView.findViewById(id);
            if (rvFoodsPlan == null) {
                break missingId;
            }

            id = R.id.rv_pet;
            RecyclerView rvPet = rootView.findViewById(id);
            if (rvPet == null) {
                break missingId;
            }

            id = R.id.sl_device_camera;
            // ShadowLayout lookups follow the same rule: absent gives the missing-ID error, wrong
            // class gives a cast failure.
            ShadowLayout slDeviceCamera = rootView.findViewById(id);
            if (slDeviceCamera == null) {
                break missingId;
            }

            id = R.id.sl_device_pet;
            ShadowLayout slDevicePet = rootView.findViewById(id);
            if (slDevicePet == null) {
                break missingId;
            }

            id = R.id.sl_device_plan;
            ShadowLayout slDevicePlan = rootView.findViewById(id);
            if (slDevicePlan == null) {
                break missingId;
            }

            id = R.id.sl_device_status;
            ShadowLayout slDeviceStatus = rootView.findViewById(id);
            if (slDeviceStatus == null) {
                break missingId;
            }

            id = R.id.sl_device_status_user;
            ShadowLayout slDeviceStatusUser = rootView.findViewById(id);
            if (slDeviceStatusUser == null) {
                break missingId;
            }

            id = R.id.sl_device_view;
            // Because the variable is typed View, any widget class at sl_device_view passes. Only
            // a missing ID can fail this step.
            View slDeviceView = rootView.findViewById(id);
            if (slDeviceView == null) {
                break missingId;
            }

            id = R.id.speaker_btn_landspace;
            ToggleButton speakerBtnLandspace = rootView.findViewById(id);
            if (speakerBtnLandspace == null) {
                break missingId;
            }

            id = R.id.speaker_btn_photo;
            ToggleButton speakerBtnPhoto = rootView.findViewById(id);
            if (speakerBtnPhoto == null) {
                break missingId;
            }

            id = R.id.speaker_btn_video;
            ImageView speakerBtnVideo = rootView.findViewById(id);
            if (speakerBtnVideo == null) {
                break missingId;
            }

            id = R.id.speek_tv_touch;
            TextView speekTvTouch = rootView.findViewById(id);
            if (speekTvTouch == null) {
                break missingId;
            }

            id = R.id.tv_add_foods_plan;
            TextView tvAddFoodsPlan = rootView.findViewById(id);
            if (tvAddFoodsPlan == null) {
                break missingId;
            }

            id = R.id.tv_add_foods_status;
            TextView tvAddFoodsStatus = rootView.findViewById(id);
            if (tvAddFoodsStatus == null) {
                break missingId;
            }

            id = R.id.tv_day_night_mode;
            TextView tvDayNightMode = rootView.findViewById(id);
            if (tvDayNightMode == null) {
                break missingId;
            }

            id = R.id.tv_device_camera_des2;
            TextView tvDeviceCameraDes2 = rootView.findViewById(id);
            if (tvDeviceCameraDes2 == null) {
                break missingId;
            }

            id = R.id.tv_device_camera_text;
            TextView tvDeviceCameraText = rootView.findViewById(id);
            if (tvDeviceCameraText == null) {
                break missingId;
            }

            id = R.id.tv_device_status_des;
            TextView tvDeviceStatusDes = rootView.findViewById(id);
            if (tvDeviceStatusDes == null) {
                break missingId;
            }

            id = R.id.tv_device_status_des2;
            TextView tvDeviceStatusDes2 = rootView.findViewById(id);
            if (tvDeviceStatusDes2 == null) {
                break missingId;
            }

            id = R.id.tv_device_status_des_user;
            // The marquee widget must be a TextBannerView or subclass; an ordinary TextView at
            // this ID would fail the cast.
            TextBannerView tvDeviceStatusDesUser = rootView.findViewById(id);
            if (tvDeviceStatusDesUser == null) {
                break missingId;
            }

            id = R.id.tv_go_foods;
            TextView tvGoFoods = rootView.findViewById(id);
            if (tvGoFoods == null) {
                break missingId;
            }

            id = R.id.tv_my_pet;
            TextView tvMyPet = rootView.findViewById(id);
            if (tvMyPet == null) {
                break missingId;
            }

            id = R.id.tv_portion;
            TextView tvPortion = rootView.findViewById(id);
            if (tvPortion == null) {
                break missingId;
            }

            id = R.id.tv_speak;
            TextView tvSpeak = rootView.findViewById(id);
            if (tvSpeak == null) {
                break missingId;
            }

            id = R.id.tv_today_foods;
            TextView tvTodayFoods = rootView.findViewById(id);
            if (tvTodayFoods == null) {
                break missingId;
            }

            id = R.id.tv_today_foods_des;
            TextView tvTodayFoodsDes = rootView.findViewById(id);
            if (tvTodayFoodsDes == null) {
                break missingId;
            }

            id = R.id.tv_today_foods_num;
            TextView tvTodayFoodsNum = rootView.findViewById(id);
            if (tvTodayFoodsNum == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            TextView tvVideoTime = rootView.findViewById(id);
            if (tvVideoTime == null) {
                break missingId;
            }

            id = R.id.tv_vip_date;
            TextView tvVipDate = rootView.findViewById(id);
            if (tvVipDate == null) {
                break missingId;
            }

            id = R.id.tv_vip_date2;
            TextView tvVipDate2 = rootView.findViewById(id);
            if (tvVipDate2 == null) {
                break missingId;
            }

            id = R.id.tv_voice_setting;
            TextView tvVoiceSetting = rootView.findViewById(id);
            if (tvVoiceSetting == null) {
                break missingId;
            }

            id = R.id.tv_voice_status;
            TextView tvVoiceStatus = rootView.findViewById(id);
            if (tvVoiceStatus == null) {
                break missingId;
            }

            id = R.id.video_buffering_bar;
            LinearLayout videoBufferingBar = rootView.findViewById(id);
            if (videoBufferingBar == null) {
                break missingId;
            }

            id = R.id.video_panel_rl;
            RelativeLayout videoPanelRl = rootView.findViewById(id);
            if (videoPanelRl == null) {
                break missingId;
            }

            id = R.id.view_device_status_info;
            View viewDeviceStatusInfo = rootView.findViewById(id);
            if (viewDeviceStatusInfo == null) {
                break missingId;
            }

            id = R.id.view_photo;
            View viewPhoto = rootView.findViewById(id);
            if (viewPhoto == null) {
                break missingId;
            }

            id = R.id.view_speak_bg;
            FrameLayout viewSpeakBg = rootView.findViewById(id);
            if (viewSpeakBg == null) {
                break missingId;
            }

            id = R.id.view_wave_left;
            WaveformSeekBarLeft viewWaveLeft = rootView.findViewById(id);
            if (viewWaveLeft == null) {
                break missingId;
            }

            id = R.id.view_wave_right;
            WaveformSeekBarRight viewWaveRight = rootView.findViewById(id);
            if (viewWaveRight == null) {
                break missingId;
            }

            id = R.id.vo_turn;
            // ToggleButton lookups need the layout to use a ToggleButton or subclass at vo_turn.
            ToggleButton voTurn = rootView.findViewById(id);
            if (voTurn == null) {
                break missingId;
            }

            id = R.id.wifi_error_layout;
            LinearLayout wifiErrorLayout = rootView.findViewById(id);
            if (wifiErrorLayout == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            // The iv_voice lookup is typed ToggleButton, matching the field, so an ImageView at
            // this ID would fail the cast rather than report it missing.
            ToggleButton ivVoice = rootView.findViewById(id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.rl_device_plan_doing;
            // Looked up as plain View because it is the root of an included layout; only its
            // presence is checked at this level, and its inner views are checked by the nested
            // bind.
            View rlDevicePlanDoing = rootView.findViewById(id);
            if (rlDevicePlanDoing == null) {
                break missingId;
            }
            // Delegates to the included layout's own binding, so its inner views are resolved in
            // its subtree. Any exception from that call propagates straight out of this method; it
            // does not go through the missingId path.
            LayoutDevicePlanDoingBinding binding_rlDevicePlanDoing = LayoutDevicePlanDoingBinding.bind(rlDevicePlanDoing);

            // Reached only when every lookup above returned non-null. The cast of rootView to
            // LinearLayout is the last check; a different root class throws ClassCastException
            // even though all IDs were found.
            return new FragmentPlayingDeviceBinding((LinearLayout) rootView, catLitterInventory,
                    chronometer, chronometerPrivacy, clFoodPlanCamera, definitionLl, exoAddFood2,
                    exoZoomTbtn, flRecord, flSpeekTouch, flVideoBg, gaoqingButton, ipReturn,
                    ivBufferingBar, ivCloudVipDes, ivCloudVipStatus, ivDeviceStatus, ivGoFood,
                    ivSpeekTouchEnd, ivSpeekTouchStart, ivVipRight, landViewWaveLeft,
                    layoutContoller, llAddFoodsStatus, llBatterySupply, llBatteryUnEnough,
                    llCloudInfo, llDayNightMode, llDeviceCamera, llDeviceNoPlan, llDeviceOffline,
                    llDevicePet, llDevicePlan, llDevicePlan2, llDeviceStatus, llDeviceStatusInfo,
                    llDeviceStatusUser, llFood, llGoFood, llPet, llPrivacyMode, llPrivacyOpen,
                    llSpeakDisplay, llSpeekTouch, llSpeekTouchBottom, llVoiceSet, llVoiceStatus,
                    playerInfoTv, playerTextureview, progressAddFoods, recordRl, rvFoodsPlan,
                    rvPet, slDeviceCamera, slDevicePet, slDevicePlan, slDeviceStatus,
                    slDeviceStatusUser, slDeviceView, speakerBtnLandspace, speakerBtnPhoto,
                    speakerBtnVideo, speekTvTouch, tvAddFoodsPlan, tvAddFoodsStatus, tvDayNightMode,
                    tvDeviceCameraDes2, tvDeviceCameraText, tvDeviceStatusDes, tvDeviceStatusDes2,
                    tvDeviceStatusDesUser, tvGoFoods, tvMyPet, tvPortion, tvSpeak, tvTodayFoods,
                    tvTodayFoodsDes, tvTodayFoodsNum, tvVideoTime, tvVipDate, tvVipDate2,
                    tvVoiceSetting, tvVoiceStatus, videoBufferingBar, videoPanelRl,
                    viewDeviceStatusInfo, viewPhoto, viewSpeakBg, viewWaveLeft, viewWaveRight,
                    voTurn, wifiErrorLayout, ivVoice, binding_rlDevicePlanDoing);
        }
        // Only reached by a break. getResourceName turns the numeric ID into its full resource
        // name of the form package:type/entry, which is readable in logs; it would itself throw if
        // the ID were unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing view as a NullPointerException carrying the resource name. Callers
        // that want to recover from a mismatched layout must catch this type, and no binding
        // object is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
