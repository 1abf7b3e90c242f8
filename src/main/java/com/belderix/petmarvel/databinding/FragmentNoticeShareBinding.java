package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The fragment_notice_share.xml layout file contains the following views:
 * <ul>
 *     <li>
 *         <b>~{@link #refreshViewShare} = {@link com.scwang.smartrefresh.layout.SmartRefreshLayout @+id/refresh_view_share}</b>
 *     </li>
 *     <li>
 *         <b>~{@link #rvShareTogether} = {@link androidx.recyclerview.widget.RecyclerView @+id/rv_share_together}</b>
 *     </li>
 *     <li>
 *         <b>~{@link #tvClear} = {@link android.widget.TextView @+id/tv_clear}</b>
 *     </li>
 *     <li>
 *         <b>~{@link #tvEmpty} = {@link android.widget.TextView @+id/tv_empty}</b>
 *     </li>
 *     <li>
 *         <b>~{@link #tvShareTitle} = {@link android.widget.TextView @+id/tv_share_title}</b>
 *     </li>
 * </ul>
 * @see FragmentNoticeShareBinding#inflate
 * @see FragmentNoticeShareBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see FragmentNoticeShareBinding#bind(View)
 */
@SuppressWarnings("unused")
public final class FragmentNoticeShareBinding implements ViewBinding {
    /** The root of the inflated layout. This is the same as the one returned by {@link #getRoot}. */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view with id "{@link R.id#refresh_view_share @+id/refresh_view_share}".
     */
    @NonNull
    public final SmartRefreshLayout refreshViewShare;

    /**
     * The view with id "{@link R.id#rv_share_together @+id/rv_share_together}" and which bears the variable "rvShareTogether".
     */
    @NonNull
    public final RecyclerView rvShareTogether;

    /**
     * The view with id "{@link R.id#tv_clear @+id/tv_clear}" and which bears the variable "tvClear".
     */
    @NonNull
    public final TextView tvClear;

    /**
     * The view with id "{@link R.id#tv_empty @+id/tv_empty}" and which bears the variable "tvEmpty".
     */
    @NonNull
    public final TextView tvEmpty;

    /**
     * The view with id "{@link R.id#tv_share_title @+id/tv_share_title}" and which bears the variable "tvShareTitle".
     */
    @NonNull
    public final TextView tvShareTitle;

    /**
     * Only bind creates instances, after confirming that all five required views exist.
     */
    private FragmentNoticeShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartRefreshLayout refreshViewShare, @NonNull RecyclerView rvShareTogether,
            @NonNull TextView tvClear, @NonNull TextView tvEmpty, @NonNull TextView tvShareTitle) {
        this.rootView = rootView;
        this.refreshViewShare = refreshViewShare;
        this.rvShareTogether = rvShareTogether;
        this.tvClear = tvClear;
        this.tvEmpty = tvEmpty;
        this.tvShareTitle = tvShareTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return An instance of FragmentNoticeShareBinding for this layout.
     */
    @NonNull
    public static FragmentNoticeShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root If not null, this will be used as the parent for the inflated views.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
     * @return An instance of FragmentNoticeShareBinding for this layout.
     */
    @NonNull
    public static FragmentNoticeShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated without attaching, so bind receives the layout root and not the
        // parent. When attachToRoot is true, root must be non-null or addView throws.
        @NonNull View view = inflater.inflate(R.layout.fragment_notice_share, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the given View to the associated views in the layout.
     *
     * @param view A view that matches the layout of this binding.
     * @return An instance of FragmentNoticeShareBinding for the layout.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static FragmentNoticeShareBinding bind(@NonNull View view) {
        // id of the view being looked up, reported when it is missing
        int id = R.id.refresh_view_share;
        // The five lookups run in a fixed order. Before each one, id is set to that view, so a
        // failure names the first missing view. For example, if tv_clear is absent, the exception
        // names tv_clear even when tv_empty is also absent.
        SmartRefreshLayout refreshViewShare = (SmartRefreshLayout) view.findViewById(R.id.refresh_view_share);
        if (refreshViewShare != null) {
            id = R.id.rv_share_together;
            RecyclerView rvShareTogether = (RecyclerView) view.findViewById(R.id.rv_share_together);
            if (rvShareTogether != null) {
                id = R.id.tv_clear;
                TextView tvClear = (TextView) view.findViewById(R.id.tv_clear);
                if (tvClear != null) {
                    id = R.id.tv_empty;
                    TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
                    if (tvEmpty != null) {
                        id = R.id.tv_share_title;
                        TextView tvShareTitle = (TextView) view.findViewById(R.id.tv_share_title);
                        if (tvShareTitle != null) {
                            // The cast requires the root of fragment_notice_share to be a
                            // ConstraintLayout. Any other root type throws ClassCastException.
                            return new FragmentNoticeShareBinding((ConstraintLayout) view, refreshViewShare,
                                    rvShareTogether, tvClear, tvEmpty, tvShareTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id then names that view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
