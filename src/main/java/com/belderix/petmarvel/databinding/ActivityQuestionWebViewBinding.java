/*
 * Wraps the activity_question_web_view layout with typed, non-null references to its
 * ConstraintLayout root and five child views. Callers either use inflate, which builds the view
 * tree and hands it to bind, or call bind directly on a tree inflated elsewhere. bind resolves
 * each child by ID and either returns a fully populated binding or throws, so a returned instance
 * never holds a null view.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityQuestionWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFeedback;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TitleView tvTitleWeb;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances only come from bind, which has already checked every view before calling
   * this.
   */
  private ActivityQuestionWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFeedback, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TitleView tvTitleWeb, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTitleWeb = tvTitleWeb;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens in one place below; a
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_question_web_view, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.btn_feedback;
      AppCompatButton btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_web;
      TitleView tvTitleWeb = rootView.findViewById(id);
      if (tvTitleWeb == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed as plain View, so any view type under v_line is accepted without a cast
      // failure.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ActivityQuestionWebViewBinding((ConstraintLayout) rootView, btnFeedback, tvContent,
          tvTitle, tvTitleWeb, vLine);
    }
    // id still holds the last ID tried, so a missing tv_content yields a message ending in
    // id/tv_content, and only the first absent view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
