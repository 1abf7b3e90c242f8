/*
 * Turns the item_home_device_small_card layout into thirteen typed child references plus its
 * LinearLayout root, using the same inflate, bind and construct path as the big-card binding.
 * inflate builds the view tree, bind finds each required id beneath the root and stops at the
 * first one absent, and the private constructor only stores what bind found.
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
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

/**
 * Built only through bind, so every field is non-null and assigned once.
 */
public final class ItemHomeDeviceSmallCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final AppCompatImageView ivDeviceLock;

  @NonNull
  public final AppCompatImageView ivDeviceShare;

  @NonNull
  public final ShadowLayout slRoot;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceResetting;

  @NonNull
  public final TextView tvDeviceTitle1;

  @NonNull
  public final TextView tvDeviceTitle2;

  @NonNull
  public final TextView tvDeviceTitle3;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceValue1;

  @NonNull
  public final TextView tvDeviceValue2;

  /**
   * Typed as plain View, so any view class declared under view_space passes bind.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Parameter order must match the call in bind; twelve of the parameters share a type with at
   * least one other, so a misordered call would still compile and bind the wrong views.
   */
  private ItemHomeDeviceSmallCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDeviceIcon, @NonNull AppCompatImageView ivDeviceLock,
      @NonNull AppCompatImageView ivDeviceShare, @NonNull ShadowLayout slRoot,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceResetting,
      @NonNull TextView tvDeviceTitle1, @NonNull TextView tvDeviceTitle2,
      @NonNull TextView tvDeviceTitle3, @NonNull TextView tvDeviceType,
      @NonNull TextView tvDeviceValue1, @NonNull TextView tvDeviceValue2, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceLock = ivDeviceLock;
    this.ivDeviceShare = ivDeviceShare;
    this.slRoot = slRoot;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceResetting = tvDeviceResetting;
    this.tvDeviceTitle1 = tvDeviceTitle1;
    this.tvDeviceTitle2 = tvDeviceTitle2;
    this.tvDeviceTitle3 = tvDeviceTitle3;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceValue1 = tvDeviceValue1;
    this.tvDeviceValue2 = tvDeviceValue2;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceSmallCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; attaching is left to the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_device_small_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top LinearLayout, with all thirteen ids beneath it.
   */
  @NonNull
  public static ItemHomeDeviceSmallCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Failed lookups break out of this block to the error path; a complete set of views returns
    // from inside it.
    missingId: {
      id = R.id.iv_device_icon;
      AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_lock;
      AppCompatImageView ivDeviceLock = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceLock == null) {
        break missingId;
      }

      id = R.id.iv_device_share;
      AppCompatImageView ivDeviceShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceShare == null) {
        break missingId;
      }

      // Uses the same R.id.sl_root constant as the big card, but the search covers only this
      // root's children, so that is the view found here.
      id = R.id.sl_root;
      ShadowLayout slRoot = ViewBindings.findChildViewById(rootView, id);
      if (slRoot == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_resetting;
      TextView tvDeviceResetting = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceResetting == null) {
        break missingId;
      }

      id = R.id.tv_device_title1;
      TextView tvDeviceTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_device_title2;
      TextView tvDeviceTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_device_title3;
      TextView tvDeviceTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_value1;
      TextView tvDeviceValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceValue1 == null) {
        break missingId;
      }

      id = R.id.tv_device_value2;
      TextView tvDeviceValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceValue2 == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root's type is checked only by this cast; a non-LinearLayout root throws a
      // ClassCastException here.
      return new ItemHomeDeviceSmallCardBinding((LinearLayout) rootView, ivDeviceIcon, ivDeviceLock,
          ivDeviceShare, slRoot, tvDeviceName, tvDeviceResetting, tvDeviceTitle1, tvDeviceTitle2,
          tvDeviceTitle3, tvDeviceType, tvDeviceValue1, tvDeviceValue2, viewSpace);
    }
    // Names only the first missing view in lookup order. If both iv_device_lock and view_space are
    // absent, the message ends in id/iv_device_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
