/*
 * Holds typed references to the views of the view_provision_percent_new layout: a LinearLayout
 * root, three LinearLayout rows and three AppCompatImageView step images. Both inflate overloads
 * end in bind. bind looks up every view by ID and calls the private constructor only when all six
 * are found, so an instance never holds a null reference.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;

public final class ViewProvisionPercentNewBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeviceInit;

  @NonNull
  public final LinearLayout llFindDevice;

  @NonNull
  public final LinearLayout llGoCloud;

  @NonNull
  public final AppCompatImageView stepProcessDevice;

  @NonNull
  public final AppCompatImageView stepProcessDeviceCloud;

  @NonNull
  public final AppCompatImageView stepProcessDeviceInit;

  private ViewProvisionPercentNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeviceInit, @NonNull LinearLayout llFindDevice,
      @NonNull LinearLayout llGoCloud, @NonNull AppCompatImageView stepProcessDevice,
      @NonNull AppCompatImageView stepProcessDeviceCloud,
      @NonNull AppCompatImageView stepProcessDeviceInit) {
    this.rootView = rootView;
    this.llDeviceInit = llDeviceInit;
    this.llFindDevice = llFindDevice;
    this.llGoCloud = llGoCloud;
    this.stepProcessDevice = stepProcessDevice;
    this.stepProcessDeviceCloud = stepProcessDeviceCloud;
    this.stepProcessDeviceInit = stepProcessDeviceInit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProvisionPercentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is added to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProvisionPercentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below, which is why false is given here.
    View root = inflater.inflate(R.layout.view_provision_percent_new, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProvisionPercentNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ll_device_init;
      // findViewById searches rootView itself and its descendants. The checks run in field order,
      // so when several views are missing the error names ll_device_init before ll_find_device,
      // and so on.
      LinearLayout llDeviceInit = rootView.findViewById(id);
      if (llDeviceInit == null) {
        break missingId;
      }

      id = R.id.ll_find_device;
      LinearLayout llFindDevice = rootView.findViewById(id);
      if (llFindDevice == null) {
        break missingId;
      }

      id = R.id.ll_go_cloud;
      LinearLayout llGoCloud = rootView.findViewById(id);
      if (llGoCloud == null) {
        break missingId;
      }

      id = R.id.step_process_device;
      AppCompatImageView stepProcessDevice = rootView.findViewById(id);
      if (stepProcessDevice == null) {
        break missingId;
      }

      id = R.id.step_process_device_cloud;
      AppCompatImageView stepProcessDeviceCloud = rootView.findViewById(id);
      if (stepProcessDeviceCloud == null) {
        break missingId;
      }

      id = R.id.step_process_device_init;
      AppCompatImageView stepProcessDeviceInit = rootView.findViewById(id);
      if (stepProcessDeviceInit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is called on a view from another layout.
      return new ViewProvisionPercentNewBinding((LinearLayout) rootView, llDeviceInit, llFindDevice,
          llGoCloud, stepProcessDevice, stepProcessDeviceCloud, stepProcessDeviceInit);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view's ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
