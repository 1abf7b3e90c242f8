/*
 * Holds typed references into the dialog_device_discovery layout: a close icon, a RecyclerView and
 * a title, under a ConstraintLayout root. inflate builds the view tree and hands it to bind, which
 * resolves the three ids in order and throws on the first one it cannot find. Callers typically
 * inflate once, install getRoot as the dialog content and then use rvDiscovery to attach an
 * adapter.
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

import com.belderix.petmarvel.R;

public final class DialogDeviceDiscoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseDiscovery;

  @NonNull
  public final RecyclerView rvDiscovery;

  @NonNull
  public final TextView tvDiscoveryTitle;

  private DialogDeviceDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloseDiscovery, @NonNull RecyclerView rvDiscovery,
      @NonNull TextView tvDiscoveryTitle) {
    this.rootView = rootView;
    this.ivCloseDiscovery = ivCloseDiscovery;
    this.rvDiscovery = rvDiscovery;
    this.tvDiscoveryTitle = tvDiscoveryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately means the two-argument path and the
    // one-argument path share the same bind step regardless of whether a parent exists.
    View root = inflater.inflate(R.layout.dialog_device_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceDiscoveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups search the root's subtree, so a view with this id elsewhere in the window does not
      // satisfy it.
      id = R.id.iv_close_discovery;
      AppCompatImageView ivCloseDiscovery = rootView.findViewById(id);
      if (ivCloseDiscovery == null) {
        break missingId;
      }

      id = R.id.rv_discovery;
      RecyclerView rvDiscovery = rootView.findViewById(id);
      if (rvDiscovery == null) {
        break missingId;
      }

      id = R.id.tv_discovery_title;
      TextView tvDiscoveryTitle = rootView.findViewById(id);
      if (tvDiscoveryTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; a different root type in the layout throws
      // ClassCastException here.
      return new DialogDeviceDiscoveryBinding((ConstraintLayout) rootView, ivCloseDiscovery,
          rvDiscovery, tvDiscoveryTitle);
    }
    // Only reached through a break, with id naming the first missing child, so if
    // iv_close_discovery is absent the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
