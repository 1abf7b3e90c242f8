/*
 * Provides typed access to a list item with a LinearLayout root and two TextViews. Both inflate
 * overloads reach bind, which locates the two text views under the root and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemLvFriendsFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFriendsType;

  @NonNull
  public final TextView tvFriendsTypeNum;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ItemLvFriendsFlowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFriendsType, @NonNull TextView tvFriendsTypeNum) {
    this.rootView = rootView;
    this.tvFriendsType = tvFriendsType;
    this.tvFriendsTypeNum = tvFriendsTypeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvFriendsFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvFriendsFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is deferred, so the inflater
    // returns the item's own root.
    View root = inflater.inflate(R.layout.item_lv_friends_flow, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvFriendsFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so the throw below runs only when a lookup
    // failed.
    missingId: {
      id = R.id.tv_friends_type;
      TextView tvFriendsType = rootView.findViewById(id);
      if (tvFriendsType == null) {
        break missingId;
      }

      id = R.id.tv_friends_type_num;
      TextView tvFriendsTypeNum = rootView.findViewById(id);
      if (tvFriendsTypeNum == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a LinearLayout.
      return new ItemLvFriendsFlowBinding((LinearLayout) rootView, tvFriendsType, tvFriendsTypeNum);
    }
    // id still holds the last ID tried. If tv_friends_type is missing, tv_friends_type_num is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
