/*
 * Binds the activity_ipcamera_m3pro_new layout: a LinearLayout root with two FrameLayouts, two
 * play rows of icon plus text, a bottom row, a notice text and an included title section. inflate
 * always inflates detached, adds the root to the parent by hand if asked, then calls bind. bind
 * resolves every view by ID in a fixed alphabetical order and builds the binding only when all
 * eleven are present. The included title is exposed as its own LayoutIpcameraM3proTitleBinding
 * rather than as a View, so callers reach its inner views through includedTitle.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderix.library.databinding.LayoutIpcameraM3proTitleBinding;
import com.belderix.petmarvel.R;

public final class ActivityIpcameraM3proNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flFriend;

  /**
   * Built in bind from the include's root view found inside this layout, so it wraps views of this
   * same tree.
   */
  @NonNull
  public final LayoutIpcameraM3proTitleBinding includedTitle;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayFriend;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llPlayFriend;

  @NonNull
  public final TextView tvPetFoodsNotice;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPlayFriend;

  /**
   * Arguments are positional and several share a type, so they must stay in the same order as the
   * lookups in bind. Swapping two TextViews would still compile but would mislabel them.
   */
  private ActivityIpcameraM3proNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flFriend,
      @NonNull LayoutIpcameraM3proTitleBinding includedTitle, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayFriend, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPlay, @NonNull LinearLayout llPlayFriend,
      @NonNull TextView tvPetFoodsNotice, @NonNull TextView tvPlay,
      @NonNull TextView tvPlayFriend) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flFriend = flFriend;
    this.includedTitle = includedTitle;
    this.ivPlay = ivPlay;
    this.ivPlayFriend = ivPlayFriend;
    this.llBottom = llBottom;
    this.llPlay = llPlay;
    this.llPlayFriend = llPlayFriend;
    this.tvPetFoodsNotice = tvPetFoodsNotice;
    this.tvPlay = tvPlay;
    this.tvPlayFriend = tvPlayFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpcameraM3proNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpcameraM3proNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; the root is added with addView instead, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ipcamera_m3pro_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpcameraM3proNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id pointing at the
    // first missing view, and the code after the block names it.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_friend;
      FrameLayout flFriend = ViewBindings.findChildViewById(rootView, id);
      if (flFriend == null) {
        break missingId;
      }

      id = R.id.included_title;
      // The include is fetched as a plain View and wrapped at once by the title binding's own
      // bind, before the remaining lookups. That inner bind therefore runs even when a later view
      // such as iv_play is missing and this call ends up throwing.
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      LayoutIpcameraM3proTitleBinding binding_includedTitle = LayoutIpcameraM3proTitleBinding.bind(includedTitle);

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_friend;
      ImageView ivPlayFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFriend == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_play_friend;
      LinearLayout llPlayFriend = ViewBindings.findChildViewById(rootView, id);
      if (llPlayFriend == null) {
        break missingId;
      }

      id = R.id.tv_pet_foods_notice;
      TextView tvPetFoodsNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvPetFoodsNotice == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_play_friend;
      TextView tvPlayFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayFriend == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups; a root that is not a LinearLayout
      // throws ClassCastException.
      return new ActivityIpcameraM3proNewBinding((LinearLayout) rootView, flContainer, flFriend,
          binding_includedTitle, ivPlay, ivPlayFriend, llBottom, llPlay, llPlayFriend,
          tvPetFoodsNotice, tvPlay, tvPlayFriend);
    }
    // getResourceName turns the numeric id into a full name such as package:id/tv_play, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
