/*
 * Binds the dialog_lv_cloud_free_invalid_two layout, which has a close image instead of a bottom
 * container, plus a top container, content text, two permission texts and a title. A caller can
 * inflate fresh or bind an existing tree. Either way, bind resolves six ids in a fixed order and
 * builds the holder only if each is found. If an id is missing, the exception reports the first
 * one absent, and nothing is constructed. getRoot returns the LinearLayout that was passed to
 * bind.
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

public final class DialogLvCloudFreeInvalidTwoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the iv_close ImageView, which takes the place of the llBottom container used by the
     * dialog_lv_cloud_free_invalid holder. Code switching between the two layouts must handle both
     * shapes.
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

    private DialogLvCloudFreeInvalidTwoBinding(@NonNull LinearLayout rootView,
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
    public static DialogLvCloudFreeInvalidTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes a null parent. The inflated root then carries no layout
        // params until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLvCloudFreeInvalidTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always receives false for attaching. Attachment happens through addView
        // only when requested, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_lv_cloud_free_invalid_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLvCloudFreeInvalidTwoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups run from iv_close to tv_dialog_title. The first one that returns null leaves the
        // block with id still set to that view's id.
        missingId: {
            id = R.id.iv_close;
            // An ImageView field means the view with id iv_close must be an ImageView or a
            // subclass. Any other type throws ClassCastException on this assignment.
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

            // The root is cast to LinearLayout only after every child is found. A non-LinearLayout
            // root therefore surfaces as ClassCastException, not as a missing-view error.
            return new DialogLvCloudFreeInvalidTwoBinding((LinearLayout) rootView, ivClose, llTop,
                    tvDialogContent, tvDialogPermissionAllow, tvDialogPermissionAllowNo,
                    tvDialogTitle);
        }
        // The id is turned into its resource name for the message, such as
        // "<package>:id/iv_close", so logs show which layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
