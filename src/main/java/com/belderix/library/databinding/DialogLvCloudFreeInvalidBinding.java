/*
 * Binds the dialog_lv_cloud_free_invalid layout to six typed fields: two containers, content text,
 * two permission texts and a MediumBoldTextView title. Both inflate overloads end in bind. bind
 * looks up the ids in declaration order and returns a holder only when all six exist under the
 * root. If any is missing, it throws a NullPointerException naming the first missing resource. The
 * root LinearLayout is stored alongside the children, and getRoot returns it unchanged.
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

public final class DialogLvCloudFreeInvalidBinding implements ViewBinding {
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
     * Filled from tv_dialog_permission_allow_no, the one view this holder has beyond the five it
     * shares with the dialog_lv_cloud_free holder. That layout must therefore define this id as
     * well.
     */
    @NonNull
    public final TextView tvDialogPermissionAllowNo;

    @NonNull
    public final MediumBoldTextView tvDialogTitle;

    /**
     * Private, so instances come only from bind. That guarantees every field was checked non-null
     * before construction.
     */
    private DialogLvCloudFreeInvalidBinding(@NonNull LinearLayout rootView,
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
    public static DialogLvCloudFreeInvalidBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment. The root's layout params are lost, and
        // the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLvCloudFreeInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. The optional addView step below does the attaching,
        // and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_lv_cloud_free_invalid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLvCloudFreeInvalidBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each lookup writes id before searching. When the block is left early, id therefore still
        // names the view that was not found.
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

            // This lookup sits between tv_dialog_permission_allow and tv_dialog_title. If both
            // this id and tv_dialog_title are absent, the error names
            // tv_dialog_permission_allow_no.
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

            // The cast fails with ClassCastException if the layout's top element is not a
            // LinearLayout. That failure happens after all six child checks have passed.
            return new DialogLvCloudFreeInvalidBinding((LinearLayout) rootView, llBottom, llTop,
                    tvDialogContent, tvDialogPermissionAllow, tvDialogPermissionAllowNo,
                    tvDialogTitle);
        }
        // getResourceName turns the integer id into its package:id/name form for the exception
        // message. A caller sees, for example, "Missing required view with ID:
        // <package>:id/ll_top".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
