/*
 * Binds the activity_add_pet_name layout: bind looks up five views by ID under a ConstraintLayout
 * root and stores them in final fields, and the two inflate methods build the tree first and then
 * call bind. A successful bind means every field refers to a view that is present. Otherwise no
 * binding is returned, and an exception names the first missing ID.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityAddPetNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContextName;

  @NonNull
  public final ImageView ivDeleteSearch;

  @NonNull
  public final TextView tvHeadNameTitle;

  @NonNull
  public final TextView tvNameSave;

  @NonNull
  public final TitleView tvTitlePetAdd;

  /**
   * Only bind calls this, after each of the five lookups has returned a view.
   */
  private ActivityAddPetNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContextName, @NonNull ImageView ivDeleteSearch,
      @NonNull TextView tvHeadNameTitle, @NonNull TextView tvNameSave,
      @NonNull TitleView tvTitlePetAdd) {
    this.rootView = rootView;
    this.etContextName = etContextName;
    this.ivDeleteSearch = ivDeleteSearch;
    this.tvHeadNameTitle = tvHeadNameTitle;
    this.tvNameSave = tvNameSave;
    this.tvTitlePetAdd = tvTitlePetAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPetNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; a non-null parent only supplies layout
    // parameters, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_add_pet_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPetNameBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which is the one reported if the block is left
    // early.
    int id;
    missingId: {
      id = R.id.et_context_name;
      // Lookups go in the order et_context_name, iv_delete_search, tv_head_name_title,
      // tv_name_save, tv_title_pet_add, and the first one that returns null ends the search.
      EditText etContextName = rootView.findViewById(id);
      if (etContextName == null) {
        break missingId;
      }

      id = R.id.iv_delete_search;
      ImageView ivDeleteSearch = rootView.findViewById(id);
      if (ivDeleteSearch == null) {
        break missingId;
      }

      id = R.id.tv_head_name_title;
      TextView tvHeadNameTitle = rootView.findViewById(id);
      if (tvHeadNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_save;
      TextView tvNameSave = rootView.findViewById(id);
      if (tvNameSave == null) {
        break missingId;
      }

      id = R.id.tv_title_pet_add;
      TitleView tvTitlePetAdd = rootView.findViewById(id);
      if (tvTitlePetAdd == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout root has another
      // type.
      return new ActivityAddPetNameBinding((ConstraintLayout) rootView, etContextName,
          ivDeleteSearch, tvHeadNameTitle, tvNameSave, tvTitlePetAdd);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
