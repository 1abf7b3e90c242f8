/*
 * Binds the activity_boot_page layout to typed fields for a LinearLayout, a TextView and a
 * ViewPager2. Callers inflate through either overload, which passes the root to bind. bind
 * requires each of the three ids to resolve and otherwise throws with the name of the first
 * missing id.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belderix.petmarvel.R;

public final class ActivityBootPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout guideLlPoint;

  @NonNull
  public final TextView tvGoApp;

  /**
   * ViewPager2 is the androidx class, so the layout must use that class for vp_boot or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPager2 vpBoot;

  private ActivityBootPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout guideLlPoint, @NonNull TextView tvGoApp, @NonNull ViewPager2 vpBoot) {
    this.rootView = rootView;
    this.guideLlPoint = guideLlPoint;
    this.tvGoApp = tvGoApp;
    this.vpBoot = vpBoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBootPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBootPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the result stays detached and the caller must place getRoot in
    // a container.
    View root = inflater.inflate(R.layout.activity_boot_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBootPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so the error path always reports the view that was
      // just looked up.
      id = R.id.guide_ll_point;
      LinearLayout guideLlPoint = rootView.findViewById(id);
      if (guideLlPoint == null) {
        break missingId;
      }

      id = R.id.tv_go_app;
      TextView tvGoApp = rootView.findViewById(id);
      if (tvGoApp == null) {
        break missingId;
      }

      id = R.id.vp_boot;
      ViewPager2 vpBoot = rootView.findViewById(id);
      if (vpBoot == null) {
        break missingId;
      }

      // Reached only when guide_ll_point, tv_go_app and vp_boot all resolved.
      return new ActivityBootPageBinding((ConstraintLayout) rootView, guideLlPoint, tvGoApp,
          vpBoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
