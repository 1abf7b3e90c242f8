/*
 * Gives typed access to the activity_product_guide layout: a title row with back and
 * feedback-record icons and a title text, above a RecyclerView. Callers get an instance through
 * inflate, which inflates the layout and delegates to bind, or by calling bind directly on an
 * existing tree. bind looks up the five views in alphabetical ID order and throws a
 * NullPointerException naming the first one that is absent.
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

public final class ActivityProductGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFeedbackRecord;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvFeedback;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind with every view already found. Parameter order matches the lookup order
   * there.
   */
  private ActivityProductGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFeedbackRecord, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvFeedback, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFeedbackRecord = ivFeedbackRecord;
    this.llTitle = llTitle;
    this.rvFeedback = rvFeedback;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done below by addView,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. For example, if id
    // holds R.id.rv_feedback when that search returns null, the message names rv_feedback and
    // tv_title is never searched.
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

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_feedback;
      RecyclerView rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups; a root of another type throws
      // ClassCastException here.
      return new ActivityProductGuideBinding((LinearLayout) rootView, ivBack, ivFeedbackRecord,
          llTitle, rvFeedback, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
