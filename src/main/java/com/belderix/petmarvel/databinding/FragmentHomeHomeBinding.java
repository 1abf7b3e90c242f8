/*
 * Binds the fragment_home_home layout to typed fields: three image views, a TabLayout and a
 * ViewPager2 under a ConstraintLayout root. inflate passes the tree to bind, which resolves the
 * five ids in a fixed order, stops at the first one missing and throws with its resource name.
 * When all resolve, the returned holder lets the fragment connect tabLayout with viewPager and set
 * click handling on the icons.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belderix.petmarvel.R;

public final class FragmentHomeHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddDevice;

  @NonNull
  public final AppCompatImageView ivDeviceMessage;

  /**
   * Declared as ImageView rather than AppCompatImageView, so the layout may use either class for
   * iv_message without the lookup failing on a cast.
   */
  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddDevice, @NonNull AppCompatImageView ivDeviceMessage,
      @NonNull ImageView ivMessage, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivAddDevice = ivAddDevice;
    this.ivDeviceMessage = ivDeviceMessage;
    this.ivMessage = ivMessage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized by parent's layout params when a parent is given but attached only by the
    // addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_home_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a null result leaves id holding the child that
      // failed for the exception below.
      id = R.id.iv_add_device;
      AppCompatImageView ivAddDevice = rootView.findViewById(id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_message;
      AppCompatImageView ivDeviceMessage = rootView.findViewById(id);
      if (ivDeviceMessage == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      // The view with tab_layout must be a TabLayout; another class under that id throws
      // ClassCastException here instead of taking the missing-view path.
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // With view_pager checked last, a message naming it means the four earlier views were all
      // found.
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast fixes this holder to a ConstraintLayout root; a different root type in the
      // layout throws ClassCastException.
      return new FragmentHomeHomeBinding((ConstraintLayout) rootView, ivAddDevice,
          ivDeviceMessage, ivMessage, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
