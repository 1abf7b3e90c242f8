/*
 * Wraps the activity_question_hot layout so that callers reach its views through typed final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind can also wrap a tree that was inflated elsewhere. bind finds each required child by
 * id, and only when all are present does it call the private constructor. The fields never change
 * after that, and getRoot returns the top LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderix.petmarvel.R;

public final class ActivityQuestionHotBinding implements ViewBinding {
  /**
   * Top of the tree. The cast in bind runs only after every child is found, so a root that is not
   * a LinearLayout fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFeedbackRecord;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityQuestionHotBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFeedbackRecord, @NonNull LinearLayout llTitle,
      @NonNull TextView tvContent, @NonNull TextView tvQuestionTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFeedbackRecord = ivFeedbackRecord;
    this.llTitle = llTitle;
    this.tvContent = tvContent;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ params from the XML are not turned into LayoutParams
    // until something adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its LayoutParams type applies to the root. Attaching is
    // always left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionHotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and id keeps the last one tried. For example, if iv_back is
    // found and iv_feedback_record is absent, the break leaves id equal to
    // R.id.iv_feedback_record, and that is the name reported even if later views are missing too.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityQuestionHotBinding((LinearLayout) rootView, ivBack, ivFeedbackRecord,
          llTitle, tvContent, tvQuestionTitle, tvTitle);
    }
    // Converts the numeric id to its package:type/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
