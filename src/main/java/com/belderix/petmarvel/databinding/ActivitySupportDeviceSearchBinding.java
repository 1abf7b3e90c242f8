/*
 * Binds the activity_support_device_search layout. inflate builds the tree from that layout and
 * passes the root to bind, which resolves thirteen child views by ID, casts each one, and builds
 * the binding through the private constructor. Every field is final and non-null once built. A
 * missing child makes bind throw a NullPointerException naming the first absent ID, and a root
 * that is not a ConstraintLayout fails at the final cast.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivitySupportDeviceSearchBinding implements ViewBinding {
  /**
   * Holds the object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clSearchBefore;

  @NonNull
  public final ImageView ivSearchBg;

  @NonNull
  public final LinearLayout llFindDevice;

  @NonNull
  public final ProgressBar progressSearchDevice;

  @NonNull
  public final RecyclerView rvDeviceDes;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDeviceDes;

  @NonNull
  public final TextView tvDeviceFindNum;

  @NonNull
  public final TextView tvFindDevice;

  @NonNull
  public final TextView tvProgressDes;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final TitleView tvTitleReset;

  /**
   * Private, so bind is the only path to an instance and its null checks always run first.
   */
  private ActivitySupportDeviceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clSearchBefore,
      @NonNull ImageView ivSearchBg, @NonNull LinearLayout llFindDevice,
      @NonNull ProgressBar progressSearchDevice, @NonNull RecyclerView rvDeviceDes,
      @NonNull TextView tvBack, @NonNull TextView tvDeviceDes, @NonNull TextView tvDeviceFindNum,
      @NonNull TextView tvFindDevice, @NonNull TextView tvProgressDes,
      @NonNull TextView tvSearchTitle, @NonNull TitleView tvTitleReset) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.clSearchBefore = clSearchBefore;
    this.ivSearchBg = ivSearchBg;
    this.llFindDevice = llFindDevice;
    this.progressSearchDevice = progressSearchDevice;
    this.rvDeviceDes = rvDeviceDes;
    this.tvBack = tvBack;
    this.tvDeviceDes = tvDeviceDes;
    this.tvDeviceFindNum = tvDeviceFindNum;
    this.tvFindDevice = tvFindDevice;
    this.tvProgressDes = tvProgressDes;
    this.tvSearchTitle = tvSearchTitle;
    this.tvTitleReset = tvTitleReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the add below is controlled only by attachToParent. A
    // true attachToParent with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_support_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportDeviceSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookup order sets which ID is reported. If cl_back and progress_search_device are both
      // absent, id stops at R.id.cl_back and none of the later views are searched.
      id = R.id.cl_back;
      ConstraintLayout clBack = (ConstraintLayout) rootView.findViewById(id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_search_before;
      ConstraintLayout clSearchBefore = (ConstraintLayout) rootView.findViewById(id);
      if (clSearchBefore == null) {
        break missingId;
      }

      id = R.id.iv_search_bg;
      ImageView ivSearchBg = (ImageView) rootView.findViewById(id);
      if (ivSearchBg == null) {
        break missingId;
      }

      // ll_find_device, tv_device_find_num and tv_find_device use the same R.id constants as
      // ActivitySupportDeviceNewBinding. Each lookup searches only this rootView's subtree, so the
      // same names in two layouts bind independently.
      id = R.id.ll_find_device;
      LinearLayout llFindDevice = (LinearLayout) rootView.findViewById(id);
      if (llFindDevice == null) {
        break missingId;
      }

      id = R.id.progress_search_device;
      // The cast succeeds for ProgressBar and its subclasses; a view of an unrelated type with
      // this ID throws ClassCastException instead of breaking out.
      ProgressBar progressSearchDevice = (ProgressBar) rootView.findViewById(id);
      if (progressSearchDevice == null) {
        break missingId;
      }

      id = R.id.rv_device_des;
      RecyclerView rvDeviceDes = (RecyclerView) rootView.findViewById(id);
      if (rvDeviceDes == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_device_des;
      TextView tvDeviceDes = (TextView) rootView.findViewById(id);
      if (tvDeviceDes == null) {
        break missingId;
      }

      id = R.id.tv_device_find_num;
      TextView tvDeviceFindNum = (TextView) rootView.findViewById(id);
      if (tvDeviceFindNum == null) {
        break missingId;
      }

      id = R.id.tv_find_device;
      TextView tvFindDevice = (TextView) rootView.findViewById(id);
      if (tvFindDevice == null) {
        break missingId;
      }

      id = R.id.tv_progress_des;
      TextView tvProgressDes = (TextView) rootView.findViewById(id);
      if (tvProgressDes == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = (TextView) rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_reset;
      // R.id.tv_title_reset is shared with ActivitySupportDeviceResetNewBinding, and the TitleView
      // cast fails the same way on a type mismatch.
      TitleView tvTitleReset = (TitleView) rootView.findViewById(id);
      if (tvTitleReset == null) {
        break missingId;
      }

      // Passes thirteen views plus the root in constructor order. Many of them are TextView, so a
      // swapped pair would compile and bind the wrong views.
      return new ActivitySupportDeviceSearchBinding((ConstraintLayout) rootView, clBack,
          clSearchBefore, ivSearchBg, llFindDevice, progressSearchDevice, rvDeviceDes, tvBack,
          tvDeviceDes, tvDeviceFindNum, tvFindDevice, tvProgressDes, tvSearchTitle, tvTitleReset);
    }
    // For example, a missing tv_progress_des gives the message Missing required view with ID:
    // com.belderix.petmarvel:id/tv_progress_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
