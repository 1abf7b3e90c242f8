/*
 * Gives typed access to the item_me_device layout, whose root is itself a ShadowLayout. inflate
 * creates the tree and passes its root to bind. bind requires two descendants by id and throws a
 * NullPointerException naming the first one that is missing. The root is exposed both through
 * getRoot and through the slDevice field.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

public final class ItemMeDeviceBinding implements ViewBinding {
  /**
   * The same object as slDevice; both fields hold the root view.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final ShadowLayout slDevice;

  @NonNull
  public final TextView tvDeviceName;

  private ItemMeDeviceBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivDeviceImg,
      @NonNull ShadowLayout slDevice, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDeviceImg = ivDeviceImg;
    this.slDevice = slDevice;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since it receives the root through
    // addView after an unattached inflate.
    View root = inflater.inflate(R.layout.item_me_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeDeviceBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_device_img;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      // The root is exposed a second time by casting it, not by a lookup, because the id search
      // covers only the root's descendants; a root of another class throws ClassCastException
      // here.
      ShadowLayout slDevice = (ShadowLayout) rootView;

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new ItemMeDeviceBinding((ShadowLayout) rootView, ivDeviceImg, slDevice, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
