/*
 * Binds a PetTitleBean to a title row: the bean's image goes to ivPetPlan, its des text to tvPet
 * and its name to tvPetName. tvDate is found by id and has no binding in executeBindings. Setting
 * the bean or invalidating sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the bits under the lock, reads all three bean values at once and pushes
 * them to the views. All updates to the three bound views happen in that one method.
 */
package com.belderix.petmarvel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belderix.library.bean.res.PetTitleBean;
import com.belderix.library.ext.BindingAdaptersKt;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public class ItemPetPlanTitleBindingImpl extends ItemPetPlanTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvDate is located by its resource id into slot 4, not through a binding tag, so it is
        // captured even though nothing binds to it.
        sViewsWithIds.put(R.id.tv_date, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPetPlanTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 image, 2 tvPetName, 3 tvPet, 4 tvDate; the private constructor
        // reads them in that mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPetPlanTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[4]
            , (MediumBoldTextView) bindings[3]
            , (MediumBoldTextView) bindings[2]
            );
        // Only the bound views have their tags cleared; tvDate is left untouched.
        this.ivPetPlan.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPet.setTag(null);
        this.tvPetName.setTag(null);
        setRootTag(root);
        // Forces an initial pass, which with no bean sets all three views from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2, which the 0x3 mask in executeBindings
                // still picks up.
                mDirtyFlags = 0x2L;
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
        // Only id 1 is handled; any other id returns false without touching state.
        if (1 == variableId) {
            setBean((PetTitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable PetTitleBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR preserves a pending invalidate bit so a single pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setBean arriving mid-pass schedules a
            // fresh pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String beanName = null;
        PetTitleBean bean = mBean;
        Drawable beanImage = null;
        String beanDes = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves name, des and image null, so the pass sends null to every
                // bound view.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.des
                    beanDes = bean.getDes();
                    // read bean.image
                    beanImage = bean.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Mind the pairing: des feeds tvPet and name feeds tvPetName.
            BindingAdaptersKt.bindImageDrawable(this.ivPetPlan, beanImage);
            TextViewBindingAdapter.setText(this.tvPet, beanDes);
            TextViewBindingAdapter.setText(this.tvPetName, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
