/*
 * Binds the fragment_youzan layout to a LinearLayout root holding a TitleView and a YouzanBrowser,
 * exposed as tvTitleShop and view. The inflate methods create the root and pass it to bind. bind
 * looks up tv_title_shop and then view, throwing a NullPointerException that names the first id
 * not found. The private constructor runs only after both lookups succeed.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;
import com.youzan.androidsdkx5.YouzanBrowser;

public final class FragmentYouzanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleView tvTitleShop;

    @NonNull
    public final YouzanBrowser view;

    private FragmentYouzanBinding(@NonNull LinearLayout rootView, @NonNull TitleView tvTitleShop,
            @NonNull YouzanBrowser view) {
        this.rootView = rootView;
        this.tvTitleShop = tvTitleShop;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYouzanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYouzanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the inflater does not attach the view; addView below does
        // that, so bind gets the layout root and not parent.
        View root = inflater.inflate(R.layout.fragment_youzan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYouzanBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_title_shop;
            TitleView tvTitleShop = (TitleView) rootView.findViewById(id);
            if (tvTitleShop == null) {
                break missingId;
            }

            // If both views are missing, only tv_title_shop is reported, since that lookup runs
            // first.
            id = R.id.view;
            YouzanBrowser view = (YouzanBrowser) rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, after
            // both child lookups have passed.
            return new FragmentYouzanBinding((LinearLayout) rootView, tvTitleShop, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
