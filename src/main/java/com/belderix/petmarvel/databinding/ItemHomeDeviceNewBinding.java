/*
 * Binds the item_home_device_new layout, whose ConstraintLayout root holds a nested
 * ConstraintLayout, a RecyclerView and a ShadowLayout, to final typed fields. Inflating always
 * goes through bind. bind resolves the three children by id in order and either returns a fully
 * populated binding or throws NullPointerException naming the first missing id. Nothing here
 * changes view state.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.belderix.petmarvel.R;

public final class ItemHomeDeviceNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ConstraintLayout, so the view with id cl_no_data must be one or a subclass, or its
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout clNoData;

    @NonNull
    public final RecyclerView rvBindDevice;

    @NonNull
    public final ShadowLayout slAddDevice;

    private ItemHomeDeviceNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clNoData, @NonNull RecyclerView rvBindDevice,
            @NonNull ShadowLayout slAddDevice) {
        this.rootView = rootView;
        this.clNoData = clNoData;
        this.rvBindDevice = rvBindDevice;
        this.slAddDevice = slAddDevice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeDeviceNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDeviceNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes LayoutParams; any attachment happens below, after
        // inflation.
        View root = inflater.inflate(R.layout.item_home_device_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeDeviceNewBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.cl_no_data;
            ConstraintLayout clNoData = rootView.findViewById(id);
            if (clNoData == null) {
                break missingId;
            }

            id = R.id.rv_bind_device;
            // rv_bind_device is the same id ItemHomeDeviceBinding looks up; findViewById searches
            // only this tree, so the shared id does not clash between the two layouts.
            RecyclerView rvBindDevice = rootView.findViewById(id);
            if (rvBindDevice == null) {
                break missingId;
            }

            id = R.id.sl_add_device;
            ShadowLayout slAddDevice = rootView.findViewById(id);
            if (slAddDevice == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ItemHomeDeviceNewBinding((ConstraintLayout) rootView, clNoData, rvBindDevice,
                    slAddDevice);
        }
        // The message is the prefix followed by a name of the form package:id/sl_add_device when
        // that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
