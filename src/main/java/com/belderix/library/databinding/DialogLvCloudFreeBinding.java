/*
 * Holds typed references to the views of the dialog_lv_cloud_free layout: two linear containers, a
 * content text, an allow text and a title. inflate builds the tree and immediately passes it to
 * bind. bind resolves all five ids under the given root and constructs the holder only if every
 * one is found. Otherwise it throws, naming the first absent id. The holder keeps the root so that
 * getRoot returns the same LinearLayout that bind received.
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

public final class DialogLvCloudFreeBinding implements ViewBinding {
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
     * Declared as MediumBoldTextView, so the layout's tv_dialog_title must be that class or a
     * subclass. A plain TextView there makes the implicit cast in bind throw ClassCastException.
     */
    @NonNull
    public final MediumBoldTextView tvDialogTitle;

    private DialogLvCloudFreeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop,
            @NonNull TextView tvDialogContent, @NonNull TextView tvDialogPermissionAllow,
            @NonNull MediumBoldTextView tvDialogTitle) {
        this.rootView = rootView;
        this.llBottom = llBottom;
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
    public static DialogLvCloudFreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout params are dropped. This overload
        // therefore suits views that the caller will size or attach itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLvCloudFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false for the inflater and handled separately below. When
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_lv_cloud_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLvCloudFreeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // findViewById searches rootView and all its descendants, so each id only has to appear
        // somewhere in the tree, not as a direct child.
        missingId: {
            id = R.id.ll_bottom;
            // The checks follow the order of the fields. For example, if ll_top and
            // tv_dialog_title are both missing, id is left as ll_top and only that id is reported.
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

            id = R.id.tv_dialog_title;
            MediumBoldTextView tvDialogTitle = rootView.findViewById(id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose top element is not a
            // LinearLayout fails with ClassCastException.
            return new DialogLvCloudFreeBinding((LinearLayout) rootView, llBottom, llTop,
                    tvDialogContent, tvDialogPermissionAllow, tvDialogTitle);
        }
        // The id is turned into its resource name so the exception text shows something like
        // "<package>:id/tv_dialog_title" rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
