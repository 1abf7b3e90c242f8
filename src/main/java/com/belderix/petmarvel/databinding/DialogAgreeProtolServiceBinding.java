/*
 * Wraps the dialog_agree_protol_service layout, a FrameLayout root holding a progress bar and
 * three text views, in a holder with one final field per child. inflate passes the new tree to
 * bind, which looks up the four ids in a fixed order and stops at the first one not found. Only
 * when all four resolve is the holder built, so a caller that gets an instance can use every field
 * without a null check.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class DialogAgreeProtolServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvStartAgreement;

  @NonNull
  public final TextView tvStartContent;

  @NonNull
  public final TextView tvStartExit;

  private DialogAgreeProtolServiceBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvStartAgreement,
      @NonNull TextView tvStartContent, @NonNull TextView tvStartExit) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvStartAgreement = tvStartAgreement;
    this.tvStartContent = tvStartContent;
    this.tvStartExit = tvStartExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeProtolServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeProtolServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached; with attachToParent
    // true the addView below adds it, and with the one-argument overload it stays detached for the
    // caller to place, for example as dialog content.
    View root = inflater.inflate(R.layout.dialog_agree_protol_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeProtolServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Check order only decides which id is reported: if progressBar and tv_start_content are
      // both absent, the exception names progressBar because it is looked up first.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_start_agreement;
      TextView tvStartAgreement = rootView.findViewById(id);
      if (tvStartAgreement == null) {
        break missingId;
      }

      id = R.id.tv_start_content;
      TextView tvStartContent = rootView.findViewById(id);
      if (tvStartContent == null) {
        break missingId;
      }

      id = R.id.tv_start_exit;
      TextView tvStartExit = rootView.findViewById(id);
      if (tvStartExit == null) {
        break missingId;
      }

      return new DialogAgreeProtolServiceBinding((FrameLayout) rootView, progressBar,
          tvStartAgreement, tvStartContent, tvStartExit);
    }
    // getResourceName turns the int id back into its package:type/entry form, so a missing
    // tv_start_exit gives a message ending in id/tv_start_exit rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
