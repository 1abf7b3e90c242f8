/*
 * Binds the activity_notice_setting layout: three ShadowLayout containers, four SwitchCompat
 * toggles with four matching text views, a title bar and a divider view, all under a
 * ConstraintLayout root. inflate creates the tree and hands its root to bind. bind looks up all
 * thirteen children in a fixed order and returns a holder whose fields are never null, or throws
 * naming the first id it could not find.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

/**
 * Instances come only from bind, since the constructor is private, and each field is final, so a
 * holder keeps the same view references for its whole life.
 */
public final class ActivityNoticeSettingBinding implements ViewBinding {
  /**
   * The root that bind received, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout slNotice;

  @NonNull
  public final ShadowLayout slNotice2;

  @NonNull
  public final ShadowLayout slNoticePushOpen;

  @NonNull
  public final SwitchCompat switchNoticeApp;

  @NonNull
  public final SwitchCompat switchNoticeApp2;

  @NonNull
  public final SwitchCompat switchNoticeDevice;

  @NonNull
  public final SwitchCompat switchNoticePushOpen;

  @NonNull
  public final TextView tvNoticeApp;

  @NonNull
  public final TextView tvNoticeApp2;

  @NonNull
  public final TextView tvNoticeDevice;

  @NonNull
  public final TextView tvNoticePushOpen;

  @NonNull
  public final TitleView tvTitleNoticeSetting;

  @NonNull
  public final View viewLine;

  /**
   * This only assigns fields. The parameter order must match the argument order in bind, since
   * several parameters share a type and a swap would still compile.
   */
  private ActivityNoticeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout slNotice, @NonNull ShadowLayout slNotice2,
      @NonNull ShadowLayout slNoticePushOpen, @NonNull SwitchCompat switchNoticeApp,
      @NonNull SwitchCompat switchNoticeApp2, @NonNull SwitchCompat switchNoticeDevice,
      @NonNull SwitchCompat switchNoticePushOpen, @NonNull TextView tvNoticeApp,
      @NonNull TextView tvNoticeApp2, @NonNull TextView tvNoticeDevice,
      @NonNull TextView tvNoticePushOpen, @NonNull TitleView tvTitleNoticeSetting,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.slNotice = slNotice;
    this.slNotice2 = slNotice2;
    this.slNoticePushOpen = slNoticePushOpen;
    this.switchNoticeApp = switchNoticeApp;
    this.switchNoticeApp2 = switchNoticeApp2;
    this.switchNoticeDevice = switchNoticeDevice;
    this.switchNoticePushOpen = switchNoticePushOpen;
    this.tvNoticeApp = tvNoticeApp;
    this.tvNoticeApp2 = tvNoticeApp2;
    this.tvNoticeDevice = tvNoticeDevice;
    this.tvNoticePushOpen = tvNoticePushOpen;
    this.tvTitleNoticeSetting = tvTitleNoticeSetting;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root so the caller can attach it or hand it on; the type is narrowed from View to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root's layout_ attributes are not applied until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.sl_notice;
      // The generic findViewById result is cast on assignment, so a view with this id but another
      // class throws ClassCastException instead of the missing-view exception.
      ShadowLayout slNotice = rootView.findViewById(id);
      if (slNotice == null) {
        break missingId;
      }

      id = R.id.sl_notice2;
      ShadowLayout slNotice2 = rootView.findViewById(id);
      if (slNotice2 == null) {
        break missingId;
      }

      id = R.id.sl_notice_push_open;
      ShadowLayout slNoticePushOpen = rootView.findViewById(id);
      if (slNoticePushOpen == null) {
        break missingId;
      }

      id = R.id.switch_notice_app;
      // The switches are only located. Their checked state is whatever inflation produced, and no
      // listeners are attached here.
      SwitchCompat switchNoticeApp = rootView.findViewById(id);
      if (switchNoticeApp == null) {
        break missingId;
      }

      id = R.id.switch_notice_app2;
      SwitchCompat switchNoticeApp2 = rootView.findViewById(id);
      if (switchNoticeApp2 == null) {
        break missingId;
      }

      id = R.id.switch_notice_device;
      SwitchCompat switchNoticeDevice = rootView.findViewById(id);
      if (switchNoticeDevice == null) {
        break missingId;
      }

      id = R.id.switch_notice_push_open;
      SwitchCompat switchNoticePushOpen = rootView.findViewById(id);
      if (switchNoticePushOpen == null) {
        break missingId;
      }

      id = R.id.tv_notice_app;
      TextView tvNoticeApp = rootView.findViewById(id);
      if (tvNoticeApp == null) {
        break missingId;
      }

      id = R.id.tv_notice_app2;
      TextView tvNoticeApp2 = rootView.findViewById(id);
      if (tvNoticeApp2 == null) {
        break missingId;
      }

      id = R.id.tv_notice_device;
      TextView tvNoticeDevice = rootView.findViewById(id);
      if (tvNoticeDevice == null) {
        break missingId;
      }

      id = R.id.tv_notice_push_open;
      TextView tvNoticePushOpen = rootView.findViewById(id);
      if (tvNoticePushOpen == null) {
        break missingId;
      }

      id = R.id.tv_title_notice_setting;
      TitleView tvTitleNoticeSetting = rootView.findViewById(id);
      if (tvTitleNoticeSetting == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the ConstraintLayout cast on rootView
      // runs last.
      return new ActivityNoticeSettingBinding((ConstraintLayout) rootView, slNotice, slNotice2,
          slNoticePushOpen, switchNoticeApp, switchNoticeApp2, switchNoticeDevice,
          switchNoticePushOpen, tvNoticeApp, tvNoticeApp2, tvNoticeDevice, tvNoticePushOpen,
          tvTitleNoticeSetting, viewLine);
    }
    // id holds the value of the lookup that failed. For example, a missing view_line yields a name
    // ending in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
