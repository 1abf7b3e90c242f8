/*
 * Wraps the item_device_discovery layout, giving typed access to its ConstraintLayout root, an
 * icon and two text views, one for a MAC value and one for a name. Either inflate overload builds
 * the tree and passes it to bind, which resolves the three children in order and throws if any is
 * missing. The getRoot result is the same view that bind received.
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

import com.belderix.petmarvel.R;

public final class ItemDeviceDiscoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeviceDiscovery;

  @NonNull
  public final TextView tvDeviceDiscoveryMac;

  @NonNull
  public final TextView tvDeviceDiscoveryName;

  private ItemDeviceDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDeviceDiscovery, @NonNull TextView tvDeviceDiscoveryMac,
      @NonNull TextView tvDeviceDiscoveryName) {
    this.rootView = rootView;
    this.ivDeviceDiscovery = ivDeviceDiscovery;
    this.tvDeviceDiscoveryMac = tvDeviceDiscoveryMac;
    this.tvDeviceDiscoveryName = tvDeviceDiscoveryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still yields layout params; the addView call below
    // does the attaching. With attachToParent true and a null parent, it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_device_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDiscoveryBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // The lookup order fixes which ID is reported. If both text views are missing, the break at
    // tv_device_discovery_mac leaves that ID in id, so tv_device_discovery_name is neither looked
    // up nor named.
    missingId: {
      id = R.id.iv_device_discovery;
      AppCompatImageView ivDeviceDiscovery = rootView.findViewById(id);
      if (ivDeviceDiscovery == null) {
        break missingId;
      }

      id = R.id.tv_device_discovery_mac;
      TextView tvDeviceDiscoveryMac = rootView.findViewById(id);
      if (tvDeviceDiscoveryMac == null) {
        break missingId;
      }

      id = R.id.tv_device_discovery_name;
      TextView tvDeviceDiscoveryName = rootView.findViewById(id);
      if (tvDeviceDiscoveryName == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the root to be a ConstraintLayout.
      return new ItemDeviceDiscoveryBinding((ConstraintLayout) rootView, ivDeviceDiscovery,
          tvDeviceDiscoveryMac, tvDeviceDiscoveryName);
    }
    // getResourceName turns the integer ID into its full resource name for the exception message,
    // so the message identifies the view without decoding the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
