/*
 * Holds typed references to the views of the fragment_home_mine layout, so callers can reach them
 * without repeated lookups. Either inflate overload inflates that layout and hands its root to
 * bind. bind resolves twenty-five child views by id and passes them, with the root, to the private
 * constructor. bind can also be called directly on a view that is already inflated. Every
 * reference is final and set once, so a binding only ever reflects the tree it was built from. If
 * any required view is absent, bind throws rather than returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

public final class FragmentHomeMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that bind searched, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFeedbackDot;

  @NonNull
  public final AppCompatImageView ivMineUserArrow;

  @NonNull
  public final AppCompatImageView ivMineUserHead;

  @NonNull
  public final ImageView ivOrderDot;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llCloudVip;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llMyPet;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPetDoctor;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llUse;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RecyclerView rvPetList;

  @NonNull
  public final ShadowLayout slHelpUs;

  @NonNull
  public final ShadowLayout slPet;

  @NonNull
  public final ShadowLayout slPetDoctor;

  @NonNull
  public final ShadowLayout slSetting;

  @NonNull
  public final ShadowLayout slYouzanOrder;

  @NonNull
  public final TextView tvMyPet;

  @NonNull
  public final TextView tvPetDoctorGo;

  @NonNull
  public final TextView tvPetDoctorTitle;

  @NonNull
  public final TextView tvPetDoctorTitleDes;

  @NonNull
  public final TextView tvPetDoctorTitleSub;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor only stores references and does no lookups or checks of its own.
   */
  private FragmentHomeMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFeedbackDot, @NonNull AppCompatImageView ivMineUserArrow,
      @NonNull AppCompatImageView ivMineUserHead, @NonNull ImageView ivOrderDot,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llCloudVip, @NonNull LinearLayout llHelp,
      @NonNull LinearLayout llMyPet, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llPetDoctor, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llUse, @NonNull LinearLayout llUser, @NonNull RecyclerView rvPetList,
      @NonNull ShadowLayout slHelpUs, @NonNull ShadowLayout slPet,
      @NonNull ShadowLayout slPetDoctor, @NonNull ShadowLayout slSetting,
      @NonNull ShadowLayout slYouzanOrder, @NonNull TextView tvMyPet,
      @NonNull TextView tvPetDoctorGo, @NonNull TextView tvPetDoctorTitle,
      @NonNull TextView tvPetDoctorTitleDes, @NonNull TextView tvPetDoctorTitleSub,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivFeedbackDot = ivFeedbackDot;
    this.ivMineUserArrow = ivMineUserArrow;
    this.ivMineUserHead = ivMineUserHead;
    this.ivOrderDot = ivOrderDot;
    this.llAboutUs = llAboutUs;
    this.llCloudVip = llCloudVip;
    this.llHelp = llHelp;
    this.llMyPet = llMyPet;
    this.llOrder = llOrder;
    this.llPetDoctor = llPetDoctor;
    this.llSetting = llSetting;
    this.llUse = llUse;
    this.llUser = llUser;
    this.rvPetList = rvPetList;
    this.slHelpUs = slHelpUs;
    this.slPet = slPet;
    this.slPetDoctor = slPetDoctor;
    this.slSetting = slSetting;
    this.slYouzanOrder = slYouzanOrder;
    this.tvMyPet = tvMyPet;
    this.tvPetDoctorGo = tvPetDoctorGo;
    this.tvPetDoctorTitle = tvPetDoctorTitle;
    this.tvPetDoctorTitleDes = tvPetDoctorTitleDes;
    this.tvPetDoctorTitleSub = tvPetDoctorTitleSub;
    this.tvUserName = tvUserName;
  }

  /**
   * Overrides the ViewBinding method with the narrower ConstraintLayout return type, so callers
   * get the root's real type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can derive layout params for the root, and the
   * inflater is always told not to attach. Attachment, when requested, happens afterwards through
   * addView. So passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_mine, parent, false);
    // Attaching here rather than inside the inflater keeps root pointing at the layout's own root
    // view; with attach enabled, LayoutInflater.inflate returns the parent instead, and bind would
    // search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child id is missing, the exception is thrown while
    // the inflated view stays added to the parent.
    return bind(root);
  }

  /**
   * Looks up each view with findViewById on rootView, which searches rootView and its descendants,
   * in the same order the fields are declared. The first null result ends the search, so later
   * views are never queried. On success the root is cast to ConstraintLayout, so a root of any
   * other type fails with ClassCastException even when every child is present.
   */
  @NonNull
  public static FragmentHomeMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so when a lookup returns null, id already
      // holds the view that was missing.
      id = R.id.iv_feedback_dot;
      ImageView ivFeedbackDot = rootView.findViewById(id);
      if (ivFeedbackDot == null) {
        break missingId;
      }

      id = R.id.iv_mine_user_arrow;
      AppCompatImageView ivMineUserArrow = rootView.findViewById(id);
      if (ivMineUserArrow == null) {
        break missingId;
      }

      id = R.id.iv_mine_user_head;
      AppCompatImageView ivMineUserHead = rootView.findViewById(id);
      if (ivMineUserHead == null) {
        break missingId;
      }

      id = R.id.iv_order_dot;
      ImageView ivOrderDot = rootView.findViewById(id);
      if (ivOrderDot == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_cloud_vip;
      LinearLayout llCloudVip = rootView.findViewById(id);
      if (llCloudVip == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = rootView.findViewById(id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_my_pet;
      LinearLayout llMyPet = rootView.findViewById(id);
      if (llMyPet == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_pet_doctor;
      LinearLayout llPetDoctor = rootView.findViewById(id);
      if (llPetDoctor == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_use;
      LinearLayout llUse = rootView.findViewById(id);
      if (llUse == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rv_pet_list;
      RecyclerView rvPetList = rootView.findViewById(id);
      if (rvPetList == null) {
        break missingId;
      }

      id = R.id.sl_help_us;
      ShadowLayout slHelpUs = rootView.findViewById(id);
      if (slHelpUs == null) {
        break missingId;
      }

      id = R.id.sl_pet;
      ShadowLayout slPet = rootView.findViewById(id);
      if (slPet == null) {
        break missingId;
      }

      id = R.id.sl_pet_doctor;
      ShadowLayout slPetDoctor = rootView.findViewById(id);
      if (slPetDoctor == null) {
        break missingId;
      }

      id = R.id.sl_setting;
      ShadowLayout slSetting = rootView.findViewById(id);
      if (slSetting == null) {
        break missingId;
      }

      id = R.id.sl_youzan_order;
      ShadowLayout slYouzanOrder = rootView.findViewById(id);
      if (slYouzanOrder == null) {
        break missingId;
      }

      id = R.id.tv_my_pet;
      TextView tvMyPet = rootView.findViewById(id);
      if (tvMyPet == null) {
        break missingId;
      }

      id = R.id.tv_pet_doctor_go;
      TextView tvPetDoctorGo = rootView.findViewById(id);
      if (tvPetDoctorGo == null) {
        break missingId;
      }

      id = R.id.tv_pet_doctor_title;
      TextView tvPetDoctorTitle = rootView.findViewById(id);
      if (tvPetDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_pet_doctor_title_des;
      TextView tvPetDoctorTitleDes = rootView.findViewById(id);
      if (tvPetDoctorTitleDes == null) {
        break missingId;
      }

      id = R.id.tv_pet_doctor_title_sub;
      TextView tvPetDoctorTitleSub = rootView.findViewById(id);
      if (tvPetDoctorTitleSub == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The argument order must match the
      // constructor's parameter order: many parameters share a type, so a swap would compile but
      // wire the wrong view to a field.
      return new FragmentHomeMineBinding((ConstraintLayout) rootView, ivFeedbackDot, ivMineUserArrow,
          ivMineUserHead, ivOrderDot, llAboutUs, llCloudVip, llHelp, llMyPet, llOrder, llPetDoctor,
          llSetting, llUse, llUser, rvPetList, slHelpUs, slPet, slPetDoctor, slSetting, slYouzanOrder,
          tvMyPet, tvPetDoctorGo, tvPetDoctorTitle, tvPetDoctorTitleDes, tvPetDoctorTitleSub,
          tvUserName);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view. For example, a layout without iv_feedback_dot fails on the very first check
    // and reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding that holds an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
