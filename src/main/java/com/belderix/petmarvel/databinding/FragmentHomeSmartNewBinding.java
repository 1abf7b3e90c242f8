/*
 * Wraps the fragment_home_smart_new layout, whose root is a SmartRefreshLayout, in typed fields.
 * Those fields cover a Banner, several ConstraintLayouts, two RecyclerViews, a ShadowLayout, text
 * views and one plain View. inflate builds the tree and hands it to bind. bind checks fifteen
 * children by id in declaration order and stops at the first one absent. The root is not looked
 * up. It is cast and stored twice, as the private rootView and as the public refreshViewSmart, so
 * both name the same object.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeSmartNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as refreshViewSmart.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clBannerOut;

  @NonNull
  public final ConstraintLayout clCloudDevice;

  @NonNull
  public final ConstraintLayout clDeviceFalse;

  @NonNull
  public final ConstraintLayout clNoData;

  /**
   * Taken from the root by a cast rather than by lookup, so the missing-view error can never name
   * it.
   */
  @NonNull
  public final SmartRefreshLayout refreshViewSmart;

  @NonNull
  public final RecyclerView rvBindDevice;

  @NonNull
  public final RecyclerView rvDeviceFalse;

  @NonNull
  public final ShadowLayout slConnectionDevice;

  @NonNull
  public final TextView tvConnectionContext;

  @NonNull
  public final TextView tvConnectionDevice;

  @NonNull
  public final TextView tvConnectionTitle;

  @NonNull
  public final TextView tvDeviceTitle;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewNoDataSpace;

  private FragmentHomeSmartNewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner banner, @NonNull ConstraintLayout clBanner,
      @NonNull ConstraintLayout clBannerOut, @NonNull ConstraintLayout clCloudDevice,
      @NonNull ConstraintLayout clDeviceFalse, @NonNull ConstraintLayout clNoData,
      @NonNull SmartRefreshLayout refreshViewSmart, @NonNull RecyclerView rvBindDevice,
      @NonNull RecyclerView rvDeviceFalse, @NonNull ShadowLayout slConnectionDevice,
      @NonNull TextView tvConnectionContext, @NonNull TextView tvConnectionDevice,
      @NonNull TextView tvConnectionTitle, @NonNull TextView tvDeviceTitle,
      @NonNull View viewNoDataSpace) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBanner = clBanner;
    this.clBannerOut = clBannerOut;
    this.clCloudDevice = clCloudDevice;
    this.clDeviceFalse = clDeviceFalse;
    this.clNoData = clNoData;
    this.refreshViewSmart = refreshViewSmart;
    this.rvBindDevice = rvBindDevice;
    this.rvDeviceFalse = rvDeviceFalse;
    this.slConnectionDevice = slConnectionDevice;
    this.tvConnectionContext = tvConnectionContext;
    this.tvConnectionDevice = tvConnectionDevice;
    this.tvConnectionTitle = tvConnectionTitle;
    this.tvDeviceTitle = tvDeviceTitle;
    this.viewNoDataSpace = viewNoDataSpace;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSmartNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSmartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand below, and only
    // after inflating succeeds. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_smart_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSmartNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each find assigns the result to the declared type, so a view with the right id but the wrong
    // class fails with a ClassCastException, not the missing-view error. For example, a cl_banner
    // that is not a ConstraintLayout would fail that way.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.cl_banner_out;
      ConstraintLayout clBannerOut = ViewBindings.findChildViewById(rootView, id);
      if (clBannerOut == null) {
        break missingId;
      }

      id = R.id.cl_cloud_device;
      ConstraintLayout clCloudDevice = ViewBindings.findChildViewById(rootView, id);
      if (clCloudDevice == null) {
        break missingId;
      }

      id = R.id.cl_device_false;
      ConstraintLayout clDeviceFalse = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceFalse == null) {
        break missingId;
      }

      id = R.id.cl_no_data;
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root's own view is taken by this
      // cast instead. If the root is not a SmartRefreshLayout, the exception comes from this cast.
      SmartRefreshLayout refreshViewSmart = (SmartRefreshLayout) rootView;

      id = R.id.rv_bind_device;
      RecyclerView rvBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvBindDevice == null) {
        break missingId;
      }

      id = R.id.rv_device_false;
      RecyclerView rvDeviceFalse = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceFalse == null) {
        break missingId;
      }

      id = R.id.sl_connection_device;
      ShadowLayout slConnectionDevice = ViewBindings.findChildViewById(rootView, id);
      if (slConnectionDevice == null) {
        break missingId;
      }

      id = R.id.tv_connection_context;
      TextView tvConnectionContext = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionContext == null) {
        break missingId;
      }

      id = R.id.tv_connection_device;
      TextView tvConnectionDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionDevice == null) {
        break missingId;
      }

      id = R.id.tv_connection_title;
      TextView tvConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.view_no_data_space;
      View viewNoDataSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewNoDataSpace == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which is what lets every field be
      // declared @NonNull.
      return new FragmentHomeSmartNewBinding((SmartRefreshLayout) rootView, banner, clBanner,
          clBannerOut, clCloudDevice, clDeviceFalse, clNoData, refreshViewSmart, rvBindDevice,
          rvDeviceFalse, slConnectionDevice, tvConnectionContext, tvConnectionDevice,
          tvConnectionTitle, tvDeviceTitle, viewNoDataSpace);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
