/*
 * Binds the activity_add_pet_variety layout, whose root is a RelativeLayout, to six child views: a
 * side bar, a FixedRecyclerView list, two SegmentProgressBar views, a TitleView and a plain View.
 * The inflate methods inflate the layout and hand the root to bind. bind finds each child by ID
 * and builds the binding only if all of them are present, otherwise it throws with the name of the
 * first missing ID.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.FixedRecyclerView;
import com.belderix.library.widget.SegmentProgressBar;
import com.belderix.library.widget.TitleView;
import com.belderix.library.widget.contact.AZWaveSideBarView;
import com.belderix.petmarvel.R;

/**
 * Unlike the other bindings in these files, this one's getRoot returns a RelativeLayout.
 */
public final class ActivityAddPetVarietyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AZWaveSideBarView barList;

  @NonNull
  public final FixedRecyclerView rvPetList;

  @NonNull
  public final SegmentProgressBar spbProgress;

  @NonNull
  public final SegmentProgressBar spbProgress2;

  @NonNull
  public final TitleView tvTitlePetAdd;

  /**
   * Typed as a plain View, so a view of any class with the view_space ID satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Called only from bind once all six lookups have succeeded.
   */
  private ActivityAddPetVarietyBinding(@NonNull RelativeLayout rootView,
      @NonNull AZWaveSideBarView barList, @NonNull FixedRecyclerView rvPetList,
      @NonNull SegmentProgressBar spbProgress, @NonNull SegmentProgressBar spbProgress2,
      @NonNull TitleView tvTitlePetAdd, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.barList = barList;
    this.rvPetList = rvPetList;
    this.spbProgress = spbProgress;
    this.spbProgress2 = spbProgress2;
    this.tvTitlePetAdd = tvTitlePetAdd;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPetVarietyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPetVarietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so the inflater returns the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_add_pet_variety, parent, false);
    // If this is true, parent must be non-null, or the call below throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPetVarietyBinding bind(@NonNull View rootView) {
    // Reassigned before each of the six lookups, so the error path can name the one that failed.
    int id;
    missingId: {
      id = R.id.bar_list;
      // findViewById is generic here, so its result is cast to the declared type; a view with the
      // right ID but a different class throws ClassCastException instead of reaching the null
      // check.
      AZWaveSideBarView barList = rootView.findViewById(id);
      if (barList == null) {
        break missingId;
      }

      id = R.id.rv_pet_list;
      FixedRecyclerView rvPetList = rootView.findViewById(id);
      if (rvPetList == null) {
        break missingId;
      }

      id = R.id.spb_progress;
      SegmentProgressBar spbProgress = rootView.findViewById(id);
      if (spbProgress == null) {
        break missingId;
      }

      id = R.id.spb_progress2;
      SegmentProgressBar spbProgress2 = rootView.findViewById(id);
      if (spbProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_title_pet_add;
      TitleView tvTitlePetAdd = rootView.findViewById(id);
      if (tvTitlePetAdd == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityAddPetVarietyBinding((RelativeLayout) rootView, barList, rvPetList,
          spbProgress, spbProgress2, tvTitlePetAdd, viewSpace);
    }
    // id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
