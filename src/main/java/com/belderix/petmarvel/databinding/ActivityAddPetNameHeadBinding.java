/*
 * Binds the activity_add_pet_name_head layout, giving typed access to eight views under a
 * ConstraintLayout root, among them an EditText, two ImageViews, a RelativeLayout and a
 * SegmentProgressBar. inflate builds the tree from the layout and delegates to bind, and bind can
 * also be used on a tree inflated elsewhere. Either way, bind checks all eight IDs before the
 * private constructor stores them, so no binding exists with a view missing.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.SegmentProgressBar;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityAddPetNameHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot as the typed ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContextName;

  @NonNull
  public final ImageView ivHeadPet;

  @NonNull
  public final ImageView ivPhotoPet;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final SegmentProgressBar spbProgress;

  @NonNull
  public final TextView tvHeadNameTitle;

  @NonNull
  public final TextView tvNameNext;

  @NonNull
  public final TitleView tvTitlePetAdd;

  /**
   * Stores the arguments as given; its only caller, bind, has already checked each one for null.
   */
  private ActivityAddPetNameHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContextName, @NonNull ImageView ivHeadPet, @NonNull ImageView ivPhotoPet,
      @NonNull RelativeLayout rlPhoto, @NonNull SegmentProgressBar spbProgress,
      @NonNull TextView tvHeadNameTitle, @NonNull TextView tvNameNext,
      @NonNull TitleView tvTitlePetAdd) {
    this.rootView = rootView;
    this.etContextName = etContextName;
    this.ivHeadPet = ivHeadPet;
    this.ivPhotoPet = ivPhotoPet;
    this.rlPhoto = rlPhoto;
    this.spbProgress = spbProgress;
    this.tvHeadNameTitle = tvHeadNameTitle;
    this.tvNameNext = tvNameNext;
    this.tvTitlePetAdd = tvTitlePetAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPetNameHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPetNameHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_add_pet_name_head, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPetNameHeadBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so the error path knows which one failed.
    int id;
    missingId: {
      id = R.id.et_context_name;
      // If et_context_name is absent, the search stops here and the remaining seven lookups never
      // run.
      EditText etContextName = rootView.findViewById(id);
      if (etContextName == null) {
        break missingId;
      }

      id = R.id.iv_head_pet;
      ImageView ivHeadPet = rootView.findViewById(id);
      if (ivHeadPet == null) {
        break missingId;
      }

      id = R.id.iv_photo_pet;
      ImageView ivPhotoPet = rootView.findViewById(id);
      if (ivPhotoPet == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.spb_progress;
      SegmentProgressBar spbProgress = rootView.findViewById(id);
      if (spbProgress == null) {
        break missingId;
      }

      id = R.id.tv_head_name_title;
      TextView tvHeadNameTitle = rootView.findViewById(id);
      if (tvHeadNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_next;
      TextView tvNameNext = rootView.findViewById(id);
      if (tvNameNext == null) {
        break missingId;
      }

      id = R.id.tv_title_pet_add;
      TitleView tvTitlePetAdd = rootView.findViewById(id);
      if (tvTitlePetAdd == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddPetNameHeadBinding((ConstraintLayout) rootView, etContextName, ivHeadPet,
          ivPhotoPet, rlPhoto, spbProgress, tvHeadNameTitle, tvNameNext, tvTitlePetAdd);
    }
    // Translates the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
