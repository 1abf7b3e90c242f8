/*
 * Binds the tab_notice_new layout: a LinearLayout root holding an AppCompatImageView, a TextView
 * and a plain View. inflate builds the tree and calls bind. bind looks each child up by id in that
 * order and throws naming the first missing id, so no binding exists with a null field.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class TabNoticeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRedPoint;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View reference, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View viewTabBottom;

  private TabNoticeNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRedPoint, @NonNull TextView tvTitle,
      @NonNull View viewTabBottom) {
    this.rootView = rootView;
    this.ivRedPoint = ivRedPoint;
    this.tvTitle = tvTitle;
    this.viewTabBottom = viewTabBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabNoticeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNoticeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because addView below does the
    // attaching, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_notice_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNoticeNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if view_tab_bottom is missing but the other two exist, id equals
    // R.id.view_tab_bottom at the break, and the message carries its resource name.
    missingId: {
      id = R.id.iv_red_point;
      AppCompatImageView ivRedPoint = rootView.findViewById(id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_tab_bottom;
      View viewTabBottom = rootView.findViewById(id);
      if (viewTabBottom == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of tab_notice_new is not a
      // LinearLayout.
      return new TabNoticeNewBinding((LinearLayout) rootView, ivRedPoint, tvTitle, viewTabBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
