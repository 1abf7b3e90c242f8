/*
 * Wraps the pet list related layout, whose root is a LinearLayout, in a holder of eight typed
 * children: a FrameLayout, a LinearLayout, a NestedScrollView, a RecyclerView, three TextViews and
 * a TitleView. inflate routes into bind, which resolves each child by ID in a fixed order. It
 * returns the holder only when all eight exist; otherwise it throws a NullPointerException naming
 * the first missing child. The holder only stores the references and sets nothing on the views.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityPetListRelatedBinding implements ViewBinding {
  /**
   * The constructor is private, so this field is filled only through bind, after every child has
   * been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSave;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView nsvList;

  @NonNull
  public final RecyclerView rvPetManager;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPetNext;

  @NonNull
  public final TextView tvPetNo;

  @NonNull
  public final TitleView tvTitlePetManager;

  private ActivityPetListRelatedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSave, @NonNull LinearLayout llEmpty,
      @NonNull NestedScrollView nsvList, @NonNull RecyclerView rvPetManager,
      @NonNull TextView tvDes, @NonNull TextView tvPetNext, @NonNull TextView tvPetNo,
      @NonNull TitleView tvTitlePetManager) {
    this.rootView = rootView;
    this.flSave = flSave;
    this.llEmpty = llEmpty;
    this.nsvList = nsvList;
    this.rvPetManager = rvPetManager;
    this.tvDes = tvDes;
    this.tvPetNext = tvPetNext;
    this.tvPetNo = tvPetNo;
    this.tvTitlePetManager = tvTitlePetManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetListRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetListRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the explicit addView below attaches the root
    // when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pet_list_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetListRelatedBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is fl_save, ll_empty, nsv_list, rv_pet_manager, tv_des, tv_pet_next,
    // tv_pet_no, tv_title_pet_manager. For example, if only tv_des and tv_pet_no are absent, the
    // block breaks at tv_des and the message names that ID.
    missingId: {
      id = R.id.fl_save;
      FrameLayout flSave = (FrameLayout) rootView.findViewById(id);
      if (flSave == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nsv_list;
      NestedScrollView nsvList = (NestedScrollView) rootView.findViewById(id);
      if (nsvList == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so each of these views may sit at
      // any depth.
      id = R.id.rv_pet_manager;
      RecyclerView rvPetManager = (RecyclerView) rootView.findViewById(id);
      if (rvPetManager == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_pet_next;
      TextView tvPetNext = (TextView) rootView.findViewById(id);
      if (tvPetNext == null) {
        break missingId;
      }

      id = R.id.tv_pet_no;
      TextView tvPetNo = (TextView) rootView.findViewById(id);
      if (tvPetNo == null) {
        break missingId;
      }

      id = R.id.tv_title_pet_manager;
      TitleView tvTitlePetManager = (TitleView) rootView.findViewById(id);
      if (tvTitlePetManager == null) {
        break missingId;
      }

      return new ActivityPetListRelatedBinding((LinearLayout) rootView, flSave, llEmpty, nsvList,
          rvPetManager, tvDes, tvPetNext, tvPetNo, tvTitlePetManager);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
