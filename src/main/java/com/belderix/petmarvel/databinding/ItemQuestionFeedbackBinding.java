/*
 * Gives typed access to the item_question_feedback layout's ConstraintLayout root, one image view
 * and two text views. inflate builds the view tree and bind resolves the three children by id in a
 * fixed order, so when several are missing the exception names the one looked up first, iv_product
 * before tv_product_model before tv_support_device.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemQuestionFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final TextView tvProductModel;

  @NonNull
  public final TextView tvSupportDevice;

  private ItemQuestionFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProduct, @NonNull TextView tvProductModel,
      @NonNull TextView tvSupportDevice) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvProductModel = tvProductModel;
    this.tvSupportDevice = tvSupportDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root is left detached and the inflater
    // builds no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_product;
      AppCompatImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        // break leaves the labeled block and skips the constructor call, so control falls to the
        // throw with id still set to R.id.iv_product.
        break missingId;
      }

      id = R.id.tv_product_model;
      TextView tvProductModel = rootView.findViewById(id);
      if (tvProductModel == null) {
        break missingId;
      }

      id = R.id.tv_support_device;
      TextView tvSupportDevice = rootView.findViewById(id);
      if (tvSupportDevice == null) {
        break missingId;
      }

      return new ItemQuestionFeedbackBinding((ConstraintLayout) rootView, ivProduct, tvProductModel,
          tvSupportDevice);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows a
    // layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
