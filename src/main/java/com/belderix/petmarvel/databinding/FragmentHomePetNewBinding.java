/*
 * Looks up the views of the fragment_home_pet_new layout once and keeps them in public final
 * fields, so callers reach each widget without further findViewById calls. Both inflate overloads
 * inflate the layout without attaching it, add it to the given parent when asked, and then pass
 * the root to bind, which resolves every id under that root in a fixed order. The first id that
 * resolves to no view aborts binding with a NullPointerException naming that id, so any returned
 * instance has every field set. The root itself must be a SmartRefreshLayout, since bind casts it
 * to one.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Instances are fixed holders: every field is final and set once in the private constructor, so a
 * binding stays tied to the view tree it was built from, and inflating the layout again needs a
 * new binding.
 */
public final class FragmentHomePetNewBinding implements ViewBinding {
  /**
   * Holds the same object as refreshViewSmart, since bind passes the cast root for both; getRoot
   * exposes it under the ViewBinding contract.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final FrameLayout flPetHead;

  @NonNull
  public final ImageView ivCalculator;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivPetDataSetting;

  @NonNull
  public final ImageView ivPetHeadWeight;

  @NonNull
  public final ImageView ivReminders;

  @NonNull
  public final LinearLayout llPetEat;

  @NonNull
  public final LinearLayout llPetOutFood;

  @NonNull
  public final LinearLayout llPetToilet;

  @NonNull
  public final LinearLayout llPetWeight;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the outer refresh
   * container rather than a nested one.
   */
  @NonNull
  public final SmartRefreshLayout refreshViewSmart;

  @NonNull
  public final RelativeLayout rlCalculator;

  @NonNull
  public final RelativeLayout rlReminders;

  @NonNull
  public final ShadowLayout slPetData;

  @NonNull
  public final ShadowLayout slPetDataTool;

  @NonNull
  public final ShadowLayout slPetNo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNoPet;

  @NonNull
  public final TextView tvNoPetDes;

  @NonNull
  public final TextView tvPetCalculator;

  @NonNull
  public final TextView tvPetEat;

  @NonNull
  public final TextView tvPetEatBuy;

  @NonNull
  public final TextView tvPetEatTitle;

  @NonNull
  public final TextView tvPetOutFood;

  @NonNull
  public final TextView tvPetOutFoodBuy;

  @NonNull
  public final TextView tvPetOutFoodTitle;

  @NonNull
  public final TextView tvPetToilet;

  @NonNull
  public final TextView tvPetToiletBuy;

  @NonNull
  public final TextView tvPetToiletTitle;

  @NonNull
  public final TextView tvPetWeight;

  @NonNull
  public final TextView tvPetWeightTitle;

  @NonNull
  public final TextView tvTodayDataTotal;

