/*
 * Wraps the activity_device_attach layout's root ConstraintLayout around four children: a
 * RecyclerView, a TitleView, and a ConstraintLayout holding an ImageView. inflate always inflates
 * unattached, optionally adds the root to the parent, then calls bind. bind looks up each child by
 * ID in declaration order and returns a binding only when all four exist. The fields never change
 * after construction, so a binding stays tied to the view tree it was built from.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityDeviceAttachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flNoDevice;

  @NonNull
  public final ImageView ivNoDevice;

  @NonNull
  public final RecyclerView rvAttach;

  @NonNull
  public final TitleView tvTitleDeviceAttach;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ActivityDeviceAttachBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flNoDevice, @NonNull ImageView ivNoDevice,
      @NonNull RecyclerView rvAttach, @NonNull TitleView tvTitleDeviceAttach) {
    this.rootView = rootView;
    this.flNoDevice = flNoDevice;
    this.ivNoDevice = ivNoDevice;
    this.rvAttach = rvAttach;
    this.tvTitleDeviceAttach = tvTitleDeviceAttach;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root; with true, inflate would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_device_attach, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAttachBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception below names the first absent view. For
    // example, it holds iv_no_device if fl_no_device was found and iv_no_device was not.
    int id;
    missingId: {
      id = R.id.fl_no_device;
      ConstraintLayout flNoDevice = rootView.findViewById(id);
      if (flNoDevice == null) {
        break missingId;
      }

      id = R.id.iv_no_device;
      ImageView ivNoDevice = rootView.findViewById(id);
      if (ivNoDevice == null) {
        break missingId;
      }

      id = R.id.rv_attach;
      RecyclerView rvAttach = rootView.findViewById(id);
      if (rvAttach == null) {
        break missingId;
      }

      id = R.id.tv_title_device_attach;
      TitleView tvTitleDeviceAttach = rootView.findViewById(id);
      if (tvTitleDeviceAttach == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityDeviceAttachBinding((ConstraintLayout) rootView, flNoDevice, ivNoDevice,
          rvAttach, tvTitleDeviceAttach);
    }
    // Only reached through a break; getResourceName gives the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
