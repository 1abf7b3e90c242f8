/*
 * Wraps the item_adapter_petvariet_hot layout so callers get its LinearLayout root and its single
 * text view as typed fields instead of searching by ID. Both inflate overloads build the view tree
 * and pass it to bind, which looks up the text view once and fails at once if it is absent.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemAdapterPetvarietHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textHotName;

  private ItemAdapterPetvarietHotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textHotName) {
    this.rootView = rootView;
    this.textHotName = textHotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPetvarietHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPetvarietHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is left
    // to the addView below. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_adapter_petvariet_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPetvarietHotBinding bind(@NonNull View rootView) {
    TextView textHotName = rootView.findViewById(R.id.text_hot_name);
    // A missing view is reported by its full resource name rather than its raw integer ID, so the
    // message can be read without looking the number up.
    if (textHotName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.text_hot_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the given root to be a LinearLayout; any other root type throws
    // ClassCastException here, even when text_hot_name is found.
    return new ItemAdapterPetvarietHotBinding((LinearLayout) rootView, textHotName);
  }
}
