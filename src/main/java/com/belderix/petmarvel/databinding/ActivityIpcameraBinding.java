/*
 * Gives callers typed, non-null references to the views in the activity_ipcamera layout, so they
 * never look those views up themselves. Either inflate overload builds the layout and passes its
 * root to bind, or a caller hands bind a root it already has. bind looks up every id in a fixed
 * order and calls the private constructor only when all of them were found, so no binding ever
 * holds a null view. The root must be a LinearLayout, and getRoot returns it as that type. If an
 * id is missing, binding stops at the first gap and throws with that id's resource name.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.TitleView;
import com.belderix.library.widget.wave.WaveformSeekBarLeft;
import com.belderix.library.widget.wave.WaveformSeekBarRight;
import com.belderix.petmarvel.R;

public final class ActivityIpcameraBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed only through getRoot. It is typed
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view whose id matches the field name in snake_case, found under
   * the root. They are final, so a binding points at one view tree for its whole life. To use a
   * different tree, call bind or inflate again.
   */
  @NonNull
  public final MediumBoldTextView albumIpcamera;

  /**
   * This is a nested ConstraintLayout found by id, separate from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout definitionLl;

  @NonNull
  public final AppCompatImageView exoAddFood;

  @NonNull
  public final AppCompatImageView exoAddFood2;

  @NonNull
  public final AppCompatImageView exoZoomTbtn;

  @NonNull
  public final FrameLayout flRecord;

  @NonNull
  public final ToggleButton gaoqingButton;

  @NonNull
  public final AppCompatImageView ipReturn;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final WaveformSeekBarLeft landViewWaveLeft;

  @NonNull
  public final LinearLayout layoutContoller;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llSpeakDisplay;

  @NonNull
  public final LinearLayout llSpeekTouch;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final MediumBoldTextView petStatus;

  @NonNull
  public final TextView playerInfoTv;

  @NonNull
  public final TextView playerMobileNetworkTipsTv;

  @NonNull
  public final LinearLayout playerStreamLoadingTimeLl;

  @NonNull
  public final TextView playerStreamTimeTv;

  /**
   * The layout's player_textureview element must be this library class or a subclass. A plain
   * TextureView there would make bind throw ClassCastException rather than return.
   */
  @NonNull
  public final ZoomableTextureView playerTextureview;

  @NonNull
  public final LinearLayout recordRl;

  @NonNull
  public final MediumBoldTextView relookVideo;

  @NonNull
  public final MediumBoldTextView settingIpcamera;

  @NonNull
  public final ToggleButton speakerBtnLandspace;

  @NonNull
  public final ToggleButton speakerBtnPhoto;

  @NonNull
  public final ToggleButton speakerBtnVideo;

  @NonNull
  public final ToggleButton speekBtn;

  @NonNull
  public final ImageView speekTouch;

  @NonNull
  public final TextView speekTv;

  @NonNull
  public final TextView speekTvTouch;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TitleView tvTitleKitCamera;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final LinearLayout videoBufferingBar;

  @NonNull
  public final RelativeLayout videoPanelRl;

  /**
   * Typed as plain View, so any widget with the view_photo id satisfies the lookup and no cast can
   * fail.
   */
  @NonNull
  public final View viewPhoto;

  @NonNull
  public final View viewSpace;

  /**
   * Uses the same WaveformSeekBarLeft type as landViewWaveLeft, but the two are separate views
   * under distinct ids. Each must be present on its own.
   */
  @NonNull
  public final WaveformSeekBarLeft viewWaveLeft;

  @NonNull
  public final WaveformSeekBarRight viewWaveRight;

  @NonNull
  public final ToggleButton voTurn;

  @NonNull
  public final LinearLayout wifiErrorLayout;

  /**
   * Private so that only bind can build an instance. The constructor does no checks of its own,
   * and every argument is already non-null because bind returns early on the first missing view.
   */
  private ActivityIpcameraBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView albumIpcamera, @NonNull ConstraintLayout container,
      @NonNull LinearLayout definitionLl, @NonNull AppCompatImageView exoAddFood,
      @NonNull AppCompatImageView exoAddFood2, @NonNull AppCompatImageView exoZoomTbtn,
      @NonNull FrameLayout flRecord, @NonNull ToggleButton gaoqingButton,
      @NonNull AppCompatImageView ipReturn, @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatImageView ivVideo, @NonNull WaveformSeekBarLeft landViewWaveLeft,
      @NonNull LinearLayout layoutContoller, @NonNull LinearLayout llPhoto,
      @NonNull LinearLayout llSpeakDisplay, @NonNull LinearLayout llSpeekTouch,
      @NonNull LinearLayout llVideo, @NonNull MediumBoldTextView petStatus,
      @NonNull TextView playerInfoTv, @NonNull TextView playerMobileNetworkTipsTv,
      @NonNull LinearLayout playerStreamLoadingTimeLl, @NonNull TextView playerStreamTimeTv,
      @NonNull ZoomableTextureView playerTextureview, @NonNull LinearLayout recordRl,
      @NonNull MediumBoldTextView relookVideo, @NonNull MediumBoldTextView settingIpcamera,
      @NonNull ToggleButton speakerBtnLandspace, @NonNull ToggleButton speakerBtnPhoto,
      @NonNull ToggleButton speakerBtnVideo, @NonNull ToggleButton speekBtn,
      @NonNull ImageView speekTouch, @NonNull TextView speekTv, @NonNull TextView speekTvTouch,
      @NonNull TextView tvPhoto, @NonNull TitleView tvTitleKitCamera, @NonNull TextView tvVideo,
      @NonNull LinearLayout videoBufferingBar, @NonNull RelativeLayout videoPanelRl,
      @NonNull View viewPhoto, @NonNull View viewSpace,
      @NonNull WaveformSeekBarLeft viewWaveLeft, @NonNull WaveformSeekBarRight viewWaveRight,
      @NonNull ToggleButton voTurn, @NonNull LinearLayout wifiErrorLayout) {
    this.rootView = rootView;
    this.albumIpcamera = albumIpcamera;
    this.container = container;
    this.definitionLl = definitionLl;
    this.exoAddFood = exoAddFood;
    this.exoAddFood2 = exoAddFood2;
    this.exoZoomTbtn = exoZoomTbtn;
    this.flRecord = flRecord;
    this.gaoqingButton = gaoqingButton;
    this.ipReturn = ipReturn;
    this.ivPhoto = ivPhoto;
    this.ivVideo = ivVideo;
    this.landViewWaveLeft = landViewWaveLeft;
    this.layoutContoller = layoutContoller;
    this.llPhoto = llPhoto;
    this.llSpeakDisplay = llSpeakDisplay;
    this.llSpeekTouch = llSpeekTouch;
    this.llVideo = llVideo;
    this.petStatus = petStatus;
    this.playerInfoTv = playerInfoTv;
    this.playerMobileNetworkTipsTv = playerMobileNetworkTipsTv;
    this.playerStreamLoadingTimeLl = playerStreamLoadingTimeLl;
    this.playerStreamTimeTv = playerStreamTimeTv;
    this.playerTextureview = playerTextureview;
    this.recordRl = recordRl;
    this.relookVideo = relookVideo;
    this.settingIpcamera = settingIpcamera;
    this.speakerBtnLandspace = speakerBtnLandspace;
    this.speakerBtnPhoto = speakerBtnPhoto;
    this.speakerBtnVideo = speakerBtnVideo;
    this.speekBtn = speekBtn;
    this.speekTouch = speekTouch;
    this.speekTv = speekTv;
    this.speekTvTouch = speekTvTouch;
    this.tvPhoto = tvPhoto;
    this.tvTitleKitCamera = tvTitleKitCamera;
    this.tvVideo = tvVideo;
    this.videoBufferingBar = videoBufferingBar;
    this.videoPanelRl = videoPanelRl;
    this.viewPhoto = viewPhoto;
    this.viewSpace = viewSpace;
    this.viewWaveLeft = viewWaveLeft;
    this.viewWaveRight = viewWaveRight;
    this.voTurn = voTurn;
    this.wifiErrorLayout = wifiErrorLayout;
  }

  /**
   * Returns the same root object that was passed to bind. The declared return type is narrowed
   * from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from a container and is not
   * attached anywhere. The caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityIpcameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a fresh view tree from R.layout.activity_ipcamera on every call and returns a new
   * binding over it. Calling this twice gives two independent trees.
   */
  @NonNull
  public static ActivityIpcameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false so that LayoutInflater can generate
    // LayoutParams for the root from it. Attaching is deferred so that this method, not the
    // inflater, decides when the root joins the parent.
    View root = inflater.inflate(R.layout.activity_ipcamera, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing id throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Binds a root the caller already has, for example one inflated elsewhere. The root must be a
   * LinearLayout and must contain every id below somewhere in its tree.
   */
  @NonNull
  public static ActivityIpcameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns each failed lookup into a jump past the return statement. Code after
    // the block runs only when some view was missing.
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that failed. The
      // exception message uses it.
      id = R.id.album_ipcamera;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException here rather than
      // being treated as missing.
      MediumBoldTextView albumIpcamera = rootView.findViewById(id);
      // A null result means no view in the tree carries this id. Binding stops at the first such
      // id in this order, so later gaps go unreported until this one is resolved.
      if (albumIpcamera == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.definition_ll;
      LinearLayout definitionLl = rootView.findViewById(id);
      if (definitionLl == null) {
        break missingId;
      }

      id = R.id.exo_add_food;
      AppCompatImageView exoAddFood = rootView.findViewById(id);
      if (exoAddFood == null) {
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

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      // land_view_wave_left and view_wave_left are looked up separately. If either one is absent,
      // binding fails even when the other is present.
      id = R.id.land_view_wave_left;
      WaveformSeekBarLeft landViewWaveLeft = rootView.findViewById(id);
      if (landViewWaveLeft == null) {
        break missingId;
      }

      id = R.id.layout_contoller;
      LinearLayout layoutContoller = rootView.findViewById(id);
      if (layoutContoller == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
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

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.pet_status;
      MediumBoldTextView petStatus = rootView.findViewById(id);
      if (petStatus == null) {
        break missingId;
      }

      id = R.id.player_info_tv;
      TextView playerInfoTv = rootView.findViewById(id);
      if (playerInfoTv == null) {
        break missingId;
      }

      id = R.id.player_mobile_network_tips_tv;
      TextView playerMobileNetworkTipsTv = rootView.findViewById(id);
      if (playerMobileNetworkTipsTv == null) {
        break missingId;
      }

      id = R.id.player_stream_loading_time_ll;
      LinearLayout playerStreamLoadingTimeLl = rootView.findViewById(id);
      if (playerStreamLoadingTimeLl == null) {
        break missingId;
      }

      id = R.id.player_stream_time_tv;
      TextView playerStreamTimeTv = rootView.findViewById(id);
      if (playerStreamTimeTv == null) {
        break missingId;
      }

      id = R.id.player_textureview;
      ZoomableTextureView playerTextureview = rootView.findViewById(id);
      if (playerTextureview == null) {
        break missingId;
      }

      id = R.id.record_rl;
      LinearLayout recordRl = rootView.findViewById(id);
      if (recordRl == null) {
        break missingId;
      }

      id = R.id.relook_video;
      MediumBoldTextView relookVideo = rootView.findViewById(id);
      if (relookVideo == null) {
        break missingId;
      }

      id = R.id.setting_ipcamera;
      MediumBoldTextView settingIpcamera = rootView.findViewById(id);
      if (settingIpcamera == null) {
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
      ToggleButton speakerBtnVideo = rootView.findViewById(id);
      if (speakerBtnVideo == null) {
        break missingId;
      }

      id = R.id.speek_btn;
      ToggleButton speekBtn = rootView.findViewById(id);
      if (speekBtn == null) {
        break missingId;
      }

      id = R.id.speek_touch;
      ImageView speekTouch = rootView.findViewById(id);
      if (speekTouch == null) {
        break missingId;
      }

      id = R.id.speek_tv;
      TextView speekTv = rootView.findViewById(id);
      if (speekTv == null) {
        break missingId;
      }

      id = R.id.speek_tv_touch;
      TextView speekTvTouch = rootView.findViewById(id);
      if (speekTvTouch == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title_kit_camera;
      TitleView tvTitleKitCamera = rootView.findViewById(id);
      if (tvTitleKitCamera == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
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

      id = R.id.view_photo;
      View viewPhoto = rootView.findViewById(id);
      if (viewPhoto == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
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
      ToggleButton voTurn = rootView.findViewById(id);
      if (voTurn == null) {
        break missingId;
      }

      id = R.id.wifi_error_layout;
      LinearLayout wifiErrorLayout = rootView.findViewById(id);
      if (wifiErrorLayout == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. The cast requires the root itself to be a
      // LinearLayout; any other root class throws ClassCastException here after every child was
      // found.
      return new ActivityIpcameraBinding((LinearLayout) rootView, albumIpcamera, container,
          definitionLl, exoAddFood, exoAddFood2, exoZoomTbtn, flRecord, gaoqingButton, ipReturn,
          ivPhoto, ivVideo, landViewWaveLeft, layoutContoller, llPhoto, llSpeakDisplay, llSpeekTouch,
          llVideo, petStatus, playerInfoTv, playerMobileNetworkTipsTv, playerStreamLoadingTimeLl,
          playerStreamTimeTv, playerTextureview, recordRl, relookVideo, settingIpcamera,
          speakerBtnLandspace, speakerBtnPhoto, speakerBtnVideo, speekBtn, speekTouch, speekTv,
          speekTvTouch, tvPhoto, tvTitleKitCamera, tvVideo, videoBufferingBar, videoPanelRl,
          viewPhoto, viewSpace, viewWaveLeft, viewWaveRight, voTurn, wifiErrorLayout);
    }
    // Converts the failing numeric id into its readable name. For example, if pet_status is
    // absent, every lookup before it succeeds, the break leaves id equal to R.id.pet_status, and
    // the name comes back as package:id/pet_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException with the name appended, so the failure
    // appears at binding time and not later at first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
