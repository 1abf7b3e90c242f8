/*
 * Declares the typed view holder for the feedback detail layout: nine view references, among them
 * a SmartRefreshLayout and a RecyclerView, plus a bindable FeedbackDetailVM slot. Every inflate
 * and bind factory resolves to activity_feedback_detail through the ViewDataBinding base. A
 * concrete subclass passes the views to the constructor and implements setVm, and getVm only
 * returns the model that setVm stored.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;
import com.belderix.petmarvel.feedback.detail.FeedbackDetailVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFeedbackDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvFeedbackDetail;

  @NonNull
  public final MediumBoldTextView tvHadResolve;

  @NonNull
  public final MediumBoldTextView tvReFeedback;

  @NonNull
  public final TextView tvReFeedbackEnd;

  @NonNull
  public final TitleView tvTitleFeedbackDetail;

  @NonNull
  public final View vFeedbackOperate;

  @NonNull
  public final View vHadResolve;

  /**
   * Written by the subclass's setVm. It is null until a model is set, and getVm then returns null.
   */
  @Bindable
  protected FeedbackDetailVM mVm;

  /**
   * The base class sizes its table of observed fields from _localFieldCount. The views are kept in
   * the order they are passed.
   */
  protected ActivityFeedbackDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContinue, SmartRefreshLayout refreshView,
      RecyclerView rvFeedbackDetail, MediumBoldTextView tvHadResolve,
      MediumBoldTextView tvReFeedback, TextView tvReFeedbackEnd, TitleView tvTitleFeedbackDetail,
      View vFeedbackOperate, View vHadResolve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContinue = llContinue;
    this.refreshView = refreshView;
    this.rvFeedbackDetail = rvFeedbackDetail;
    this.tvHadResolve = tvHadResolve;
    this.tvReFeedback = tvReFeedback;
    this.tvReFeedbackEnd = tvReFeedbackEnd;
    this.tvTitleFeedbackDetail = tvTitleFeedbackDetail;
    this.vFeedbackOperate = vFeedbackOperate;
    this.vHadResolve = vHadResolve;
  }

  public abstract void setVm(@Nullable FeedbackDetailVM vm);

  @Nullable
  public FeedbackDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers choose only the parent and the attach
    // mode.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds the binding. attachToRoot has its
    // usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityFeedbackDetailBinding>inflateInternal(inflater, R.layout.activity_feedback_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned binding's root is not added to any view
    // group.
    return ViewDataBinding.<ActivityFeedbackDetailBinding>inflateInternal(inflater, R.layout.activity_feedback_detail, null, false, component);
  }

  public static ActivityFeedbackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_feedback_detail inflation.
    return (ActivityFeedbackDetailBinding)bind(component, view, R.layout.activity_feedback_detail);
  }
}
