/*
 * Binds the views of the fragment_playing_friends layout, with its calendar widgets, the two
 * RecyclerViews and the custom scrolling container, to typed final fields. Both inflate methods
 * end in bind, and bind can also be called on a root the caller inflated itself. bind checks each
 * required id in a fixed order and throws on the first one it cannot find, so a constructed
 * binding has all fields set. The fields are assigned once in the private constructor and never
 * change afterwards.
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

import com.belderix.library.widget.NestedScrollingParent2LayoutImpl2;
import com.belderix.library.widget.calendarview.CalendarLayout;
import com.belderix.library.widget.calendarview.CalendarView;
import com.belderix.petmarvel.R;

public final class FragmentPlayingFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final LinearLayout llTop;

  /**
   * This field is bound as a FrameLayout, not a LinearLayout, so code using it gets FrameLayout
   * methods and params.
   */
  @NonNull
  public final FrameLayout llVideoEmpty;

  /**
   * The type of this field is a custom library class; bind fails with ClassCastException if the
   * layout's nsv_scroll view is of another class.
   */
  @NonNull
  public final NestedScrollingParent2LayoutImpl2 nsvScroll;

  @NonNull
  public final RecyclerView rvFlow;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvPetFoodsNotice;

  @NonNull
  public final TextView tvTopText;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked to be non-null.
   */
  private FragmentPlayingFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivChooseTime, @NonNull LinearLayout llContentTitle,
      @NonNull LinearLayout llHeadView, @NonNull LinearLayout llTop,
      @NonNull FrameLayout llVideoEmpty, @NonNull NestedScrollingParent2LayoutImpl2 nsvScroll,
      @NonNull RecyclerView rvFlow, @NonNull RecyclerView rvVideo,
      @NonNull TextView tvPetFoodsNotice, @NonNull TextView tvTopText) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivChooseTime = ivChooseTime;
    this.llContentTitle = llContentTitle;
    this.llHeadView = llHeadView;
    this.llTop = llTop;
    this.llVideoEmpty = llVideoEmpty;
    this.nsvScroll = nsvScroll;
    this.rvFlow = rvFlow;
    this.rvVideo = rvVideo;
    this.tvPetFoodsNotice = tvPetFoodsNotice;
    this.tvTopText = tvTopText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the root given to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPlayingFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a convenience form that inflates with no parent and no attaching, which leaves the
    // root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayingFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root pick up layout params from parent
    // without being added yet. The add, if any, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_playing_friends, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayingFriendsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The ids are checked in alphabetical order of their names. When several are missing, the
      // one that sorts first, such as calendar_layout before rv_flow, is the one reported.
      id = R.id.calendar_layout;
      // findViewById searches the root and its descendants and casts the result to the local
      // variable's type. A view of another class at this id throws ClassCastException instead of
      // taking the missing-view path.
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        // The break jumps past the return to the throw, while id keeps the id that failed.
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_choose_time;
      ImageView ivChooseTime = rootView.findViewById(id);
      if (ivChooseTime == null) {
        break missingId;
      }

      id = R.id.ll_content_title;
      LinearLayout llContentTitle = rootView.findViewById(id);
      if (llContentTitle == null) {
        break missingId;
      }

      id = R.id.ll_head_view;
      LinearLayout llHeadView = rootView.findViewById(id);
      if (llHeadView == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // If the layout has two views with id ll_top, findViewById returns the first one its tree
      // search reaches, and only that one is bound.
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_video_empty;
      FrameLayout llVideoEmpty = rootView.findViewById(id);
      if (llVideoEmpty == null) {
        break missingId;
      }

      id = R.id.nsv_scroll;
      NestedScrollingParent2LayoutImpl2 nsvScroll = rootView.findViewById(id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.rv_flow;
      RecyclerView rvFlow = rootView.findViewById(id);
      if (rvFlow == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_pet_foods_notice;
      TextView tvPetFoodsNotice = rootView.findViewById(id);
      if (tvPetFoodsNotice == null) {
        break missingId;
      }

      id = R.id.tv_top_text;
      TextView tvTopText = rootView.findViewById(id);
      if (tvTopText == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups succeed. Casting rootView to
      // LinearLayout throws if the layout's top view has changed type.
      return new FragmentPlayingFriendsBinding((LinearLayout) rootView, calendarLayout, calendarView,
          ivChooseTime, llContentTitle, llHeadView, llTop, llVideoEmpty, nsvScroll, rvFlow, rvVideo,
          tvPetFoodsNotice, tvTopText);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
