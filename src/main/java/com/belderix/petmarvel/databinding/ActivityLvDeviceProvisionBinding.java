/*
 * Looks up and holds the views of the device-provision screen layout, which has a QR area, a
 * failure panel and a retry section. inflate always inflates without attaching, adds the root to
 * parent itself when asked, then hands off to bind. bind finds each required child by id and
 * throws, naming the first missing one, if any is absent.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityLvDeviceProvisionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAgain;

  @NonNull
  public final FrameLayout flQr;

  @NonNull
  public final AppCompatImageView ivDes;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView qrText;

  @NonNull
  public final MediumBoldTextView qrTitle;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TitleView tvTitleLvDeviceP;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private ActivityLvDeviceProvisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAgain, @NonNull FrameLayout flQr, @NonNull AppCompatImageView ivDes,
      @NonNull LinearLayout llFail, @NonNull ImageView qrImage, @NonNull TextView qrText,
      @NonNull MediumBoldTextView qrTitle, @NonNull TextView tvAgain,
      @NonNull TitleView tvTitleLvDeviceP) {
    this.rootView = rootView;
    this.clAgain = clAgain;
    this.flQr = flQr;
    this.ivDes = ivDes;
    this.llFail = llFail;
    this.qrImage = qrImage;
    this.qrText = qrText;
    this.qrTitle = qrTitle;
    this.tvAgain = tvAgain;
    this.tvTitleLvDeviceP = tvTitleLvDeviceP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLvDeviceProvisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvDeviceProvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives the layout's own root. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_lv_device_provision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLvDeviceProvisionBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any null lookup breaks out of this block and skips the constructor, so no binding is ever
    // built with a null field.
    missingId: {
      id = R.id.cl_again;
      ConstraintLayout clAgain = rootView.findViewById(id);
      if (clAgain == null) {
        break missingId;
      }

      id = R.id.fl_qr;
      FrameLayout flQr = rootView.findViewById(id);
      if (flQr == null) {
        break missingId;
      }

      id = R.id.iv_des;
      AppCompatImageView ivDes = rootView.findViewById(id);
      if (ivDes == null) {
        break missingId;
      }

      id = R.id.ll_fail;
      LinearLayout llFail = rootView.findViewById(id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = rootView.findViewById(id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.qr_text;
      TextView qrText = rootView.findViewById(id);
      if (qrText == null) {
        break missingId;
      }

      id = R.id.qr_title;
      MediumBoldTextView qrTitle = rootView.findViewById(id);
      if (qrTitle == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_title_lv_device_p;
      TitleView tvTitleLvDeviceP = rootView.findViewById(id);
      if (tvTitleLvDeviceP == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ActivityLvDeviceProvisionBinding((ConstraintLayout) rootView, clAgain, flQr,
          ivDes, llFail, qrImage, qrText, qrTitle, tvAgain, tvTitleLvDeviceP);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
