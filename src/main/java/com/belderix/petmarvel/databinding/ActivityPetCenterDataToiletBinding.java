/*
 * Looks up every view of the activity_pet_center_data_toilet layout by id once and keeps the
 * references in final public fields, so callers reach the screen's text, image and container views
 * without searching again. Control enters through either inflate overload, which builds the view
 * tree and hands its root to bind. bind can also be called directly on a tree inflated elsewhere.
 * It resolves ids in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming it, so an instance exists only when all thirty-two views were found.
 * An instance holds no state beyond these references and the root.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate; implementing ViewBinding lets generic code ask any binding for its root.
 */
public final class ActivityPetCenterDataToiletBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed ConstraintLayout because bind casts the view it receives to that
   * type; kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null, because the constructor runs only after bind
   * has checked each lookup, so callers can use the fields without null checks.
   */
  @NonNull
  public final ImageView ivBackCustom;

  @NonNull
  public final ImageView ivImageRight;

  @NonNull
  public final LinearLayout llDayData;

  @NonNull
  public final LinearLayout llMothData;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWeekData;

  @NonNull
  public final LinearLayout llYearData;

  /**
   * ShadowLayout comes from the com.lihang library; bind finds it with the same findViewById
   * search as the platform views, so the layout must declare it under the matching id and type.
   */
  @NonNull
  public final ShadowLayout slPetToiletData;

  @NonNull
  public final ShadowLayout slPetWillData;

  @NonNull
  public final TextView tvDayData;

  @NonNull
  public final TextView tvDayTitle;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvMothData;

  @NonNull
  public final TextView tvMothTitle;

  @NonNull
  public final TextView tvMothUnit;

  @NonNull
  public final TextView tvToiletTimeDes;

  @NonNull
  public final TextView tvToiletTitle;

  @NonNull
  public final TextView tvWeekData;

  @NonNull
  public final TextView tvWeekTitle;

  @NonNull
  public final TextView tvWeekUnit;

  @NonNull
  public final TextView tvWillTitle;

  @NonNull
  public final TextView tvYearData;

  @NonNull
  public final TextView tvYearTitle;

  @NonNull
  public final TextView tvYearUnit;

  @NonNull
  public final TextView tvYesterdayAvTime;

  @NonNull
  public final TextView tvYesterdayAvTimeCompare;

  @NonNull
  public final TextView tvYesterdayAvTimeCompareCount;

  @NonNull
  public final TextView tvYesterdayAvTitle;

  @NonNull
  public final TextView tvYesterdayToiletCompareCount;

  @NonNull
  public final TextView tvYesterdayToiletCompareDes;

  @NonNull
  public final TextView tvYesterdayToiletCount;

  @NonNull
  public final TextView tvYesterdayToiletTitle;

  /**
   * Private so that the checks in bind cannot be bypassed; it only stores references. Its
   * parameters follow the same order as the lookups and the constructor call in bind, so a new
   * view must be added at matching positions in the field list, here and in bind.
   */
  private ActivityPetCenterDataToiletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackCustom, @NonNull ImageView ivImageRight,
      @NonNull LinearLayout llDayData, @NonNull LinearLayout llMothData,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llWeekData,
      @NonNull LinearLayout llYearData, @NonNull ShadowLayout slPetToiletData,
      @NonNull ShadowLayout slPetWillData, @NonNull TextView tvDayData,
      @NonNull TextView tvDayTitle, @NonNull TextView tvDayUnit, @NonNull TextView tvMothData,
      @NonNull TextView tvMothTitle, @NonNull TextView tvMothUnit,
      @NonNull TextView tvToiletTimeDes, @NonNull TextView tvToiletTitle,
      @NonNull TextView tvWeekData, @NonNull TextView tvWeekTitle, @NonNull TextView tvWeekUnit,
      @NonNull TextView tvWillTitle, @NonNull TextView tvYearData, @NonNull TextView tvYearTitle,
      @NonNull TextView tvYearUnit, @NonNull TextView tvYesterdayAvTime,
      @NonNull TextView tvYesterdayAvTimeCompare, @NonNull TextView tvYesterdayAvTimeCompareCount,
      @NonNull TextView tvYesterdayAvTitle, @NonNull TextView tvYesterdayToiletCompareCount,
      @NonNull TextView tvYesterdayToiletCompareDes, @NonNull TextView tvYesterdayToiletCount,
      @NonNull TextView tvYesterdayToiletTitle) {
    this.rootView = rootView;
    this.ivBackCustom = ivBackCustom;
    this.ivImageRight = ivImageRight;
    this.llDayData = llDayData;
    this.llMothData = llMothData;
    this.llTitle = llTitle;
    this.llWeekData = llWeekData;
    this.llYearData = llYearData;
    this.slPetToiletData = slPetToiletData;
    this.slPetWillData = slPetWillData;
    this.tvDayData = tvDayData;
    this.tvDayTitle = tvDayTitle;
    this.tvDayUnit = tvDayUnit;
    this.tvMothData = tvMothData;
    this.tvMothTitle = tvMothTitle;
    this.tvMothUnit = tvMothUnit;
    this.tvToiletTimeDes = tvToiletTimeDes;
    this.tvToiletTitle = tvToiletTitle;
    this.tvWeekData = tvWeekData;
    this.tvWeekTitle = tvWeekTitle;
    this.tvWeekUnit = tvWeekUnit;
    this.tvWillTitle = tvWillTitle;
    this.tvYearData = tvYearData;
    this.tvYearTitle = tvYearTitle;
    this.tvYearUnit = tvYearUnit;
    this.tvYesterdayAvTime = tvYesterdayAvTime;
    this.tvYesterdayAvTimeCompare = tvYesterdayAvTimeCompare;
    this.tvYesterdayAvTimeCompareCount = tvYesterdayAvTimeCompareCount;
    this.tvYesterdayAvTitle = tvYesterdayAvTitle;
    this.tvYesterdayToiletCompareCount = tvYesterdayToiletCompareCount;
    this.tvYesterdayToiletCompareDes = tvYesterdayToiletCompareDes;
    this.tvYesterdayToiletCount = tvYesterdayToiletCount;
    this.tvYesterdayToiletTitle = tvYesterdayToiletTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the exact view that bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root gets no parent LayoutParams and stays detached; the
   * caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityPetCenterDataToiletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetCenterDataToiletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which is what bind needs; parent is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_pet_center_data_toilet, parent, false);
    // Adding the view by hand afterwards has the same effect as attaching during inflation; parent
    // must be non-null in this case, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every freshly inflated tree goes through bind, so both inflate overloads share its checks
    // and its exception.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids; findViewById also matches rootView itself.
   * The root must be a ConstraintLayout, or the cast in the constructor call throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityPetCenterDataToiletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is a jump target: a failed lookup leaves it with break, skipping the
    // return, and falls through to the error report with id still holding the failing lookup's
    // value.
    missingId: {
      id = R.id.iv_back_custom;
      ImageView ivBackCustom = rootView.findViewById(id);
      if (ivBackCustom == null) {
        break missingId;
      }

      // Example: if iv_back_custom is found but iv_image_right is not, id holds
      // R.id.iv_image_right when the break runs, so that id is the one named in the exception, and
      // none of the later lookups is attempted.
      id = R.id.iv_image_right;
      ImageView ivImageRight = rootView.findViewById(id);
      if (ivImageRight == null) {
        break missingId;
      }

      id = R.id.ll_day_data;
      LinearLayout llDayData = rootView.findViewById(id);
      if (llDayData == null) {
        break missingId;
      }

      id = R.id.ll_moth_data;
      LinearLayout llMothData = rootView.findViewById(id);
      if (llMothData == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_week_data;
      LinearLayout llWeekData = rootView.findViewById(id);
      if (llWeekData == null) {
        break missingId;
      }

      id = R.id.ll_year_data;
      LinearLayout llYearData = rootView.findViewById(id);
      if (llYearData == null) {
        break missingId;
      }

      id = R.id.sl_pet_toilet_data;
      ShadowLayout slPetToiletData = rootView.findViewById(id);
      if (slPetToiletData == null) {
        break missingId;
      }

      id = R.id.sl_pet_will_data;
      ShadowLayout slPetWillData = rootView.findViewById(id);
      if (slPetWillData == null) {
        break missingId;
      }

      id = R.id.tv_day_data;
      TextView tvDayData = rootView.findViewById(id);
      if (tvDayData == null) {
        break missingId;
      }

      id = R.id.tv_day_title;
      TextView tvDayTitle = rootView.findViewById(id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      TextView tvDayUnit = rootView.findViewById(id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_moth_data;
      TextView tvMothData = rootView.findViewById(id);
      if (tvMothData == null) {
        break missingId;
      }

      id = R.id.tv_moth_title;
      TextView tvMothTitle = rootView.findViewById(id);
      if (tvMothTitle == null) {
        break missingId;
      }

      id = R.id.tv_moth_unit;
      TextView tvMothUnit = rootView.findViewById(id);
      if (tvMothUnit == null) {
        break missingId;
      }

      id = R.id.tv_toilet_time_des;
      TextView tvToiletTimeDes = rootView.findViewById(id);
      if (tvToiletTimeDes == null) {
        break missingId;
      }

      id = R.id.tv_toilet_title;
      TextView tvToiletTitle = rootView.findViewById(id);
      if (tvToiletTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_data;
      TextView tvWeekData = rootView.findViewById(id);
      if (tvWeekData == null) {
        break missingId;
      }

      id = R.id.tv_week_title;
      TextView tvWeekTitle = rootView.findViewById(id);
      if (tvWeekTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_unit;
      TextView tvWeekUnit = rootView.findViewById(id);
      if (tvWeekUnit == null) {
        break missingId;
      }

      id = R.id.tv_will_title;
      TextView tvWillTitle = rootView.findViewById(id);
      if (tvWillTitle == null) {
        break missingId;
      }

      id = R.id.tv_year_data;
      TextView tvYearData = rootView.findViewById(id);
      if (tvYearData == null) {
        break missingId;
      }

      id = R.id.tv_year_title;
      TextView tvYearTitle = rootView.findViewById(id);
      if (tvYearTitle == null) {
        break missingId;
      }

      id = R.id.tv_year_unit;
      TextView tvYearUnit = rootView.findViewById(id);
      if (tvYearUnit == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_av_time;
      TextView tvYesterdayAvTime = rootView.findViewById(id);
      if (tvYesterdayAvTime == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_av_time_compare;
      TextView tvYesterdayAvTimeCompare = rootView.findViewById(id);
      if (tvYesterdayAvTimeCompare == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_av_time_compare_count;
      TextView tvYesterdayAvTimeCompareCount = rootView.findViewById(id);
      if (tvYesterdayAvTimeCompareCount == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_av_title;
      TextView tvYesterdayAvTitle = rootView.findViewById(id);
      if (tvYesterdayAvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_toilet_compare_count;
      TextView tvYesterdayToiletCompareCount = rootView.findViewById(id);
      if (tvYesterdayToiletCompareCount == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_toilet_compare_des;
      TextView tvYesterdayToiletCompareDes = rootView.findViewById(id);
      if (tvYesterdayToiletCompareDes == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_toilet_count;
      TextView tvYesterdayToiletCount = rootView.findViewById(id);
      if (tvYesterdayToiletCount == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_toilet_title;
      TextView tvYesterdayToiletTitle = rootView.findViewById(id);
      if (tvYesterdayToiletTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes that the layout's top element
      // is a ConstraintLayout.
      return new ActivityPetCenterDataToiletBinding((ConstraintLayout) rootView, ivBackCustom,
          ivImageRight, llDayData, llMothData, llTitle, llWeekData, llYearData, slPetToiletData,
          slPetWillData, tvDayData, tvDayTitle, tvDayUnit, tvMothData, tvMothTitle, tvMothUnit,
          tvToiletTimeDes, tvToiletTitle, tvWeekData, tvWeekTitle, tvWeekUnit, tvWillTitle,
          tvYearData, tvYearTitle, tvYearUnit, tvYesterdayAvTime, tvYesterdayAvTimeCompare,
          tvYesterdayAvTimeCompareCount, tvYesterdayAvTitle, tvYesterdayToiletCompareCount,
          tvYesterdayToiletCompareDes, tvYesterdayToiletCount, tvYesterdayToiletTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // this line runs only after a break, so id has always been assigned by then.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
