/*
 * Maps the fragment_pet_eat_sum_data layout onto 31 final view fields, so the screen's code
 * reaches each view by name. inflate builds the tree, bind checks for each required id and reports
 * the first missing one, and the private constructor stores the results. A binding's references
 * all point into the single tree that was bound. The class shares no state between instances and
 * keeps no mutable state of its own. Its lookup scheme matches the other binding class; its ids
 * include sl_pet_sum_data and the *_data_unit text views.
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
 * An instance can be obtained only through bind, which returns one only after all 31 lookups
 * succeed, so every public field is non-null once a caller holds the object.
 */
public final class FragmentPetEatSumDataBinding implements ViewBinding {
  /**
   * Returned by getRoot and nowhere else; it is the view handed to bind, held as a
   * ConstraintLayout after the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name mirrors a layout id with underscores removed and the next letter capitalised,
   * as tv_day_data_unit becomes tvDayDataUnit and sl_pet_sum_data becomes slPetSumData.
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
  public final ShadowLayout slPetSumData;

  @NonNull
  public final ShadowLayout slPetWillData;

  @NonNull
  public final ShadowLayout slPetWillData2;

  @NonNull
  public final TextView tvDayData;

  @NonNull
  public final TextView tvDayDataUnit;

  @NonNull
  public final TextView tvDayTitle;

  @NonNull
  public final TextView tvMothData;

  @NonNull
  public final TextView tvMothDataUnit;

  @NonNull
  public final TextView tvMothTitle;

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
  public final TextView tvWeekDataUnit;

  @NonNull
  public final TextView tvWeekTitle;

  @NonNull
  public final TextView tvWillTitle;

  @NonNull
  public final TextView tvYearData;

  @NonNull
  public final TextView tvYearDataUnit;

  @NonNull
  public final TextView tvYearTitle;

  /**
   * Only assigns; no lookups or checks happen here. With 21 TextView parameters of one type, the
   * compiler cannot catch a swapped pair, so this list and the call in bind must stay in the same
   * order.
   */
  private FragmentPetEatSumDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEatBarView ceBar, @NonNull CustomProgressBarView cpbMoth,
      @NonNull CustomProgressBarView cpbYesterday, @NonNull LinearLayout llDayData,
      @NonNull LinearLayout llMothData, @NonNull LinearLayout llWeekData,
      @NonNull LinearLayout llYearData, @NonNull ShadowLayout slPetSumData,
      @NonNull ShadowLayout slPetWillData, @NonNull ShadowLayout slPetWillData2,
      @NonNull TextView tvDayData, @NonNull TextView tvDayDataUnit, @NonNull TextView tvDayTitle,
      @NonNull TextView tvMothData, @NonNull TextView tvMothDataUnit, @NonNull TextView tvMothTitle,
      @NonNull TextView tvPetWillDataAverage, @NonNull TextView tvPetWillDataAverageTotal,
      @NonNull TextView tvPetWillDataDes, @NonNull TextView tvPetWillDataDes2,
      @NonNull TextView tvPetWillDataDes2Date, @NonNull TextView tvPetWillDataDes2DateTotal,
      @NonNull TextView tvPetWillDataYesterday, @NonNull TextView tvPetWillDataYesterdayTotal,
      @NonNull TextView tvWeekData, @NonNull TextView tvWeekDataUnit,
      @NonNull TextView tvWeekTitle, @NonNull TextView tvWillTitle, @NonNull TextView tvYearData,
      @NonNull TextView tvYearDataUnit, @NonNull TextView tvYearTitle) {
    this.rootView = rootView;
    this.ceBar = ceBar;
    this.cpbMoth = cpbMoth;
    this.cpbYesterday = cpbYesterday;
    this.llDayData = llDayData;
    this.llMothData = llMothData;
    this.llWeekData = llWeekData;
    this.llYearData = llYearData;
    this.slPetSumData = slPetSumData;
    this.slPetWillData = slPetWillData;
    this.slPetWillData2 = slPetWillData2;
    this.tvDayData = tvDayData;
    this.tvDayDataUnit = tvDayDataUnit;
    this.tvDayTitle = tvDayTitle;
    this.tvMothData = tvMothData;
    this.tvMothDataUnit = tvMothDataUnit;
    this.tvMothTitle = tvMothTitle;
    this.tvPetWillDataAverage = tvPetWillDataAverage;
    this.tvPetWillDataAverageTotal = tvPetWillDataAverageTotal;
    this.tvPetWillDataDes = tvPetWillDataDes;
    this.tvPetWillDataDes2 = tvPetWillDataDes2;
    this.tvPetWillDataDes2Date = tvPetWillDataDes2Date;
    this.tvPetWillDataDes2DateTotal = tvPetWillDataDes2DateTotal;
    this.tvPetWillDataYesterday = tvPetWillDataYesterday;
    this.tvPetWillDataYesterdayTotal = tvPetWillDataYesterdayTotal;
    this.tvWeekData = tvWeekData;
    this.tvWeekDataUnit = tvWeekDataUnit;
    this.tvWeekTitle = tvWeekTitle;
    this.tvWillTitle = tvWillTitle;
    this.tvYearData = tvYearData;
    this.tvYearDataUnit = tvYearDataUnit;
    this.tvYearTitle = tvYearTitle;
  }

  /**
   * Implements ViewBinding; the returned view is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attachment, so the
   * root's layout_ attributes yield no layout params until the root joins a container.
   */
  @NonNull
  public static FragmentPetEatSumDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetEatSumDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // instead of the inflated view. The parent is still passed so that the root's layout params
    // can be built from its layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_pet_eat_sum_data, parent, false);
    // This branch calls addView on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated tree makes bind throw a NullPointerException, so no binding
    // is returned in that case.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed sequence and stops at the first one that is absent. Lookups search
   * rootView and all its descendants, but rootView itself must be a ConstraintLayout, because the
   * constructor call casts it.
   */
  @NonNull
  public static FragmentPetEatSumDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this label to the code after it, so the return inside runs
    // only when no check failed. Example: if only tv_moth_data_unit is absent, the first fourteen
    // lookups succeed, the fifteenth breaks, and id is left as R.id.tv_moth_data_unit for the
    // message.
    missingId: {
      id = R.id.ce_bar;
      // The declared type of the variable sets the expected view class; if the view found with
      // this id has another class, the assignment throws a ClassCastException rather than falling
      // through to the missing-view message.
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

      id = R.id.sl_pet_sum_data;
      ShadowLayout slPetSumData = rootView.findViewById(id);
      if (slPetSumData == null) {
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

      id = R.id.tv_day_data_unit;
      TextView tvDayDataUnit = rootView.findViewById(id);
      if (tvDayDataUnit == null) {
        break missingId;
      }

      id = R.id.tv_day_title;
      TextView tvDayTitle = rootView.findViewById(id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_moth_data;
      TextView tvMothData = rootView.findViewById(id);
      if (tvMothData == null) {
        break missingId;
      }

      id = R.id.tv_moth_data_unit;
      TextView tvMothDataUnit = rootView.findViewById(id);
      if (tvMothDataUnit == null) {
        break missingId;
      }

      id = R.id.tv_moth_title;
      TextView tvMothTitle = rootView.findViewById(id);
      if (tvMothTitle == null) {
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

      id = R.id.tv_week_data_unit;
      TextView tvWeekDataUnit = rootView.findViewById(id);
      if (tvWeekDataUnit == null) {
        break missingId;
      }

      id = R.id.tv_week_title;
      TextView tvWeekTitle = rootView.findViewById(id);
      if (tvWeekTitle == null) {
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

      id = R.id.tv_year_data_unit;
      TextView tvYearDataUnit = rootView.findViewById(id);
      if (tvYearDataUnit == null) {
        break missingId;
      }

      // Final check; passing it means all 31 ids resolved and every local below is non-null.
      id = R.id.tv_year_title;
      TextView tvYearTitle = rootView.findViewById(id);
      if (tvYearTitle == null) {
        break missingId;
      }

      // A root view that is not a ConstraintLayout fails at this cast with a ClassCastException,
      // not the missing-view error.
      return new FragmentPetEatSumDataBinding((ConstraintLayout) rootView, ceBar, cpbMoth,
          cpbYesterday, llDayData, llMothData, llWeekData, llYearData, slPetSumData, slPetWillData,
          slPetWillData2, tvDayData, tvDayDataUnit, tvDayTitle, tvMothData, tvMothDataUnit,
          tvMothTitle, tvPetWillDataAverage, tvPetWillDataAverageTotal, tvPetWillDataDes,
          tvPetWillDataDes2, tvPetWillDataDes2Date, tvPetWillDataDes2DateTotal,
          tvPetWillDataYesterday, tvPetWillDataYesterdayTotal, tvWeekData, tvWeekDataUnit,
          tvWeekTitle, tvWillTitle, tvYearData, tvYearDataUnit, tvYearTitle);
    }
    // Converts the numeric id left by the failing lookup into its resource name, ending in id/
    // plus the entry name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
