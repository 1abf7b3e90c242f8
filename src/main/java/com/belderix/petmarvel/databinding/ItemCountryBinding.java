/*
 * Wraps the item_country layout, exposing its RelativeLayout root, a selection icon and a country
 * text view as typed fields. Either inflate overload builds the tree and passes it to bind, which
 * resolves both children in order and throws if either is missing.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectCountry;

  @NonNull
  public final MediumBoldTextView tvCountry;

  private ItemCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSelectCountry, @NonNull MediumBoldTextView tvCountry) {
    this.rootView = rootView;
    this.ivSelectCountry = ivSelectCountry;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params; the addView below attaches
    // it, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // Setting id before each lookup lets the code after the block report the first absent view;
    // with iv_select_country present and tv_country absent, the message names tv_country.
    missingId: {
      id = R.id.iv_select_country;
      AppCompatImageView ivSelectCountry = rootView.findViewById(id);
      if (ivSelectCountry == null) {
        break missingId;
      }

      id = R.id.tv_country;
      // The result of findViewById is assigned to MediumBoldTextView, so a view with this ID that
      // is not of that class throws ClassCastException here instead of failing the null check.
      MediumBoldTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemCountryBinding((RelativeLayout) rootView, ivSelectCountry, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
