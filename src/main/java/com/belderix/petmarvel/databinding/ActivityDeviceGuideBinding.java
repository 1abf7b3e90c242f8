/*
 * Wraps the activity_device_guide layout's root ConstraintLayout around seven children: an
 * AppCompatButton, an AppCompatCheckBox, an AppCompatImageView, a MediumBoldTextView, two
 * TextViews and a plain View. Callers go through inflate, which inflates unattached, optionally
 * attaches the root and delegates to bind. bind resolves the seven IDs in order and builds the
 * binding only when all are present. Otherwise it throws NullPointerException naming the first ID
 * not found, so removing or renaming one of these IDs in the layout fails at bind time rather than
 * on later use.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

/**
 * Every public field is final and non-null once construction has finished.
 */
public final class ActivityDeviceGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatCheckBox cbDeviceGuide;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final MediumBoldTextView tvGuideCancel;

  @NonNull
  public final TextView tvGuideCheckTitle;

  @NonNull
  public final TextView tvGuideHint;

  /**
   * Typed as plain View, so any view type under this ID is accepted.
   */
  @NonNull
  public final View vGuideBg;

  /**
   * Private: bind is the only caller, after every lookup has passed.
   */
  private ActivityDeviceGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatCheckBox cbDeviceGuide,
      @NonNull AppCompatImageView ivGuide, @NonNull MediumBoldTextView tvGuideCancel,
      @NonNull TextView tvGuideCheckTitle, @NonNull TextView tvGuideHint, @NonNull View vGuideBg) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbDeviceGuide = cbDeviceGuide;
    this.ivGuide = ivGuide;
    this.tvGuideCancel = tvGuideCancel;
    this.tvGuideCheckTitle = tvGuideCheckTitle;
    this.tvGuideHint = tvGuideHint;
    this.vGuideBg = vGuideBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_device_guide, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceGuideBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so on a break it still holds the one that returned null. For
    // example, it holds R.id.cb_device_guide when btn_next was found but the checkbox was not.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_device_guide;
      AppCompatCheckBox cbDeviceGuide = rootView.findViewById(id);
      if (cbDeviceGuide == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      AppCompatImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_cancel;
      MediumBoldTextView tvGuideCancel = rootView.findViewById(id);
      if (tvGuideCancel == null) {
        break missingId;
      }

      id = R.id.tv_guide_check_title;
      TextView tvGuideCheckTitle = rootView.findViewById(id);
      if (tvGuideCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_guide_hint;
      TextView tvGuideHint = rootView.findViewById(id);
      if (tvGuideHint == null) {
        break missingId;
      }

      id = R.id.v_guide_bg;
      // View is the broadest type, so only a missing ID, never a type mismatch, can fail this
      // lookup.
      View vGuideBg = rootView.findViewById(id);
      if (vGuideBg == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or the cast throws ClassCastException.
      return new ActivityDeviceGuideBinding((ConstraintLayout) rootView, btnNext, cbDeviceGuide,
          ivGuide, tvGuideCancel, tvGuideCheckTitle, tvGuideHint, vGuideBg);
    }
    // Only reached through a break; resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
