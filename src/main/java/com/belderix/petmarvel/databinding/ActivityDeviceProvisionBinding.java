/*
 * Wraps the activity_device_provision layout in an object whose fields point directly at eight of
 * its child views. Either inflate method builds the tree and hands it to bind, or a caller passes
 * an existing tree straight to bind. bind finds each child by ID, checks it for null and casts it.
 * It builds the binding only when every lookup succeeds, so a partly filled instance never exists.
 * getRoot returns the same root bind received, typed as ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.ProvisionPercentView;
import com.belderix.petmarvel.R;

public final class ActivityDeviceProvisionBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so a root of another type fails with ClassCastException only after all child
   * lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProvision;

  /**
   * Typed as ProvisionPercentView, a widget class from another package; bind casts the view under
   * provision_view to it, so the layout must declare that class or a subclass.
   */
  @NonNull
  public final ProvisionPercentView provisionView;

  @NonNull
  public final TextView tvHms;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final MediumBoldTextView tvProvisionCancel;

  @NonNull
  public final TextView tvProvisionHint;

  @NonNull
  public final TextView tvProvisionTitle;

  /**
   * Plain View, so bind applies no cast and accepts any view class under v_provision_bg.
   */
  @NonNull
  public final View vProvisionBg;

  private ActivityDeviceProvisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProvision, @NonNull ProvisionPercentView provisionView,
      @NonNull TextView tvHms, @NonNull TextView tvPercent,
      @NonNull MediumBoldTextView tvProvisionCancel, @NonNull TextView tvProvisionHint,
      @NonNull TextView tvProvisionTitle, @NonNull View vProvisionBg) {
    this.rootView = rootView;
    this.ivProvision = ivProvision;
    this.provisionView = provisionView;
    this.tvHms = tvHms;
    this.tvPercent = tvPercent;
    this.tvProvisionCancel = tvProvisionCancel;
    this.tvProvisionHint = tvProvisionHint;
    this.tvProvisionTitle = tvProvisionTitle;
    this.vProvisionBg = vProvisionBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceProvisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told false, so parent only supplies layout parameters, and the root is
   * added by hand when asked. parent must be non-null when attachToParent is true, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityDeviceProvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_provision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceProvisionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_provision;
      AppCompatImageView ivProvision = (AppCompatImageView) rootView.findViewById(id);
      if (ivProvision == null) {
        break missingId;
      }

      id = R.id.provision_view;
      ProvisionPercentView provisionView = (ProvisionPercentView) rootView.findViewById(id);
      if (provisionView == null) {
        break missingId;
      }

      id = R.id.tv_hms;
      TextView tvHms = (TextView) rootView.findViewById(id);
      if (tvHms == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = (TextView) rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_provision_cancel;
      MediumBoldTextView tvProvisionCancel = (MediumBoldTextView) rootView.findViewById(id);
      if (tvProvisionCancel == null) {
        break missingId;
      }

      id = R.id.tv_provision_hint;
      TextView tvProvisionHint = (TextView) rootView.findViewById(id);
      if (tvProvisionHint == null) {
        break missingId;
      }

      id = R.id.tv_provision_title;
      TextView tvProvisionTitle = (TextView) rootView.findViewById(id);
      if (tvProvisionTitle == null) {
        break missingId;
      }

      id = R.id.v_provision_bg;
      View vProvisionBg = rootView.findViewById(id);
      if (vProvisionBg == null) {
        break missingId;
      }

      return new ActivityDeviceProvisionBinding((ConstraintLayout) rootView, ivProvision,
          provisionView, tvHms, tvPercent, tvProvisionCancel, tvProvisionHint, tvProvisionTitle,
          vProvisionBg);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    // For example, with tv_hms absent the first two lookups pass and the message names tv_hms in
    // the resource-name form package:id/tv_hms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
