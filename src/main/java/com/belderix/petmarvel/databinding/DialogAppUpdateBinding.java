/*
 * Binds the dialog_app_update layout, a LinearLayout root with an update button, a close icon, a
 * title and two version text views, to typed final fields. Callers reach it through inflate or
 * bind; bind resolves the five ids in order, throws on the first one absent, and otherwise returns
 * a holder whose fields are all non-null. The custom MediumBoldButton and MediumBoldTextView types
 * must match the views declared in the layout, or the assignment from findViewById fails at
 * runtime with a ClassCastException.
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
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.MediumBoldButton;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldButton btnUpdateNow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionDes;

  /**
   * Private so the only way to get an instance is through bind, which checks every child before
   * calling it.
   */
  private DialogAppUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldButton btnUpdateNow, @NonNull AppCompatImageView ivClose,
      @NonNull MediumBoldTextView tvTitle, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionDes) {
    this.rootView = rootView;
    this.btnUpdateNow = btnUpdateNow;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.tvVersionDes = tvVersionDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id before the lookup so that, if the lookup returns null, the break leaves
      // id holding the one that failed for the message below.
      id = R.id.btn_update_now;
      MediumBoldButton btnUpdateNow = rootView.findViewById(id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_des;
      TextView tvVersionDes = rootView.findViewById(id);
      if (tvVersionDes == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this holder to a layout whose root is a LinearLayout;
      // changing the root type in XML makes this line throw ClassCastException.
      return new DialogAppUpdateBinding((LinearLayout) rootView, btnUpdateNow, ivClose, tvTitle,
          tvVersion, tvVersionDes);
    }
    // Reached only through a break, so id is the first missing child, for example tv_version when
    // the button, close icon and title were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
