/*
 * Wraps the activity_pet_tools_reminders layout in typed references to its ConstraintLayout root
 * and eleven child views: three ImageViews, a LinearLayout, a NestedScrollView, two RecyclerViews
 * and four TextViews. The inflate overloads build the view tree and hand it to bind, which looks
 * up the children by ID in a fixed order and fails on the first one absent. All fields are final
 * and set once by the private constructor, so a binding always refers to the same views.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ActivityPetToolsRemindersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackCustom;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivNewAdd;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView nsvList;

  @NonNull
  public final RecyclerView rvOverdue;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvRemindersNo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create a binding and each field is guaranteed non-null.
   */
  private ActivityPetToolsRemindersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackCustom, @NonNull ImageView ivHistory, @NonNull ImageView ivNewAdd, @NonNull LinearLayout llEmpty, @NonNull NestedScrollView nsvList, @NonNull RecyclerView rvOverdue, @NonNull RecyclerView rvPlan, @NonNull TextView tvOverdue, @NonNull TextView tvPlan, @NonNull TextView tvRemindersNo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackCustom = ivBackCustom;
    this.ivHistory = ivHistory;
    this.ivNewAdd = ivNewAdd;
    this.llEmpty = llEmpty;
    this.nsvList = nsvList;
    this.rvOverdue = rvOverdue;
    this.rvPlan = rvPlan;
    this.tvOverdue = tvOverdue;
    this.tvPlan = tvPlan;
    this.tvRemindersNo = tvRemindersNo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetToolsRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation cannot resolve layout params against a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetToolsRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; parent only supplies layout params, and the add
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pet_tools_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetToolsRemindersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from iv_back_custom to tv_title; id is updated before each
    // search, so on a break it names the view that was not found, and later views are never
    // searched.
    missingId: {
      id = R.id.iv_back_custom;
      ImageView ivBackCustom = rootView.findViewById(id);
      if (ivBackCustom == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = rootView.findViewById(id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_new_add;
      ImageView ivNewAdd = rootView.findViewById(id);
      if (ivNewAdd == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nsv_list;
      NestedScrollView nsvList = rootView.findViewById(id);
      if (nsvList == null) {
        break missingId;
      }

      id = R.id.rv_overdue;
      RecyclerView rvOverdue = rootView.findViewById(id);
      if (rvOverdue == null) {
        break missingId;
      }

      id = R.id.rv_plan;
      RecyclerView rvPlan = rootView.findViewById(id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = rootView.findViewById(id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_reminders_no;
      TextView tvRemindersNo = rootView.findViewById(id);
      if (tvRemindersNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the root itself to be a
      // ConstraintLayout.
      return new ActivityPetToolsRemindersBinding((ConstraintLayout) rootView, ivBackCustom, ivHistory, ivNewAdd, llEmpty, nsvList, rvOverdue, rvPlan, tvOverdue, tvPlan, tvRemindersNo, tvTitle);
    }
    // Resolves the ID to its full resource name for the message; the outcome is a
    // NullPointerException, never a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
