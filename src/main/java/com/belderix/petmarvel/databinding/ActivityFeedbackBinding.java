/*
 * Holds typed references to the fourteen views of the activity_feedback layout, among them two
 * EditText inputs, a PhotoUploadView and three MediumBoldTextView labels. inflate builds the
 * layout without attaching it, adds it to the parent afterwards if asked, and passes the layout's
 * own root to bind. bind searches that root for each view id in declaration order and builds the
 * binding once all are found. Otherwise it throws a NullPointerException carrying the resource
 * name of the first missing view. Fields are final and set only in the private constructor.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.PhotoUploadView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is what the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etLinkWayValue;

  @NonNull
  public final PhotoUploadView photoUploadView;

  @NonNull
  public final TitleView titleViewFeedback;

  @NonNull
  public final TextView tvChooseDevice;

  @NonNull
  public final MediumBoldTextView tvLinkWay;

  @NonNull
  public final MediumBoldTextView tvQuestionKinds;

  @NonNull
  public final TextView tvQuestionKindsValue;

  @NonNull
  public final MediumBoldTextView tvTimeHappen;

  @NonNull
  public final TextView tvTimeHappenValue;

  @NonNull
  public final TextView tvWordsCount;

  /**
   * vBottom and vEditBg are looked up as plain View, so bind only needs them to exist, not to be
   * of any particular widget type.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vEditBg;

  /**
   * Private: bind is the only caller, and it passes each reference only after that reference's
   * null check.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull EditText etContent,
      @NonNull EditText etLinkWayValue, @NonNull PhotoUploadView photoUploadView,
      @NonNull TitleView titleViewFeedback, @NonNull TextView tvChooseDevice,
      @NonNull MediumBoldTextView tvLinkWay, @NonNull MediumBoldTextView tvQuestionKinds,
      @NonNull TextView tvQuestionKindsValue, @NonNull MediumBoldTextView tvTimeHappen,
      @NonNull TextView tvTimeHappenValue, @NonNull TextView tvWordsCount, @NonNull View vBottom,
      @NonNull View vEditBg) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.etLinkWayValue = etLinkWayValue;
    this.photoUploadView = photoUploadView;
    this.titleViewFeedback = titleViewFeedback;
    this.tvChooseDevice = tvChooseDevice;
    this.tvLinkWay = tvLinkWay;
    this.tvQuestionKinds = tvQuestionKinds;
    this.tvQuestionKindsValue = tvQuestionKindsValue;
    this.tvTimeHappen = tvTimeHappen;
    this.tvTimeHappenValue = tvTimeHappenValue;
    this.tvWordsCount = tvWordsCount;
    this.vBottom = vBottom;
    this.vEditBg = vEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is free-standing and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred. The inflater gets the parent only for layout parameters, so
    // the call returns the layout's root, which is what bind expects and casts.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null. Otherwise the
      // root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the same order as the constructor's parameters, from btn_commit to v_edit_bg.
    // id is updated before each one so a break carries the failing id out of the block. For
    // example, a layout lacking only photo_upload_view fails after three successful lookups, with
    // that id.
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_link_way_value;
      EditText etLinkWayValue = rootView.findViewById(id);
      if (etLinkWayValue == null) {
        break missingId;
      }

      id = R.id.photo_upload_view;
      PhotoUploadView photoUploadView = rootView.findViewById(id);
      if (photoUploadView == null) {
        break missingId;
      }

      id = R.id.title_view_feedback;
      TitleView titleViewFeedback = rootView.findViewById(id);
      if (titleViewFeedback == null) {
        break missingId;
      }

      id = R.id.tv_choose_device;
      TextView tvChooseDevice = rootView.findViewById(id);
      if (tvChooseDevice == null) {
        break missingId;
      }

      id = R.id.tv_link_way;
      MediumBoldTextView tvLinkWay = rootView.findViewById(id);
      if (tvLinkWay == null) {
        break missingId;
      }

      id = R.id.tv_question_kinds;
      MediumBoldTextView tvQuestionKinds = rootView.findViewById(id);
      if (tvQuestionKinds == null) {
        break missingId;
      }

      id = R.id.tv_question_kinds_value;
      TextView tvQuestionKindsValue = rootView.findViewById(id);
      if (tvQuestionKindsValue == null) {
        break missingId;
      }

      id = R.id.tv_time_happen;
      MediumBoldTextView tvTimeHappen = rootView.findViewById(id);
      if (tvTimeHappen == null) {
        break missingId;
      }

      id = R.id.tv_time_happen_value;
      TextView tvTimeHappenValue = rootView.findViewById(id);
      if (tvTimeHappenValue == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      TextView tvWordsCount = rootView.findViewById(id);
      if (tvWordsCount == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_edit_bg;
      View vEditBg = rootView.findViewById(id);
      if (vEditBg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is cast, so it must be a
      // ConstraintLayout or a ClassCastException is thrown.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnCommit, etContent,
          etLinkWayValue, photoUploadView, titleViewFeedback, tvChooseDevice, tvLinkWay,
          tvQuestionKinds, tvQuestionKindsValue, tvTimeHappen, tvTimeHappenValue, tvWordsCount,
          vBottom, vEditBg);
    }
    // The name is resolved from the same view's resources in package:type/entry form, so a missing
    // tv_words_count yields a message ending in id/tv_words_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
