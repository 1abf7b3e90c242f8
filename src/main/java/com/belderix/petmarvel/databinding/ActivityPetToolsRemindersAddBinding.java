/*
 * Wraps the activity_pet_tools_reminders_add layout, whose root is a ConstraintLayout, in typed
 * references to its back image, RecyclerView and two TextViews. Both inflate overloads create the
 * view tree and pass it to bind, which finds every required view by ID and either builds the
 * binding or throws. getRoot returns the same root that bind received, for use with setContentView
 * or a parent.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ActivityPetToolsRemindersAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackCustom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvTitle;

  private ActivityPetToolsRemindersAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackCustom, @NonNull RecyclerView rvList, @NonNull TextView tvManager, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackCustom = ivBackCustom;
    this.rvList = rvList;
    this.tvManager = tvManager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetToolsRemindersAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetToolsRemindersAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params; attaching is done by hand below, so
    // with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_pet_tools_reminders_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetToolsRemindersAddBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the first missing view; if
    // rv_list is absent, id is R.id.rv_list and the error names it.
    missingId: {
      id = R.id.iv_back_custom;
      ImageView ivBackCustom = rootView.findViewById(id);
      if (ivBackCustom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or the cast throws.
      return new ActivityPetToolsRemindersAddBinding((ConstraintLayout) rootView, ivBackCustom, rvList, tvManager, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
