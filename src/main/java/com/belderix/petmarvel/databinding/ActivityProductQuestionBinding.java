/*
 * Binds activity_product_question, a ConstraintLayout root holding a SmartRefreshLayout, a
 * RecyclerView and a TitleView, to typed fields. The inflate overloads create the layout
 * unattached, optionally add it to a parent, and call bind. bind looks up refresh_view_req,
 * rv_desc and tv_title_question in order and throws on the first one missing.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityProductQuestionBinding implements ViewBinding {
    public final SmartRefreshLayout refreshViewReq;
    public final RecyclerView rvDesc;
    private final ConstraintLayout rootView;
    public final TitleView tvTitleQuestion;

    /**
     * Only bind calls this private constructor, after all three lookups succeed, so
     * refreshViewReq, rvDesc and tvTitleQuestion are never null on an instance.
     */
    private ActivityProductQuestionBinding(ConstraintLayout constraintLayout, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, TitleView titleView) {
        this.rootView = constraintLayout;
        this.refreshViewReq = smartRefreshLayout;
        this.rvDesc = recyclerView;
        this.tvTitleQuestion = titleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityProductQuestionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityProductQuestionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false keeps the returned View as the layout root. addView
        // then attaches it only when z is true, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_product_question, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityProductQuestionBinding bind(View view) {
        // i starts at the first id and is updated before each lookup. A missing rv_desc, for
        // instance, leaves i at R.id.rv_desc for the message.
        int i = R.id.refresh_view_req;
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_view_req);
        if (smartRefreshLayout != null) {
            i = R.id.rv_desc;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_desc);
            if (recyclerView != null) {
                i = R.id.tv_title_question;
                TitleView titleView = (TitleView) view.findViewById(R.id.tv_title_question);
                if (titleView != null) {
                    return new ActivityProductQuestionBinding((ConstraintLayout) view, smartRefreshLayout, recyclerView, titleView);
                }
            }
        }
        // Any null lookup ends here with a NullPointerException, so no partly filled binding is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
