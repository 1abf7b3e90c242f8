/*
 * Maps the fragment_videoback_local layout onto one object that holds its FrameLayout root and 45
 * child views, each as a typed public field. Callers either inflate the layout through one of the
 * two inflate methods, which hand the new root to bind, or pass an existing root straight to bind.
 * bind looks up every id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. The private constructor runs only when all ids are found, so
 * a binding never exists with a missing view.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

/**
 * Instances are immutable holders: every field is final and assigned once by the private
 * constructor, and bind is the only caller of that constructor.
 */
public final class FragmentVideobackLocalBinding implements ViewBinding {
    /**
     * Unlike the children, this is not a public field and is reached through getRoot. It is the
     * view handed to bind, cast to FrameLayout only after all child lookups succeed.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field below is non-null for the life of the binding, because bind rejects any
     * null lookup before construction, so callers can use them without checks.
     */
    @NonNull
    public final Button btnBack;

    /**
     * Declared ToggleButton while btnBack, btnVoice and btnZoom are plain Button; bind casts each
     * lookup to its declared class, so a different widget under btn_photo throws
     * ClassCastException instead of the missing-view error.
     */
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

    @NonNull
    public final ConstraintLayout clNoOpenCloud;

    @NonNull
    public final LinearLayout definitionLl;

    /**
     * This and the next three fields are typed AppCompatImageView, so the object found under
     * iv_photo, iv_play_status, iv_video or iv_video_photo must be an instance of that class for
     * the cast in bind to pass.
     */
    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final AppCompatImageView ivPlayStatus;

    @NonNull
    public final AppCompatImageView ivVideo;

    @NonNull
    public final AppCompatImageView ivVideoPhoto;

    @NonNull
    public final LinearLayout llLoadingStatus;

    @NonNull
    public final LinearLayout llNoSdDes;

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
    public final LinearLayout llZoom;

    @NonNull
    public final TextView playerInfoTv;

    @NonNull
    public final LinearLayout playerStreamLoadingTimeLl;

    @NonNull
    public final TextView playerStreamLoadingTimeTv;

    /**
     * Typed as the imported ZoomableTextureView, so the layout must place that class or a subclass
     * under player_textureview for the cast in bind to pass.
     */
    @NonNull
    public final ZoomableTextureView playerTextureview;

    @NonNull
    public final LinearLayout recordRl;

    @NonNull
    public final SmartRefreshLayout refreshViewVideo;

    /**
     * rvTime and rvVideoTogether are separate RecyclerViews looked up by distinct ids; the binding
     * holds the widgets only and sets no adapter or layout manager on them.
     */
    @NonNull
    public final RecyclerView rvTime;

    @NonNull
    public final RecyclerView rvVideoTogether;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvLoadingDes;

    @NonNull
    public final TextView tvLoadingVideoDescribe;

    @NonNull
    public final TextView tvLvEmpty;

    @NonNull
    public final TextView tvLvEmptySd;

    @NonNull
    public final TextView tvLvSdError;

    @NonNull
    public final TextView tvLvSdFormat;

    @NonNull
    public final TextView tvOpenCloud;

    @NonNull
    public final TextView tvPhoto;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView tvVideoResolution;

    @NonNull
    public final ProgressBar videoBufferingBar;

    @NonNull
    public final RelativeLayout videoPanelRl;

    @NonNull
    public final ImageButton videoPauseIbtn;

    @NonNull
    public final ImageButton videoPlayIbtn;

    /**
     * Held as a plain View, so any widget class under view_net_error is accepted; viewPhoto below
     * is typed the same way.
     */
    @NonNull
    public final View viewNetError;

    @NonNull
    public final View viewPhoto;

