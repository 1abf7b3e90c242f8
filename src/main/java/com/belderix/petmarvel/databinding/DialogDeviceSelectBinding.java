/*
 * Binds the dialog_device_select layout, a ConstraintLayout root holding a device list, a complete
 * button text, a title and a divider view, to typed fields. bind checks the four ids in order and
 * throws with the name of the first one missing; otherwise it returns a holder with every field
 * non-null. getRoot gives the ConstraintLayout to place as dialog content.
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

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public final class DialogDeviceSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final MediumBoldTextView tvComplete;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Typed as plain View, so the layout may use any view class for this id without the lookup
   * failing on a cast.
   */
  @NonNull
  public final View vLine;

  private DialogDeviceSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDevice, @NonNull MediumBoldTextView tvComplete,
      @NonNull MediumBoldTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.rvDevice = rvDevice;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_device;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      MediumBoldTextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // tv_title also appears in other layouts, but the lookup is scoped to this root so it finds
      // only the title inside this dialog.
      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Fields are final and set once here, so a holder keeps pointing at the same views for its
      // whole life even if the views are later detached.
      return new DialogDeviceSelectBinding((ConstraintLayout) rootView, rvDevice, tvComplete,
          tvTitle, vLine);
    }
    // The id here is the last one assigned before the break, so a missing v_line gives a message
    // naming v_line after the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