  @NonNull
  public final TextView tvUserReminders;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded; the argument order must match the field list exactly, because many
   * arguments share a type and a swap would still compile.
   */
  private FragmentHomePetNewBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clHead,
      @NonNull FrameLayout flPetHead, @NonNull ImageView ivCalculator, @NonNull ImageView ivNew,
      @NonNull ImageView ivPetDataSetting, @NonNull ImageView ivPetHeadWeight,
      @NonNull ImageView ivReminders, @NonNull LinearLayout llPetEat,
      @NonNull LinearLayout llPetOutFood, @NonNull LinearLayout llPetToilet,
      @NonNull LinearLayout llPetWeight, @NonNull SmartRefreshLayout refreshViewSmart,
      @NonNull RelativeLayout rlCalculator, @NonNull RelativeLayout rlReminders,
      @NonNull ShadowLayout slPetData, @NonNull ShadowLayout slPetDataTool,
      @NonNull ShadowLayout slPetNo, @NonNull TextView tvMessage, @NonNull TextView tvNoPet,
      @NonNull TextView tvNoPetDes, @NonNull TextView tvPetCalculator, @NonNull TextView tvPetEat,
      @NonNull TextView tvPetEatBuy, @NonNull TextView tvPetEatTitle, @NonNull TextView tvPetOutFood,
      @NonNull TextView tvPetOutFoodBuy, @NonNull TextView tvPetOutFoodTitle,
      @NonNull TextView tvPetToilet, @NonNull TextView tvPetToiletBuy,
      @NonNull TextView tvPetToiletTitle, @NonNull TextView tvPetWeight,
      @NonNull TextView tvPetWeightTitle, @NonNull TextView tvTodayDataTotal,
      @NonNull TextView tvUserReminders) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBanner = clBanner;
    this.clHead = clHead;
    this.flPetHead = flPetHead;
    this.ivCalculator = ivCalculator;
    this.ivNew = ivNew;
    this.ivPetDataSetting = ivPetDataSetting;
    this.ivPetHeadWeight = ivPetHeadWeight;
    this.ivReminders = ivReminders;
    this.llPetEat = llPetEat;
    this.llPetOutFood = llPetOutFood;
    this.llPetToilet = llPetToilet;
    this.llPetWeight = llPetWeight;
    this.refreshViewSmart = refreshViewSmart;
    this.rlCalculator = rlCalculator;
    this.rlReminders = rlReminders;
    this.slPetData = slPetData;
    this.slPetDataTool = slPetDataTool;
    this.slPetNo = slPetNo;
    this.tvMessage = tvMessage;
    this.tvNoPet = tvNoPet;
    this.tvNoPetDes = tvNoPetDes;
    this.tvPetCalculator = tvPetCalculator;
    this.tvPetEat = tvPetEat;
    this.tvPetEatBuy = tvPetEatBuy;
    this.tvPetEatTitle = tvPetEatTitle;
    this.tvPetOutFood = tvPetOutFood;
    this.tvPetOutFoodBuy = tvPetOutFoodBuy;
    this.tvPetOutFoodTitle = tvPetOutFoodTitle;
    this.tvPetToilet = tvPetToilet;
    this.tvPetToiletBuy = tvPetToiletBuy;
    this.tvPetToiletTitle = tvPetToiletTitle;
    this.tvPetWeight = tvPetWeight;
    this.tvPetWeightTitle = tvPetWeightTitle;
    this.tvTodayDataTotal = tvTodayDataTotal;
    this.tvUserReminders = tvUserReminders;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater creates no layout params for the root and its layout_
    // attributes are dropped; the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflating with attachToRoot true would
    // return the parent instead of the inflated root, and bind needs the root; the parent is
    // passed only so the root gets layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_home_pet_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; the view is
      // added before binding, so a bind failure still leaves it attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePetNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block is a single exit for failures: each lookup that finds nothing breaks out
    // past the return, and because id was assigned just before that lookup, the code after the
    // block knows which view was missing.
    missingId: {
      // The order of the checks decides which view is reported: if both banner and tv_message were
      // absent, only banner would be named, since the first failure ends the search.
      id = R.id.banner;
      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicated id binds whichever copy the traversal reaches first; nothing checks which
      // container the view sits in.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = rootView.findViewById(id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.fl_pet_head;
      FrameLayout flPetHead = rootView.findViewById(id);
      if (flPetHead == null) {
        break missingId;
      }

      id = R.id.iv_calculator;
      ImageView ivCalculator = rootView.findViewById(id);
      if (ivCalculator == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_pet_data_setting;
      ImageView ivPetDataSetting = rootView.findViewById(id);
      if (ivPetDataSetting == null) {
        break missingId;
      }

      id = R.id.iv_pet_head_weight;
      ImageView ivPetHeadWeight = rootView.findViewById(id);
      if (ivPetHeadWeight == null) {
        break missingId;
      }

      id = R.id.iv_reminders;
      ImageView ivReminders = rootView.findViewById(id);
      if (ivReminders == null) {
        break missingId;
      }

      id = R.id.ll_pet_eat;
      LinearLayout llPetEat = rootView.findViewById(id);
      if (llPetEat == null) {
        break missingId;
      }

      id = R.id.ll_pet_out_food;
      LinearLayout llPetOutFood = rootView.findViewById(id);
      if (llPetOutFood == null) {
        break missingId;
      }

      id = R.id.ll_pet_toilet;
      LinearLayout llPetToilet = rootView.findViewById(id);
      if (llPetToilet == null) {
        break missingId;
      }

      id = R.id.ll_pet_weight;
      LinearLayout llPetWeight = rootView.findViewById(id);
      if (llPetWeight == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, after thirteen lookups have already passed; a
      // root of another type throws ClassCastException instead of the missing-view
      // NullPointerException, and only when those earlier views were all found.
      SmartRefreshLayout refreshViewSmart = (SmartRefreshLayout) rootView;

      id = R.id.rl_calculator;
      RelativeLayout rlCalculator = rootView.findViewById(id);
      if (rlCalculator == null) {
        break missingId;
      }

      id = R.id.rl_reminders;
      RelativeLayout rlReminders = rootView.findViewById(id);
      if (rlReminders == null) {
        break missingId;
      }

      id = R.id.sl_pet_data;
      ShadowLayout slPetData = rootView.findViewById(id);
      if (slPetData == null) {
        break missingId;
      }

      id = R.id.sl_pet_data_tool;
      ShadowLayout slPetDataTool = rootView.findViewById(id);
      if (slPetDataTool == null) {
        break missingId;
      }

      id = R.id.sl_pet_no;
      ShadowLayout slPetNo = rootView.findViewById(id);
      if (slPetNo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_pet;
      TextView tvNoPet = rootView.findViewById(id);
      if (tvNoPet == null) {
        break missingId;
      }

      id = R.id.tv_no_pet_des;
      TextView tvNoPetDes = rootView.findViewById(id);
      if (tvNoPetDes == null) {
        break missingId;
      }

      id = R.id.tv_pet_calculator;
      TextView tvPetCalculator = rootView.findViewById(id);
      if (tvPetCalculator == null) {
        break missingId;
      }

      id = R.id.tv_pet_eat;
      TextView tvPetEat = rootView.findViewById(id);
      if (tvPetEat == null) {
        break missingId;
      }

      id = R.id.tv_pet_eat_buy;
      TextView tvPetEatBuy = rootView.findViewById(id);
      if (tvPetEatBuy == null) {
        break missingId;
      }

      id = R.id.tv_pet_eat_title;
      TextView tvPetEatTitle = rootView.findViewById(id);
      if (tvPetEatTitle == null) {
        break missingId;
      }

      id = R.id.tv_pet_out_food;
      TextView tvPetOutFood = rootView.findViewById(id);
      if (tvPetOutFood == null) {
        break missingId;
      }

      id = R.id.tv_pet_out_food_buy;
      TextView tvPetOutFoodBuy = rootView.findViewById(id);
      if (tvPetOutFoodBuy == null) {
        break missingId;
      }

      id = R.id.tv_pet_out_food_title;
      TextView tvPetOutFoodTitle = rootView.findViewById(id);
      if (tvPetOutFoodTitle == null) {
        break missingId;
      }

      id = R.id.tv_pet_toilet;
      TextView tvPetToilet = rootView.findViewById(id);
      if (tvPetToilet == null) {
        break missingId;
      }

      id = R.id.tv_pet_toilet_buy;
      TextView tvPetToiletBuy = rootView.findViewById(id);
      if (tvPetToiletBuy == null) {
        break missingId;
      }

      id = R.id.tv_pet_toilet_title;
      TextView tvPetToiletTitle = rootView.findViewById(id);
      if (tvPetToiletTitle == null) {
        break missingId;
      }

      id = R.id.tv_pet_weight;
      TextView tvPetWeight = rootView.findViewById(id);
      if (tvPetWeight == null) {
        break missingId;
      }

      id = R.id.tv_pet_weight_title;
      TextView tvPetWeightTitle = rootView.findViewById(id);
      if (tvPetWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_data_total;
      TextView tvTodayDataTotal = rootView.findViewById(id);
      if (tvTodayDataTotal == null) {
        break missingId;
      }

      id = R.id.tv_user_reminders;
      TextView tvUserReminders = rootView.findViewById(id);
      if (tvUserReminders == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeeded; the root is cast a second time for
      // the rootView parameter, which yields the same object already held in refreshViewSmart.
      return new FragmentHomePetNewBinding((SmartRefreshLayout) rootView, banner, clBanner, clHead,
          flPetHead, ivCalculator, ivNew, ivPetDataSetting, ivPetHeadWeight, ivReminders,
          llPetEat, llPetOutFood, llPetToilet, llPetWeight, refreshViewSmart, rlCalculator,
          rlReminders, slPetData, slPetDataTool, slPetNo, tvMessage, tvNoPet, tvNoPetDes,
          tvPetCalculator, tvPetEat, tvPetEatBuy, tvPetEatTitle, tvPetOutFood, tvPetOutFoodBuy,
          tvPetOutFoodTitle, tvPetToilet, tvPetToiletBuy, tvPetToiletTitle, tvPetWeight,
          tvPetWeightTitle, tvTodayDataTotal, tvUserReminders);
    }
    // Converts the numeric id into its resource name only on the failure path, so this lookup
    // costs nothing when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view surfaces to callers as this NullPointerException. The name
    // has the package:type/entry form, e.g. "Missing required view with ID:
    // com.belderix.petmarvel:id/banner" when the banner is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
