/*
 * Gives typed access to the RecyclerView and TitleView of the pet list layout, either inflating
 * the layout or wrapping an existing tree. inflate always goes through bind, which resolves both
 * views by ID and throws a NullPointerException naming the first one that is absent.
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

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityPetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPetManager;

  @NonNull
  public final TitleView tvTitlePetManager;

  private ActivityPetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPetManager, @NonNull TitleView tvTitlePetManager) {
    this.rootView = rootView;
    this.rvPetManager = rvPetManager;
    this.tvTitlePetManager = tvTitlePetManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, parent must be
    // non-null and the root is added afterwards.
    View root = inflater.inflate(R.layout.activity_pet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetListBinding bind(@NonNull View rootView) {
    int id;
    // The recycler is checked before the title, so if both are absent the message names
    // rv_pet_manager.
    missingId: {
      id = R.id.rv_pet_manager;
      RecyclerView rvPetManager = (RecyclerView) rootView.findViewById(id);
      if (rvPetManager == null) {
        break missingId;
      }

      id = R.id.tv_title_pet_manager;
      TitleView tvTitlePetManager = (TitleView) rootView.findViewById(id);
      if (tvTitlePetManager == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout.
      return new ActivityPetListBinding((ConstraintLayout) rootView, rvPetManager,
          tvTitlePetManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
