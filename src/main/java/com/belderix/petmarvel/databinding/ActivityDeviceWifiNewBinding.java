/*
 * Gives typed, non-null references to twelve views of the activity_device_wifi_new layout,
 * including two AppCompatEditText fields and a TitleView. inflate creates the layout detached,
 * adds it to the parent only when asked, and passes the layout's root to bind. bind looks each
 * view up by id in a fixed order, then either builds the instance or throws a NullPointerException
 * naming the first id it could not find. Instances do not change after construction.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityDeviceWifiNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final AppCompatEditText etWifiName;

  @NonNull
  public final AppCompatEditText etWifiPwd;

  @NonNull
  public final AppCompatImageView ivTitleImg;

  @NonNull
  public final AppCompatImageView ivWifiChange;

  @NonNull
  public final AppCompatImageView ivWifiPwdShow;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDes;

  @NonNull
  public final TitleView tvTitleWifi;

  @NonNull
  public final TextView tvWifiNameDes;

  @NonNull
  public final TextView tvWifiPwdDes;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the thirteen references can
   * be null.
   */
  private ActivityDeviceWifiNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull AppCompatEditText etWifiName,
      @NonNull AppCompatEditText etWifiPwd, @NonNull AppCompatImageView ivTitleImg,
      @NonNull AppCompatImageView ivWifiChange, @NonNull AppCompatImageView ivWifiPwdShow,
      @NonNull TextView tvNext, @NonNull TextView tvTitle, @NonNull TextView tvTitleDes,
      @NonNull TitleView tvTitleWifi, @NonNull TextView tvWifiNameDes,
      @NonNull TextView tvWifiPwdDes) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.ivTitleImg = ivTitleImg;
    this.ivWifiChange = ivWifiChange;
    this.ivWifiPwdShow = ivWifiPwdShow;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.tvTitleWifi = tvTitleWifi;
    this.tvWifiNameDes = tvWifiNameDes;
    this.tvWifiPwdDes = tvWifiPwdDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind was given, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceWifiNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent to take layout parameters
    // from and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceWifiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because an attached inflate returns the parent. bind then
    // casts its argument to ConstraintLayout and searches it for the layout's ids.
    View root = inflater.inflate(R.layout.activity_device_wifi_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceWifiNewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the block with id still holding the view being looked up, so the error
    // path below can name it. For example, if etWifiPwd is absent, the lookups of clBack and
    // etWifiName succeed first and id/et_wifi_pwd is reported.
    missingId: {
      id = R.id.cl_back;
      ConstraintLayout clBack = rootView.findViewById(id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      AppCompatEditText etWifiName = rootView.findViewById(id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_pwd;
      AppCompatEditText etWifiPwd = rootView.findViewById(id);
      if (etWifiPwd == null) {
        break missingId;
      }

      id = R.id.iv_title_img;
      AppCompatImageView ivTitleImg = rootView.findViewById(id);
      if (ivTitleImg == null) {
        break missingId;
      }

      id = R.id.iv_wifi_change;
      AppCompatImageView ivWifiChange = rootView.findViewById(id);
      if (ivWifiChange == null) {
        break missingId;
      }

      id = R.id.iv_wifi_pwd_show;
      AppCompatImageView ivWifiPwdShow = rootView.findViewById(id);
      if (ivWifiPwdShow == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      TextView tvTitleDes = rootView.findViewById(id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.tv_title_wifi;
      TitleView tvTitleWifi = rootView.findViewById(id);
      if (tvTitleWifi == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name_des;
      TextView tvWifiNameDes = rootView.findViewById(id);
      if (tvWifiNameDes == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd_des;
      TextView tvWifiPwdDes = rootView.findViewById(id);
      if (tvWifiPwdDes == null) {
        break missingId;
      }

      // The root is cast here, so bind needs a ConstraintLayout root even if all twelve children
      // were found.
      return new ActivityDeviceWifiNewBinding((ConstraintLayout) rootView, clBack, etWifiName,
          etWifiPwd, ivTitleImg, ivWifiChange, ivWifiPwdShow, tvNext, tvTitle, tvTitleDes,
          tvTitleWifi, tvWifiNameDes, tvWifiPwdDes);
    }
    // The name is resolved only on failure, so the success path never touches Resources. The
    // message carries the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
