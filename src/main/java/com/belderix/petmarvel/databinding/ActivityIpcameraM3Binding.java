/*
 * Gives callers typed, non-null references to the views of the activity_ipcamera_m3 layout. Either
 * inflate overload builds the layout and passes its root to bind, or a caller binds a root it
 * already has. bind looks up every id in a fixed order and constructs the binding only when all of
 * them were found; otherwise it throws, naming the first id it could not find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ActivityIpcameraM3Binding implements ViewBinding {
  /**
   * Private root of the bound layout, returned by getRoot. It must be a LinearLayout because bind
   * casts to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the view whose id matches its name in snake_case. The fields are final
   * and fixed to one view tree per binding.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivImageRight;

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
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPlayFriend;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private so that only bind creates instances. The arguments are non-null because bind breaks
   * out before this call whenever a lookup returns null.
   */
  private ActivityIpcameraM3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivImageRight, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayFriend, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPlay, @NonNull LinearLayout llPlayFriend,
      @NonNull LinearLayout llTitle, @NonNull TextView tvPlay, @NonNull TextView tvPlayFriend,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivImageRight = ivImageRight;
    this.ivPlay = ivPlay;
    this.ivPlayFriend = ivPlayFriend;
    this.llBottom = llBottom;
    this.llPlay = llPlay;
    this.llPlayFriend = llPlayFriend;
    this.llTitle = llTitle;
    this.tvPlay = tvPlay;
    this.tvPlayFriend = tvPlayFriend;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpcameraM3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams from a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpcameraM3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. Attachment happens in the next
    // step when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ipcamera_m3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpcameraM3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block, with id left at the failing id, and skips the
    // return.
    missingId: {
      id = R.id.fl_container;
      // findViewById casts its result to the declared type, so a view of another class under this
      // id throws ClassCastException instead of counting as missing.
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image_right;
      AppCompatImageView ivImageRight = rootView.findViewById(id);
      if (ivImageRight == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_friend;
      ImageView ivPlayFriend = rootView.findViewById(id);
      if (ivPlayFriend == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_play_friend;
      LinearLayout llPlayFriend = rootView.findViewById(id);
      if (llPlayFriend == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_play_friend;
      TextView tvPlayFriend = rootView.findViewById(id);
      if (tvPlayFriend == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Otherwise this cast throws even though every child
      // was found.
      return new ActivityIpcameraM3Binding((LinearLayout) rootView, flContainer, ivBack,
          ivImageRight, ivPlay, ivPlayFriend, llBottom, llPlay, llPlayFriend, llTitle, tvPlay,
          tvPlayFriend, tvTitleName);
    }
    // For example, if tv_play is absent, the break leaves id equal to R.id.tv_play and the message
    // ends with a name of the form package:id/tv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
