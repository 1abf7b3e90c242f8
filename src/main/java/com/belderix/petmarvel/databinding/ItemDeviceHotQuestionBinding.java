/*
 * Wraps the item_device_hot_question layout, which has a LinearLayout root and two text views. The
 * root is exposed twice, as the private rootView and as the public slDevice. inflate builds the
 * tree and passes it to bind, which casts the root and then finds the two text views in order. If
 * either text view is missing, bind throws.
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
import androidx.viewbinding.ViewBindings;

import com.belderix.petmarvel.R;

public final class ItemDeviceHotQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It comes from the cast in bind, not from an id lookup.
   */
  @NonNull
  public final LinearLayout slDevice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleIndex;

  private ItemDeviceHotQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout slDevice, @NonNull TextView tvTitle, @NonNull TextView tvTitleIndex) {
    this.rootView = rootView;
    this.slDevice = slDevice;
    this.tvTitle = tvTitle;
    this.tvTitleIndex = tvTitleIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceHotQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceHotQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_hot_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceHotQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a LinearLayout fails with a
      // ClassCastException before either text view is searched for.
      LinearLayout slDevice = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_index;
      TextView tvTitleIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIndex == null) {
        break missingId;
      }

      return new ItemDeviceHotQuestionBinding((LinearLayout) rootView, slDevice, tvTitle,
          tvTitleIndex);
    }
    // Only tv_title or tv_title_index can reach here, because the root never goes through a
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
