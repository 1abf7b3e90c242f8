/*
 * Binds the views of the fragment_videoback_cloud layout to typed final fields. That layout
 * contains a zoomable texture view, buttons and toggle buttons, image views, status rows, two
 * RecyclerViews, a refresh container and playback buttons. Callers inflate the layout through
 * either inflate method, which passes the root to bind, or call bind on a root they inflated
 * themselves. bind looks up every required id in one fixed sequence, stops at the first one that
 * is absent and throws, and builds the binding only when all are found. The private constructor
 * only stores the views, and getRoot returns the root that bind was given.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.belderix.petmarvel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentVideobackCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBack, btnVoice and btnZoom are plain Buttons, while btnPhoto, btnVideo and btnVoiceLand are
   * ToggleButtons with checked state. Changing a view's class in the layout without changing its
   * field type makes bind throw ClassCastException.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ToggleButton btnPhoto;

  @NonNull
  public final ToggleButton btnVideo;

  @NonNull
  public final Button btnVoice;

  @NonNull
  public final ToggleButton btnVoiceLand;

  @NonNull
  public final Button btnZoom;

  /**
   * This is a ConstraintLayout nested inside the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout clNoOpenCloud;

  @NonNull
  public final LinearLayout definitionLl;

  /**
   * ivCloudFree is a plain ImageView, while the other image fields are AppCompatImageView. The two
   * are bound with different declared types.
   */
  @NonNull
  public final ImageView ivCloudFree;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivPlayStatus;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final AppCompatImageView ivVideoPhoto;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llRightFunction;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVideoBufferingBar;

  @NonNull
  public final LinearLayout llVideoBufferingError;

  @NonNull
  public final LinearLayout llVideoNetError;

  @NonNull
  public final LinearLayout llZoom;

  @NonNull
  public final TextView playerInfoTv;

  @NonNull
  public final LinearLayout playerStreamLoadingTimeLl;

  @NonNull
  public final TextView playerStreamLoadingTimeTv;

  /**
   * This field's type comes from the video media library, so the layout's player_textureview must
   * be that exact class or one of its subclasses.
   */
  @NonNull
  public final ZoomableTextureView playerTextureview;

  /**
   * recordRl is bound as a LinearLayout. Of the layout fields, only videoPanelRl is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout recordRl;

  /**
   * refreshViewVideo is the only SmartRefreshLayout in this binding, and it is looked up by
   * refresh_view_video.
   */
  @NonNull
  public final SmartRefreshLayout refreshViewVideo;

  /**
   * rvTime and rvVideoTogether are separate RecyclerViews under different ids. Each needs its own
   * adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final RecyclerView rvVideoTogether;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLoadingVideoDescribe;

  @NonNull
  public final TextView tvLvEmpty;

  @NonNull
  public final TextView tvOpenCloud;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoResolution;

  /**
   * This field is a ProgressBar, while llVideoBufferingBar above is a LinearLayout with a similar
   * name, bound from a different id.
   */
  @NonNull
  public final ProgressBar videoBufferingBar;

  @NonNull
  public final RelativeLayout videoPanelRl;

  /**
   * videoPauseIbtn and videoPlayIbtn are ImageButtons bound from the ids video_pause_ibtn and
   * video_play_ibtn.
   */
  @NonNull
  public final ImageButton videoPauseIbtn;

  @NonNull
  public final ImageButton videoPlayIbtn;

  /**
   * viewNetError and viewPhoto are held as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewNetError;

  @NonNull
  public final View viewPhoto;

  /**
   * The constructor is private, so the only way to get an instance is bind, which passes in views
   * it has already checked to be non-null.
   */
  private FragmentVideobackCloudBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull ToggleButton btnPhoto, @NonNull ToggleButton btnVideo, @NonNull Button btnVoice,
      @NonNull ToggleButton btnVoiceLand, @NonNull Button btnZoom,
      @NonNull ConstraintLayout clNoOpenCloud, @NonNull LinearLayout definitionLl,
      @NonNull ImageView ivCloudFree, @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatImageView ivPlayStatus, @NonNull AppCompatImageView ivVideo,
      @NonNull AppCompatImageView ivVideoPhoto, @NonNull LinearLayout llPhoto,
      @NonNull LinearLayout llRightFunction, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout llVideoBufferingBar, @NonNull LinearLayout llVideoBufferingError,
      @NonNull LinearLayout llVideoNetError, @NonNull LinearLayout llZoom,
      @NonNull TextView playerInfoTv, @NonNull LinearLayout playerStreamLoadingTimeLl,
      @NonNull TextView playerStreamLoadingTimeTv, @NonNull ZoomableTextureView playerTextureview,
      @NonNull LinearLayout recordRl, @NonNull SmartRefreshLayout refreshViewVideo,
      @NonNull RecyclerView rvTime, @NonNull RecyclerView rvVideoTogether, @NonNull TextView tvEmpty,
      @NonNull TextView tvLoadingVideoDescribe, @NonNull TextView tvLvEmpty,
      @NonNull TextView tvOpenCloud, @NonNull TextView tvPhoto, @NonNull TextView tvVideo,
      @NonNull TextView tvVideoResolution, @NonNull ProgressBar videoBufferingBar,
      @NonNull RelativeLayout videoPanelRl, @NonNull ImageButton videoPauseIbtn,
      @NonNull ImageButton videoPlayIbtn, @NonNull View viewNetError, @NonNull View viewPhoto) {
    // Each parameter is stored once in a final field, and nothing reassigns these fields later.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPhoto = btnPhoto;
    this.btnVideo = btnVideo;
    this.btnVoice = btnVoice;
    this.btnVoiceLand = btnVoiceLand;
    this.btnZoom = btnZoom;
    this.clNoOpenCloud = clNoOpenCloud;
    this.definitionLl = definitionLl;
    this.ivCloudFree = ivCloudFree;
    this.ivPhoto = ivPhoto;
    this.ivPlayStatus = ivPlayStatus;
    this.ivVideo = ivVideo;
    this.ivVideoPhoto = ivVideoPhoto;
    this.llPhoto = llPhoto;
    this.llRightFunction = llRightFunction;
    this.llVideo = llVideo;
    this.llVideoBufferingBar = llVideoBufferingBar;
    this.llVideoBufferingError = llVideoBufferingError;
    this.llVideoNetError = llVideoNetError;
    this.llZoom = llZoom;
    this.playerInfoTv = playerInfoTv;
    this.playerStreamLoadingTimeLl = playerStreamLoadingTimeLl;
    this.playerStreamLoadingTimeTv = playerStreamLoadingTimeTv;
    this.playerTextureview = playerTextureview;
    this.recordRl = recordRl;
    this.refreshViewVideo = refreshViewVideo;
    this.rvTime = rvTime;
    this.rvVideoTogether = rvVideoTogether;
    this.tvEmpty = tvEmpty;
    this.tvLoadingVideoDescribe = tvLoadingVideoDescribe;
    this.tvLvEmpty = tvLvEmpty;
    this.tvOpenCloud = tvOpenCloud;
    this.tvPhoto = tvPhoto;
    this.tvVideo = tvVideo;
    this.tvVideoResolution = tvVideoResolution;
    this.videoBufferingBar = videoBufferingBar;
    this.videoPanelRl = videoPanelRl;
    this.videoPauseIbtn = videoPauseIbtn;
    this.videoPlayIbtn = videoPlayIbtn;
    this.viewNetError = viewNetError;
    this.viewPhoto = viewPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the LinearLayout that bind was called with. It is the view a fragment hands
    // back as its content.
    return rootView;
  }

  @NonNull
  public static FragmentVideobackCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with a null parent and no attaching. The root gets no layout params from a
    // container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideobackCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so that layout params are created from it. The false flag keeps the
    // inflater from adding the root, and the next lines do that.
    View root = inflater.inflate(R.layout.fragment_videoback_cloud, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-view and class checks in bind apply to them as
    // well.
    return bind(root);
  }

  @NonNull
  public static FragmentVideobackCloudBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The ids are tried in alphabetical order of their names. If btn_zoom and view_photo are
      // both missing, only btn_zoom is reported, because the first failure ends the search.
      id = R.id.btn_back;
      // findViewById searches rootView and all its descendants. Its generic result is cast to
      // Button here, so a view of an unrelated class under btn_back throws ClassCastException
      // rather than taking the missing-view path.
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        // The break leaves the labelled block, skipping the return, and id still holds
        // R.id.btn_back for the message.
        break missingId;
      }

      id = R.id.btn_photo;
      ToggleButton btnPhoto = rootView.findViewById(id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_video;
      ToggleButton btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      Button btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.btn_voice_land;
      ToggleButton btnVoiceLand = rootView.findViewById(id);
      if (btnVoiceLand == null) {
        break missingId;
      }

      id = R.id.btn_zoom;
      Button btnZoom = rootView.findViewById(id);
      if (btnZoom == null) {
        break missingId;
      }

      id = R.id.cl_no_open_cloud;
      ConstraintLayout clNoOpenCloud = rootView.findViewById(id);
      if (clNoOpenCloud == null) {
        break missingId;
      }

      id = R.id.definition_ll;
      LinearLayout definitionLl = rootView.findViewById(id);
      if (definitionLl == null) {
        break missingId;
      }

      id = R.id.iv_cloud_free;
      ImageView ivCloudFree = rootView.findViewById(id);
      if (ivCloudFree == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      AppCompatImageView ivPlayStatus = rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_photo;
      AppCompatImageView ivVideoPhoto = rootView.findViewById(id);
      if (ivVideoPhoto == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_right_function;
      LinearLayout llRightFunction = rootView.findViewById(id);
      if (llRightFunction == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_video_buffering_bar;
      LinearLayout llVideoBufferingBar = rootView.findViewById(id);
      if (llVideoBufferingBar == null) {
        break missingId;
      }

      id = R.id.ll_video_buffering_error;
      LinearLayout llVideoBufferingError = rootView.findViewById(id);
      if (llVideoBufferingError == null) {
        break missingId;
      }

      id = R.id.ll_video_net_error;
      LinearLayout llVideoNetError = rootView.findViewById(id);
      if (llVideoNetError == null) {
        break missingId;
      }

      id = R.id.ll_zoom;
      LinearLayout llZoom = rootView.findViewById(id);
      if (llZoom == null) {
        break missingId;
      }

      id = R.id.player_info_tv;
      TextView playerInfoTv = rootView.findViewById(id);
      if (playerInfoTv == null) {
        break missingId;
      }

      id = R.id.player_stream_loading_time_ll;
      LinearLayout playerStreamLoadingTimeLl = rootView.findViewById(id);
      if (playerStreamLoadingTimeLl == null) {
        break missingId;
      }

      id = R.id.player_stream_loading_time_tv;
      TextView playerStreamLoadingTimeTv = rootView.findViewById(id);
      if (playerStreamLoadingTimeTv == null) {
        break missingId;
      }

      id = R.id.player_textureview;
      // If two views in the tree share the id player_textureview, the first one found by the tree
      // search is bound and the other is ignored.
      ZoomableTextureView playerTextureview = rootView.findViewById(id);
      if (playerTextureview == null) {
        break missingId;
      }

      id = R.id.record_rl;
      LinearLayout recordRl = rootView.findViewById(id);
      if (recordRl == null) {
        break missingId;
      }

      id = R.id.refresh_view_video;
      SmartRefreshLayout refreshViewVideo = rootView.findViewById(id);
      if (refreshViewVideo == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = rootView.findViewById(id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.rv_video_together;
      RecyclerView rvVideoTogether = rootView.findViewById(id);
      if (rvVideoTogether == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_loading_video_describe;
      TextView tvLoadingVideoDescribe = rootView.findViewById(id);
      if (tvLoadingVideoDescribe == null) {
        break missingId;
      }

      id = R.id.tv_lv_empty;
      TextView tvLvEmpty = rootView.findViewById(id);
      if (tvLvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_open_cloud;
      TextView tvOpenCloud = rootView.findViewById(id);
      if (tvOpenCloud == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_resolution;
      TextView tvVideoResolution = rootView.findViewById(id);
      if (tvVideoResolution == null) {
        break missingId;
      }

      id = R.id.video_buffering_bar;
      ProgressBar videoBufferingBar = rootView.findViewById(id);
      if (videoBufferingBar == null) {
        break missingId;
      }

      id = R.id.video_panel_rl;
      RelativeLayout videoPanelRl = rootView.findViewById(id);
      if (videoPanelRl == null) {
        break missingId;
      }

      id = R.id.video_pause_ibtn;
      ImageButton videoPauseIbtn = rootView.findViewById(id);
      if (videoPauseIbtn == null) {
        break missingId;
      }

      id = R.id.video_play_ibtn;
      ImageButton videoPlayIbtn = rootView.findViewById(id);
      if (videoPlayIbtn == null) {
        break missingId;
      }

      id = R.id.view_net_error;
      View viewNetError = rootView.findViewById(id);
      if (viewNetError == null) {
        break missingId;
      }

      id = R.id.view_photo;
      View viewPhoto = rootView.findViewById(id);
      if (viewPhoto == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned a view. The LinearLayout cast
      // fails with ClassCastException if the layout root has changed type.
      return new FragmentVideobackCloudBinding((LinearLayout) rootView, btnBack, btnPhoto, btnVideo,
          btnVoice, btnVoiceLand, btnZoom, clNoOpenCloud, definitionLl, ivCloudFree, ivPhoto,
          ivPlayStatus, ivVideo, ivVideoPhoto, llPhoto, llRightFunction, llVideo,
          llVideoBufferingBar, llVideoBufferingError, llVideoNetError, llZoom, playerInfoTv,
          playerStreamLoadingTimeLl, playerStreamLoadingTimeTv, playerTextureview, recordRl,
          refreshViewVideo, rvTime, rvVideoTogether, tvEmpty, tvLoadingVideoDescribe, tvLvEmpty,
          tvOpenCloud, tvPhoto, tvVideo, tvVideoResolution, videoBufferingBar, videoPanelRl,
          videoPauseIbtn, videoPlayIbtn, viewNetError, viewPhoto);
    }
    // id holds whichever lookup failed last, and getResourceName expands it to the package:id/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException whose text names the view. Callers that
    // inflate a changed layout see the error on the first inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
