/*
 * Gives typed, non-null access to eleven child views of the activity_setting layout under a
 * ConstraintLayout root. inflate builds the tree without letting the inflater attach it,
 * optionally adds it to a parent, and then calls bind. bind looks the children up in a fixed order
 * and calls the private constructor only after all eleven are found. Because every field is final,
 * a binding stays tied to the one tree it was created from.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llUserAccountManager;

  @NonNull
  public final ShadowLayout slCache;

  @NonNull
  public final ShadowLayout slLanage;

  @NonNull
  public final ShadowLayout slUserAccount;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Despite the tv prefix this holds an AppCompatButton, so the element under tv_setting_log_out
   * must be that type or a subclass.
   */
  @NonNull
  public final AppCompatButton tvSettingLogOut;

  @NonNull
  public final TitleView tvTitleSetting;

  /**
   * Parameters follow the field order and the order bind passes them; swapping two of the same
   * type, such as the LinearLayouts or ShadowLayouts, would still compile but bind the wrong
   * views.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llCache,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llUserAccountManager, @NonNull ShadowLayout slCache,
      @NonNull ShadowLayout slLanage, @NonNull ShadowLayout slUserAccount,
      @NonNull TextView tvCacheSize, @NonNull TextView tvLanguage,
      @NonNull AppCompatButton tvSettingLogOut, @NonNull TitleView tvTitleSetting) {
    this.rootView = rootView;
    this.llCache = llCache;
    this.llLanguage = llLanguage;
    this.llMessage = llMessage;
    this.llUserAccountManager = llUserAccountManager;
    this.slCache = slCache;
    this.slLanage = slLanage;
    this.slUserAccount = slUserAccount;
    this.tvCacheSize = tvCacheSize;
    this.tvLanguage = tvLanguage;
    this.tvSettingLogOut = tvSettingLogOut;
    this.tvTitleSetting = tvTitleSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so any layout params declared on the layout's root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent only provides layout params until
    // the explicit addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.ll_cache;
      // findViewById is generic, so a view found under ll_cache that is not a LinearLayout throws
      // ClassCastException at this assignment rather than breaking out.
      LinearLayout llCache = rootView.findViewById(id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_user_account_manager;
      LinearLayout llUserAccountManager = rootView.findViewById(id);
      if (llUserAccountManager == null) {
        break missingId;
      }

      id = R.id.sl_cache;
      ShadowLayout slCache = rootView.findViewById(id);
      if (slCache == null) {
        break missingId;
      }

      id = R.id.sl_lanage;
      // Looked up by R.id.sl_lanage; renaming the field does not change which view is found, only
      // the ID does.
      ShadowLayout slLanage = rootView.findViewById(id);
      if (slLanage == null) {
        break missingId;
      }

      id = R.id.sl_user_account;
      ShadowLayout slUserAccount = rootView.findViewById(id);
      if (slUserAccount == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_setting_log_out;
      AppCompatButton tvSettingLogOut = rootView.findViewById(id);
      if (tvSettingLogOut == null) {
        break missingId;
      }

      id = R.id.tv_title_setting;
      TitleView tvTitleSetting = rootView.findViewById(id);
      if (tvTitleSetting == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the top-level view to be
      // a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, llCache, llLanguage, llMessage,
          llUserAccountManager, slCache, slLanage, slUserAccount, tvCacheSize, tvLanguage,
          tvSettingLogOut, tvTitleSetting);
    }
    // id holds whichever lookup failed first; for example, if tv_language and tv_title_setting are
    // both missing, the message names only tv_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
