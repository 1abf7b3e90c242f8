/*
 * Binds the views of the fragment_home_smart layout to final fields: inflate builds the tree
 * detached, adds it to the parent when asked, and bind looks up seven ids in order while taking
 * the root, cast to SmartRefreshLayout, as the refresh container. A missing id ends binding with a
 * NullPointerException that names the first absent view, so a returned binding has every field
 * set.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeSmartBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clNoData;

  /**
   * Set from the root itself, so it is the same object that rootView holds and getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshViewSmart;

  @NonNull
  public final RecyclerView rvBindDevice;

  @NonNull
  public final ShadowLayout slAddDevice;

  @NonNull
  public final ShadowLayout slNoData;

  /**
   * Typed as plain View, so bind only checks that some view carries view_space; a widget of any
   * type under that id binds without a cast failure.
   */
  @NonNull
  public final View viewSpace;

  private FragmentHomeSmartBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clNoData,
      @NonNull SmartRefreshLayout refreshViewSmart, @NonNull RecyclerView rvBindDevice,
      @NonNull ShadowLayout slAddDevice, @NonNull ShadowLayout slNoData, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBanner = clBanner;
    this.clNoData = clNoData;
    this.refreshViewSmart = refreshViewSmart;
    this.rvBindDevice = rvBindDevice;
    this.slAddDevice = slAddDevice;
    this.slNoData = slNoData;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSmartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below, because inflating with attachToRoot true would return
    // the parent rather than the root that bind needs; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_smart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSmartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = rootView.findViewById(id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.cl_no_data;
      ConstraintLayout clNoData = rootView.findViewById(id);
      if (clNoData == null) {
        break missingId;
      }

      // Cast only after the three lookups before it succeed; a root that is not a
      // SmartRefreshLayout throws ClassCastException here instead of the missing-view error.
      SmartRefreshLayout refreshViewSmart = (SmartRefreshLayout) rootView;

      id = R.id.rv_bind_device;
      RecyclerView rvBindDevice = rootView.findViewById(id);
      if (rvBindDevice == null) {
        break missingId;
      }

      id = R.id.sl_add_device;
      ShadowLayout slAddDevice = rootView.findViewById(id);
      if (slAddDevice == null) {
        break missingId;
      }

      id = R.id.sl_no_data;
      ShadowLayout slNoData = rootView.findViewById(id);
      if (slNoData == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      return new FragmentHomeSmartBinding((SmartRefreshLayout) rootView, banner, clBanner, clNoData,
          refreshViewSmart, rvBindDevice, slAddDevice, slNoData, viewSpace);
    }
    // Resolves the failing id to its package:type/entry name for the message, only on this error
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
