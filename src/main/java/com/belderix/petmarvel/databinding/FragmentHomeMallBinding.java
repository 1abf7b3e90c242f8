/*
 * Wraps the fragment_home_mall layout so the fragment reaches its WebView through a typed field.
 * inflate hands the new tree to bind, which looks up the single web_view_mall child, throws with
 * its resource name if absent, and otherwise builds the holder around the ConstraintLayout root.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class FragmentHomeMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same WebView instance is held for the holder's lifetime, so pages loaded and settings
   * applied through this field stay on that one view.
   */
  @NonNull
  public final WebView webViewMall;

  private FragmentHomeMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewMall) {
    this.rootView = rootView;
    this.webViewMall = webViewMall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup searches only this root's subtree, so a WebView with this id in another layout
      // is not picked up.
      id = R.id.web_view_mall;
      WebView webViewMall = rootView.findViewById(id);
      if (webViewMall == null) {
        break missingId;
      }

      return new FragmentHomeMallBinding((ConstraintLayout) rootView, webViewMall);
    }
    // Reached only when web_view_mall is absent; getResourceName converts the int id into its
    // package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
