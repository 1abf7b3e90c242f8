/*
 * Gives typed access to the item_home_device layout: a Group, a RecyclerView, two text views and
 * an image view under a ConstraintLayout root. The inflate overloads create the tree and pass its
 * root to bind. bind looks each child up by id in a fixed order and builds the binding only when
 * none is missing; otherwise it throws a NullPointerException carrying the missing id's resource
 * name. Instances only hold view references and set no state on the views.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemHomeDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Group is a ConstraintLayout helper: visibility set on it is applied to the views it
     * references in the layout XML, so changing it changes those views as well.
     */
    @NonNull
    public final Group groupBindAdd;

    /**
     * This binding sets no adapter or layout manager on the RecyclerView; it only holds the
     * reference.
     */
    @NonNull
    public final RecyclerView rvBindDevice;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAddDes;

    @NonNull
    public final AppCompatImageView vDeviceAdd;

    private ItemHomeDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupBindAdd, @NonNull RecyclerView rvBindDevice,
            @NonNull TextView tvAdd, @NonNull TextView tvAddDes,
            @NonNull AppCompatImageView vDeviceAdd) {
        this.rootView = rootView;
        this.groupBindAdd = groupBindAdd;
        this.rvBindDevice = rvBindDevice;
        this.tvAdd = tvAdd;
        this.tvAddDes = tvAddDes;
        this.vDeviceAdd = vDeviceAdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the item is returned unattached and without
        // parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned View is the item's
        // ConstraintLayout root and not parent, which is what bind's lookups and cast expect.
        View root = inflater.inflate(R.layout.item_home_device, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeDeviceBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.group_bind_add;
            // Lookups run in ascending order of id name, which decides which id the error reports
            // when several are absent.
            Group groupBindAdd = rootView.findViewById(id);
            if (groupBindAdd == null) {
                break missingId;
            }

            id = R.id.rv_bind_device;
            RecyclerView rvBindDevice = rootView.findViewById(id);
            if (rvBindDevice == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_add_des;
            TextView tvAddDes = rootView.findViewById(id);
            if (tvAddDes == null) {
                break missingId;
            }

            id = R.id.v_device_add;
            AppCompatImageView vDeviceAdd = rootView.findViewById(id);
            if (vDeviceAdd == null) {
                break missingId;
            }

            // Reached only when all five lookups have succeeded; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemHomeDeviceBinding((ConstraintLayout) rootView, groupBindAdd,
                    rvBindDevice, tvAdd, tvAddDes, vDeviceAdd);
        }
        // id still holds the value assigned just before the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
