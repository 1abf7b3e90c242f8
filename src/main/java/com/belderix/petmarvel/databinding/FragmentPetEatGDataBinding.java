/*
 * Holds typed references to the 31 identified views of the fragment_pet_eat_g_data layout, so
 * callers use fields instead of calling findViewById themselves. Control runs from inflate to bind
 * to the private constructor. inflate builds the view tree from the layout, and bind resolves each
 * id against that tree, stopping at the first one that is absent. The constructor only stores what
 * bind found. Apart from these final references, all tied to one inflated tree, the instance holds
 * no state.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.library.widget.CustomEatBarView;
import com.belderix.library.widget.CustomProgressBarView;
import com.belderix.petmarvel.R;

/**
 * Final, and an instance can come only from bind, so every instance has passed all 31 null checks;
 * each public view field is final and non-null for the instance's whole life.
 */
public final class FragmentPetEatGDataBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids by dropping underscores and capitalising the next letter, as
   * ce_bar becomes ceBar and tv_pet_will_data_des2_date_total becomes tvPetWillDataDes2DateTotal.
   */
  @NonNull
  public final CustomEatBarView ceBar;

  @NonNull
  public final CustomProgressBarView cpbMoth;

  @NonNull
  public final CustomProgressBarView cpbYesterday;

  @NonNull
  public final LinearLayout llDayData;

  @NonNull
  public final LinearLayout llMothData;

  @NonNull
  public final LinearLayout llWeekData;

  @NonNull
  public final LinearLayout llYearData;

  @NonNull
  public final ShadowLayout slPetGData;

  @NonNull
  public final ShadowLayout slPetWillData;

  @NonNull
  public final ShadowLayout slPetWillData2;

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
  public final TextView tvPetWillDataAverage;

  @NonNull
  public final TextView tvPetWillDataAverageTotal;

  @NonNull
  public final TextView tvPetWillDataDes;

  @NonNull
  public final TextView tvPetWillDataDes2;

  @NonNull
  public final TextView tvPetWillDataDes2Date;

  @NonNull
  public final TextView tvPetWillDataDes2DateTotal;

  @NonNull
  public final TextView tvPetWillDataYesterday;

  @NonNull
  public final TextView tvPetWillDataYesterdayTotal;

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

  /**
   * Stores its arguments without any checks of its own. Because 21 of the parameters share the
   * TextView type, two swapped TextView arguments would still compile, so the argument order in
   * bind must match this parameter list exactly.
   */
  private FragmentPetEatGDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEatBarView ceBar, @NonNull CustomProgressBarView cpbMoth,
      @NonNull CustomProgressBarView cpbYesterday, @NonNull LinearLayout llDayData,
      @NonNull LinearLayout llMothData, @NonNull LinearLayout llWeekData,
      @NonNull LinearLayout llYearData, @NonNull ShadowLayout slPetGData,
      @NonNull ShadowLayout slPetWillData, @NonNull ShadowLayout slPetWillData2,
      @NonNull TextView tvDayData, @NonNull TextView tvDayTitle, @NonNull TextView tvDayUnit,
      @NonNull TextView tvMothData, @NonNull TextView tvMothTitle, @NonNull TextView tvMothUnit,
      @NonNull TextView tvPetWillDataAverage, @NonNull TextView tvPetWillDataAverageTotal,
      @NonNull TextView tvPetWillDataDes, @NonNull TextView tvPetWillDataDes2,
      @NonNull TextView tvPetWillDataDes2Date, @NonNull TextView tvPetWillDataDes2DateTotal,
      @NonNull TextView tvPetWillDataYesterday, @NonNull TextView tvPetWillDataYesterdayTotal,
      @NonNull TextView tvWeekData, @NonNull TextView tvWeekTitle, @NonNull TextView tvWeekUnit,
      @NonNull TextView tvWillTitle, @NonNull TextView tvYearData, @NonNull TextView tvYearTitle,
      @NonNull TextView tvYearUnit) {
    this.rootView = rootView;
    this.ceBar = ceBar;
    this.cpbMoth = cpbMoth;
    this.cpbYesterday = cpbYesterday;
    this.llDayData = llDayData;
    this.llMothData = llMothData;
    this.llWeekData = llWeekData;
    this.llYearData = llYearData;
    this.slPetGData = slPetGData;
    this.slPetWillData = slPetWillData;
    this.slPetWillData2 = slPetWillData2;
    this.tvDayData = tvDayData;
    this.tvDayTitle = tvDayTitle;
    this.tvDayUnit = tvDayUnit;
    this.tvMothData = tvMothData;
    this.tvMothTitle = tvMothTitle;
    this.tvMothUnit = tvMothUnit;
    this.tvPetWillDataAverage = tvPetWillDataAverage;
    this.tvPetWillDataAverageTotal = tvPetWillDataAverageTotal;
    this.tvPetWillDataDes = tvPetWillDataDes;
    this.tvPetWillDataDes2 = tvPetWillDataDes2;
    this.tvPetWillDataDes2Date = tvPetWillDataDes2Date;
    this.tvPetWillDataDes2DateTotal = tvPetWillDataDes2DateTotal;
    this.tvPetWillDataYesterday = tvPetWillDataYesterday;
    this.tvPetWillDataYesterdayTotal = tvPetWillDataYesterdayTotal;
    this.tvWeekData = tvWeekData;
    this.tvWeekTitle = tvWeekTitle;
    this.tvWeekUnit = tvWeekUnit;
    this.tvWillTitle = tvWillTitle;
    this.tvYearData = tvYearData;
    this.tvYearTitle = tvYearTitle;
    this.tvYearUnit = tvYearUnit;
  }

  /**
   * Satisfies ViewBinding by returning the top of the bound tree, the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params for the root from its layout_
   * attributes; the root gets params only when it is later added to a container.
   */
  @NonNull
  public static FragmentPetEatGDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetEatGDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because LayoutInflater.inflate returns
    // the parent, not the new view, when it attaches, and bind needs the inflated root itself.
    // Passing parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_pet_eat_g_data, parent, false);
    // The parent is dereferenced on this branch, so a caller that asks to attach must pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any of the required ids, bind throws a NullPointerException here instead
    // of returning.
    return bind(root);
  }

  /**
   * Looks up every id in a fixed order and returns a binding only when all of them resolve.
   * findViewById searches rootView and its descendants, so nesting depth does not matter. rootView
   * itself must be a ConstraintLayout, because the final step casts it.
   */
  @NonNull
  public static FragmentPetEatGDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any check leaves this labeled block, skips the return and falls through to the
    // error path below, with id still holding the identifier whose lookup came back null. For
    // example, if ll_week_data is absent, the first five lookups succeed and the sixth breaks with
    // id equal to R.id.ll_week_data.
    missingId: {
      id = R.id.ce_bar;
      // findViewById is generic, so the declared type of the variable fixes the expected class; a
      // view with this id but of another class fails with a ClassCastException, not with the
      // missing-view message.
      CustomEatBarView ceBar = rootView.findViewById(id);
      if (ceBar == null) {
        break missingId;
      }

      id = R.id.cpb_moth;
      CustomProgressBarView cpbMoth = rootView.findViewById(id);
      if (cpbMoth == null) {
        break missingId;
      }

      id = R.id.cpb_yesterday;
      CustomProgressBarView cpbYesterday = rootView.findViewById(id);
      if (cpbYesterday == null) {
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

      id = R.id.sl_pet_g_data;
      ShadowLayout slPetGData = rootView.findViewById(id);
      if (slPetGData == null) {
        break missingId;
      }

      id = R.id.sl_pet_will_data;
      ShadowLayout slPetWillData = rootView.findViewById(id);
      if (slPetWillData == null) {
        break missingId;
      }

      id = R.id.sl_pet_will_data2;
      ShadowLayout slPetWillData2 = rootView.findViewById(id);
      if (slPetWillData2 == null) {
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

      id = R.id.tv_pet_will_data_average;
      TextView tvPetWillDataAverage = rootView.findViewById(id);
      if (tvPetWillDataAverage == null) {
        break missingId;
      }

      id = R.id.tv_pet_will_data_average_total;
      TextView tvPetWillDataAverageTotal = rootView.findViewById(id);
      if (tvPetWillDataAverageTotal == null) {
        break missingId;
      }

      id = R.id.tv_pet_will_data_des;
      TextView tvPetWillDataDes = rootView.findViewById(id);
      if (tvPetWillDataDes == null) {
        break missingId;
      }

      id = R.id.tv_pet_will_data_des2;
      TextView tvPetWillDataDes2 = rootView.findViewById(id);
      if (tvPetWillDataDes2 == null) {
        break missingId;
      }

      id = R.id.tv_pet_will_data_des2_date;
      TextView tvPetWillDataDes2Date = rootView.findViewById(id);
      if (tvPetWillDataDes2Date == null) {
        break missingId;
      }

      id = R.id.tv_pet_will_data_des2_date_total;
      TextView tvPetWillDataDes2DateTotal = rootView.findViewById(id);
      if (tvPetWillDataDes2DateTotal == null) {
        break missingId;
      }

      id = R.id.tv_pet_will_data_yesterday;
      TextView tvPetWillDataYesterday = rootView.findViewById(id);
      if (tvPetWillDataYesterday == null) {
        break missingId;
      }

      id = R.id.tv_pet_will_data_yesterday_total;
      TextView tvPetWillDataYesterdayTotal = rootView.findViewById(id);
      if (tvPetWillDataYesterdayTotal == null) {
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

      // The last of the 31 checks; once it passes, every local is non-null and the constructor
      // call below can run.
      id = R.id.tv_year_unit;
      TextView tvYearUnit = rootView.findViewById(id);
      if (tvYearUnit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. If the root view is not a ConstraintLayout, this
      // cast throws a ClassCastException instead of the missing-view error.
      return new FragmentPetEatGDataBinding((ConstraintLayout) rootView, ceBar, cpbMoth,
          cpbYesterday, llDayData, llMothData, llWeekData, llYearData, slPetGData, slPetWillData,
          slPetWillData2, tvDayData, tvDayTitle, tvDayUnit, tvMothData, tvMothTitle, tvMothUnit,
          tvPetWillDataAverage, tvPetWillDataAverageTotal, tvPetWillDataDes, tvPetWillDataDes2,
          tvPetWillDataDes2Date, tvPetWillDataDes2DateTotal, tvPetWillDataYesterday,
          tvPetWillDataYesterdayTotal, tvWeekData, tvWeekTitle, tvWeekUnit, tvWillTitle, tvYearData,
          tvYearTitle, tvYearUnit);
    }
    // Turns the numeric id into its full resource name, which ends in id/tv_year_unit when that
    // was the failing lookup, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so every return from bind and from both inflate overloads
    // keeps its @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
