/*
 * Holds typed references to every child view that the item_home_device_news layout must contain
 * under its ShadowLayout root: containers, image views, linear layouts, a ZoomableTextureView, a
 * relative layout, a progress bar and many text views. Both inflate overloads build the tree and
 * pass its root to bind, which looks up each child by id in ascending id-name order and stops at
 * the first one that is absent. Only when every lookup succeeds does bind call the private
 * constructor, so no field of a returned binding is ever null. A missing id ends in a
 * NullPointerException carrying that id's resource name, and a wrong root type in a
 * ClassCastException. The binding only stores references and changes no view state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

public final class ItemHomeDeviceNewsBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the inflated root after the ShadowLayout cast in
     * bind.
     */
    @NonNull
    private final ShadowLayout rootView;

    /**
     * clCamera and clNoCamera are both required children; this class holds references only and
     * does not choose which of them is visible.
     */
    @NonNull
    public final ConstraintLayout clCamera;

    @NonNull
    public final ConstraintLayout clNoCamera;

    @NonNull
    public final ConstraintLayout clTitle;

    /**
     * Declared as plain ImageView while the ivDevice fields use AppCompatImageView; each lookup's
     * assignment checks the found view against its declared type, so the XML element must be that
     * type or a subclass.
     */
    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivDeviceBind;

    @NonNull
    public final AppCompatImageView ivDeviceCameraBind;

    @NonNull
    public final AppCompatImageView ivDeviceCameraShare;

    @NonNull
    public final AppCompatImageView ivDeviceRight;

    @NonNull
    public final AppCompatImageView ivDeviceShare;

    /**
     * ivLock and ivLock2 come from the distinct ids iv_lock and iv_lock2, and both must exist for
     * bind to succeed.
     */
    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivLock2;

    @NonNull
    public final ImageView ivOtherDevice;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final LinearLayout llCameraBottom;

    @NonNull
    public final LinearLayout llCameraLock;

    @NonNull
    public final LinearLayout llCameraNoLock;

    @NonNull
    public final LinearLayout llDeviceBottom;

    /**
     * Typed as ZoomableTextureView, so the element with id player_textureview must be that class
     * or a subclass; a view of any other type under that id makes bind throw ClassCastException at
     * its lookup.
     */
    @NonNull
    public final ZoomableTextureView playerTextureview;

    @NonNull
    public final TextView tvCameraToday;

    @NonNull
    public final TextView tvCameraTodayValue;

    @NonNull
    public final TextView tvCameraWater;

    @NonNull
    public final TextView tvCameraWaterValue;

    @NonNull
    public final TextView tvContentLock;

    @NonNull
    public final TextView tvContentLock2;

    @NonNull
    public final TextView tvDeviceBindName;

    @NonNull
    public final TextView tvDeviceCameraBindName;

    @NonNull
    public final TextView tvDeviceCameraStatusAttrSame;

    @NonNull
    public final TextView tvDeviceStatusAttr;

    @NonNull
    public final TextView tvDeviceStatusAttr2;

    @NonNull
    public final TextView tvDeviceStatusAttr2Value;

    @NonNull
    public final TextView tvDeviceStatusAttrSame;

    @NonNull
    public final TextView tvDeviceStatusAttrValue;

    @NonNull
    public final TextView tvOtherDeviceDes;

    @NonNull
    public final TextView tvTagDevice;

    /**
     * videoPanelRl and videoPb are looked up last, so when either is reported missing every other
     * child has already been found.
     */
    @NonNull
    public final RelativeLayout videoPanelRl;

    @NonNull
    public final ProgressBar videoPb;

    /**
     * Private, so bind is the only way to create a binding; it stores the root and 36 child views
     * as given without checks, relying on bind to have rejected nulls. Many parameters share a
     * type, so a swapped argument in bind's call would still compile; keep both lists in the same
     * order.
     */
    private ItemHomeDeviceNewsBinding(@NonNull ShadowLayout rootView,
            @NonNull ConstraintLayout clCamera, @NonNull ConstraintLayout clNoCamera,
            @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBackground,
            @NonNull AppCompatImageView ivDeviceBind,
            @NonNull AppCompatImageView ivDeviceCameraBind,
            @NonNull AppCompatImageView ivDeviceCameraShare,
            @NonNull AppCompatImageView ivDeviceRight, @NonNull AppCompatImageView ivDeviceShare,
            @NonNull ImageView ivLock, @NonNull ImageView ivLock2, @NonNull ImageView ivOtherDevice,
            @NonNull ImageView ivPlayPause, @NonNull LinearLayout llCameraBottom,
            @NonNull LinearLayout llCameraLock, @NonNull LinearLayout llCameraNoLock,
            @NonNull LinearLayout llDeviceBottom, @NonNull ZoomableTextureView playerTextureview,
            @NonNull TextView tvCameraToday, @NonNull TextView tvCameraTodayValue,
            @NonNull TextView tvCameraWater, @NonNull TextView tvCameraWaterValue,
            @NonNull TextView tvContentLock, @NonNull TextView tvContentLock2,
            @NonNull TextView tvDeviceBindName, @NonNull TextView tvDeviceCameraBindName,
            @NonNull TextView tvDeviceCameraStatusAttrSame, @NonNull TextView tvDeviceStatusAttr,
            @NonNull TextView tvDeviceStatusAttr2, @NonNull TextView tvDeviceStatusAttr2Value,
            @NonNull TextView tvDeviceStatusAttrSame, @NonNull TextView tvDeviceStatusAttrValue,
            @NonNull TextView tvOtherDeviceDes, @NonNull TextView tvTagDevice,
            @NonNull RelativeLayout videoPanelRl, @NonNull ProgressBar videoPb) {
        this.rootView = rootView;
        this.clCamera = clCamera;
        this.clNoCamera = clNoCamera;
        this.clTitle = clTitle;
        this.ivBackground = ivBackground;
        this.ivDeviceBind = ivDeviceBind;
        this.ivDeviceCameraBind = ivDeviceCameraBind;
        this.ivDeviceCameraShare = ivDeviceCameraShare;
        this.ivDeviceRight = ivDeviceRight;
        this.ivDeviceShare = ivDeviceShare;
        this.ivLock = ivLock;
        this.ivLock2 = ivLock2;
        this.ivOtherDevice = ivOtherDevice;
        this.ivPlayPause = ivPlayPause;
        this.llCameraBottom = llCameraBottom;
        this.llCameraLock = llCameraLock;
        this.llCameraNoLock = llCameraNoLock;
        this.llDeviceBottom = llDeviceBottom;
        this.playerTextureview = playerTextureview;
        this.tvCameraToday = tvCameraToday;
        this.tvCameraTodayValue = tvCameraTodayValue;
        this.tvCameraWater = tvCameraWater;
        this.tvCameraWaterValue = tvCameraWaterValue;
        this.tvContentLock = tvContentLock;
        this.tvContentLock2 = tvContentLock2;
        this.tvDeviceBindName = tvDeviceBindName;
        this.tvDeviceCameraBindName = tvDeviceCameraBindName;
        this.tvDeviceCameraStatusAttrSame = tvDeviceCameraStatusAttrSame;
        this.tvDeviceStatusAttr = tvDeviceStatusAttr;
        this.tvDeviceStatusAttr2 = tvDeviceStatusAttr2;
        this.tvDeviceStatusAttr2Value = tvDeviceStatusAttr2Value;
        this.tvDeviceStatusAttrSame = tvDeviceStatusAttrSame;
        this.tvDeviceStatusAttrValue = tvDeviceStatusAttrValue;
        this.tvOtherDeviceDes = tvOtherDeviceDes;
        this.tvTagDevice = tvTagDevice;
        this.videoPanelRl = videoPanelRl;
        this.videoPb = videoPb;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        // Returns the same ShadowLayout on every call; the covariant return type spares callers a
        // cast from View.
        return rootView;
    }

    @NonNull
    public static ItemHomeDeviceNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so no LayoutParams are generated from the root's layout attributes and
        // the item is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDeviceNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned View is the ShadowLayout item root rather
        // than parent; passing parent still lets the inflater build matching LayoutParams for it.
        View root = inflater.inflate(R.layout.item_home_device_news, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Called by both inflate overloads, and usable directly on a root inflated elsewhere, provided
     * it is a ShadowLayout whose tree contains every id checked below.
     */
    @NonNull
    public static ItemHomeDeviceNewsBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            // Ids are checked in ascending order of their names; with iv_lock and video_pb both
            // absent, the block is left at iv_lock and only that id is reported.
            id = R.id.cl_camera;
            ConstraintLayout clCamera = rootView.findViewById(id);
            if (clCamera == null) {
                break missingId;
            }

            id = R.id.cl_no_camera;
            ConstraintLayout clNoCamera = rootView.findViewById(id);
            if (clNoCamera == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = rootView.findViewById(id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_device_bind;
            AppCompatImageView ivDeviceBind = rootView.findViewById(id);
            if (ivDeviceBind == null) {
                break missingId;
            }

            id = R.id.iv_device_camera_bind;
            AppCompatImageView ivDeviceCameraBind = rootView.findViewById(id);
            if (ivDeviceCameraBind == null) {
                break missingId;
            }

            id = R.id.iv_device_camera_share;
            AppCompatImageView ivDeviceCameraShare = rootView.findViewById(id);
            if (ivDeviceCameraShare == null) {
                break missingId;
            }

            id = R.id.iv_device_right;
            AppCompatImageView ivDeviceRight = rootView.findViewById(id);
            if (ivDeviceRight == null) {
                break missingId;
            }

            id = R.id.iv_device_share;
            AppCompatImageView ivDeviceShare = rootView.findViewById(id);
            if (ivDeviceShare == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = rootView.findViewById(id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_lock2;
            ImageView ivLock2 = rootView.findViewById(id);
            if (ivLock2 == null) {
                break missingId;
            }

            id = R.id.iv_other_device;
            ImageView ivOtherDevice = rootView.findViewById(id);
            if (ivOtherDevice == null) {
                break missingId;
            }

            id = R.id.iv_play_pause;
            ImageView ivPlayPause = rootView.findViewById(id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.ll_camera_bottom;
            LinearLayout llCameraBottom = rootView.findViewById(id);
            if (llCameraBottom == null) {
                break missingId;
            }

            id = R.id.ll_camera_lock;
            LinearLayout llCameraLock = rootView.findViewById(id);
            if (llCameraLock == null) {
                break missingId;
            }

            id = R.id.ll_camera_no_lock;
            LinearLayout llCameraNoLock = rootView.findViewById(id);
            if (llCameraNoLock == null) {
                break missingId;
            }

            id = R.id.ll_device_bottom;
            LinearLayout llDeviceBottom = rootView.findViewById(id);
            if (llDeviceBottom == null) {
                break missingId;
            }

            id = R.id.player_textureview;
            // Like every lookup here, the generic findViewById result is checked against the
            // local's type at assignment, so a type mismatch fails at this line rather than later.
            ZoomableTextureView playerTextureview = rootView.findViewById(id);
            if (playerTextureview == null) {
                break missingId;
            }

            id = R.id.tv_camera_today;
            TextView tvCameraToday = rootView.findViewById(id);
            if (tvCameraToday == null) {
                break missingId;
            }

            id = R.id.tv_camera_today_value;
            TextView tvCameraTodayValue = rootView.findViewById(id);
            if (tvCameraTodayValue == null) {
                break missingId;
            }

            id = R.id.tv_camera_water;
            TextView tvCameraWater = rootView.findViewById(id);
            if (tvCameraWater == null) {
                break missingId;
            }

            id = R.id.tv_camera_water_value;
            TextView tvCameraWaterValue = rootView.findViewById(id);
            if (tvCameraWaterValue == null) {
                break missingId;
            }

            id = R.id.tv_content_lock;
            TextView tvContentLock = rootView.findViewById(id);
            if (tvContentLock == null) {
                break missingId;
            }

            id = R.id.tv_content_lock2;
            TextView tvContentLock2 = rootView.findViewById(id);
            if (tvContentLock2 == null) {
                break missingId;
            }

            id = R.id.tv_device_bind_name;
            TextView tvDeviceBindName = rootView.findViewById(id);
            if (tvDeviceBindName == null) {
                break missingId;
            }

            id = R.id.tv_device_camera_bind_name;
            TextView tvDeviceCameraBindName = rootView.findViewById(id);
            if (tvDeviceCameraBindName == null) {
                break missingId;
            }

            id = R.id.tv_device_camera_status_attr_same;
            TextView tvDeviceCameraStatusAttrSame = rootView.findViewById(id);
            if (tvDeviceCameraStatusAttrSame == null) {
                break missingId;
            }

            id = R.id.tv_device_status_attr;
            TextView tvDeviceStatusAttr = rootView.findViewById(id);
            if (tvDeviceStatusAttr == null) {
                break missingId;
            }

            // tv_device_status_attr2 and tv_device_status_attr2_value come before
            // tv_device_status_attr_same because the character 2 sorts before the underscore, so a
            // missing tv_device_status_attr_same is reported only after both attr2 views were
            // found.
            id = R.id.tv_device_status_attr2;
            TextView tvDeviceStatusAttr2 = rootView.findViewById(id);
            if (tvDeviceStatusAttr2 == null) {
                break missingId;
            }

            id = R.id.tv_device_status_attr2_value;
            TextView tvDeviceStatusAttr2Value = rootView.findViewById(id);
            if (tvDeviceStatusAttr2Value == null) {
                break missingId;
            }

            id = R.id.tv_device_status_attr_same;
            TextView tvDeviceStatusAttrSame = rootView.findViewById(id);
            if (tvDeviceStatusAttrSame == null) {
                break missingId;
            }

            id = R.id.tv_device_status_attr_value;
            TextView tvDeviceStatusAttrValue = rootView.findViewById(id);
            if (tvDeviceStatusAttrValue == null) {
                break missingId;
            }

            id = R.id.tv_other_device_des;
            TextView tvOtherDeviceDes = rootView.findViewById(id);
            if (tvOtherDeviceDes == null) {
                break missingId;
            }

            id = R.id.tv_tag_device;
            TextView tvTagDevice = rootView.findViewById(id);
            if (tvTagDevice == null) {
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

            // Reached only after every lookup succeeded; the ShadowLayout cast is the last check
            // and throws ClassCastException for any other root type. Arguments follow the
            // constructor's parameter order one to one.
            return new ItemHomeDeviceNewsBinding((ShadowLayout) rootView, clCamera, clNoCamera,
                    clTitle, ivBackground, ivDeviceBind, ivDeviceCameraBind, ivDeviceCameraShare,
                    ivDeviceRight, ivDeviceShare, ivLock, ivLock2, ivOtherDevice, ivPlayPause,
                    llCameraBottom, llCameraLock, llCameraNoLock, llDeviceBottom, playerTextureview,
                    tvCameraToday, tvCameraTodayValue, tvCameraWater, tvCameraWaterValue,
                    tvContentLock, tvContentLock2, tvDeviceBindName, tvDeviceCameraBindName,
                    tvDeviceCameraStatusAttrSame, tvDeviceStatusAttr, tvDeviceStatusAttr2,
                    tvDeviceStatusAttr2Value, tvDeviceStatusAttrSame, tvDeviceStatusAttrValue,
                    tvOtherDeviceDes, tvTagDevice, videoPanelRl, videoPb);
        }
        // id is the value assigned just before the findViewById that returned null;
        // getResourceName turns it into the package:type/entry form, so the message reads the
        // prefix followed by, for example, package:id/video_pb.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind or inflate are not forced to catch
        // it; both inflate overloads let it pass through unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
