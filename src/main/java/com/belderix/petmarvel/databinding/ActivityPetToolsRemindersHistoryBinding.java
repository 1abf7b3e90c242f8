/*
 * Wraps the activity_pet_tools_reminders_history layout in typed references to its
 * ConstraintLayout root, a back ImageView, a LinearLayout, a RecyclerView and two TextViews.
 * Callers obtain it through either inflate overload, which builds the views and delegates to bind,
 * or call bind directly on an existing view tree. bind checks the five children one by one and
 * throws as soon as one is missing, naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ActivityPetToolsRemindersHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackCustom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvRemindersNo;

  @NonNull
  public final TextView tvTitle;

  private ActivityPetToolsRemindersHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackCustom, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvHistory, @NonNull TextView tvRemindersNo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackCustom = ivBackCustom;
    this.llEmpty = llEmpty;
    this.rvHistory = rvHistory;
    this.tvRemindersNo = tvRemindersNo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetToolsRemindersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the layout is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetToolsRemindersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets bind run on the layout root itself
    // rather than on the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_pet_tools_reminders_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetToolsRemindersHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing ID; for
    // example, no ll_empty means the message reports ll_empty and rv_history is never searched.
    missingId: {
      id = R.id.iv_back_custom;
      ImageView ivBackCustom = rootView.findViewById(id);
      if (ivBackCustom == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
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

      return new ActivityPetToolsRemindersHistoryBinding((ConstraintLayout) rootView, ivBackCustom, llEmpty, rvHistory, tvRemindersNo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
