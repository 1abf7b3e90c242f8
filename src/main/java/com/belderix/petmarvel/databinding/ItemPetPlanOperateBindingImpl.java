/*
 * Binds a PetOperateBean to a row made of a ConstraintLayout root and two TextViews, driving only
 * their visibility from the bean's showAll flag. setBean or setVariable sets a dirty bit and asks
 * for a rebind, and invalidateAll sets a separate bit for a full refresh. executeBindings later
 * reads and clears those bits under the object lock and calls goneUnless on both views.
 * mDirtyFlags is the only shared mutable state, and each read or write of it is synchronized on
 * this.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.bean.res.PetOperateBean;
import com.belderix.library.ext.BindingAdaptersKt;

public class ItemPetPlanOperateBindingImpl extends ItemPetPlanOperateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPetPlanOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 matches the slots the private constructor reads: 0 for the root layout, 1
        // for tvAll, 2 for tvPack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPetPlanOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAll.setTag(null);
        this.tvPack.setTag(null);
        setRootTag(root);
        // Running invalidateAll last makes the first pass apply defaults even if no bean is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value collapses to bit 0x2;
                // executeBindings masks with 0x3, so this bit alone forces an update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout knows; other ids return false, and a
        // non-PetOperateBean object for id 1 fails the cast.
        if (1 == variableId) {
            setBean((PetOperateBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable PetOperateBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending invalidate bit, so both requests merge into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setBean racing with this
            // pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PetOperateBean bean = mBean;
        // With a null bean showAll stays false, so tvAll gets false and tvPack gets true.
        boolean beanIfShowAll = false;
        boolean notBeanIfShowAll = false;

        // After setBean the flags are 0x1, and 0x1 & 0x3 is nonzero, so the flag is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.showAll
                    beanIfShowAll = bean.getShowAll();
                }
            notBeanIfShowAll = !beanIfShowAll;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.goneUnless(this.tvAll, beanIfShowAll);
            // The two views always receive opposite flags.
            BindingAdaptersKt.goneUnless(this.tvPack, notBeanIfShowAll);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
