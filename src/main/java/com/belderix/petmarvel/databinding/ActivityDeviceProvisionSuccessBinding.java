/*
 * Gives typed access to seven child views and the ConstraintLayout root of the
 * activity_device_provision_success layout. Callers get an instance from either inflate overload
 * or by passing an already built tree to bind. Both routes share the same lookup and checking in
 * bind, and getRoot returns the root that bind was given.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityDeviceProvisionSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so callers can read and change its text directly; bind casts the view under
   * et_context_name to this class.
   */
  @NonNull
  public final EditText etContextName;

  @NonNull
  public final ImageView ivDeleteSearch;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llEdittextName;

  @NonNull
  public final TextView tvProvisionSuccess;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TitleView tvTitleSuccess;

  private ActivityDeviceProvisionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContextName, @NonNull ImageView ivDeleteSearch,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llEdittextName,
      @NonNull TextView tvProvisionSuccess, @NonNull TextView tvTitle,
      @NonNull TitleView tvTitleSuccess) {
    this.rootView = rootView;
    this.etContextName = etContextName;
    this.ivDeleteSearch = ivDeleteSearch;
    this.ivProduct = ivProduct;
    this.llEdittextName = llEdittextName;
    this.tvProvisionSuccess = tvProvisionSuccess;
    this.tvTitle = tvTitle;
    this.tvTitleSuccess = tvTitleSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * belongs to no container until the caller adds it.
   */
  @NonNull
  public static ActivityDeviceProvisionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceProvisionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_provision_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceProvisionSuccessBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookup order here is et_context_name, iv_delete_search, iv_product, ll_edittext_name,
    // tv_provision_success, tv_title, tv_title_success. If both iv_product and tv_title are
    // absent, only iv_product is reported, because the block exits at the first null.
    missingId: {
      id = R.id.et_context_name;
      EditText etContextName = (EditText) rootView.findViewById(id);
      if (etContextName == null) {
        break missingId;
      }

      id = R.id.iv_delete_search;
      ImageView ivDeleteSearch = (ImageView) rootView.findViewById(id);
      if (ivDeleteSearch == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = (ImageView) rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_edittext_name;
      LinearLayout llEdittextName = (LinearLayout) rootView.findViewById(id);
      if (llEdittextName == null) {
        break missingId;
      }

      id = R.id.tv_provision_success;
      TextView tvProvisionSuccess = (TextView) rootView.findViewById(id);
      if (tvProvisionSuccess == null) {
        break missingId;
      }

      // A cast to TextView accepts any TextView subclass declared under tv_title, including
      // EditText.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_success;
      TitleView tvTitleSuccess = (TitleView) rootView.findViewById(id);
      if (tvTitleSuccess == null) {
        break missingId;
      }

      return new ActivityDeviceProvisionSuccessBinding((ConstraintLayout) rootView, etContextName,
          ivDeleteSearch, ivProduct, llEdittextName, tvProvisionSuccess, tvTitle, tvTitleSuccess);
    }
    // Throws NullPointerException instead of returning null, so callers get either a fully
    // populated binding or an exception naming the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
