/*
 * Binds the activity_share_mine layout to typed fields: a ConstraintLayout root, a
 * SmartRefreshLayout, a LeftWipeRecyclerView, a MediumBoldTextView and a TitleView. inflate builds
 * the tree and passes it to bind, which resolves the four children in order. It only constructs
 * the binding when all four are present, and otherwise throws with the first missing ID.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.LeftWipeRecyclerView;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityShareMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshShareMine;

  @NonNull
  public final LeftWipeRecyclerView rvShareMine;

  @NonNull
  public final MediumBoldTextView tvShareAdd;

  @NonNull
  public final TitleView tvTitleShareMine;

  /**
   * Kept private so that a binding can only be made through bind after every child is checked.
   */
  private ActivityShareMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshShareMine, @NonNull LeftWipeRecyclerView rvShareMine,
      @NonNull MediumBoldTextView tvShareAdd, @NonNull TitleView tvTitleShareMine) {
    this.rootView = rootView;
    this.refreshShareMine = refreshShareMine;
    this.rvShareMine = rvShareMine;
    this.tvShareAdd = tvShareAdd;
    this.tvTitleShareMine = tvTitleShareMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent just supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_share_mine, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.refresh_share_mine;
      SmartRefreshLayout refreshShareMine = rootView.findViewById(id);
      if (refreshShareMine == null) {
        break missingId;
      }

      id = R.id.rv_share_mine;
      // The generic findViewById casts to LeftWipeRecyclerView on assignment, so a different view
      // type under rv_share_mine throws ClassCastException rather than being reported as missing.
      LeftWipeRecyclerView rvShareMine = rootView.findViewById(id);
      if (rvShareMine == null) {
        break missingId;
      }

      id = R.id.tv_share_add;
      MediumBoldTextView tvShareAdd = rootView.findViewById(id);
      if (tvShareAdd == null) {
        break missingId;
      }

      id = R.id.tv_title_share_mine;
      TitleView tvTitleShareMine = rootView.findViewById(id);
      if (tvTitleShareMine == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the root must be a ConstraintLayout or the cast
      // fails.
      return new ActivityShareMineBinding((ConstraintLayout) rootView, refreshShareMine,
          rvShareMine, tvShareAdd, tvTitleShareMine);
    }
    // The message names only the first absent child, because id keeps the value set just before
    // the failed lookup; a missing tv_share_add yields a name ending in id/tv_share_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
