/*
 * Binds the view_provision_percent layout: a ConstraintLayout root with a ProgressBar
 * progressProvision and three AppCompatImageView children, stepFindDevice, stepInitDevice and
 * stepRegisterDevice. inflate builds the tree and passes it to bind. bind resolves all four
 * children by id and throws on the first one missing, so callers only ever receive a binding with
 * every field set.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;

public final class ViewProvisionPercentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressProvision;

  @NonNull
  public final AppCompatImageView stepFindDevice;

  @NonNull
  public final AppCompatImageView stepInitDevice;

  @NonNull
  public final AppCompatImageView stepRegisterDevice;

  /**
   * Private; only bind constructs instances, after every lookup has returned a view.
   */
  private ViewProvisionPercentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressProvision, @NonNull AppCompatImageView stepFindDevice,
      @NonNull AppCompatImageView stepInitDevice, @NonNull AppCompatImageView stepRegisterDevice) {
    this.rootView = rootView;
    this.progressProvision = progressProvision;
    this.stepFindDevice = stepFindDevice;
    this.stepInitDevice = stepInitDevice;
    this.stepRegisterDevice = stepRegisterDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProvisionPercentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProvisionPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added afterwards only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_provision_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProvisionPercentBinding bind(@NonNull View rootView) {
    int id;
    // progress_provision is looked up first, then the three step views, and id is set before each
    // lookup, so a break leaves it on the failing view. Example: if step_init_device is missing,
    // two lookups succeed, the message names step_init_device, and step_register_device is never
    // searched.
    missingId: {
      id = R.id.progress_provision;
      ProgressBar progressProvision = rootView.findViewById(id);
      if (progressProvision == null) {
        break missingId;
      }

      id = R.id.step_find_device;
      AppCompatImageView stepFindDevice = rootView.findViewById(id);
      if (stepFindDevice == null) {
        break missingId;
      }

      id = R.id.step_init_device;
      AppCompatImageView stepInitDevice = rootView.findViewById(id);
      if (stepInitDevice == null) {
        break missingId;
      }

      id = R.id.step_register_device;
      AppCompatImageView stepRegisterDevice = rootView.findViewById(id);
      if (stepRegisterDevice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewProvisionPercentBinding((ConstraintLayout) rootView, progressProvision,
          stepFindDevice, stepInitDevice, stepRegisterDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
