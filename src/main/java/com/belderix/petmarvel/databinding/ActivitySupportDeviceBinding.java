/*
 * Binds the activity_support_device layout to a ConstraintLayout root and six child views, among
 * them two AppCompatImageViews, a RecyclerView and a TitleView. inflate builds the tree without
 * the inflater attaching it, optionally adds it to a parent, and calls bind. bind resolves the six
 * children in a fixed order and constructs the binding only when all of them are present. If any
 * is absent it throws, naming the first missing ID.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivitySupportDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBlueTooth;

  @NonNull
  public final AppCompatImageView ivShowDialog;

  @NonNull
  public final RecyclerView rvSupportDevice;

  @NonNull
  public final TextView tvBlueTitle;

  @NonNull
  public final TitleView tvSupportTitle;

  /**
   * Typed as plain View, so any view type under v_support_result is accepted without a cast
   * failure.
   */
  @NonNull
  public final View vSupportResult;

  /**
   * Argument order must match what bind passes; ivBlueTooth and ivShowDialog share a type, so
   * swapping them would compile but bind the wrong views.
   */
  private ActivitySupportDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBlueTooth, @NonNull AppCompatImageView ivShowDialog,
      @NonNull RecyclerView rvSupportDevice, @NonNull TextView tvBlueTitle,
      @NonNull TitleView tvSupportTitle, @NonNull View vSupportResult) {
    this.rootView = rootView;
    this.ivBlueTooth = ivBlueTooth;
    this.ivShowDialog = ivShowDialog;
    this.rvSupportDevice = rvSupportDevice;
    this.tvBlueTitle = tvBlueTitle;
    this.tvSupportTitle = tvSupportTitle;
    this.vSupportResult = vSupportResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies the root's layout params before
    // the explicit addView.
    View root = inflater.inflate(R.layout.activity_support_device, parent, false);
    // true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.iv_blue_tooth;
      // findViewById is generic, so a view under iv_blue_tooth that is not an AppCompatImageView
      // throws ClassCastException here instead of being reported as missing.
      AppCompatImageView ivBlueTooth = rootView.findViewById(id);
      if (ivBlueTooth == null) {
        break missingId;
      }

      id = R.id.iv_show_dialog;
      AppCompatImageView ivShowDialog = rootView.findViewById(id);
      if (ivShowDialog == null) {
        break missingId;
      }

      id = R.id.rv_support_device;
      RecyclerView rvSupportDevice = rootView.findViewById(id);
      if (rvSupportDevice == null) {
        break missingId;
      }

      id = R.id.tv_blue_title;
      TextView tvBlueTitle = rootView.findViewById(id);
      if (tvBlueTitle == null) {
        break missingId;
      }

      id = R.id.tv_support_title;
      TitleView tvSupportTitle = rootView.findViewById(id);
      if (tvSupportTitle == null) {
        break missingId;
      }

      id = R.id.v_support_result;
      View vSupportResult = rootView.findViewById(id);
      if (vSupportResult == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the top-level view to be a
      // ConstraintLayout.
      return new ActivitySupportDeviceBinding((ConstraintLayout) rootView, ivBlueTooth,
          ivShowDialog, rvSupportDevice, tvBlueTitle, tvSupportTitle, vSupportResult);
    }
    // id holds whichever lookup failed first; for example, if tv_blue_title and v_support_result
    // are both missing, only tv_blue_title is named, in a message ending in id/tv_blue_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
