/*
 * Binds a playback control bar: a ConstraintLayout root with an orientation image, a stop image, a
 * time text, a SeekBar timeline and a voice image. inflate builds include_play_control without
 * attaching it, adds it to parent only on request, and passes it to bind. bind finds each child by
 * ID and returns a fully filled instance, or throws naming the first ID it could not find. Every
 * field is final, so an instance stays tied to the one view tree it was built from.
 */
package com.belderix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.R;

public final class IncludePlayControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root rather than looking it up by
   * ID.
   */
  @NonNull
  public final ConstraintLayout llPlaycontroller;

  @NonNull
  public final ImageView requestOrien;

  @NonNull
  public final ImageView stopPlay;

  @NonNull
  public final TextView timeProcess;

  @NonNull
  public final SeekBar timeline;

  @NonNull
  public final ImageView voice;

  private IncludePlayControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llPlaycontroller, @NonNull ImageView requestOrien,
      @NonNull ImageView stopPlay, @NonNull TextView timeProcess, @NonNull SeekBar timeline,
      @NonNull ImageView voice) {
    this.rootView = rootView;
    this.llPlaycontroller = llPlaycontroller;
    this.requestOrien = requestOrien;
    this.stopPlay = stopPlay;
    this.timeProcess = timeProcess;
    this.timeline = timeline;
    this.voice = voice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent as a source of layout parameters only. The addView below does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayControlBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      // This cast runs before any lookup. If the root is not a ConstraintLayout, it throws
      // ClassCastException, not the missing-ID exception.
      ConstraintLayout llPlaycontroller = (ConstraintLayout) rootView;

      id = R.id.request_orien;
      ImageView requestOrien = (ImageView) rootView.findViewById(id);
      if (requestOrien == null) {
        break missingId;
      }

      id = R.id.stop_play;
      ImageView stopPlay = (ImageView) rootView.findViewById(id);
      if (stopPlay == null) {
        break missingId;
      }

      id = R.id.timeProcess;
      TextView timeProcess = (TextView) rootView.findViewById(id);
      if (timeProcess == null) {
        break missingId;
      }

      id = R.id.timeline;
      SeekBar timeline = (SeekBar) rootView.findViewById(id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voice = (ImageView) rootView.findViewById(id);
      if (voice == null) {
        break missingId;
      }

      return new IncludePlayControlBinding((ConstraintLayout) rootView, llPlaycontroller,
          requestOrien, stopPlay, timeProcess, timeline, voice);
    }
    // Example: if timeProcess is found but timeline is not, id was last set to R.id.timeline, so
    // the message carries the resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
