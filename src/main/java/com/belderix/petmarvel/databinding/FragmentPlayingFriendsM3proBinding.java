/*
 * Wraps the fragment_playing_friends_m3pro layout, whose root is a FrameLayout, in typed fields.
 * Those fields include a CalendarLayout and CalendarView, a NestedScrollingParent2LayoutImpl2, two
 * RecyclerViews, and several containers and text views. Control passes from inflate to bind, which
 * finds eleven children in a fixed order, and then to the private constructor. If any child is
 * missing, bind throws instead of returning a partly filled object. All fields are final, so the
 * references stay tied to that one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderix.library.widget.NestedScrollingParent2LayoutImpl2;
import com.belderix.library.widget.calendarview.CalendarLayout;
import com.belderix.library.widget.calendarview.CalendarView;
import com.belderix.petmarvel.R;

public final class FragmentPlayingFriendsM3proBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout only after all children are
   * found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivChooseTime;

  @NonNull
  public final LinearLayout llContentTitle;

  @NonNull
  public final LinearLayout llHeadView;

  /**
   * Declared as a FrameLayout. The lookup result is assigned to this type, so the view with this
   * id must be a FrameLayout or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout llVideoEmpty;

  /**
   * Holds the view whose id is nsv_scroll, typed to the library class so that callers can use its
   * own methods without casting.
   */
  @NonNull
  public final NestedScrollingParent2LayoutImpl2 nsvScroll;

  @NonNull
  public final RecyclerView rvFlow;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvTimeShow;

  @NonNull
  public final TextView tvTodayDynamic;

  private FragmentPlayingFriendsM3proBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivChooseTime, @NonNull LinearLayout llContentTitle,
      @NonNull LinearLayout llHeadView, @NonNull FrameLayout llVideoEmpty,
      @NonNull NestedScrollingParent2LayoutImpl2 nsvScroll, @NonNull RecyclerView rvFlow,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvTimeShow,
      @NonNull TextView tvTodayDynamic) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivChooseTime = ivChooseTime;
    this.llContentTitle = llContentTitle;
    this.llHeadView = llHeadView;
    this.llVideoEmpty = llVideoEmpty;
    this.nsvScroll = nsvScroll;
    this.rvFlow = rvFlow;
    this.rvVideo = rvVideo;
    this.tvTimeShow = tvTimeShow;
    this.tvTodayDynamic = tvTodayDynamic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayingFriendsM3proBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout_ params stay unresolved until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayingFriendsM3proBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, parent.addView
    // runs afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_playing_friends_m3pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayingFriendsM3proBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block acts as a single exit for every failed lookup. Each step sets id before
    // searching, and the exit point reads id to report which view was missing. For example, if
    // calendar_layout exists but calendar_view does not, the break leaves id set to
    // R.id.calendar_view.
    missingId: {
      id = R.id.calendar_layout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_choose_time;
      ImageView ivChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTime == null) {
        break missingId;
      }

      id = R.id.ll_content_title;
      LinearLayout llContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llContentTitle == null) {
        break missingId;
      }

      id = R.id.ll_head_view;
      LinearLayout llHeadView = ViewBindings.findChildViewById(rootView, id);
      if (llHeadView == null) {
        break missingId;
      }

      id = R.id.ll_video_empty;
      FrameLayout llVideoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llVideoEmpty == null) {
        break missingId;
      }

      id = R.id.nsv_scroll;
      NestedScrollingParent2LayoutImpl2 nsvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.rv_flow;
      RecyclerView rvFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvFlow == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_time_show;
      TextView tvTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeShow == null) {
        break missingId;
      }

      id = R.id.tv_today_dynamic;
      TextView tvTodayDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDynamic == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded. A root that is not a FrameLayout fails here
      // rather than in the loop above.
      return new FragmentPlayingFriendsM3proBinding((FrameLayout) rootView, calendarLayout,
          calendarView, ivChooseTime, llContentTitle, llHeadView, llVideoEmpty, nsvScroll, rvFlow,
          rvVideo, tvTimeShow, tvTodayDynamic);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
