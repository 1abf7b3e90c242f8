/*
 * Binds the activity_support_device_reset_new layout the same way. inflate builds the tree and
 * passes its root to bind, which finds eight child views by ID, casts them, and hands them with
 * the ConstraintLayout root to the private constructor. A missing child ends bind with a
 * NullPointerException naming the first absent ID in lookup order.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivitySupportDeviceResetNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopDes;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rvDeviceDes;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvResetTitle;

  @NonNull
  public final TitleView tvTitleReset;

  @NonNull
  public final TextView tvVideoHelp;

  private ActivitySupportDeviceResetNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopDes, @NonNull AppCompatImageView ivGuide,
      @NonNull NestedScrollView nsvScroll, @NonNull RecyclerView rvDeviceDes,
      @NonNull TextView tvNext, @NonNull TextView tvResetTitle, @NonNull TitleView tvTitleReset,
      @NonNull TextView tvVideoHelp) {
    this.rootView = rootView;
    this.clTopDes = clTopDes;
    this.ivGuide = ivGuide;
    this.nsvScroll = nsvScroll;
    this.rvDeviceDes = rvDeviceDes;
    this.tvNext = tvNext;
    this.tvResetTitle = tvResetTitle;
    this.tvTitleReset = tvTitleReset;
    this.tvVideoHelp = tvVideoHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportDeviceResetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached; the caller
    // places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportDeviceResetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_support_device_reset_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportDeviceResetNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Order decides the report: with both cl_top_des and tv_next missing, id stops at
      // R.id.cl_top_des.
      id = R.id.cl_top_des;
      ConstraintLayout clTopDes = (ConstraintLayout) rootView.findViewById(id);
      if (clTopDes == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      AppCompatImageView ivGuide = (AppCompatImageView) rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      // R.id.nsv_scroll is the same constant ActivitySupportDeviceNewBinding looks up. Each search
      // is limited to this rootView and its descendants, so the two layouts never see each other's
      // views.
      id = R.id.nsv_scroll;
      NestedScrollView nsvScroll = (NestedScrollView) rootView.findViewById(id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.rv_device_des;
      RecyclerView rvDeviceDes = (RecyclerView) rootView.findViewById(id);
      if (rvDeviceDes == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_reset_title;
      TextView tvResetTitle = (TextView) rootView.findViewById(id);
      if (tvResetTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_reset;
      // TitleView is cast like the framework widgets; if tv_title_reset is on a view of another
      // type, the cast throws ClassCastException.
      TitleView tvTitleReset = (TitleView) rootView.findViewById(id);
      if (tvTitleReset == null) {
        break missingId;
      }

      id = R.id.tv_video_help;
      TextView tvVideoHelp = (TextView) rootView.findViewById(id);
      if (tvVideoHelp == null) {
        break missingId;
      }

      // Reached after all eight lookups succeed; the final cast requires the root view itself to
      // be a ConstraintLayout.
      return new ActivitySupportDeviceResetNewBinding((ConstraintLayout) rootView, clTopDes,
          ivGuide, nsvScroll, rvDeviceDes, tvNext, tvResetTitle, tvTitleReset, tvVideoHelp);
    }
    // id holds the lookup that failed; for example, a missing iv_guide resolves to
    // com.belderix.petmarvel:id/iv_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
