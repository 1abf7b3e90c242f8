/*
 * Binds the views of the activity_notice_setting_new layout to typed fields through plain view
 * binding, without data binding. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up seventeen child views by id in a fixed order and builds the binding only
 * when every lookup succeeds. The first id that finds nothing stops the search, and its resource
 * name goes into a NullPointerException, so a layout that drops or renames any of these ids fails
 * at bind time rather than on first use of a field. All fields are final and set once by the
 * private constructor.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityNoticeSettingNewBinding implements ViewBinding {
  /**
   * The layout's outermost view, given back by getRoot and kept private so callers reach it only
   * through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final LinearLayout llNoticeSetting;

  @NonNull
  public final ShadowLayout slNoticeDevice;

  @NonNull
  public final ShadowLayout slNoticeVip;

  @NonNull
  public final SwitchCompat switchNoticeAnnounced;

  @NonNull
  public final SwitchCompat switchNoticeDevice;

  @NonNull
  public final SwitchCompat switchNoticeVip;

  @NonNull
  public final TextView tvClearInfo;

  @NonNull
  public final TextView tvMarquee;

  @NonNull
  public final TextView tvNoticeAnnounced;

  @NonNull
  public final TextView tvNoticePushOpen;

  @NonNull
  public final TextView tvNoticeStart;

  @NonNull
  public final TextView tvNoticeVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TitleView tvTitleNoticeSetting;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityNoticeSettingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDevice, @NonNull LinearLayout llNoticeSetting,
      @NonNull ShadowLayout slNoticeDevice, @NonNull ShadowLayout slNoticeVip,
      @NonNull SwitchCompat switchNoticeAnnounced, @NonNull SwitchCompat switchNoticeDevice,
      @NonNull SwitchCompat switchNoticeVip, @NonNull TextView tvClearInfo,
      @NonNull TextView tvMarquee, @NonNull TextView tvNoticeAnnounced,
      @NonNull TextView tvNoticePushOpen, @NonNull TextView tvNoticeStart,
      @NonNull TextView tvNoticeVip, @NonNull TextView tvTitle,
      @NonNull TitleView tvTitleNoticeSetting, @NonNull View viewLine, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clDevice = clDevice;
    this.llNoticeSetting = llNoticeSetting;
    this.slNoticeDevice = slNoticeDevice;
    this.slNoticeVip = slNoticeVip;
    this.switchNoticeAnnounced = switchNoticeAnnounced;
    this.switchNoticeDevice = switchNoticeDevice;
    this.switchNoticeVip = switchNoticeVip;
    this.tvClearInfo = tvClearInfo;
    this.tvMarquee = tvMarquee;
    this.tvNoticeAnnounced = tvNoticeAnnounced;
    this.tvNoticePushOpen = tvNoticePushOpen;
    this.tvNoticeStart = tvNoticeStart;
    this.tvNoticeVip = tvNoticeVip;
    this.tvTitle = tvTitle;
    this.tvTitleNoticeSetting = tvTitleNoticeSetting;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so the returned view is the
    // layout's own root and not the parent; the attach is done by hand below, while passing parent
    // still lets the inflater build the root's layout params for that parent type.
    View root = inflater.inflate(R.layout.activity_notice_setting_new, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSettingNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the message below names
    // exactly the view that was absent.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks out past the return, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.cl_device;
      ConstraintLayout clDevice = (ConstraintLayout) rootView.findViewById(id);
      // findViewById searches the whole subtree under rootView, so a null means no descendant
      // carries this id; a view that has the id but is not a ConstraintLayout makes the cast throw
      // ClassCastException instead.
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.ll_notice_setting;
      LinearLayout llNoticeSetting = (LinearLayout) rootView.findViewById(id);
      if (llNoticeSetting == null) {
        break missingId;
      }

      id = R.id.sl_notice_device;
      ShadowLayout slNoticeDevice = (ShadowLayout) rootView.findViewById(id);
      if (slNoticeDevice == null) {
        break missingId;
      }

      id = R.id.sl_notice_vip;
      ShadowLayout slNoticeVip = (ShadowLayout) rootView.findViewById(id);
      if (slNoticeVip == null) {
        break missingId;
      }

      id = R.id.switch_notice_announced;
      SwitchCompat switchNoticeAnnounced = (SwitchCompat) rootView.findViewById(id);
      if (switchNoticeAnnounced == null) {
        break missingId;
      }

      id = R.id.switch_notice_device;
      SwitchCompat switchNoticeDevice = (SwitchCompat) rootView.findViewById(id);
      if (switchNoticeDevice == null) {
        break missingId;
      }

      id = R.id.switch_notice_vip;
      SwitchCompat switchNoticeVip = (SwitchCompat) rootView.findViewById(id);
      if (switchNoticeVip == null) {
        break missingId;
      }

      id = R.id.tv_clear_info;
      TextView tvClearInfo = (TextView) rootView.findViewById(id);
      if (tvClearInfo == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      TextView tvMarquee = (TextView) rootView.findViewById(id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.tv_notice_announced;
      TextView tvNoticeAnnounced = (TextView) rootView.findViewById(id);
      if (tvNoticeAnnounced == null) {
        break missingId;
      }

      id = R.id.tv_notice_push_open;
      TextView tvNoticePushOpen = (TextView) rootView.findViewById(id);
      if (tvNoticePushOpen == null) {
        break missingId;
      }

      id = R.id.tv_notice_start;
      TextView tvNoticeStart = (TextView) rootView.findViewById(id);
      if (tvNoticeStart == null) {
        break missingId;
      }

      id = R.id.tv_notice_vip;
      TextView tvNoticeVip = (TextView) rootView.findViewById(id);
      if (tvNoticeVip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_notice_setting;
      TitleView tvTitleNoticeSetting = (TitleView) rootView.findViewById(id);
      if (tvTitleNoticeSetting == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Kept as a plain View with no cast, so any view type carrying this id is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; rootView itself must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ActivityNoticeSettingNewBinding((ConstraintLayout) rootView, clDevice,
          llNoticeSetting, slNoticeDevice, slNoticeVip, switchNoticeAnnounced, switchNoticeDevice,
          switchNoticeVip, tvClearInfo, tvMarquee, tvNoticeAnnounced, tvNoticePushOpen,
          tvNoticeStart, tvNoticeVip, tvTitle, tvTitleNoticeSetting, viewLine, viewTop);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // "com.belderix.petmarvel:id/view_top".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_marquee is absent, the eight lookups before it succeed, id holds
    // R.id.tv_marquee at the break, and the message ends with that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
