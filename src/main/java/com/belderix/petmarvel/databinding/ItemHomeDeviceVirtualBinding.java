/*
 * Gives typed access to the views of the item_home_device_virtual layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up nine required descendants by id and hands them, with the root, to the
 * private constructor. A binding exists only when every view was found, so no field is ever null,
 * and all fields are fixed once set. Each call returns a new binding over its own view tree, and
 * instances share no state.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

public final class ItemHomeDeviceVirtualBinding implements ViewBinding {
  /**
   * The same object that was passed to bind; every public field below refers to a descendant of
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeviceAd;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final ShadowLayout slRoot;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceTitle1;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceValue1;

  @NonNull
  public final TextView tvDeviceValue2;

  @NonNull
  public final View viewSpaceValue2;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view; the
   * parameter order must match the call at the end of bind.
   */
  private ItemHomeDeviceVirtualBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDeviceAd, @NonNull AppCompatImageView ivDeviceIcon,
      @NonNull ShadowLayout slRoot, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceTitle1, @NonNull TextView tvDeviceType,
      @NonNull TextView tvDeviceValue1, @NonNull TextView tvDeviceValue2,
      @NonNull View viewSpaceValue2) {
    this.rootView = rootView;
    this.ivDeviceAd = ivDeviceAd;
    this.ivDeviceIcon = ivDeviceIcon;
    this.slRoot = slRoot;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceTitle1 = tvDeviceTitle1;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceValue1 = tvDeviceValue1;
    this.tvDeviceValue2 = tvDeviceValue2;
    this.viewSpaceValue2 = viewSpaceValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root
    // element's layout_* attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because an attaching inflate returns the parent instead of the
    // new root, and bind needs the root itself; a non-null parent still supplies the layout params
    // type for the root.
    View root = inflater.inflate(R.layout.item_home_device_virtual, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceVirtualBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      // The id is stored before each lookup so that after a break it still names the absent view;
      // lookups run in this fixed order and the first miss ends the search.
      id = R.id.iv_device_ad;
      AppCompatImageView ivDeviceAd = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceAd == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.sl_root;
      ShadowLayout slRoot = ViewBindings.findChildViewById(rootView, id);
      if (slRoot == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_title1;
      TextView tvDeviceTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_value1;
      TextView tvDeviceValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceValue1 == null) {
        break missingId;
      }

      id = R.id.tv_device_value2;
      TextView tvDeviceValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceValue2 == null) {
        break missingId;
      }

      id = R.id.view_space_value2;
      View viewSpaceValue2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceValue2 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ItemHomeDeviceVirtualBinding((LinearLayout) rootView, ivDeviceAd, ivDeviceIcon,
          slRoot, tvDeviceName, tvDeviceTitle1, tvDeviceType, tvDeviceValue1, tvDeviceValue2,
          viewSpaceValue2);
    }
    // getResourceName yields the full package:type/entry text, so a missing tv_device_name ends
    // the message with ":id/tv_device_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
