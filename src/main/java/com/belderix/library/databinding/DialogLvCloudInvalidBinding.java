/*
 * Binds the dialog_lv_cloud_invalid layout, which has the same six child ids and types as the
 * dialog_lv_cloud_free_invalid holder: two containers, content, two permission texts and a title.
 * inflate produces the tree and passes it to bind. bind searches the tree for each id in turn and
 * constructs the holder only when all are present. A missing view stops the search and raises a
 * NullPointerException that names it. The stored root is what getRoot returns.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;
import com.belderix.library.widget.MediumBoldTextView;

public final class DialogLvCloudInvalidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView tvDialogContent;

    @NonNull
    public final TextView tvDialogPermissionAllow;

    /**
     * Holds tv_dialog_permission_allow_no, so the layout must define a second permission text next
     * to tv_dialog_permission_allow.
     */
    @NonNull
    public final TextView tvDialogPermissionAllowNo;

    @NonNull
    public final MediumBoldTextView tvDialogTitle;

    private DialogLvCloudInvalidBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop,
            @NonNull TextView tvDialogContent, @NonNull TextView tvDialogPermissionAllow,
            @NonNull TextView tvDialogPermissionAllowNo,
            @NonNull MediumBoldTextView tvDialogTitle) {
        this.rootView = rootView;
        this.llBottom = llBottom;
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
    public static DialogLvCloudInvalidBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies a null parent. The root's layout params are therefore discarded, and attaching
        // is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLvCloudInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. When attachToParent is true, addView below does it,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_lv_cloud_invalid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLvCloudInvalidBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Ids are resolved from ll_bottom through tv_dialog_title. The first failed lookup leaves
        // the block and keeps that id for the error message.
        missingId: {
            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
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

            // The holder is built only when all six views were found. The root cast throws
            // ClassCastException if the top element is not a LinearLayout.
            return new DialogLvCloudInvalidBinding((LinearLayout) rootView, llBottom, llTop,
                    tvDialogContent, tvDialogPermissionAllow, tvDialogPermissionAllowNo,
                    tvDialogTitle);
        }
        // getResourceName converts the int id into its readable name, for example
        // "<package>:id/tv_dialog_permission_allow_no".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
