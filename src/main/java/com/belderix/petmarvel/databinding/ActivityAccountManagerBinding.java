/*
 * Gives typed access to the views of the activity_account_manager layout. The inflate overloads
 * create the tree and pass its root to bind, which checks nine child ids in order and only then
 * builds the binding. The first id that finds no view ends the search, and its resource name goes
 * into the thrown exception.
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

public final class ActivityAccountManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLoginPassword;

  @NonNull
  public final LinearLayout llLoginPhone;

  @NonNull
  public final ShadowLayout slLoginPassword;

  @NonNull
  public final ShadowLayout slPhone;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * The lookup for this field casts to AppCompatButton, so the view with this id must be that
   * class or a subclass, whatever its prefix suggests.
   */
  @NonNull
  public final AppCompatButton tvDeleteAccount;

  @NonNull
  public final TextView tvLoginTag;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TitleView tvTitleAccountManager;

  /**
   * Reached only from bind, after every one of the nine lookups returned a view.
   */
  private ActivityAccountManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLoginPassword, @NonNull LinearLayout llLoginPhone,
      @NonNull ShadowLayout slLoginPassword, @NonNull ShadowLayout slPhone,
      @NonNull TextView tvCacheSize, @NonNull AppCompatButton tvDeleteAccount,
      @NonNull TextView tvLoginTag, @NonNull TextView tvPhone,
      @NonNull TitleView tvTitleAccountManager) {
    this.rootView = rootView;
    this.llLoginPassword = llLoginPassword;
    this.llLoginPhone = llLoginPhone;
    this.slLoginPassword = slLoginPassword;
    this.slPhone = slPhone;
    this.tvCacheSize = tvCacheSize;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLoginTag = tvLoginTag;
    this.tvPhone = tvPhone;
    this.tvTitleAccountManager = tvTitleAccountManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and leaves attaching to addView, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: with ll_login_password and ll_login_phone found but sl_login_password absent, id
    // equals R.id.sl_login_password at the break, so the exception names that view.
    missingId: {
      id = R.id.ll_login_password;
      LinearLayout llLoginPassword = rootView.findViewById(id);
      if (llLoginPassword == null) {
        break missingId;
      }

      id = R.id.ll_login_phone;
      LinearLayout llLoginPhone = rootView.findViewById(id);
      if (llLoginPhone == null) {
        break missingId;
      }

      id = R.id.sl_login_password;
      ShadowLayout slLoginPassword = rootView.findViewById(id);
      if (slLoginPassword == null) {
        break missingId;
      }

      id = R.id.sl_phone;
      ShadowLayout slPhone = rootView.findViewById(id);
      if (slPhone == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      AppCompatButton tvDeleteAccount = rootView.findViewById(id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_login_tag;
      TextView tvLoginTag = rootView.findViewById(id);
      if (tvLoginTag == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title_account_manager;
      TitleView tvTitleAccountManager = rootView.findViewById(id);
      if (tvTitleAccountManager == null) {
        break missingId;
      }

      return new ActivityAccountManagerBinding((ConstraintLayout) rootView, llLoginPassword,
          llLoginPhone, slLoginPassword, slPhone, tvCacheSize, tvDeleteAccount, tvLoginTag, tvPhone,
          tvTitleAccountManager);
    }
    // Turns the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
