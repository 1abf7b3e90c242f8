/*
 * Wraps the inflated item_home_device_bind layout so code can reach its image view and three text
 * views through typed final fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind resolves each child by id and calls the private
 * constructor only once all four are found, so a returned binding never holds a null field. A
 * missing child ends in a NullPointerException naming that id, and a root that is not a
 * ShadowLayout fails the cast in bind.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

public final class ItemHomeDeviceBindBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, whose covariant return type lets callers use the
     * ShadowLayout without casting from View.
     */
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final AppCompatImageView ivDeviceBind;

    @NonNull
    public final TextView tvDeviceBindMac;

    @NonNull
    public final TextView tvDeviceBindName;

    @NonNull
    public final TextView tvTagDevice;

    private ItemHomeDeviceBindBinding(@NonNull ShadowLayout rootView,
            @NonNull AppCompatImageView ivDeviceBind, @NonNull TextView tvDeviceBindMac,
            @NonNull TextView tvDeviceBindName, @NonNull TextView tvTagDevice) {
        this.rootView = rootView;
        this.ivDeviceBind = ivDeviceBind;
        this.tvDeviceBindMac = tvDeviceBindMac;
        this.tvDeviceBindName = tvDeviceBindName;
        this.tvTagDevice = tvTagDevice;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout attributes get no parent LayoutParams and the
        // item comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned View is the item's own root rather than
        // parent, which the lookups and cast in bind need; parent only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.item_home_device_bind, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeDeviceBindBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_device_bind;
            // findViewById searches rootView and its descendants, and the assignment checks the
            // result against the local's type, so a view of another class under this id throws
            // ClassCastException instead of being skipped.
            AppCompatImageView ivDeviceBind = rootView.findViewById(id);
            if (ivDeviceBind == null) {
                break missingId;
            }

            id = R.id.tv_device_bind_mac;
            TextView tvDeviceBindMac = rootView.findViewById(id);
            if (tvDeviceBindMac == null) {
                break missingId;
            }

            id = R.id.tv_device_bind_name;
            TextView tvDeviceBindName = rootView.findViewById(id);
            if (tvDeviceBindName == null) {
                break missingId;
            }

            id = R.id.tv_tag_device;
            TextView tvTagDevice = rootView.findViewById(id);
            if (tvTagDevice == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a ShadowLayout.
            return new ItemHomeDeviceBindBinding((ShadowLayout) rootView, ivDeviceBind,
                    tvDeviceBindMac, tvDeviceBindName, tvTagDevice);
        }
        // id holds the first absent id in lookup order: with both tv_device_bind_mac and
        // tv_tag_device missing, only tv_device_bind_mac is named, in getResourceName's
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
