/*
 * Holds the views of a profile-edit layout: avatar, nickname, gender and birthday rows, two shadow
 * containers and a title bar. inflate creates the layout unattached, adds it to parent when asked,
 * then calls bind. bind takes the root itself as cl and looks up the other eleven views by id in a
 * fixed order. It throws, naming the first missing one, if any lookup returns null.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityMineEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final ShadowLayout slCache;

  @NonNull
  public final ShadowLayout slUser;

  @NonNull
  public final TextView tvBirthdayNew;

  @NonNull
  public final TitleView tvEditTitle;

  @NonNull
  public final TextView tvGenderNew;

  @NonNull
  public final TextView tvNickNameNew;

  /**
   * rootView and cl receive the same object from bind, so both fields refer to the root layout.
   */
  private ActivityMineEditBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull AppCompatImageView ivHead, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llNickName, @NonNull ShadowLayout slCache,
      @NonNull ShadowLayout slUser, @NonNull TextView tvBirthdayNew,
      @NonNull TitleView tvEditTitle, @NonNull TextView tvGenderNew,
      @NonNull TextView tvNickNameNew) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivHead = ivHead;
    this.llBirthday = llBirthday;
    this.llGender = llGender;
    this.llHead = llHead;
    this.llNickName = llNickName;
    this.slCache = slCache;
    this.slUser = slUser;
    this.tvBirthdayNew = tvBirthdayNew;
    this.tvEditTitle = tvEditTitle;
    this.tvGenderNew = tvGenderNew;
    this.tvNickNameNew = tvNickNameNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. A true attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_mine_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineEditBinding bind(@NonNull View rootView) {
    // Records each id just before its lookup so that a break reports the right missing view.
    int id;
    missingId: {
      // cl is the root view itself rather than a child lookup, so it can never be the missing
      // view. A non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_head;
      AppCompatImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = rootView.findViewById(id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = rootView.findViewById(id);
      if (llNickName == null) {
        break missingId;
      }

      // Both shadow containers are found by id like the other views. Either one missing ends the
      // block at its own check.
      id = R.id.sl_cache;
      ShadowLayout slCache = rootView.findViewById(id);
      if (slCache == null) {
        break missingId;
      }

      id = R.id.sl_user;
      ShadowLayout slUser = rootView.findViewById(id);
      if (slUser == null) {
        break missingId;
      }

      id = R.id.tv_birthday_new;
      TextView tvBirthdayNew = rootView.findViewById(id);
      if (tvBirthdayNew == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      TitleView tvEditTitle = rootView.findViewById(id);
      if (tvEditTitle == null) {
        break missingId;
      }

      id = R.id.tv_gender_new;
      TextView tvGenderNew = rootView.findViewById(id);
      if (tvGenderNew == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_new;
      TextView tvNickNameNew = rootView.findViewById(id);
      if (tvNickNameNew == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is passed twice, once as rootView
      // and once as cl.
      return new ActivityMineEditBinding((ConstraintLayout) rootView, cl, ivHead, llBirthday,
          llGender, llHead, llNickName, slCache, slUser, tvBirthdayNew, tvEditTitle, tvGenderNew,
          tvNickNameNew);
    }
    // getResourceName turns the last attempted id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
