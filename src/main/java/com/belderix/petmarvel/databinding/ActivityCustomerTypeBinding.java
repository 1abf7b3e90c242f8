/*
 * Wraps the activity_customer_type layout's root ConstraintLayout and its three children (a
 * button, an EditText and a TitleView) in typed fields, so callers don't look them up by ID. Both
 * inflate overloads inflate the layout unattached and pass the result to bind. bind resolves every
 * child once and throws if any is absent.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityCustomerTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEnsure;

  @NonNull
  public final EditText etType;

  @NonNull
  public final TitleView tvTitle;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ActivityCustomerTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEnsure, @NonNull EditText etType, @NonNull TitleView tvTitle) {
    this.rootView = rootView;
    this.btnEnsure = btnEnsure;
    this.etType = etType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets layout params only when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind needs rather than
    // the parent. The parent only supplies layout params; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_customer_type, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerTypeBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_ensure;
      AppCompatButton btnEnsure = rootView.findViewById(id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = R.id.et_type;
      EditText etType = rootView.findViewById(id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCustomerTypeBinding((ConstraintLayout) rootView, btnEnsure, etType,
          tvTitle);
    }
    // Reached only through a break: turns the numeric ID into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
