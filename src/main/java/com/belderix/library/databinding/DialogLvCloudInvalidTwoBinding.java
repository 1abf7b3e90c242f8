/*
 * Gives typed access to the dialog_lv_cloud_invalid_two layout: a close image, a top container,
 * content text, two permission texts and a MediumBoldTextView title. Callers inflate it or bind an
 * existing tree. bind checks the six ids in declaration order and builds the holder only if none
 * is missing. When one is absent, bind throws, naming the first missing resource, and no holder
 * exists. getRoot returns the LinearLayout that was bound.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;
import com.belderix.library.widget.MediumBoldTextView;

public final class DialogLvCloudInvalidTwoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds iv_close instead of an llBottom container. That makes this holder match the
     * dialog_lv_cloud_free_invalid_two holder field for field.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView tvDialogContent;

    @NonNull
    public final TextView tvDialogPermissionAllow;

    @NonNull
    public final TextView tvDialogPermissionAllowNo;

    @NonNull
    public final MediumBoldTextView tvDialogTitle;

    private DialogLvCloudInvalidTwoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull LinearLayout llTop,
            @NonNull TextView tvDialogContent, @NonNull TextView tvDialogPermissionAllow,
            @NonNull TextView tvDialogPermissionAllowNo,
            @NonNull MediumBoldTextView tvDialogTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llTop = llTop;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogPermissionAllow = tvDialogPermissionAllow;
        this.tvDialogPermissionAllowNo = tvDialogPermissionAllowNo;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLvCloudInvalidTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so root layout params are not applied until
        // the view is placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLvCloudInvalidTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately through addView. Passing attachToParent true with a null
        // parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_lv_cloud_invalid_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLvCloudInvalidTwoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The checks run in declaration order. If iv_close and tv_dialog_permission_allow are both
        // absent, the error names iv_close.
        missingId: {
            id = R.id.iv_close;
            // The implicit cast from findViewById requires iv_close to be an ImageView. Any other
            // view type throws ClassCastException here.
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content;
            TextView tvDialogContent = rootView.findViewById(id);
            if (tvDialogContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_permission_allow;
            TextView tvDialogPermissionAllow = rootView.findViewById(id);
            if (tvDialogPermissionAllow == null) {
                break missingId;
            }

            id = R.id.tv_dialog_permission_allow_no;
            TextView tvDialogPermissionAllowNo = rootView.findViewById(id);
            if (tvDialogPermissionAllowNo == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            MediumBoldTextView tvDialogTitle = rootView.findViewById(id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // The root cast means the layout's top element must be a LinearLayout. Otherwise
            // ClassCastException is thrown after the child checks pass.
            return new DialogLvCloudInvalidTwoBinding((LinearLayout) rootView, ivClose, llTop,
                    tvDialogContent, tvDialogPermissionAllow, tvDialogPermissionAllowNo,
                    tvDialogTitle);
        }
        // The message carries the resource name, such as "<package>:id/ll_top", rather than the
        // raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
