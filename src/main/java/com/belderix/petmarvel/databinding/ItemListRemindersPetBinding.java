/*
 * Binds the item_list_reminders_pet layout to a FrameLayout and the two AppCompatImageViews for
 * device and pet icons. The inflate overloads inflate that layout and pass its root to bind. bind
 * resolves the three views by ID, in order, before it calls the private constructor. It throws
 * NullPointerException naming the first absent ID, so a returned binding has no null fields.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemListRemindersPetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDeviceIcon;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final AppCompatImageView ivPetIcon;

  private ItemListRemindersPetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDeviceIcon, @NonNull AppCompatImageView ivDeviceIcon,
      @NonNull AppCompatImageView ivPetIcon) {
    this.rootView = rootView;
    this.flDeviceIcon = flDeviceIcon;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivPetIcon = ivPetIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRemindersPetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params unresolved; use the three-argument overload to
    // inflate against the list that will hold the item.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRemindersPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root; when attachToParent is true the
    // root is attached afterwards via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_reminders_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRemindersPetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Each lookup sets id first, so a break exits with the ID that failed; if fl_device_icon is
    // absent, id stays R.id.fl_device_icon and the later lookups never run.
    missingId: {
      id = R.id.fl_device_icon;
      FrameLayout flDeviceIcon = (FrameLayout) rootView.findViewById(id);
      if (flDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      // The device icon is looked up separately from its FrameLayout, and each must carry its own
      // ID in the layout or bind fails.
      AppCompatImageView ivDeviceIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_pet_icon;
      AppCompatImageView ivPetIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivPetIcon == null) {
        break missingId;
      }

      // Runs only after all three lookups return views, and throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemListRemindersPetBinding((ConstraintLayout) rootView, flDeviceIcon, ivDeviceIcon,
          ivPetIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
