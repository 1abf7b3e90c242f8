/*
 * Binds the views of the activity_device_list_related layout to typed fields so callers can reach
 * them without repeated lookups. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up each required child by ID in a fixed order and
 * either returns a fully populated holder or throws, naming the first ID it could not find. The
 * root must be a LinearLayout, because bind casts it to one and getRoot returns it as such, and
 * every field is set once in the private constructor.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;

public final class ActivityDeviceListRelatedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flSave;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final NestedScrollView nsvList;

    @NonNull
    public final RecyclerView rvDeviceManager;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvDeviceNo;

    @NonNull
    public final TextView tvPetNext;

    @NonNull
    public final TitleView tvTitlePetManager;

    /**
     * Only bind calls this, and it does so after checking that no lookup returned null.
     */
    private ActivityDeviceListRelatedBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSave,
            @NonNull LinearLayout llEmpty, @NonNull NestedScrollView nsvList,
            @NonNull RecyclerView rvDeviceManager, @NonNull TextView tvDes, @NonNull TextView tvDeviceNo,
            @NonNull TextView tvPetNext, @NonNull TitleView tvTitlePetManager) {
        this.rootView = rootView;
        this.flSave = flSave;
        this.llEmpty = llEmpty;
        this.nsvList = nsvList;
        this.rvDeviceManager = rvDeviceManager;
        this.tvDes = tvDes;
        this.tvDeviceNo = tvDeviceNo;
        this.tvPetNext = tvPetNext;
        this.tvTitlePetManager = tvTitlePetManager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceListRelatedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not built for any container,
        // and the caller must add getRoot to its own hierarchy, for example through
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceListRelatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, so the inflater
        // returns the layout's own root rather than the parent. The parent still shapes the root's
        // layout params, and attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_device_list_related, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attaching, so the returned holder wraps the same root that now
        // sits in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceListRelatedBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the ID that
        // was missing, so one throw site below can report it. Only a run in which all eight
        // lookups succeed reaches the return inside.
        missingId: {
            id = R.id.fl_save;
            FrameLayout flSave = (FrameLayout) rootView.findViewById(id);
            if (flSave == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.nsv_list;
            NestedScrollView nsvList = (NestedScrollView) rootView.findViewById(id);
            if (nsvList == null) {
                break missingId;
            }

            id = R.id.rv_device_manager;
            RecyclerView rvDeviceManager = (RecyclerView) rootView.findViewById(id);
            if (rvDeviceManager == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = (TextView) rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_device_no;
            TextView tvDeviceNo = (TextView) rootView.findViewById(id);
            if (tvDeviceNo == null) {
                break missingId;
            }

            id = R.id.tv_pet_next;
            TextView tvPetNext = (TextView) rootView.findViewById(id);
            if (tvPetNext == null) {
                break missingId;
            }

            id = R.id.tv_title_pet_manager;
            TitleView tvTitlePetManager = (TitleView) rootView.findViewById(id);
            if (tvTitlePetManager == null) {
                break missingId;
            }

            // The cast assumes the view passed in is the layout's LinearLayout root; any other
            // kind of view fails here with ClassCastException rather than the missing-view
            // message.
            return new ActivityDeviceListRelatedBinding((LinearLayout) rootView, flSave, llEmpty, nsvList,
                    rvDeviceManager, tvDes, tvDeviceNo, tvPetNext, tvTitlePetManager);
        }
        // Turns the numeric ID into its package:type/entry resource name for the message;
        // getResourceName throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
