package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for the fragment_notice_vip.xml layout.
 * @see FragmentNoticeVipBinding#inflate
 * @see FragmentNoticeVipBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see FragmentNoticeVipBinding#bind(View)
 */
@SuppressWarnings("unused")
public final class FragmentNoticeVipBinding implements ViewBinding {
    /** The root of the inflated layout. This is the same as the one returned by {@link #getRoot}. */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with id "{@link R.id#refresh_view_vip @+id/refresh_view_vip}".
     */
    @NonNull
    public final SmartRefreshLayout refreshViewVip;

    /**
     * The view with id "{@link R.id#rv_vip @+id/rv_vip}" and which bears the variable "rvVip".
     */
    @NonNull
    public final RecyclerView rvVip;

    /**
     * The view with id "{@link R.id#tv_empty @+id/tv_empty}" and which bears the variable "tvEmpty".
     */
    @NonNull
    public final TextView tvEmpty;

    /**
     * Only bind creates instances, after confirming that every required view exists.
     */
    private FragmentNoticeVipBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshViewVip, @NonNull RecyclerView rvVip,
            @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.refreshViewVip = refreshViewVip;
        this.rvVip = rvVip;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return An instance of FragmentNoticeVipBinding for this layout.
     */
    @NonNull
    public static FragmentNoticeVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root If not null, this will be used as the parent for the inflated views.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
     * @return An instance of FragmentNoticeVipBinding for this layout.
     */
    @NonNull
    public static FragmentNoticeVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated without attaching, so bind receives the layout root and not the
        // parent. When attachToRoot is true, root must be non-null or addView throws.
        @NonNull View view = inflater.inflate(R.layout.fragment_notice_vip, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the given View to the associated views in the layout.
     *
     * @param view A view that matches the layout of this binding.
     * @return An instance of FragmentNoticeVipBinding for the layout.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static FragmentNoticeVipBinding bind(@NonNull View view) {
        // id of the view being looked up, reported when it is missing
        int id = R.id.refresh_view_vip;
        // Lookups run in a fixed order, and id always holds the view currently being looked up.
        // The exception therefore names the first missing view.
        SmartRefreshLayout refreshViewVip = (SmartRefreshLayout) view.findViewById(R.id.refresh_view_vip);
        if (refreshViewVip != null) {
            id = R.id.rv_vip;
            RecyclerView rvVip = (RecyclerView) view.findViewById(R.id.rv_vip);
            if (rvVip != null) {
                id = R.id.tv_empty;
                TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
                if (tvEmpty != null) {
                    // The cast requires the root of fragment_notice_vip to be a LinearLayout. Any
                    // other root type throws ClassCastException.
                    return new FragmentNoticeVipBinding((LinearLayout) view, refreshViewVip, rvVip, tvEmpty);
                }
            }
        }
        // Reached only when a lookup returned null. id then names that view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
