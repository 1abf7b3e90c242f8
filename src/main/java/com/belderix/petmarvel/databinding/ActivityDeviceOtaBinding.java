/*
 * Holds typed references to the eleven required views of the activity_device_ota layout, whose
 * root is a ConstraintLayout. inflate builds the tree from the resource and passes the root to
 * bind, which looks up each child by ID in declaration order. A complete set yields a holder with
 * every field filled, while the first miss stops the lookups and throws with that ID's resource
 * name. The fields are final and set once, so a holder always points at the views found when it
 * was bound.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityDeviceOtaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final AppCompatImageView ivProductImg;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility changes the views it
     * references.
     */
    @NonNull
    public final Group otaGroup;

    @NonNull
    public final RecyclerView rvOtaProgress;

    @NonNull
    public final TextView tvOtaNew;

    @NonNull
    public final MediumBoldTextView tvProductName;

    @NonNull
    public final TitleView tvTitleDeviceOta;

    @NonNull
    public final MediumBoldTextView tvUpdateDetail;

    @NonNull
    public final TextView tvUpdateDetailContent;

    /**
     * Declared as a plain View, so any view type at v_ota_bg is accepted.
     */
    @NonNull
    public final View vOtaBg;

    private ActivityDeviceOtaBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnNext,
            @NonNull AppCompatImageView ivProductImg, @NonNull Group otaGroup,
            @NonNull RecyclerView rvOtaProgress, @NonNull TextView tvOtaNew,
            @NonNull MediumBoldTextView tvProductName, @NonNull TitleView tvTitleDeviceOta,
            @NonNull MediumBoldTextView tvUpdateDetail, @NonNull TextView tvUpdateDetailContent,
            @NonNull View vOtaBg) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnNext = btnNext;
        this.ivProductImg = ivProductImg;
        this.otaGroup = otaGroup;
        this.rvOtaProgress = rvOtaProgress;
        this.tvOtaNew = tvOtaNew;
        this.tvProductName = tvProductName;
        this.tvTitleDeviceOta = tvTitleDeviceOta;
        this.tvUpdateDetail = tvUpdateDetail;
        this.tvUpdateDetailContent = tvUpdateDetailContent;
        this.vOtaBg = vOtaBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceOtaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not built for any container,
        // and the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceOtaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself, which bind needs;
        // the parent only shapes that root's layout params.
        View root = inflater.inflate(R.layout.activity_device_ota, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceOtaBinding bind(@NonNull View rootView) {
        int id;
        // Each miss breaks out with id holding the missing ID, so the order below decides which ID
        // is reported when several are absent: btn_cancel is checked first and v_ota_bg last.
        missingId: {
            id = R.id.btn_cancel;
            AppCompatButton btnCancel = (AppCompatButton) rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_next;
            AppCompatButton btnNext = (AppCompatButton) rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.iv_product_img;
            AppCompatImageView ivProductImg = (AppCompatImageView) rootView.findViewById(id);
            if (ivProductImg == null) {
                break missingId;
            }

            id = R.id.ota_group;
            Group otaGroup = (Group) rootView.findViewById(id);
            if (otaGroup == null) {
                break missingId;
            }

            id = R.id.rv_ota_progress;
            RecyclerView rvOtaProgress = (RecyclerView) rootView.findViewById(id);
            if (rvOtaProgress == null) {
                break missingId;
            }

            id = R.id.tv_ota_new;
            TextView tvOtaNew = (TextView) rootView.findViewById(id);
            if (tvOtaNew == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            MediumBoldTextView tvProductName = (MediumBoldTextView) rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_title_device_ota;
            TitleView tvTitleDeviceOta = (TitleView) rootView.findViewById(id);
            if (tvTitleDeviceOta == null) {
                break missingId;
            }

            id = R.id.tv_update_detail;
            MediumBoldTextView tvUpdateDetail = (MediumBoldTextView) rootView.findViewById(id);
            if (tvUpdateDetail == null) {
                break missingId;
            }

            id = R.id.tv_update_detail_content;
            TextView tvUpdateDetailContent = (TextView) rootView.findViewById(id);
            if (tvUpdateDetailContent == null) {
                break missingId;
            }

            id = R.id.v_ota_bg;
            // Unlike the other lookups, this one needs no cast because the field type is View.
            View vOtaBg = rootView.findViewById(id);
            if (vOtaBg == null) {
                break missingId;
            }

            // If bind is given a view that is not a ConstraintLayout, this cast fails with
            // ClassCastException instead of the missing-view message.
            return new ActivityDeviceOtaBinding((ConstraintLayout) rootView, btnCancel, btnNext,
                    ivProductImg, otaGroup, rvOtaProgress, tvOtaNew, tvProductName,
                    tvTitleDeviceOta, tvUpdateDetail, tvUpdateDetailContent, vOtaBg);
        }
        // For example, a layout without tv_ota_new fails here with the message text followed by
        // that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
