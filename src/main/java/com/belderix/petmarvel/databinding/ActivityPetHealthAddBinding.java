/*
 * Binds the four views of the activity_pet_health_add layout to final fields: a button, a title
 * view and two TitleValueNormalView rows. inflate builds the tree and passes its root to bind,
 * which checks each id in turn and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleValueNormalView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

/**
 * Instances come only from bind, so all four view fields are non-null once one exists.
 */
public final class ActivityPetHealthAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEnsure;

  @NonNull
  public final TitleValueNormalView tvDate;

  @NonNull
  public final TitleView tvTitle;

  @NonNull
  public final TitleValueNormalView tvType;

  private ActivityPetHealthAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEnsure, @NonNull TitleValueNormalView tvDate,
      @NonNull TitleView tvTitle, @NonNull TitleValueNormalView tvType) {
    this.rootView = rootView;
    this.btnEnsure = btnEnsure;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetHealthAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetHealthAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; parent only supplies
    // LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pet_health_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetHealthAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id naming that view; if tv_date is absent, for example,
    // tv_title and tv_type are never looked up.
    missingId: {
      id = R.id.btn_ensure;
      AppCompatButton btnEnsure = rootView.findViewById(id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TitleValueNormalView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TitleValueNormalView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires that the layout's root be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityPetHealthAddBinding((ConstraintLayout) rootView, btnEnsure, tvDate, tvTitle,
          tvType);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
