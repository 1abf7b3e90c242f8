/*
 * Shows one PetRes as an avatar with two selection images. Two image views receive bean.selected,
 * and a third gets the avatar path together with a default head icon and a radius. The constructor
 * fills four slots from the tagged views, clears the tags and schedules a first full pass. setBean
 * sets dirty bit 0x1, and the binding pass reads the bean once and writes both values.
 */
package com.belderix.petmarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemPetListItemBindingImpl extends ItemPetListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all four slots come from layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    /**
     * Bit 0x1 is a new bean and 0x2 a full invalidation; starting at -1L keeps the binding pending
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemPetListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPetListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 alone is enough, because executeBindings acts on any bit in mask
                // 0x3.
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
        // Id 1 is the bean; other ids are reported as not handled.
        if (1 == variableId) {
            setBean((com.belderix.library.bean.res.PetRes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.belderix.library.bean.res.PetRes Bean) {
        this.mBean = Bean;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed under the lock, so a concurrent setBean sets a new bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        boolean beanSelected = false;
        com.belderix.library.bean.res.PetRes bean = mBean;
        java.lang.String beanAvatarImpl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves beanSelected false and beanAvatarImpl null, so both selection
                // images get false and bindImageWithRadius gets a null path.
                if (bean != null) {
                    // read bean.selected
                    beanSelected = bean.getSelected();
                    // read bean.avatarImpl()
                    beanAvatarImpl = bean.avatarImpl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.belderix.library.ext.BindingAdaptersKt.invisibleUnless(this.mboundView1, beanSelected);
            com.belderix.library.ext.BindingAdaptersKt.invisibleUnless(this.mboundView2, beanSelected);
            // Passes the avatar path together with the icon_head_default mipmap and the radius
            // 25f.
            com.belderix.library.ext.BindingAdaptersKt.bindImageWithRadius(this.mboundView3, beanAvatarImpl, com.belderix.petmarvel.R.mipmap.icon_head_default, 25f);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
