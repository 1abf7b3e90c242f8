/*
 * Holds direct references to the two views of the item_mine_pet_list row under a LinearLayout
 * root. inflate always inflates detached, optionally adds the view to the parent, then calls bind,
 * which looks up each view by id and throws a NullPointerException naming the first one it cannot
 * find.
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

import com.belderix.petmarvel.R;

public final class ItemMinePetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeviceBind;

  @NonNull
  public final TextView tvPetName;

  private ItemMinePetListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDeviceBind, @NonNull TextView tvPetName) {
    this.rootView = rootView;
    this.ivDeviceBind = ivDeviceBind;
    this.tvPetName = tvPetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so a caller passing true
    // must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_pet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePetListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // missing, so the error below can name it.
    missingId: {
      id = R.id.iv_device_bind;
      AppCompatImageView ivDeviceBind = rootView.findViewById(id);
      if (ivDeviceBind == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = rootView.findViewById(id);
      if (tvPetName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemMinePetListBinding((LinearLayout) rootView, ivDeviceBind, tvPetName);
    }
    // Turns the numeric id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
