/*
 * Binds the activity_support_device_new layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up 24 child views by ID, casts each to its
 * declared widget type, and passes them with the root to the private constructor. Every field is
 * final and set once, so a binding reflects the tree it was built from. Callers either use
 * inflate, which creates the views, or call bind on a tree already inflated from the same layout.
 * Both paths end in bind's checks, so a returned binding never has a null field.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belderix.petmarvel.R;

/**
 * Implements ViewBinding, whose one required method is getRoot. The 24 public fields give callers
 * the named children directly, without their own findViewById calls or casts.
 */
public final class ActivitySupportDeviceNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clNoFindDevice;

  @NonNull
  public final ConstraintLayout clSearchResult;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFindDeviceStart;

  @NonNull
  public final AppCompatImageView ivNoFindDeviceTop;

  @NonNull
  public final LinearLayout llFindDevice;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rlSearchResult;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final RecyclerView rvDeviceListOnly;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCustomAdd;

  @NonNull
  public final TextView tvCustomAddOnly;

  @NonNull
  public final TextView tvDeviceFindNum;

  @NonNull
  public final TextView tvDeviceNoPermission;

  @NonNull
  public final TextView tvFindDevice;

  @NonNull
  public final TextView tvNoFindDeviceDes;

  @NonNull
  public final TextView tvNoFindDeviceTimeout;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor itself only stores the references and does no checking.
   */
  private ActivitySupportDeviceNewBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout clNoFindDevice, @NonNull ConstraintLayout clSearchResult,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivBack, @NonNull ImageView ivFindDeviceStart,
      @NonNull AppCompatImageView ivNoFindDeviceTop, @NonNull LinearLayout llFindDevice,
      @NonNull LinearLayout llTitle, @NonNull NestedScrollView nsvScroll,
      @NonNull RecyclerView rlSearchResult, @NonNull RecyclerView rvDeviceList,
      @NonNull RecyclerView rvDeviceListOnly, @NonNull Toolbar toolbar, @NonNull TextView tvCustomAdd,
      @NonNull TextView tvCustomAddOnly, @NonNull TextView tvDeviceFindNum,
      @NonNull TextView tvDeviceNoPermission, @NonNull TextView tvFindDevice,
      @NonNull TextView tvNoFindDeviceDes, @NonNull TextView tvNoFindDeviceTimeout,
      @NonNull TextView tvTopTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clNoFindDevice = clNoFindDevice;
    this.clSearchResult = clSearchResult;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivArrowRight = ivArrowRight;
    this.ivBack = ivBack;
    this.ivFindDeviceStart = ivFindDeviceStart;
    this.ivNoFindDeviceTop = ivNoFindDeviceTop;
    this.llFindDevice = llFindDevice;
    this.llTitle = llTitle;
    this.nsvScroll = nsvScroll;
    this.rlSearchResult = rlSearchResult;
    this.rvDeviceList = rvDeviceList;
    this.rvDeviceListOnly = rvDeviceListOnly;
    this.toolbar = toolbar;
    this.tvCustomAdd = tvCustomAdd;
    this.tvCustomAddOnly = tvCustomAddOnly;
    this.tvDeviceFindNum = tvDeviceFindNum;
    this.tvDeviceNoPermission = tvDeviceNoPermission;
    this.tvFindDevice = tvFindDevice;
    this.tvNoFindDeviceDes = tvNoFindDeviceDes;
    this.tvNoFindDeviceTimeout = tvNoFindDeviceTimeout;
    this.tvTopTitle = tvTopTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the field itself, which is the exact object given to bind, so changes made through
    // it show in the live view tree.
    return rootView;
  }

  @NonNull
  public static ActivitySupportDeviceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere. The caller must place it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportDeviceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params suited to
    // that parent from the root's layout attributes, without adding the view yet. Adding happens
    // only in the next step, and only when asked.
    View root = inflater.inflate(R.layout.activity_support_device_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySupportDeviceNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null wins: if both iv_back and toolbar were
      // missing, only iv_back would be reported. findViewById also matches the root itself and
      // searches all its descendants. If the ID exists on a view of another type, the cast throws
      // ClassCastException instead of breaking out.
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cl_no_find_device;
      ConstraintLayout clNoFindDevice = (ConstraintLayout) rootView.findViewById(id);
      if (clNoFindDevice == null) {
        break missingId;
      }

      id = R.id.cl_search_result;
      ConstraintLayout clSearchResult = (ConstraintLayout) rootView.findViewById(id);
      if (clSearchResult == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = (ImageView) rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_find_device_start;
      ImageView ivFindDeviceStart = (ImageView) rootView.findViewById(id);
      if (ivFindDeviceStart == null) {
        break missingId;
      }

      id = R.id.iv_no_find_device_top;
      AppCompatImageView ivNoFindDeviceTop = (AppCompatImageView) rootView.findViewById(id);
      if (ivNoFindDeviceTop == null) {
        break missingId;
      }

      id = R.id.ll_find_device;
      LinearLayout llFindDevice = (LinearLayout) rootView.findViewById(id);
      if (llFindDevice == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.nsv_scroll;
      NestedScrollView nsvScroll = (NestedScrollView) rootView.findViewById(id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.rl_search_result;
      RecyclerView rlSearchResult = (RecyclerView) rootView.findViewById(id);
      if (rlSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = (RecyclerView) rootView.findViewById(id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.rv_device_list_only;
      RecyclerView rvDeviceListOnly = (RecyclerView) rootView.findViewById(id);
      if (rvDeviceListOnly == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // If only tv_custom_add were missing, the fifteen lookups above would succeed and id would
      // be left at R.id.tv_custom_add. The break then skips the remaining eight lookups and the
      // constructor.
      id = R.id.tv_custom_add;
      TextView tvCustomAdd = (TextView) rootView.findViewById(id);
      if (tvCustomAdd == null) {
        break missingId;
      }

      id = R.id.tv_custom_add_only;
      TextView tvCustomAddOnly = (TextView) rootView.findViewById(id);
      if (tvCustomAddOnly == null) {
        break missingId;
      }

      id = R.id.tv_device_find_num;
      TextView tvDeviceFindNum = (TextView) rootView.findViewById(id);
      if (tvDeviceFindNum == null) {
        break missingId;
      }

      id = R.id.tv_device_no_permission;
      TextView tvDeviceNoPermission = (TextView) rootView.findViewById(id);
      if (tvDeviceNoPermission == null) {
        break missingId;
      }

      id = R.id.tv_find_device;
      TextView tvFindDevice = (TextView) rootView.findViewById(id);
      if (tvFindDevice == null) {
        break missingId;
      }

      id = R.id.tv_no_find_device_des;
      TextView tvNoFindDeviceDes = (TextView) rootView.findViewById(id);
      if (tvNoFindDeviceDes == null) {
        break missingId;
      }

      id = R.id.tv_no_find_device_timeout;
      TextView tvNoFindDeviceTimeout = (TextView) rootView.findViewById(id);
      if (tvNoFindDeviceTimeout == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = (TextView) rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is needed because the field is typed as plain View, so any widget carrying
      // view_line is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null, and the FrameLayout cast of the root
      // is the last check. Arguments must follow the constructor's parameter order exactly:
      // several parameters share a type, so a swap would still compile and bind the wrong views.
      return new ActivitySupportDeviceNewBinding((FrameLayout) rootView, appbar, clNoFindDevice,
          clSearchResult, collapsingToolbarLayout, ivArrowRight, ivBack, ivFindDeviceStart,
          ivNoFindDeviceTop, llFindDevice, llTitle, nsvScroll, rlSearchResult, rvDeviceList,
          rvDeviceListOnly, toolbar, tvCustomAdd, tvCustomAddOnly, tvDeviceFindNum,
          tvDeviceNoPermission, tvFindDevice, tvNoFindDeviceDes, tvNoFindDeviceTimeout, tvTopTitle,
          viewLine);
    }
    // id still holds the lookup that failed. getResourceName gives the "package:type/entry" form,
    // e.g. com.belderix.petmarvel:id/appbar when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the NullPointerException, so the message names the view the
    // layout lacks rather than just where the null arose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
