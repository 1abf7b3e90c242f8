/*
 * Holds typed references to the views of the activity_kit_camera layout, so callers need no
 * findViewById calls of their own. A caller can use either inflate overload, which inflates the
 * layout and passes its root to bind, or can pass an already inflated root straight to bind. bind
 * looks up each of the seven child views by id and throws if any one is absent, so a binding that
 * is returned has every field filled. getRoot returns the root ConstraintLayout, ready for
 * setContentView or for adding to a container.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.camerakit.CameraKitView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityKitCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraKitView cameraView;

  @NonNull
  public final ImageView catIconImview;

  @NonNull
  public final LinearLayout kitcarmeraMessageView;

  @NonNull
  public final AppCompatButton kitcarmeraViewBtn;

  @NonNull
  public final AppCompatTextView selectAlbum;

  @NonNull
  public final AppCompatButton takePhotoButton;

  @NonNull
  public final TitleView tvTitleKitCamera;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a found view for every
   * argument.
   */
  private ActivityKitCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraKitView cameraView, @NonNull ImageView catIconImview,
      @NonNull LinearLayout kitcarmeraMessageView, @NonNull AppCompatButton kitcarmeraViewBtn,
      @NonNull AppCompatTextView selectAlbum, @NonNull AppCompatButton takePhotoButton,
      @NonNull TitleView tvTitleKitCamera) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.catIconImview = catIconImview;
    this.kitcarmeraMessageView = kitcarmeraMessageView;
    this.kitcarmeraViewBtn = kitcarmeraViewBtn;
    this.selectAlbum = selectAlbum;
    this.takePhotoButton = takePhotoButton;
    this.tvTitleKitCamera = tvTitleKitCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKitCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params cannot be resolved against a container,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKitCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. This way inflate
    // returns the layout's own root, not the parent, which bind needs for its cast. The parent is
    // still passed so that the root gets layout params from it.
    View root = inflater.inflate(R.layout.activity_kit_camera, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKitCameraBinding bind(@NonNull View rootView) {
    // Kept outside the block so that, after a break, it still holds the id of the first view that
    // was not found.
    int id;
    // Each lookup breaks out of this labelled block on its first null. Execution reaches the code
    // after the block only when a view is missing, because the success path returns inside it.
    missingId: {
      id = R.id.camera_view;
      // findViewById searches rootView and all its descendants. A view with this id but of another
      // class fails the cast with ClassCastException before the null check is reached.
      CameraKitView cameraView = (CameraKitView) rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cat_icon_imview;
      ImageView catIconImview = (ImageView) rootView.findViewById(id);
      if (catIconImview == null) {
        break missingId;
      }

      id = R.id.kitcarmera_message_view;
      LinearLayout kitcarmeraMessageView = (LinearLayout) rootView.findViewById(id);
      if (kitcarmeraMessageView == null) {
        break missingId;
      }

      id = R.id.kitcarmera_view_btn;
      AppCompatButton kitcarmeraViewBtn = (AppCompatButton) rootView.findViewById(id);
      if (kitcarmeraViewBtn == null) {
        break missingId;
      }

      id = R.id.select_album;
      AppCompatTextView selectAlbum = (AppCompatTextView) rootView.findViewById(id);
      if (selectAlbum == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      AppCompatButton takePhotoButton = (AppCompatButton) rootView.findViewById(id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.tv_title_kit_camera;
      TitleView tvTitleKitCamera = (TitleView) rootView.findViewById(id);
      if (tvTitleKitCamera == null) {
        break missingId;
      }

      // The root is cast, so passing a view that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityKitCameraBinding((ConstraintLayout) rootView, cameraView, catIconImview,
          kitcarmeraMessageView, kitcarmeraViewBtn, selectAlbum, takePhotoButton, tvTitleKitCamera);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view that is missing, for example the camera_view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
