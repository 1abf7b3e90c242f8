/*
 * View binding for the activity_pet_center_data_out layout: inflate builds the view tree and hands
 * it to bind, bind finds each required child by id, and the private constructor keeps them in
 * final fields. bind checks the 34 child ids in a fixed order and stops at the first one that is
 * missing. It then throws a NullPointerException that names that id, so an instance exists only
 * when every child was found. Callers then reach the tree through getRoot and the public fields.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

/**
 * Holds only the views found at bind time and never looks them up again, so views swapped into the
 * tree later are not reflected in these fields.
 */
public final class ActivityPetCenterDataOutBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the given root to ConstraintLayout, so binding a view of
   * another class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is non-null by construction, because bind calls the constructor only after
   * each lookup returned a view.
   */
  @NonNull
  public final FrameLayout flGoods;

  @NonNull
  public final ImageView ivBackCustom;

  /**
   * ImageView fields accept any ImageView subclass in the layout, since bind checks only the id
   * and the cast.
   */
  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final ImageView ivImageRight;

  /**
   * tvDayData, tvDayTitle and tvDayUnit form a data, title and unit set; the moth, week and year
   * sets below follow the same pattern, each view with its own id.
   */
  @NonNull
  public final TextView tvDayData;

  @NonNull
  public final TextView tvDayTitle;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvGoodsDes;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final TextView tvMothData;

  @NonNull
  public final TextView tvMothTitle;

  @NonNull
  public final TextView tvMothUnit;

  /**
   * In the tvOutFood group, week and year each have a label, count, total and unit view, while
   * moth also has tvOutFoodMoth2 and tvOutFoodMothEat.
   */
  @NonNull
  public final TextView tvOutFood;

  @NonNull
  public final TextView tvOutFoodMoth;

  @NonNull
  public final TextView tvOutFoodMoth2;

  @NonNull
  public final TextView tvOutFoodMothCount;

  @NonNull
  public final TextView tvOutFoodMothEat;

  @NonNull
  public final TextView tvOutFoodMothTotal;

  @NonNull
  public final TextView tvOutFoodMothUnit;

  @NonNull
  public final TextView tvOutFoodWeek;

  @NonNull
  public final TextView tvOutFoodWeekCount;

  @NonNull
  public final TextView tvOutFoodWeekTotal;

  @NonNull
  public final TextView tvOutFoodWeekUnit;

  @NonNull
  public final TextView tvOutFoodYear;

  @NonNull
  public final TextView tvOutFoodYearCount;

  @NonNull
  public final TextView tvOutFoodYearTotal;

  @NonNull
  public final TextView tvOutFoodYearUnit;

  @NonNull
  public final TextView tvWeekData;

  @NonNull
  public final TextView tvWeekTitle;

  @NonNull
  public final TextView tvWeekUnit;

  /**
   * tvWillTitle has no data or unit partner, but it is required like every other field.
   */
  @NonNull
  public final TextView tvWillTitle;

  @NonNull
  public final TextView tvYearData;

  @NonNull
  public final TextView tvYearTitle;

  @NonNull
  public final TextView tvYearUnit;

  /**
   * Private, so that instances come only from bind, directly or through inflate, which guarantees
   * that every argument was found; the parameter order must match the call at the end of bind.
   */
  private ActivityPetCenterDataOutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flGoods, @NonNull ImageView ivBackCustom, @NonNull ImageView ivGoodsImg, @NonNull ImageView ivImageRight, @NonNull TextView tvDayData, @NonNull TextView tvDayTitle, @NonNull TextView tvDayUnit, @NonNull TextView tvGoodsDes, @NonNull TextView tvGoodsDetail, @NonNull TextView tvMothData, @NonNull TextView tvMothTitle, @NonNull TextView tvMothUnit, @NonNull TextView tvOutFood, @NonNull TextView tvOutFoodMoth, @NonNull TextView tvOutFoodMoth2, @NonNull TextView tvOutFoodMothCount, @NonNull TextView tvOutFoodMothEat, @NonNull TextView tvOutFoodMothTotal, @NonNull TextView tvOutFoodMothUnit, @NonNull TextView tvOutFoodWeek, @NonNull TextView tvOutFoodWeekCount, @NonNull TextView tvOutFoodWeekTotal, @NonNull TextView tvOutFoodWeekUnit, @NonNull TextView tvOutFoodYear, @NonNull TextView tvOutFoodYearCount, @NonNull TextView tvOutFoodYearTotal, @NonNull TextView tvOutFoodYearUnit, @NonNull TextView tvWeekData, @NonNull TextView tvWeekTitle, @NonNull TextView tvWeekUnit, @NonNull TextView tvWillTitle, @NonNull TextView tvYearData, @NonNull TextView tvYearTitle, @NonNull TextView tvYearUnit) {
    this.rootView = rootView;
    this.flGoods = flGoods;
    this.ivBackCustom = ivBackCustom;
    this.ivGoodsImg = ivGoodsImg;
    this.ivImageRight = ivImageRight;
    this.tvDayData = tvDayData;
    this.tvDayTitle = tvDayTitle;
    this.tvDayUnit = tvDayUnit;
    this.tvGoodsDes = tvGoodsDes;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvMothData = tvMothData;
    this.tvMothTitle = tvMothTitle;
    this.tvMothUnit = tvMothUnit;
    this.tvOutFood = tvOutFood;
    this.tvOutFoodMoth = tvOutFoodMoth;
    this.tvOutFoodMoth2 = tvOutFoodMoth2;
    this.tvOutFoodMothCount = tvOutFoodMothCount;
    this.tvOutFoodMothEat = tvOutFoodMothEat;
    this.tvOutFoodMothTotal = tvOutFoodMothTotal;
    this.tvOutFoodMothUnit = tvOutFoodMothUnit;
    this.tvOutFoodWeek = tvOutFoodWeek;
    this.tvOutFoodWeekCount = tvOutFoodWeekCount;
    this.tvOutFoodWeekTotal = tvOutFoodWeekTotal;
    this.tvOutFoodWeekUnit = tvOutFoodWeekUnit;
    this.tvOutFoodYear = tvOutFoodYear;
    this.tvOutFoodYearCount = tvOutFoodYearCount;
    this.tvOutFoodYearTotal = tvOutFoodYearTotal;
    this.tvOutFoodYearUnit = tvOutFoodYearUnit;
    this.tvWeekData = tvWeekData;
    this.tvWeekTitle = tvWeekTitle;
    this.tvWeekUnit = tvWeekUnit;
    this.tvWillTitle = tvWillTitle;
    this.tvYearData = tvYearData;
    this.tvYearTitle = tvYearTitle;
    this.tvYearUnit = tvYearUnit;
  }

  /**
   * Returns the view bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML layout params of the root are not applied and nothing is attached.
   */
  @NonNull
  public static ActivityPetCenterDataOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView is
   * called on null and throws.
   */
  @NonNull
  public static ActivityPetCenterDataOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view, not the parent; passing
    // parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.activity_pet_center_data_out, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated view, which bind
      // needs for its lookups and its cast.
      parent.addView(root);
    }
    // Runs the same lookup as for an existing view, so an inflated layout that lacks a required id
    // throws here too.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so if an id appears twice the first match
   * in traversal order is bound.
   */
  @NonNull
  public static ActivityPetCenterDataOutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // The labeled block acts as a forward jump: any failed lookup breaks out to the error path
    // below, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.fl_goods;
      // The assignment casts the result to FrameLayout; a view of another class under this id
      // throws ClassCastException instead of the missing-id error.
      FrameLayout flGoods = rootView.findViewById(id);
      if (flGoods == null) {
        break missingId;
      }

      id = R.id.iv_back_custom;
      ImageView ivBackCustom = rootView.findViewById(id);
      if (ivBackCustom == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = rootView.findViewById(id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.iv_image_right;
      ImageView ivImageRight = rootView.findViewById(id);
      if (ivImageRight == null) {
        break missingId;
      }

      // Lookups follow the field order, so when fl_goods and tv_day_data are both missing, only
      // fl_goods is reported.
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

      id = R.id.tv_goods_des;
      TextView tvGoodsDes = rootView.findViewById(id);
      if (tvGoodsDes == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail;
      TextView tvGoodsDetail = rootView.findViewById(id);
      if (tvGoodsDetail == null) {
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

      id = R.id.tv_out_food;
      TextView tvOutFood = rootView.findViewById(id);
      if (tvOutFood == null) {
        break missingId;
      }

      id = R.id.tv_out_food_moth;
      TextView tvOutFoodMoth = rootView.findViewById(id);
      if (tvOutFoodMoth == null) {
        break missingId;
      }

      id = R.id.tv_out_food_moth2;
      TextView tvOutFoodMoth2 = rootView.findViewById(id);
      if (tvOutFoodMoth2 == null) {
        break missingId;
      }

      id = R.id.tv_out_food_moth_count;
      TextView tvOutFoodMothCount = rootView.findViewById(id);
      if (tvOutFoodMothCount == null) {
        break missingId;
      }

      id = R.id.tv_out_food_moth_eat;
      TextView tvOutFoodMothEat = rootView.findViewById(id);
      if (tvOutFoodMothEat == null) {
        break missingId;
      }

      id = R.id.tv_out_food_moth_total;
      TextView tvOutFoodMothTotal = rootView.findViewById(id);
      if (tvOutFoodMothTotal == null) {
        break missingId;
      }

      id = R.id.tv_out_food_moth_unit;
      TextView tvOutFoodMothUnit = rootView.findViewById(id);
      if (tvOutFoodMothUnit == null) {
        break missingId;
      }

      id = R.id.tv_out_food_week;
      TextView tvOutFoodWeek = rootView.findViewById(id);
      if (tvOutFoodWeek == null) {
        break missingId;
      }

      id = R.id.tv_out_food_week_count;
      TextView tvOutFoodWeekCount = rootView.findViewById(id);
      if (tvOutFoodWeekCount == null) {
        break missingId;
      }

      id = R.id.tv_out_food_week_total;
      TextView tvOutFoodWeekTotal = rootView.findViewById(id);
      if (tvOutFoodWeekTotal == null) {
        break missingId;
      }

      id = R.id.tv_out_food_week_unit;
      TextView tvOutFoodWeekUnit = rootView.findViewById(id);
      if (tvOutFoodWeekUnit == null) {
        break missingId;
      }

      id = R.id.tv_out_food_year;
      TextView tvOutFoodYear = rootView.findViewById(id);
      if (tvOutFoodYear == null) {
        break missingId;
      }

      id = R.id.tv_out_food_year_count;
      TextView tvOutFoodYearCount = rootView.findViewById(id);
      if (tvOutFoodYearCount == null) {
        break missingId;
      }

      id = R.id.tv_out_food_year_total;
      TextView tvOutFoodYearTotal = rootView.findViewById(id);
      if (tvOutFoodYearTotal == null) {
        break missingId;
      }

      id = R.id.tv_out_food_year_unit;
      TextView tvOutFoodYearUnit = rootView.findViewById(id);
      if (tvOutFoodYearUnit == null) {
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

      // Arguments follow the constructor's parameter order; the root is cast to ConstraintLayout
      // only now, after all children were found.
      return new ActivityPetCenterDataOutBinding((ConstraintLayout) rootView, flGoods, ivBackCustom, ivGoodsImg, ivImageRight, tvDayData, tvDayTitle, tvDayUnit, tvGoodsDes, tvGoodsDetail, tvMothData, tvMothTitle, tvMothUnit, tvOutFood, tvOutFoodMoth, tvOutFoodMoth2, tvOutFoodMothCount, tvOutFoodMothEat, tvOutFoodMothTotal, tvOutFoodMothUnit, tvOutFoodWeek, tvOutFoodWeekCount, tvOutFoodWeekTotal, tvOutFoodWeekUnit, tvOutFoodYear, tvOutFoodYearCount, tvOutFoodYearTotal, tvOutFoodYearUnit, tvWeekData, tvWeekTitle, tvWeekUnit, tvWillTitle, tvYearData, tvYearTitle, tvYearUnit);
    }
    // Reached only through a break; getResourceName turns the numeric id into a full name ending
    // in id/tv_year_unit, for example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception rather than a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
