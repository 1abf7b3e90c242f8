/*
 * Binds the item_adapter_petvariet_head layout to its LinearLayout root and three children: an
 * ImageView, a nested LinearLayout and a RecyclerView. The inflate pair builds the root and
 * delegates to bind, which looks up iv_variety_tip, ll_search_pet and rv_hot in order. A missing
 * view stops the search and raises a NullPointerException carrying its resource name, and only a
 * complete set reaches the private constructor.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.petmarvel.R;

public final class ItemAdapterPetvarietHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivVarietyTip;

    @NonNull
    public final LinearLayout llSearchPet;

    @NonNull
    public final RecyclerView rvHot;

    private ItemAdapterPetvarietHeadBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivVarietyTip, @NonNull LinearLayout llSearchPet,
            @NonNull RecyclerView rvHot) {
        this.rootView = rootView;
        this.ivVarietyTip = ivVarietyTip;
        this.llSearchPet = llSearchPet;
        this.rvHot = rvHot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterPetvarietHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterPetvarietHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself; attaching, if
        // asked, happens through addView and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_adapter_petvariet_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterPetvarietHeadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_variety_tip;
            ImageView ivVarietyTip = (ImageView) rootView.findViewById(id);
            if (ivVarietyTip == null) {
                break missingId;
            }

            id = R.id.ll_search_pet;
            // Cast to LinearLayout: a different widget under ll_search_pet throws
            // ClassCastException rather than the missing-view error.
            LinearLayout llSearchPet = (LinearLayout) rootView.findViewById(id);
            if (llSearchPet == null) {
                break missingId;
            }

            id = R.id.rv_hot;
            RecyclerView rvHot = (RecyclerView) rootView.findViewById(id);
            if (rvHot == null) {
                break missingId;
            }

            return new ItemAdapterPetvarietHeadBinding((LinearLayout) rootView, ivVarietyTip,
                    llSearchPet, rvHot);
        }
        // For example, with only rv_hot absent, the message ends in "id/rv_hot", prefixed by the
        // app's package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
