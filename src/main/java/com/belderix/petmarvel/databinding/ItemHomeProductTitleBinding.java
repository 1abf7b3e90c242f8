/*
 * Wraps the item_home_product_title layout, a LinearLayout root holding one MediumBoldTextView, in
 * a binding. Both inflate overloads inflate the layout and pass the root to bind, which resolves
 * the text view by ID before it builds the object.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public final class ItemHomeProductTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView tvNewProduct;

  private ItemHomeProductTitleBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView tvNewProduct) {
    this.rootView = rootView;
    this.tvNewProduct = tvNewProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root's layout params unresolved, which matters if the title is
    // later added to a list whose sizing depends on them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the item root that bind expects; when
    // attachment is requested, addView does it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_product_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProductTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Only one lookup runs, so on a break id can only be R.id.tv_new_product.
    missingId: {
      id = R.id.tv_new_product;
      // A view with this ID that is not a MediumBoldTextView causes ClassCastException instead of
      // the missing-view error.
      MediumBoldTextView tvNewProduct = (MediumBoldTextView) rootView.findViewById(id);
      if (tvNewProduct == null) {
        break missingId;
      }

      return new ItemHomeProductTitleBinding((LinearLayout) rootView, tvNewProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
