/*
 * Holds typed references to the dialog_lv_device_tf_error layout: a top container, a description
 * text, cancel, content and ok texts, and a MediumBoldTextView title. Both inflate overloads
 * finish in bind. bind looks up the six ids under the root in declaration order and constructs the
 * holder only once all are found. A missing view stops the lookups and throws a
 * NullPointerException that names it. The root LinearLayout is kept for getRoot.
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

public final class DialogLvDeviceTfErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Holds tv_content_des, a text view separate from tvDialogContent. The layout must define both
     * ids.
     */
    @NonNull
    public final TextView tvContentDes;

    @NonNull
    public final TextView tvDialogCancel;

    @NonNull
    public final TextView tvDialogContent;

    @NonNull
    public final TextView tvDialogOk;

    @NonNull
    public final MediumBoldTextView tvDialogTitle;

    private DialogLvDeviceTfErrorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTop, @NonNull TextView tvContentDes,
            @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogContent,
            @NonNull TextView tvDialogOk, @NonNull MediumBoldTextView tvDialogTitle) {
        this.rootView = rootView;
        this.llTop = llTop;
        this.tvContentDes = tvContentDes;
        this.tvDialogCancel = tvDialogCancel;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogOk = tvDialogOk;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLvDeviceTfErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout attributes are dropped until the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLvDeviceTfErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the tree itself. When attachToParent is true, the addView
        // below does, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_lv_device_tf_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLvDeviceTfErrorBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Six lookups run from ll_top to tv_dialog_title. The first null result keeps its id and
        // jumps to the error path.
        missingId: {
            id = R.id.ll_top;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.tv_content_des;
            TextView tvContentDes = rootView.findViewById(id);
            if (tvContentDes == null) {
                break missingId;
            }

            // tv_dialog_cancel and tv_dialog_ok are checked separately, so a layout with only one
            // of the two buttons fails on the missing id.
            id = R.id.tv_dialog_cancel;
            TextView tvDialogCancel = rootView.findViewById(id);
            if (tvDialogCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content;
            TextView tvDialogContent = rootView.findViewById(id);
            if (tvDialogContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_ok;
            TextView tvDialogOk = rootView.findViewById(id);
            if (tvDialogOk == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            MediumBoldTextView tvDialogTitle = rootView.findViewById(id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // The holder is built only when every view was found. The root must be a LinearLayout,
            // or the cast throws ClassCastException.
            return new DialogLvDeviceTfErrorBinding((LinearLayout) rootView, llTop, tvContentDes,
                    tvDialogCancel, tvDialogContent, tvDialogOk, tvDialogTitle);
        }
        // getResourceName turns the id into package:id/name form, giving a message such as
        // "Missing required view with ID: <package>:id/tv_dialog_ok".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
