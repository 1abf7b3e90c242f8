/*
 * Gives typed access to the four required views of activity_device_pannel_loading: two ImageViews,
 * a ShadowLayout and a TitleView under a ConstraintLayout root. Inflation creates the tree, and
 * bind then fetches each child by ID. It returns a holder only when all four views exist, and
 * otherwise throws a NullPointerException carrying the resource name of the first missing ID.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityDevicePannelLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDeviceBg;

    @NonNull
    public final ImageView ivDeviceLoading;

    /**
     * The cast in bind requires the view at sl_bg_out to be this com.lihang ShadowLayout class.
     */
    @NonNull
    public final ShadowLayout slBgOut;

    @NonNull
    public final TitleView tvSupportTitle;

    private ActivityDevicePannelLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDeviceBg, @NonNull ImageView ivDeviceLoading,
            @NonNull ShadowLayout slBgOut, @NonNull TitleView tvSupportTitle) {
        this.rootView = rootView;
        this.ivDeviceBg = ivDeviceBg;
        this.ivDeviceLoading = ivDeviceLoading;
        this.slBgOut = slBgOut;
        this.tvSupportTitle = tvSupportTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevicePannelLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevicePannelLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Left unattached so the call returns the layout's root; attaching to the parent happens
        // afterwards, and only when requested.
        View root = inflater.inflate(R.layout.activity_device_pannel_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevicePannelLoadingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and id always holds the last ID tried, which is the missing
        // one when the block is left by break.
        missingId: {
            id = R.id.iv_device_bg;
            ImageView ivDeviceBg = (ImageView) rootView.findViewById(id);
            if (ivDeviceBg == null) {
                break missingId;
            }

            id = R.id.iv_device_loading;
            ImageView ivDeviceLoading = (ImageView) rootView.findViewById(id);
            if (ivDeviceLoading == null) {
                break missingId;
            }

            id = R.id.sl_bg_out;
            ShadowLayout slBgOut = (ShadowLayout) rootView.findViewById(id);
            if (slBgOut == null) {
                break missingId;
            }

            id = R.id.tv_support_title;
            TitleView tvSupportTitle = (TitleView) rootView.findViewById(id);
            if (tvSupportTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed, so the constructor never receives null.
            return new ActivityDevicePannelLoadingBinding((ConstraintLayout) rootView, ivDeviceBg,
                    ivDeviceLoading, slBgOut, tvSupportTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Being unchecked, this exception gives callers no compile-time prompt to handle a layout
        // that lacks one of these views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
