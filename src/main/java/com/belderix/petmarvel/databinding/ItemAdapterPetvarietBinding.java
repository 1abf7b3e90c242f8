/*
 * Binds the item_adapter_petvariet layout, whose root is a LinearLayout, to four child views: two
 * ImageViews, a TextView and a plain View. inflate creates the root, optionally adds it to a
 * parent, and hands it to bind. bind checks iv_pet_head, iv_pet_selector, text_item_name and
 * view_line in that order. It builds the binding only when all four are present and otherwise
 * throws a NullPointerException that names the first missing id.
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

import com.belderix.petmarvel.R;

public final class ItemAdapterPetvarietBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPetHead;

    @NonNull
    public final ImageView ivPetSelector;

    @NonNull
    public final TextView textItemName;

    @NonNull
    public final View viewLine;

    private ItemAdapterPetvarietBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPetHead,
            @NonNull ImageView ivPetSelector, @NonNull TextView textItemName,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivPetHead = ivPetHead;
        this.ivPetSelector = ivPetSelector;
        this.textItemName = textItemName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterPetvarietBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterPetvarietBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater, so parent only
        // supplies layout params here; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_adapter_petvariet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterPetvarietBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the id that was not found.
        int id;
        missingId: {
            id = R.id.iv_pet_head;
            ImageView ivPetHead = (ImageView) rootView.findViewById(id);
            if (ivPetHead == null) {
                break missingId;
            }

            id = R.id.iv_pet_selector;
            ImageView ivPetSelector = (ImageView) rootView.findViewById(id);
            if (ivPetSelector == null) {
                break missingId;
            }

            id = R.id.text_item_name;
            TextView textItemName = (TextView) rootView.findViewById(id);
            if (textItemName == null) {
                break missingId;
            }

            id = R.id.view_line;
            // viewLine needs no cast, so only its absence can fail this step.
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout happens only after all four lookups succeed.
            return new ItemAdapterPetvarietBinding((LinearLayout) rootView, ivPetHead,
                    ivPetSelector, textItemName, viewLine);
        }
        // Names the first missing view, for example "com.belderix.petmarvel:id/view_line" when only
        // view_line is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
