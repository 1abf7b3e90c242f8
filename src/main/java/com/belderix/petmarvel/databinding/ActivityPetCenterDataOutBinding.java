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

public final class ActivityPetCenterDataOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGoods;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final TextView tvDayData;

  @NonNull
  public final TextView tvGoodsDes;

  @NonNull
  public final TextView tvMothData;

  @NonNull
  public final TextView tvOutFoodMoth2;

  @NonNull
  public final TextView tvOutFoodMothCount;

  @NonNull
  public final TextView tvOutFoodMothEat;

  @NonNull
  public final TextView tvOutFoodWeekCount;

  @NonNull
  public final TextView tvOutFoodYearCount;

  @NonNull
  public final TextView tvWeekData;

  @NonNull
  public final TextView tvYearData;

  private ActivityPetCenterDataOutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flGoods, @NonNull ImageView ivGoodsImg, @NonNull TextView tvDayData, @NonNull TextView tvGoodsDes, @NonNull TextView tvMothData, @NonNull TextView tvOutFoodMoth2, @NonNull TextView tvOutFoodMothCount, @NonNull TextView tvOutFoodMothEat, @NonNull TextView tvOutFoodWeekCount, @NonNull TextView tvOutFoodYearCount, @NonNull TextView tvWeekData, @NonNull TextView tvYearData) {
    this.rootView = rootView;
    this.flGoods = flGoods;
    this.ivGoodsImg = ivGoodsImg;
    this.tvDayData = tvDayData;
    this.tvGoodsDes = tvGoodsDes;
    this.tvMothData = tvMothData;
    this.tvOutFoodMoth2 = tvOutFoodMoth2;
    this.tvOutFoodMothCount = tvOutFoodMothCount;
    this.tvOutFoodMothEat = tvOutFoodMothEat;
    this.tvOutFoodWeekCount = tvOutFoodWeekCount;
    this.tvOutFoodYearCount = tvOutFoodYearCount;
    this.tvWeekData = tvWeekData;
    this.tvYearData = tvYearData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetCenterDataOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetCenterDataOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pet_center_data_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetCenterDataOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_goods;
      FrameLayout flGoods = rootView.findViewById(id);
      if (flGoods == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = rootView.findViewById(id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.tv_day_data;
      TextView tvDayData = rootView.findViewById(id);
      if (tvDayData == null) {
        break missingId;
      }

      id = R.id.tv_goods_des;
      TextView tvGoodsDes = rootView.findViewById(id);
      if (tvGoodsDes == null) {
        break missingId;
      }

      id = R.id.tv_moth_data;
      TextView tvMothData = rootView.findViewById(id);
      if (tvMothData == null) {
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

      id = R.id.tv_out_food_week_count;
      TextView tvOutFoodWeekCount = rootView.findViewById(id);
      if (tvOutFoodWeekCount == null) {
        break missingId;
      }

      id = R.id.tv_out_food_year_count;
      TextView tvOutFoodYearCount = rootView.findViewById(id);
      if (tvOutFoodYearCount == null) {
        break missingId;
      }

      id = R.id.tv_week_data;
      TextView tvWeekData = rootView.findViewById(id);
      if (tvWeekData == null) {
        break missingId;
      }

      id = R.id.tv_year_data;
      TextView tvYearData = rootView.findViewById(id);
      if (tvYearData == null) {
        break missingId;
      }

      return new ActivityPetCenterDataOutBinding((ConstraintLayout) rootView, flGoods, ivGoodsImg, tvDayData, tvGoodsDes, tvMothData, tvOutFoodMoth2, tvOutFoodMothCount, tvOutFoodMothEat, tvOutFoodWeekCount, tvOutFoodYearCount, tvWeekData, tvYearData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
