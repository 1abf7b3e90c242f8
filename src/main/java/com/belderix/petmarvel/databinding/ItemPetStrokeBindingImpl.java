/*
 * Binds a PetStrokeBean to a FrameLayout holding two plain views, vTop and vBottom, and sets only
 * their visibility from the bean's topOrBottom flag. setBean or setVariable sets a dirty bit and
 * requests a rebind, and invalidateAll sets a separate bit. executeBindings then reads and clears
 * the bits under the object lock and passes the flag to vTop and its negation to vBottom through
 * goneUnless. mDirtyFlags is the shared state, and it is accessed only inside synchronized blocks.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.bean.res.PetStrokeBean;
import com.belderix.library.ext.BindingAdaptersKt;

public class ItemPetStrokeBindingImpl extends ItemPetStrokeBinding {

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
    private final FrameLayout mboundView0;

    public ItemPetStrokeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 vTop, 2 vBottom; the constructor passes slot 2 first because the
        // parent takes vBottom before vTop.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPetStrokeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vBottom.setTag(null);
        this.vTop.setTag(null);
        setRootTag(root);
        // Ensures an initial pass; with no bean the flag is false, so vBottom gets true and vTop
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than ORing, which also clears the all-ones
                // start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is recognised; a wrong object type for it fails the cast.
        if (1 == variableId) {
            setBean((PetStrokeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable PetStrokeBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps the invalidate bit if it is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap under the lock lets a concurrent setBean queue a further pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PetStrokeBean bean = mBean;
        boolean beanTopOrBottom = false;
        boolean notBeanTopOrBottom = false;

        // E.g. flags 0x1 after setBean: 0x1 & 0x3 is 1, so the flag is read again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.topOrBottom
                    beanTopOrBottom = bean.isTopOrBottom();
                }
            // Computed even for a null bean, so vBottom gets true in that case.
            notBeanTopOrBottom = !beanTopOrBottom;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.goneUnless(this.vBottom, notBeanTopOrBottom);
            // The two views always receive opposite flags.
            BindingAdaptersKt.goneUnless(this.vTop, beanTopOrBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
