/*
 * Looks up the four views of the activity_change_language layout once and keeps them in final
 * fields, and getRoot returns the ConstraintLayout root. inflate builds the layout and hands its
 * root to bind. bind either returns a complete instance or throws an exception that names the
 * first view it could not find.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChooseLanguage;

  @NonNull
  public final ShadowLayout slList;

  @NonNull
  public final TextView tvLanguageSave;

  @NonNull
  public final TitleView tvTitleChangeLanguage;

  private ActivityChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChooseLanguage, @NonNull ShadowLayout slList,
      @NonNull TextView tvLanguageSave, @NonNull TitleView tvTitleChangeLanguage) {
    this.rootView = rootView;
    this.rvChooseLanguage = rvChooseLanguage;
    this.slList = slList;
    this.tvLanguageSave = tvLanguageSave;
    this.tvTitleChangeLanguage = tvTitleChangeLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand. attachToParent set to true
    // needs a non-null parent, and the root is bound either way.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the last lookup, so leaving the labeled block early lets the
    // exception name the missing view.
    missingId: {
      id = R.id.rv_choose_language;
      RecyclerView rvChooseLanguage = rootView.findViewById(id);
      if (rvChooseLanguage == null) {
        break missingId;
      }

      id = R.id.sl_list;
      ShadowLayout slList = rootView.findViewById(id);
      if (slList == null) {
        break missingId;
      }

      id = R.id.tv_language_save;
      TextView tvLanguageSave = rootView.findViewById(id);
      if (tvLanguageSave == null) {
        break missingId;
      }

      id = R.id.tv_title_change_language;
      TitleView tvTitleChangeLanguage = rootView.findViewById(id);
      if (tvTitleChangeLanguage == null) {
        break missingId;
      }

      // The root view passed in must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityChangeLanguageBinding((ConstraintLayout) rootView, rvChooseLanguage,
          slList, tvLanguageSave, tvTitleChangeLanguage);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
