/*
 * Binds the activity_add_pet_variety_search layout, which has a ConstraintLayout root, to six
 * views: a search EditText, two image views, two LinearLayout containers and a RecyclerView.
 * inflate inflates the layout and delegates to bind. bind looks up each ID in a fixed order and
 * either builds the binding or throws an exception naming the first absent ID. Unlike the other
 * bindings here, it uses no library widgets, only platform and AndroidX views.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ActivityAddPetVarietySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchContext;

  /**
   * Declared as AppCompatImageView while ivDeleteSearch is a plain ImageView, so the layout must
   * supply that class or a subclass for iv_back.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivDeleteSearch;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * Receives only views that bind has already found, so every field is non-null.
   */
  private ActivityAddPetVarietySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchContext, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivDeleteSearch, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvResult) {
    this.rootView = rootView;
    this.etSearchContext = etSearchContext;
    this.ivBack = ivBack;
    this.ivDeleteSearch = ivDeleteSearch;
    this.llNoData = llNoData;
    this.llTitle = llTitle;
    this.rvResult = rvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPetVarietySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPetVarietySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; the attaching is done by
    // addView.
    View root = inflater.inflate(R.layout.activity_add_pet_variety_search, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPetVarietySearchBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, which is reported if the block exits early.
    int id;
    missingId: {
      id = R.id.et_search_context;
      // Lookups start with et_search_context and end with rv_result; the first one that returns
      // null skips all the rest.
      EditText etSearchContext = rootView.findViewById(id);
      if (etSearchContext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_search;
      ImageView ivDeleteSearch = rootView.findViewById(id);
      if (ivDeleteSearch == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = rootView.findViewById(id);
      if (rvResult == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityAddPetVarietySearchBinding((ConstraintLayout) rootView, etSearchContext,
          ivBack, ivDeleteSearch, llNoData, llTitle, rvResult);
    }
    // Converts the failing ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
