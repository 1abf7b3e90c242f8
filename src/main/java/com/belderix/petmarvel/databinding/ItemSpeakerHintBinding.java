/*
 * Wraps the item_speaker_hint layout, whose LinearLayout root has no child views with ids, so the
 * binding holds only the root.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemSpeakerHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSpeakerHintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakerHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakerHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the new root, not parent, is returned and passed to bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_speaker_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakerHintBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only place bind rejects a null view
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSpeakerHintBinding((LinearLayout) rootView);
  }
}
