/*
 * Wraps the dialog_home_advertise layout so callers get its close image, top image and bottom
 * touch view as typed fields rather than looking them up repeatedly. A caller either inflates the
 * layout, which passes the new tree to bind, or hands an already inflated tree directly to bind.
 * bind finds each required child by id and builds the holder only when all three are present. The
 * fields are final, so a holder always points at the views found when it was built.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;

public final class DialogHomeAdvertiseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final View viewBottomTouch;

    private DialogHomeAdvertiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivTop, @NonNull View viewBottomTouch) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.viewBottomTouch = viewBottomTouch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // own width and height attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is always inflated detached and then attached by hand. When parent is given, it
        // only supplies layout params here. A caller passing attachToParent true must also pass a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_home_advertise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeAdvertiseBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The lookups run in a fixed order. If iv_close and view_bottom_touch are both absent, the
        // exception names iv_close.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.view_bottom_touch;
            View viewBottomTouch = rootView.findViewById(id);
            if (viewBottomTouch == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout. Any other root type
            // fails here with ClassCastException instead of the missing-view error.
            return new DialogHomeAdvertiseBinding((LinearLayout) rootView, ivClose, ivTop,
                    viewBottomTouch);
        }
        // getResourceName returns the package:type/entry form, so the message reads like "Missing
        // required view with ID: <package>:id/iv_top".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
