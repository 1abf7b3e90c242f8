/*
 * Binds the views of the activity_pet_center_data_eat layout to typed fields through plain view
 * binding, without data binding. Either inflate overload inflates the layout and passes its root
 * to bind, which looks up ten child views by id one after another. The binding is built only when
 * all ten are found. The first missing id ends the lookups and is reported by resource name in a
 * NullPointerException, so a layout that loses any of these ids fails as soon as it is bound.
 * Every field is final and assigned once by the private constructor.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ActivityPetCenterDataEatBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the layout, given back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBackCustom;

  @NonNull
  public final ImageView ivImageRight;

  @NonNull
  public final LinearLayout llEatG;

  @NonNull
  public final LinearLayout llEatSum;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView tvEatG;

  @NonNull
  public final TextView tvEatSum;

  @NonNull
  public final View viewEatG;

  @NonNull
  public final View viewEatSum;

  /**
   * Only bind calls this, after confirming every view is non-null.
   */
  private ActivityPetCenterDataEatBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBackCustom,
      @NonNull ImageView ivImageRight, @NonNull LinearLayout llEatG,
      @NonNull LinearLayout llEatSum, @NonNull LinearLayout rlTitle, @NonNull TextView tvEatG,
      @NonNull TextView tvEatSum, @NonNull View viewEatG, @NonNull View viewEatSum) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBackCustom = ivBackCustom;
    this.ivImageRight = ivImageRight;
    this.llEatG = llEatG;
    this.llEatSum = llEatSum;
    this.rlTitle = rlTitle;
    this.tvEatG = tvEatG;
    this.tvEatSum = tvEatSum;
    this.viewEatG = viewEatG;
    this.viewEatSum = viewEatSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetCenterDataEatBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller places getRoot into the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetCenterDataEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout's own root; parent only supplies
    // the type of layout params built for it.
    View root = inflater.inflate(R.layout.activity_pet_center_data_eat, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetCenterDataEatBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error below names the view that was missing.
    int id;
    // A break from this labeled block skips the return and lands on the error path, which is
    // reached only when a lookup fails.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back_custom;
      // A view found under this id but of another type makes the cast throw ClassCastException,
      // not the missing-view error.
      ImageView ivBackCustom = (ImageView) rootView.findViewById(id);
      if (ivBackCustom == null) {
        break missingId;
      }

      id = R.id.iv_image_right;
      ImageView ivImageRight = (ImageView) rootView.findViewById(id);
      if (ivImageRight == null) {
        break missingId;
      }

      id = R.id.ll_eat_g;
      LinearLayout llEatG = (LinearLayout) rootView.findViewById(id);
      if (llEatG == null) {
        break missingId;
      }

      id = R.id.ll_eat_sum;
      LinearLayout llEatSum = (LinearLayout) rootView.findViewById(id);
      if (llEatSum == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = (LinearLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_eat_g;
      TextView tvEatG = (TextView) rootView.findViewById(id);
      if (tvEatG == null) {
        break missingId;
      }

      id = R.id.tv_eat_sum;
      TextView tvEatSum = (TextView) rootView.findViewById(id);
      if (tvEatSum == null) {
        break missingId;
      }

      id = R.id.view_eat_g;
      // No cast, so any view type with this id is accepted.
      View viewEatG = rootView.findViewById(id);
      if (viewEatG == null) {
        break missingId;
      }

      id = R.id.view_eat_sum;
      View viewEatSum = rootView.findViewById(id);
      if (viewEatSum == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new ActivityPetCenterDataEatBinding((LinearLayout) rootView, flContainer, ivBackCustom,
          ivImageRight, llEatG, llEatSum, rlTitle, tvEatG, tvEatSum, viewEatG, viewEatSum);
    }
    // getResourceName turns the int id into its package:type/name form; for example, if
    // view_eat_sum is absent, the nine earlier lookups succeed and the message names view_eat_sum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
