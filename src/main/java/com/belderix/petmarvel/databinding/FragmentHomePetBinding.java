/*
 * Holds typed references to the views of the fragment_home_pet layout, whose root is itself the
 * refresh container. The inflate overloads inflate that layout and pass its root to bind. bind
 * resolves three children by id and builds the binding through the private constructor. A missing
 * child makes bind throw instead of returning.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomePetBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvPet;

  @NonNull
  public final ShadowLayout slAddPet;

  @NonNull
  public final TextView tvAddPetHint;

  private FragmentHomePetBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rvPet,
      @NonNull ShadowLayout slAddPet, @NonNull TextView tvAddPetHint) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvPet = rvPet;
    this.slAddPet = slAddPet;
    this.tvAddPetHint = tvAddPetHint;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and attaching is left to addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The root is the refresh layout itself, so refreshView needs no lookup and is the same
      // object as rootView. Because this cast runs before any lookup, a root of another type fails
      // with ClassCastException before any child is checked.
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView;

      id = R.id.rv_pet;
      RecyclerView rvPet = rootView.findViewById(id);
      if (rvPet == null) {
        break missingId;
      }

      id = R.id.sl_add_pet;
      ShadowLayout slAddPet = rootView.findViewById(id);
      if (slAddPet == null) {
        break missingId;
      }

      id = R.id.tv_add_pet_hint;
      TextView tvAddPetHint = rootView.findViewById(id);
      if (tvAddPetHint == null) {
        break missingId;
      }

      return new FragmentHomePetBinding((SmartRefreshLayout) rootView, refreshView, rvPet, slAddPet,
          tvAddPetHint);
    }
    // Lookups stop at the first absence. So if tv_add_pet_hint is missing, its name is reported
    // only after rv_pet and sl_add_pet were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
