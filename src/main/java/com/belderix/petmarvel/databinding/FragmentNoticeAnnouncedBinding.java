/*
 * Binds the three views of the fragment_notice_announced layout, whose root must be a
 * LinearLayout. inflate creates the tree detached, adds it to the parent when asked, and hands it
 * to bind, which throws a NullPointerException naming the first of the three ids it cannot find.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentNoticeAnnouncedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the refresh layouts in the home bindings, this one is looked up by id as a descendant
   * rather than taken from the root, so it can be absent and is checked like the other views.
   */
  @NonNull
  public final SmartRefreshLayout refreshViewAnnounced;

  @NonNull
  public final RecyclerView rvAnnounced;

  @NonNull
  public final TextView tvEmpty;

  private FragmentNoticeAnnouncedBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshViewAnnounced, @NonNull RecyclerView rvAnnounced,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.refreshViewAnnounced = refreshViewAnnounced;
    this.rvAnnounced = rvAnnounced;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeAnnouncedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeAnnouncedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notice_announced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeAnnouncedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.refresh_view_announced;
      SmartRefreshLayout refreshViewAnnounced = rootView.findViewById(id);
      if (refreshViewAnnounced == null) {
        break missingId;
      }

      id = R.id.rv_announced;
      RecyclerView rvAnnounced = rootView.findViewById(id);
      if (rvAnnounced == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a missing view is
      // reported before a root of the wrong type raises ClassCastException.
      return new FragmentNoticeAnnouncedBinding((LinearLayout) rootView, refreshViewAnnounced,
          rvAnnounced, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
