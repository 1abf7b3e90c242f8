/*
 * Concrete binding for the activity_pet_addnew_edit layout, with no variables and no expressions.
 * A static table gives each of twenty view ids its own slot from 1 to 20. mapBindings fills a
 * 21-slot array by walking the inflated views, slot 0 being the root, and the private constructor
 * casts each slot into its place in the parent constructor. Construction then clears the root tag
 * and sets a single dirty bit, and executeBindings only resets it, so nothing is written to the
 * views once they are found.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public class ActivityPetAddnewEditBindingImpl extends ActivityPetAddnewEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to its slot index in the bindings array; slot 0 is left for the
        // root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_pet_edit, 1);
        sViewsWithIds.put(R.id.ll_pet_info, 2);
        sViewsWithIds.put(R.id.rl_photo, 3);
        sViewsWithIds.put(R.id.iv_head_pet, 4);
        sViewsWithIds.put(R.id.iv_photo_pet, 5);
        sViewsWithIds.put(R.id.ll_pet_name, 6);
        sViewsWithIds.put(R.id.tv_pet_name, 7);
        sViewsWithIds.put(R.id.ll_pet_variety, 8);
        sViewsWithIds.put(R.id.tv_pet_variety, 9);
        sViewsWithIds.put(R.id.ll_pet_gender, 10);
        sViewsWithIds.put(R.id.tv_pet_gender, 11);
        sViewsWithIds.put(R.id.ll_pet_birth, 12);
        sViewsWithIds.put(R.id.tv_pet_birth, 13);
        sViewsWithIds.put(R.id.ll_pet_weight, 14);
        sViewsWithIds.put(R.id.tv_pet_weight, 15);
        sViewsWithIds.put(R.id.ll_pet_active, 16);
        sViewsWithIds.put(R.id.tv_pet_active, 17);
        sViewsWithIds.put(R.id.ll_pet_device, 18);
        sViewsWithIds.put(R.id.tv_pet_device, 19);
        sViewsWithIds.put(R.id.tv_pet_delete, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPetAddnewEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 plus the twenty ids listed above at 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPetAddnewEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must line up with the table: iv_head_pet was put at 4, so bindings[4] becomes
        // ivHeadPet, the parent's first view argument; a mismatch would hand over the wrong view
        // or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (com.belderix.library.widget.TitleView) bindings[1]
            );
        // Slot 0 always holds the root, so the layout's root must be a LinearLayout for this cast
        // to hold.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit, which replaces the all-ones value the field initializer set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to evaluate; clearing the flags makes hasPendingBindings return false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
