/*
 * Wraps the activity_device_describe layout's root ConstraintLayout around a TitleView and three
 * MediumBoldTextViews. inflate creates the view tree unattached, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up the four IDs one after another and throws if
 * any is absent, so a returned binding always holds non-null views. The root field stays private
 * and is reached through getRoot.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityDeviceDescribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView tvDeviceAbout;

  @NonNull
  public final MediumBoldTextView tvDeviceDesElectron;

  @NonNull
  public final MediumBoldTextView tvDeviceQuestion;

  @NonNull
  public final TitleView tvTitleDeviceDes;

  /**
   * Called only by bind, once all four views have been found.
   */
  private ActivityDeviceDescribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView tvDeviceAbout,
      @NonNull MediumBoldTextView tvDeviceDesElectron,
      @NonNull MediumBoldTextView tvDeviceQuestion, @NonNull TitleView tvTitleDeviceDes) {
    this.rootView = rootView;
    this.tvDeviceAbout = tvDeviceAbout;
    this.tvDeviceDesElectron = tvDeviceDesElectron;
    this.tvDeviceQuestion = tvDeviceQuestion;
    this.tvTitleDeviceDes = tvTitleDeviceDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root, the view to hand to setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root has no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the layout root, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_device_describe, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDescribeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails, id still holds the failing ID.
    int id;
    missingId: {
      id = R.id.tv_device_about;
      // findViewById is generic: a view with this ID that is not a MediumBoldTextView throws
      // ClassCastException here instead of breaking out.
      MediumBoldTextView tvDeviceAbout = rootView.findViewById(id);
      if (tvDeviceAbout == null) {
        break missingId;
      }

      id = R.id.tv_device_des_electron;
      MediumBoldTextView tvDeviceDesElectron = rootView.findViewById(id);
      if (tvDeviceDesElectron == null) {
        break missingId;
      }

      id = R.id.tv_device_question;
      MediumBoldTextView tvDeviceQuestion = rootView.findViewById(id);
      if (tvDeviceQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title_device_des;
      TitleView tvTitleDeviceDes = rootView.findViewById(id);
      if (tvTitleDeviceDes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityDeviceDescribeBinding((ConstraintLayout) rootView, tvDeviceAbout,
          tvDeviceDesElectron, tvDeviceQuestion, tvTitleDeviceDes);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
