/*
 * Keeps typed references to the nine views of the item_notice_device_new layout under a
 * LinearLayout root. inflate always inflates without attaching, adds the view to the parent when
 * asked, and then delegates to bind. bind finds each view by id in declaration order, breaking out
 * of a labeled block at the first missing one, and throws a NullPointerException carrying that
 * view's resource name. Once built, the binding only exposes these references and the root; it
 * holds no data and does no updating of its own.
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
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

public final class ItemNoticeDeviceNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout slContext;

  @NonNull
  public final TextView tvBottomDes;

  /**
   * Holds an ImageView even though its name begins with tv like the text fields.
   */
  @NonNull
  public final ImageView tvDeviceImg;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDeviceStatus2;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDay;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private ItemNoticeDeviceNewBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout slContext, @NonNull TextView tvBottomDes, @NonNull ImageView tvDeviceImg,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvDeviceStatus2, @NonNull TextView tvDeviceTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDay) {
    this.rootView = rootView;
    this.slContext = slContext;
    this.tvBottomDes = tvBottomDes;
    this.tvDeviceImg = tvDeviceImg;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceStatus2 = tvDeviceStatus2;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvTime = tvTime;
    this.tvTimeDay = tvTimeDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeDeviceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeDeviceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_notice_device_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeDeviceNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching, so breaking out leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.sl_context;
      ShadowLayout slContext = rootView.findViewById(id);
      if (slContext == null) {
        break missingId;
      }

      id = R.id.tv_bottom_des;
      TextView tvBottomDes = rootView.findViewById(id);
      if (tvBottomDes == null) {
        break missingId;
      }

      // Looked up as an ImageView, matching its field type, not as a TextView like its neighbours.
      id = R.id.tv_device_img;
      ImageView tvDeviceImg = rootView.findViewById(id);
      if (tvDeviceImg == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = rootView.findViewById(id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_status2;
      TextView tvDeviceStatus2 = rootView.findViewById(id);
      if (tvDeviceStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = rootView.findViewById(id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_day;
      TextView tvTimeDay = rootView.findViewById(id);
      if (tvTimeDay == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new ItemNoticeDeviceNewBinding((LinearLayout) rootView, slContext, tvBottomDes,
          tvDeviceImg, tvDeviceName, tvDeviceStatus, tvDeviceStatus2, tvDeviceTitle, tvTime,
          tvTimeDay);
    }
    // Converts id into its resource name so the exception names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