    /**
     * Private, so instances come only from bind; the arguments follow the same order as the
     * lookups there.
     */
    private FragmentVideobackLocalBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
            @NonNull ToggleButton btnPhoto, @NonNull ToggleButton btnVideo, @NonNull Button btnVoice,
            @NonNull ToggleButton btnVoiceLand, @NonNull Button btnZoom,
            @NonNull ConstraintLayout clNoOpenCloud, @NonNull LinearLayout definitionLl,
            @NonNull AppCompatImageView ivPhoto, @NonNull AppCompatImageView ivPlayStatus,
            @NonNull AppCompatImageView ivVideo, @NonNull AppCompatImageView ivVideoPhoto,
            @NonNull LinearLayout llLoadingStatus, @NonNull LinearLayout llNoSdDes,
            @NonNull LinearLayout llPhoto, @NonNull LinearLayout llRightFunction,
            @NonNull LinearLayout llVideo, @NonNull LinearLayout llVideoBufferingBar,
            @NonNull LinearLayout llVideoBufferingError, @NonNull LinearLayout llZoom,
            @NonNull TextView playerInfoTv, @NonNull LinearLayout playerStreamLoadingTimeLl,
            @NonNull TextView playerStreamLoadingTimeTv,
            @NonNull ZoomableTextureView playerTextureview, @NonNull LinearLayout recordRl,
            @NonNull SmartRefreshLayout refreshViewVideo, @NonNull RecyclerView rvTime,
            @NonNull RecyclerView rvVideoTogether, @NonNull TextView tvEmpty,
            @NonNull TextView tvLoadingDes, @NonNull TextView tvLoadingVideoDescribe,
            @NonNull TextView tvLvEmpty, @NonNull TextView tvLvEmptySd,
            @NonNull TextView tvLvSdError, @NonNull TextView tvLvSdFormat,
            @NonNull TextView tvOpenCloud, @NonNull TextView tvPhoto, @NonNull TextView tvVideo,
            @NonNull TextView tvVideoResolution, @NonNull ProgressBar videoBufferingBar,
            @NonNull RelativeLayout videoPanelRl, @NonNull ImageButton videoPauseIbtn,
            @NonNull ImageButton videoPlayIbtn, @NonNull View viewNetError,
            @NonNull View viewPhoto) {
        // These are plain assignments with no checks of their own; the non-null guarantee comes
        // from bind having tested each argument first.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnPhoto = btnPhoto;
        this.btnVideo = btnVideo;
        this.btnVoice = btnVoice;
        this.btnVoiceLand = btnVoiceLand;
        this.btnZoom = btnZoom;
        this.clNoOpenCloud = clNoOpenCloud;
        this.definitionLl = definitionLl;
        this.ivPhoto = ivPhoto;
        this.ivPlayStatus = ivPlayStatus;
        this.ivVideo = ivVideo;
        this.ivVideoPhoto = ivVideoPhoto;
        this.llLoadingStatus = llLoadingStatus;
        this.llNoSdDes = llNoSdDes;
        this.llPhoto = llPhoto;
        this.llRightFunction = llRightFunction;
        this.llVideo = llVideo;
        this.llVideoBufferingBar = llVideoBufferingBar;
        this.llVideoBufferingError = llVideoBufferingError;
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
        this.tvLoadingDes = tvLoadingDes;
        this.tvLoadingVideoDescribe = tvLoadingVideoDescribe;
        this.tvLvEmpty = tvLvEmpty;
        this.tvLvEmptySd = tvLvEmptySd;
        this.tvLvSdError = tvLvSdError;
        this.tvLvSdFormat = tvLvSdFormat;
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

    /**
     * Satisfies ViewBinding.getRoot with a covariant FrameLayout return type, so callers get the
     * root without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same instance on every call; the binding creates no views of its own and
        // only refers to those found in bind.
        return rootView;
    }

    /**
     * Inflates without a parent: the root receives no layout params from a container and stays
     * detached, so the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentVideobackLocalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false alongside the null parent keeps the null away from addView in the overload
        // below.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws NullPointerException after inflation has already run.
     */
    @NonNull
    public static FragmentVideobackLocalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is given to the inflater even when attachToParent is true, so it returns the
        // layout's own root instead of parent, while parent still supplies layout params; bind
        // therefore receives the new root rather than the container.
        View root = inflater.inflate(R.layout.fragment_videoback_local, parent, false);
        // Checked after inflation, so the layout is fully built before it joins parent's
        // hierarchy.
        if (attachToParent) {
            // Adds the root as the last child of parent, already carrying the layout params
            // generated from parent.
            parent.addView(root);
        }
        // If bind throws because an id is missing, root has already been added to parent whenever
        // attachToParent was true.
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere and checks it against the expected ids; binding the same
     * root twice yields two objects that hold the same view instances.
     */
    @NonNull
    public static FragmentVideobackLocalBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the last id tried when a break
        // leaves the block; that value names the missing view in the exception.
        int id;
        // The labeled block acts as a forward jump: any break missingId skips the constructor call
        // and falls to the error path, while success returns from inside the block.
        missingId: {
            // Lookups run in this fixed order and the first null ends the search, so if both
            // btn_photo and tv_empty were absent, the message would name only btn_photo.
            // findViewById checks rootView and its descendants and returns the first match it
            // meets, so a duplicated id binds whichever view comes first.
            id = R.id.btn_back;
            // The cast runs before the null check: a view of the wrong class under btn_back throws
            // ClassCastException, while null passes the cast and is caught just below.
            Button btnBack = (Button) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_photo;
            ToggleButton btnPhoto = (ToggleButton) rootView.findViewById(id);
            if (btnPhoto == null) {
                break missingId;
            }

            id = R.id.btn_video;
            ToggleButton btnVideo = (ToggleButton) rootView.findViewById(id);
            if (btnVideo == null) {
                break missingId;
            }

            id = R.id.btn_voice;
            Button btnVoice = (Button) rootView.findViewById(id);
            if (btnVoice == null) {
                break missingId;
            }

            id = R.id.btn_voice_land;
            ToggleButton btnVoiceLand = (ToggleButton) rootView.findViewById(id);
            if (btnVoiceLand == null) {
                break missingId;
            }

            id = R.id.btn_zoom;
            Button btnZoom = (Button) rootView.findViewById(id);
            if (btnZoom == null) {
                break missingId;
            }

            // Containers such as ConstraintLayout and LinearLayout are checked the same way as
            // widgets, so the cast enforces the container class and not just the id.
            id = R.id.cl_no_open_cloud;
            ConstraintLayout clNoOpenCloud = (ConstraintLayout) rootView.findViewById(id);
            if (clNoOpenCloud == null) {
                break missingId;
            }

            id = R.id.definition_ll;
            LinearLayout definitionLl = (LinearLayout) rootView.findViewById(id);
            if (definitionLl == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            AppCompatImageView ivPhoto = (AppCompatImageView) rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_play_status;
            AppCompatImageView ivPlayStatus = (AppCompatImageView) rootView.findViewById(id);
            if (ivPlayStatus == null) {
                break missingId;
            }

            id = R.id.iv_video;
            AppCompatImageView ivVideo = (AppCompatImageView) rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.iv_video_photo;
            AppCompatImageView ivVideoPhoto = (AppCompatImageView) rootView.findViewById(id);
            if (ivVideoPhoto == null) {
                break missingId;
            }

            id = R.id.ll_loading_status;
            LinearLayout llLoadingStatus = (LinearLayout) rootView.findViewById(id);
            if (llLoadingStatus == null) {
                break missingId;
            }

            id = R.id.ll_no_sd_des;
            LinearLayout llNoSdDes = (LinearLayout) rootView.findViewById(id);
            if (llNoSdDes == null) {
                break missingId;
            }

            id = R.id.ll_photo;
            LinearLayout llPhoto = (LinearLayout) rootView.findViewById(id);
            if (llPhoto == null) {
                break missingId;
            }

            id = R.id.ll_right_function;
            LinearLayout llRightFunction = (LinearLayout) rootView.findViewById(id);
            if (llRightFunction == null) {
                break missingId;
            }

            id = R.id.ll_video;
            LinearLayout llVideo = (LinearLayout) rootView.findViewById(id);
            if (llVideo == null) {
                break missingId;
            }

            id = R.id.ll_video_buffering_bar;
            LinearLayout llVideoBufferingBar = (LinearLayout) rootView.findViewById(id);
            if (llVideoBufferingBar == null) {
                break missingId;
            }

            id = R.id.ll_video_buffering_error;
            LinearLayout llVideoBufferingError = (LinearLayout) rootView.findViewById(id);
            if (llVideoBufferingError == null) {
                break missingId;
            }

            id = R.id.ll_zoom;
            LinearLayout llZoom = (LinearLayout) rootView.findViewById(id);
            if (llZoom == null) {
                break missingId;
            }

            id = R.id.player_info_tv;
            TextView playerInfoTv = (TextView) rootView.findViewById(id);
            if (playerInfoTv == null) {
                break missingId;
            }

            id = R.id.player_stream_loading_time_ll;
            LinearLayout playerStreamLoadingTimeLl = (LinearLayout) rootView.findViewById(id);
            if (playerStreamLoadingTimeLl == null) {
                break missingId;
            }

            id = R.id.player_stream_loading_time_tv;
            TextView playerStreamLoadingTimeTv = (TextView) rootView.findViewById(id);
            if (playerStreamLoadingTimeTv == null) {
                break missingId;
            }

            id = R.id.player_textureview;
            ZoomableTextureView playerTextureview = (ZoomableTextureView) rootView.findViewById(id);
            if (playerTextureview == null) {
                break missingId;
            }

            id = R.id.record_rl;
            LinearLayout recordRl = (LinearLayout) rootView.findViewById(id);
            if (recordRl == null) {
                break missingId;
            }

            id = R.id.refresh_view_video;
            // Like playerTextureview, refresh_view_video must hold the imported SmartRefreshLayout
            // class or a subclass for this cast to succeed.
            SmartRefreshLayout refreshViewVideo = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshViewVideo == null) {
                break missingId;
            }

            id = R.id.rv_time;
            RecyclerView rvTime = (RecyclerView) rootView.findViewById(id);
            if (rvTime == null) {
                break missingId;
            }

            id = R.id.rv_video_together;
            RecyclerView rvVideoTogether = (RecyclerView) rootView.findViewById(id);
            if (rvVideoTogether == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = (TextView) rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_loading_des;
            TextView tvLoadingDes = (TextView) rootView.findViewById(id);
            if (tvLoadingDes == null) {
                break missingId;
            }

            id = R.id.tv_loading_video_describe;
            TextView tvLoadingVideoDescribe = (TextView) rootView.findViewById(id);
            if (tvLoadingVideoDescribe == null) {
                break missingId;
            }

            id = R.id.tv_lv_empty;
            TextView tvLvEmpty = (TextView) rootView.findViewById(id);
            if (tvLvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_lv_empty_sd;
            TextView tvLvEmptySd = (TextView) rootView.findViewById(id);
            if (tvLvEmptySd == null) {
                break missingId;
            }

            id = R.id.tv_lv_sd_error;
            TextView tvLvSdError = (TextView) rootView.findViewById(id);
            if (tvLvSdError == null) {
                break missingId;
            }

            id = R.id.tv_lv_sd_format;
            TextView tvLvSdFormat = (TextView) rootView.findViewById(id);
            if (tvLvSdFormat == null) {
                break missingId;
            }

            id = R.id.tv_open_cloud;
            TextView tvOpenCloud = (TextView) rootView.findViewById(id);
            if (tvOpenCloud == null) {
                break missingId;
            }

            id = R.id.tv_photo;
            TextView tvPhoto = (TextView) rootView.findViewById(id);
            if (tvPhoto == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = (TextView) rootView.findViewById(id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.tv_video_resolution;
            TextView tvVideoResolution = (TextView) rootView.findViewById(id);
            if (tvVideoResolution == null) {
                break missingId;
            }

            id = R.id.video_buffering_bar;
            // This ProgressBar and the LinearLayout llVideoBufferingBar found earlier use
            // different ids, so the two lookups do not collide.
            ProgressBar videoBufferingBar = (ProgressBar) rootView.findViewById(id);
            if (videoBufferingBar == null) {
                break missingId;
            }

            id = R.id.video_panel_rl;
            RelativeLayout videoPanelRl = (RelativeLayout) rootView.findViewById(id);
            if (videoPanelRl == null) {
                break missingId;
            }

            id = R.id.video_pause_ibtn;
            ImageButton videoPauseIbtn = (ImageButton) rootView.findViewById(id);
            if (videoPauseIbtn == null) {
                break missingId;
            }

            id = R.id.video_play_ibtn;
            ImageButton videoPlayIbtn = (ImageButton) rootView.findViewById(id);
            if (videoPlayIbtn == null) {
                break missingId;
            }

            // There is no cast for view_net_error or view_photo, so only absence can fail these
            // two steps.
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

            // Reached only when every lookup above returned non-null. rootView is cast to
            // FrameLayout here, so a root of another class throws ClassCastException only after
            // all 45 ids have been found.
            return new FragmentVideobackLocalBinding((FrameLayout) rootView, btnBack, btnPhoto,
                    btnVideo, btnVoice, btnVoiceLand, btnZoom, clNoOpenCloud, definitionLl,
                    ivPhoto, ivPlayStatus, ivVideo, ivVideoPhoto, llLoadingStatus, llNoSdDes,
                    llPhoto, llRightFunction, llVideo, llVideoBufferingBar, llVideoBufferingError,
                    llZoom, playerInfoTv, playerStreamLoadingTimeLl, playerStreamLoadingTimeTv,
                    playerTextureview, recordRl, refreshViewVideo, rvTime, rvVideoTogether, tvEmpty,
                    tvLoadingDes, tvLoadingVideoDescribe, tvLvEmpty, tvLvEmptySd, tvLvSdError,
                    tvLvSdFormat, tvOpenCloud, tvPhoto, tvVideo, tvVideoResolution, videoBufferingBar,
                    videoPanelRl, videoPauseIbtn, videoPlayIbtn, viewNetError, viewPhoto);
        }
        // getResourceName gives "package:type/entry". For example, a missing btn_back yields
        // "com.belderix.petmarvel:id/btn_back", which goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Control reaches this throw only after a break, so every failed lookup ends here and bind
        // never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
