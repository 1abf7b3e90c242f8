/*
 * Binds the activity_product_list_new layout: a title row, description and feedback rows, an
 * online row, two RecyclerViews and several labels, all under a LinearLayout root. inflate
 * inflates the layout detached, optionally adds it to a parent, and passes the root to bind. bind
 * resolves seventeen required views one at a time and hands them to the private constructor only
 * if none is missing. The resulting public fields are final, so callers read views straight from
 * the binding without searching the tree again.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderix.petmarvel.R;

public final class ActivityProductListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFeedbackRecord;

  @NonNull
  public final ImageView ivOrderDot;

  @NonNull
  public final LinearLayout llDes;

  @NonNull
  public final LinearLayout llDeviceDes;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvDeviceHotQuestion;

  @NonNull
  public final RecyclerView rvMyDevice;

  @NonNull
  public final TextView tvDeviceGuide;

  @NonNull
  public final TextView tvDeviceHotQuestion;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvQuestionFeedback;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDes;

  /**
   * Seventeen views arrive in the same alphabetical ID order that bind uses, iv_back through
   * tv_title_des. Because many share a type, such as seven TextViews and five LinearLayouts,
   * reordering arguments would still compile yet bind the wrong views. Any change here must keep
   * the order in step with the constructor call in bind.
   */
  private ActivityProductListNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFeedbackRecord, @NonNull ImageView ivOrderDot,
      @NonNull LinearLayout llDes, @NonNull LinearLayout llDeviceDes,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llOnline,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvDeviceHotQuestion,
      @NonNull RecyclerView rvMyDevice, @NonNull TextView tvDeviceGuide,
      @NonNull TextView tvDeviceHotQuestion, @NonNull TextView tvDeviceTitle,
      @NonNull TextView tvOnline, @NonNull TextView tvQuestionFeedback, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDes) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFeedbackRecord = ivFeedbackRecord;
    this.ivOrderDot = ivOrderDot;
    this.llDes = llDes;
    this.llDeviceDes = llDeviceDes;
    this.llFeedback = llFeedback;
    this.llOnline = llOnline;
    this.llTitle = llTitle;
    this.rvDeviceHotQuestion = rvDeviceHotQuestion;
    this.rvMyDevice = rvMyDevice;
    this.tvDeviceGuide = tvDeviceGuide;
    this.tvDeviceHotQuestion = tvDeviceHotQuestion;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvOnline = tvOnline;
    this.tvQuestionFeedback = tvQuestionFeedback;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays unattached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching happens in the next step via addView. That
    // step requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so on a break it holds the ID whose lookup returned
    // null. Only the first missing view is reported. For example, if both ll_online and tv_online
    // are absent, the block leaves at ll_online, and tv_online appears only after ll_online is
    // restored.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_feedback_record;
      ImageView ivFeedbackRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackRecord == null) {
        break missingId;
      }

      id = R.id.iv_order_dot;
      ImageView ivOrderDot = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDot == null) {
        break missingId;
      }

      id = R.id.ll_des;
      LinearLayout llDes = ViewBindings.findChildViewById(rootView, id);
      if (llDes == null) {
        break missingId;
      }

      id = R.id.ll_device_des;
      LinearLayout llDeviceDes = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceDes == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_device_hot_question;
      // Both RecyclerViews are only found here; nothing in bind sets adapters or layout managers
      // on them.
      RecyclerView rvDeviceHotQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceHotQuestion == null) {
        break missingId;
      }

      id = R.id.rv_my_device;
      RecyclerView rvMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_guide;
      TextView tvDeviceGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuide == null) {
        break missingId;
      }

      id = R.id.tv_device_hot_question;
      TextView tvDeviceHotQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceHotQuestion == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_question_feedback;
      TextView tvQuestionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionFeedback == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // The root cast happens last, after all seventeen lookups. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityProductListNewBinding((LinearLayout) rootView, ivBack, ivFeedbackRecord,
          ivOrderDot, llDes, llDeviceDes, llFeedback, llOnline, llTitle, rvDeviceHotQuestion,
          rvMyDevice, tvDeviceGuide, tvDeviceHotQuestion, tvDeviceTitle, tvOnline,
          tvQuestionFeedback, tvTitle, tvTitleDes);
    }
    // getResourceName converts the stored numeric id into its full resource name, so the message
    // names the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
