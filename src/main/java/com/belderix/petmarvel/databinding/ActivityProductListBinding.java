/*
 * Binds the activity_product_list layout, whose root is a ConstraintLayout, to six typed child
 * fields. Both inflate overloads inflate the layout unattached and pass it to bind. bind checks
 * btn_feedback, iv_feedback_dot, rv_feedback, title_product_list, title_product_list_fl and
 * tv_title_feed in that order, then either builds the binding or throws, naming the first missing
 * id.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityProductListBinding implements ViewBinding {
    public final AppCompatButton btnFeedback;
    public final ImageView ivFeedbackDot;
    public final RecyclerView rvFeedback;
    /**
     * rootView is the view handed to bind, cast to ConstraintLayout, and reached only through
     * getRoot. The six public fields are its descendants, and none is null on a built instance.
     */
    private final ConstraintLayout rootView;
    public final TitleView titleProductList;
    public final FrameLayout titleProductListFl;
    public final MediumBoldTextView tvTitleFeed;

    /**
     * The constructor is private, and its only caller is bind, after all six lookups succeed. It
     * stores the arguments as given without checking them.
     */
    private ActivityProductListBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, ImageView imageView, RecyclerView recyclerView, TitleView titleView, FrameLayout frameLayout, MediumBoldTextView mediumBoldTextView) {
        this.rootView = constraintLayout;
        this.btnFeedback = appCompatButton;
        this.ivFeedbackDot = imageView;
        this.rvFeedback = recyclerView;
        this.titleProductList = titleView;
        this.titleProductListFl = frameLayout;
        this.tvTitleFeed = mediumBoldTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityProductListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityProductListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the returned View is the layout root that bind expects. A
        // true z with a null viewGroup throws at addView.
        View inflate = layoutInflater.inflate(R.layout.activity_product_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityProductListBinding bind(View view) {
        // i tracks the id being looked up so the final throw can name it. For example, a layout
        // without rv_feedback leaves i at R.id.rv_feedback when that check fails, and the last
        // three lookups are skipped.
        int i = R.id.btn_feedback;
        AppCompatButton appCompatButton = (AppCompatButton) view.findViewById(R.id.btn_feedback);
        if (appCompatButton != null) {
            i = R.id.iv_feedback_dot;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_feedback_dot);
            if (imageView != null) {
                i = R.id.rv_feedback;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_feedback);
                if (recyclerView != null) {
                    i = R.id.title_product_list;
                    TitleView titleView = (TitleView) view.findViewById(R.id.title_product_list);
                    if (titleView != null) {
                        i = R.id.title_product_list_fl;
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.title_product_list_fl);
                        if (frameLayout != null) {
                            i = R.id.tv_title_feed;
                            MediumBoldTextView mediumBoldTextView = (MediumBoldTextView) view.findViewById(R.id.tv_title_feed);
                            if (mediumBoldTextView != null) {
                                // The view passed in is cast to ConstraintLayout, so bind must
                                // receive the layout's own root, not a parent the layout was added
                                // to.
                                return new ActivityProductListBinding((ConstraintLayout) view, appCompatButton, imageView, recyclerView, titleView, frameLayout, mediumBoldTextView);
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any lookup returned null. getResourceName expands i into the
        // package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
