/*
 * Wraps the activity_about_us layout so callers get typed references to its views instead of
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind, which
 * looks up each required child by id in a fixed order and only then calls the private constructor.
 * The first missing child stops bind with an exception, so a partly filled binding is never
 * returned.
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
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; bind casts the supplied view to this class, so a root of
   * any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so callers can use these without null checks.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llCommonAccount;

  @NonNull
  public final LinearLayout llCommonOut;

  @NonNull
  public final LinearLayout llCommonService;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSpit;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final ShadowLayout slSetting;

  @NonNull
  public final ShadowLayout slShareIn;

  @NonNull
  public final ShadowLayout slShareOut;

  @NonNull
  public final ShadowLayout slUserPrivacyPolicy;

  @NonNull
  public final ShadowLayout slVersionUpdate;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvDoc2;

  @NonNull
  public final TextView tvIconName;

  @NonNull
  public final TitleView tvTitleAboutUs;

  /**
   * Private so bind is the only way in; bind calls it only after all nineteen child lookups
   * succeeded, which is what keeps the NonNull promise on every field.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llCommonAccount, @NonNull LinearLayout llCommonOut,
      @NonNull LinearLayout llCommonService, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llSpit,
      @NonNull LinearLayout llSupport, @NonNull LinearLayout llUserAgreement,
      @NonNull ShadowLayout slSetting, @NonNull ShadowLayout slShareIn,
      @NonNull ShadowLayout slShareOut, @NonNull ShadowLayout slUserPrivacyPolicy,
      @NonNull ShadowLayout slVersionUpdate, @NonNull TextView tvAppVersion,
      @NonNull TextView tvDoc, @NonNull TextView tvDoc2, @NonNull TextView tvIconName,
      @NonNull TitleView tvTitleAboutUs) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llCommonAccount = llCommonAccount;
    this.llCommonOut = llCommonOut;
    this.llCommonService = llCommonService;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llSetting = llSetting;
    this.llSpit = llSpit;
    this.llSupport = llSupport;
    this.llUserAgreement = llUserAgreement;
    this.slSetting = slSetting;
    this.slShareIn = slShareIn;
    this.slShareOut = slShareOut;
    this.slUserPrivacyPolicy = slUserPrivacyPolicy;
    this.slVersionUpdate = slVersionUpdate;
    this.tvAppVersion = tvAppVersion;
    this.tvDoc = tvDoc;
    this.tvDoc2 = tvDoc2;
    this.tvIconName = tvIconName;
    this.tvTitleAboutUs = tvTitleAboutUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance that bind received, narrowed to LinearLayout so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: the parent only lets the inflater build layout params that suit
    // it, and the explicit addView below does the attaching, so root is the layout's own top view
    // and never the parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // with false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a failed lookup throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw; only a run that finds every view reaches the constructor.
    missingId: {
      id = R.id.iv_icon;
      // findViewById searches rootView and its descendants and takes its result type from the
      // variable, so a view with this id but another class throws ClassCastException here instead
      // of breaking out.
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_common_account;
      LinearLayout llCommonAccount = rootView.findViewById(id);
      // Example: if iv_icon is found but ll_common_account is not, id still holds
      // R.id.ll_common_account when the break runs, and that is the name reported.
      if (llCommonAccount == null) {
        break missingId;
      }

      id = R.id.ll_common_out;
      LinearLayout llCommonOut = rootView.findViewById(id);
      if (llCommonOut == null) {
        break missingId;
      }

      id = R.id.ll_common_service;
      LinearLayout llCommonService = rootView.findViewById(id);
      if (llCommonService == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = rootView.findViewById(id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_spit;
      LinearLayout llSpit = rootView.findViewById(id);
      if (llSpit == null) {
        break missingId;
      }

      id = R.id.ll_support;
      LinearLayout llSupport = rootView.findViewById(id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.sl_setting;
      ShadowLayout slSetting = rootView.findViewById(id);
      if (slSetting == null) {
        break missingId;
      }

      id = R.id.sl_share_in;
      ShadowLayout slShareIn = rootView.findViewById(id);
      if (slShareIn == null) {
        break missingId;
      }

      id = R.id.sl_share_out;
      ShadowLayout slShareOut = rootView.findViewById(id);
      if (slShareOut == null) {
        break missingId;
      }

      id = R.id.sl_user_privacy_policy;
      ShadowLayout slUserPrivacyPolicy = rootView.findViewById(id);
      if (slUserPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.sl_version_update;
      ShadowLayout slVersionUpdate = rootView.findViewById(id);
      if (slVersionUpdate == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_doc;
      TextView tvDoc = rootView.findViewById(id);
      if (tvDoc == null) {
        break missingId;
      }

      id = R.id.tv_doc2;
      TextView tvDoc2 = rootView.findViewById(id);
      if (tvDoc2 == null) {
        break missingId;
      }

      id = R.id.tv_icon_name;
      TextView tvIconName = rootView.findViewById(id);
      if (tvIconName == null) {
        break missingId;
      }

      id = R.id.tv_title_about_us;
      TitleView tvTitleAboutUs = rootView.findViewById(id);
      if (tvTitleAboutUs == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, ivIcon, llCommonAccount,
          llCommonOut, llCommonService, llPrivacyPolicy, llSetting, llSpit, llSupport,
          llUserAgreement, slSetting, slShareIn, slShareOut, slUserPrivacyPolicy, slVersionUpdate,
          tvAppVersion, tvDoc, tvDoc2, tvIconName, tvTitleAboutUs);
    }
    // Converts the last recorded id into its full resource name, in package:type/entry form, so
    // the message names the exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
