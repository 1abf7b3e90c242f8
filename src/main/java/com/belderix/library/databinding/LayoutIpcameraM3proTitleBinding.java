/*
 * Binds the layout_ipcamera_m3pro_title layout to typed view fields. inflate builds the view tree
 * and passes its root to bind, which looks up every required child by ID and throws, naming the
 * missing resource, if any is absent. getRoot returns the ConstraintLayout root, which is also
 * exposed as llTitle.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderix.library.R;

public final class LayoutIpcameraM3proTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCloudVipDes;

  @NonNull
  public final ImageView ivCloudVipStatus;

  @NonNull
  public final AppCompatImageView ivImageRight;

  @NonNull
  public final LinearLayout llSubVip;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final TextView tvTitleName;

  private LayoutIpcameraM3proTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivCloudVipDes,
      @NonNull ImageView ivCloudVipStatus, @NonNull AppCompatImageView ivImageRight,
      @NonNull LinearLayout llSubVip, @NonNull ConstraintLayout llTitle,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCloudVipDes = ivCloudVipDes;
    this.ivCloudVipStatus = ivCloudVipStatus;
    this.ivImageRight = ivImageRight;
    this.llSubVip = llSubVip;
    this.llTitle = llTitle;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes that depend on a parent are not turned into LayoutParams,
   * and the returned root is left detached.
   */
  @NonNull
  public static LayoutIpcameraM3proTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIpcameraM3proTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below with addView. The
    // parent is still passed, so the root gets LayoutParams generated from it.
    View root = inflater.inflate(R.layout.layout_ipcamera_m3pro_title, parent, false);
    // When attachToParent is true, the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIpcameraM3proTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding exactly the
    // view that was missing. For example, if iv_cloud_vip_des is absent, the search stops there
    // and later views are never looked up.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cloud_vip_des;
      ImageView ivCloudVipDes = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudVipDes == null) {
        break missingId;
      }

      id = R.id.iv_cloud_vip_status;
      ImageView ivCloudVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudVipStatus == null) {
        break missingId;
      }

      id = R.id.iv_image_right;
      AppCompatImageView ivImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRight == null) {
        break missingId;
      }

      id = R.id.ll_sub_vip;
      LinearLayout llSubVip = ViewBindings.findChildViewById(rootView, id);
      if (llSubVip == null) {
        break missingId;
      }

      // This view is not looked up; the root is cast directly. bind therefore requires rootView to
      // be a ConstraintLayout, or a ClassCastException is thrown.
      ConstraintLayout llTitle = (ConstraintLayout) rootView;

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new LayoutIpcameraM3proTitleBinding((ConstraintLayout) rootView, ivBack, ivCloudVipDes,
          ivCloudVipStatus, ivImageRight, llSubVip, llTitle, tvTitleName);
    }
    // This is reached only through a break. It turns the stored ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
