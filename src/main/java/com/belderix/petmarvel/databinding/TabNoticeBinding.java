/*
 * Binds the tab_notice layout, a RelativeLayout root with two AppCompatImageView children,
 * iv_red_point and iv_tab_icon. inflate produces the tree and hands it to bind. bind looks up both
 * ids and throws with the name of the first one missing, so a returned binding always has both
 * fields set.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class TabNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivRedPoint;

  @NonNull
  public final AppCompatImageView ivTabIcon;

  private TabNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivRedPoint, @NonNull AppCompatImageView ivTabIcon) {
    this.rootView = rootView;
    this.ivRedPoint = ivRedPoint;
    this.ivTabIcon = ivTabIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout params. Attaching happens below
    // when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before iv_tab_icon, so if both are missing the message names iv_red_point.
      id = R.id.iv_red_point;
      AppCompatImageView ivRedPoint = rootView.findViewById(id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_tab_icon;
      AppCompatImageView ivTabIcon = rootView.findViewById(id);
      if (ivTabIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new TabNoticeBinding((RelativeLayout) rootView, ivRedPoint, ivTabIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
