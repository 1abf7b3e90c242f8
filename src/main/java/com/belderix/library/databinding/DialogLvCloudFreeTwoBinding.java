/*
 * Exposes the dialog_lv_cloud_free_two layout through five typed child fields and its LinearLayout
 * root. inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind
 * finds each id under the root in a fixed order, and the holder is created only when none is
 * missing. On the first missing id it throws instead of returning a partly filled holder, so
 * callers can use every field without null checks.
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

public final class DialogLvCloudFreeTwoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the iv_close ImageView. Unlike the dialog_lv_cloud_free holder, this one has no
     * llBottom field.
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
    public final MediumBoldTextView tvDialogTitle;

    private DialogLvCloudFreeTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout llTop, @NonNull TextView tvDialogContent,
            @NonNull TextView tvDialogPermissionAllow, @NonNull MediumBoldTextView tvDialogTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llTop = llTop;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogPermissionAllow = tvDialogPermissionAllow;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLvCloudFreeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment. Root layout attributes such as
        // size are not applied until the caller places the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLvCloudFreeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached, then added by hand. A true attachToParent with a null
        // parent throws NullPointerException from addView.
        View root = inflater.inflate(R.layout.dialog_lv_cloud_free_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLvCloudFreeTwoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The five ids are checked in this order. If iv_close and tv_dialog_content are both
        // missing, only iv_close appears in the exception.
        missingId: {
            id = R.id.iv_close;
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

            id = R.id.tv_dialog_title;
            MediumBoldTextView tvDialogTitle = rootView.findViewById(id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // Constructing only after all lookups succeed is what makes the non-null field
            // annotations hold. The root cast additionally requires a LinearLayout top element.
            return new DialogLvCloudFreeTwoBinding((LinearLayout) rootView, ivClose, llTop,
                    tvDialogContent, tvDialogPermissionAllow, tvDialogTitle);
        }
        // getResourceName gives the full package:id/name form, so the message reads like "Missing
        // required view with ID: <package>:id/tv_dialog_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
