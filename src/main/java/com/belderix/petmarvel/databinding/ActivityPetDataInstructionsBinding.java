/*
 * Resolves the fourteen views of the activity_pet_data_instructions layout, two RecyclerViews
 * among them, and keeps them in final fields alongside a LinearLayout root. Either inflate
 * overload builds the tree and passes its root to bind. bind searches the ids in a fixed order and
 * throws a NullPointerException naming the first one that is absent, so a returned instance
 * guarantees that every field is non-null. This class sets no adapter, layout manager or content
 * on any view; the caller supplies them after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

/**
 * Instances come only from bind, because the constructor is private; getRoot satisfies
 * ViewBinding.
 */
public final class ActivityPetDataInstructionsBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackCustom;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Both lists are returned bare, so the caller must attach a layout manager and an adapter before
   * either one shows items.
   */
  @NonNull
  public final RecyclerView rvDeviceList1;

  @NonNull
  public final RecyclerView rvDeviceList2;

  @NonNull
  public final ShadowLayout slPetDevice1;

  @NonNull
  public final ShadowLayout slPetDevice2;

  @NonNull
  public final TextView tvDataInstructions;

  @NonNull
  public final TextView tvDeviceDes;

  @NonNull
  public final TextView tvDeviceDes1;

  @NonNull
  public final TextView tvDeviceDes2;

  @NonNull
  public final TextView tvDeviceDes3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Declared as plain View, so bind accepts any view type under this id and the field offers only
   * View methods.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters match the order of the lookups and of the constructor call in bind; adding a view
   * means updating all three.
   */
  private ActivityPetDataInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackCustom, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvDeviceList1, @NonNull RecyclerView rvDeviceList2,
      @NonNull ShadowLayout slPetDevice1, @NonNull ShadowLayout slPetDevice2,
      @NonNull TextView tvDataInstructions, @NonNull TextView tvDeviceDes,
      @NonNull TextView tvDeviceDes1, @NonNull TextView tvDeviceDes2, @NonNull TextView tvDeviceDes3,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBackCustom = ivBackCustom;
    this.llTitle = llTitle;
    this.rvDeviceList1 = rvDeviceList1;
    this.rvDeviceList2 = rvDeviceList2;
    this.slPetDevice1 = slPetDevice1;
    this.slPetDevice2 = slPetDevice2;
    this.tvDataInstructions = tvDataInstructions;
    this.tvDeviceDes = tvDeviceDes;
    this.tvDeviceDes1 = tvDeviceDes1;
    this.tvDeviceDes2 = tvDeviceDes2;
    this.tvDeviceDes3 = tvDeviceDes3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetDataInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent LayoutParams and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetDataInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root instead of parent, while
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_pet_data_instructions, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetDataInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id naming that view; for example, a missing
    // rv_device_list_2 stops the search before sl_pet_device_1 is tried.
    missingId: {
      id = R.id.iv_back_custom;
      ImageView ivBackCustom = rootView.findViewById(id);
      if (ivBackCustom == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_device_list_1;
      RecyclerView rvDeviceList1 = rootView.findViewById(id);
      if (rvDeviceList1 == null) {
        break missingId;
      }

      id = R.id.rv_device_list_2;
      RecyclerView rvDeviceList2 = rootView.findViewById(id);
      if (rvDeviceList2 == null) {
        break missingId;
      }

      id = R.id.sl_pet_device_1;
      ShadowLayout slPetDevice1 = rootView.findViewById(id);
      if (slPetDevice1 == null) {
        break missingId;
      }

      id = R.id.sl_pet_device_2;
      ShadowLayout slPetDevice2 = rootView.findViewById(id);
      if (slPetDevice2 == null) {
        break missingId;
      }

      id = R.id.tv_data_instructions;
      TextView tvDataInstructions = rootView.findViewById(id);
      if (tvDataInstructions == null) {
        break missingId;
      }

      id = R.id.tv_device_des;
      TextView tvDeviceDes = rootView.findViewById(id);
      if (tvDeviceDes == null) {
        break missingId;
      }

      id = R.id.tv_device_des_1;
      TextView tvDeviceDes1 = rootView.findViewById(id);
      if (tvDeviceDes1 == null) {
        break missingId;
      }

      id = R.id.tv_device_des_2;
      TextView tvDeviceDes2 = rootView.findViewById(id);
      if (tvDeviceDes2 == null) {
        break missingId;
      }

      id = R.id.tv_device_des_3;
      TextView tvDeviceDes3 = rootView.findViewById(id);
      if (tvDeviceDes3 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityPetDataInstructionsBinding((LinearLayout) rootView, ivBackCustom, llTitle,
          rvDeviceList1, rvDeviceList2, slPetDevice1, slPetDevice2, tvDataInstructions, tvDeviceDes,
          tvDeviceDes1, tvDeviceDes2, tvDeviceDes3, tvTitle1, tvTitle2, viewLine);
    }
    // getResourceName yields the full package:type/entry name of the id that failed, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
