/*
 * Binds the activity_device_share layout. It gives typed fields for a RecyclerView, two
 * MediumBoldTextView views, a TitleView and two plain views, plus the ConstraintLayout root
 * through getRoot. inflate creates the tree and always finishes in bind, which looks up the six
 * child IDs in order and builds the binding only if none is null. The binding only holds
 * references; it attaches no adapter, listener or text to any view.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityDeviceShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference to the list widget is stored. bind sets no adapter or layout manager, so the
   * caller must supply both before items appear.
   */
  @NonNull
  public final RecyclerView rvMineDevice;

  @NonNull
  public final MediumBoldTextView tvShareDevice;

  @NonNull
  public final MediumBoldTextView tvShareMine;

  @NonNull
  public final TitleView tvTitleDeviceShare;

  /**
   * Both vShareTabBg and vShareTabLine are plain View, so bind checks them only for presence and
   * applies no cast.
   */
  @NonNull
  public final View vShareTabBg;

  @NonNull
  public final View vShareTabLine;

  private ActivityDeviceShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMineDevice, @NonNull MediumBoldTextView tvShareDevice,
      @NonNull MediumBoldTextView tvShareMine, @NonNull TitleView tvTitleDeviceShare,
      @NonNull View vShareTabBg, @NonNull View vShareTabLine) {
    this.rootView = rootView;
    this.rvMineDevice = rvMineDevice;
    this.tvShareDevice = tvShareDevice;
    this.tvShareMine = tvShareMine;
    this.tvTitleDeviceShare = tvTitleDeviceShare;
    this.vShareTabBg = vShareTabBg;
    this.vShareTabLine = vShareTabLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent is used only for layout parameters, since the inflater is told not to
    // attach. Attachment happens through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceShareBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_mine_device;
      RecyclerView rvMineDevice = (RecyclerView) rootView.findViewById(id);
      if (rvMineDevice == null) {
        break missingId;
      }

      id = R.id.tv_share_device;
      MediumBoldTextView tvShareDevice = (MediumBoldTextView) rootView.findViewById(id);
      if (tvShareDevice == null) {
        break missingId;
      }

      id = R.id.tv_share_mine;
      MediumBoldTextView tvShareMine = (MediumBoldTextView) rootView.findViewById(id);
      if (tvShareMine == null) {
        break missingId;
      }

      id = R.id.tv_title_device_share;
      TitleView tvTitleDeviceShare = (TitleView) rootView.findViewById(id);
      if (tvTitleDeviceShare == null) {
        break missingId;
      }

      id = R.id.v_share_tab_bg;
      View vShareTabBg = rootView.findViewById(id);
      if (vShareTabBg == null) {
        break missingId;
      }

      id = R.id.v_share_tab_line;
      View vShareTabLine = rootView.findViewById(id);
      if (vShareTabLine == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views. Casting rootView to
      // ConstraintLayout here is the last type check and fails with ClassCastException for any
      // other root class.
      return new ActivityDeviceShareBinding((ConstraintLayout) rootView, rvMineDevice,
          tvShareDevice, tvShareMine, tvTitleDeviceShare, vShareTabBg, vShareTabLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
