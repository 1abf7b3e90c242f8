/*
 * Binds one pet record to a list row. setBean stores the record, sets dirty bit 0x1 and asks for a
 * rebind. invalidateAll instead sets bit 0x2 only, and the constructor calls it once so the first
 * pass writes every view. executeBindings takes and clears the flags under the object's lock,
 * reads the record's selection state, avatar, nickname and age, and passes them to the views
 * through binding adapters. Because both bits share the mask 0x3, any change refreshes all five
 * bound values together.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public class ItemManagerPetBindingImpl extends ItemManagerPetBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no bound expression are found by id and placed at fixed slots in the
     * bindings array: the shadow container at 5 and the arrow at 6, after the five tagged views at
     * 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sl_view, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemManagerPetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers slots 0 to 6: the five tagged views plus the two id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemManagerPetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // track; the slots are passed in the order the base constructor expects.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.lihang.ShadowLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[3]
            );
        // Clears the tag each view carried so it could be located during mapping.
        this.ivCheck.setTag(null);
        this.ivPetIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPetAge.setTag(null);
        this.tvPetName.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass writes all views, even if setBean is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; that is harmless because
                // 0x2 alone already passes the 0x3 test in executeBindings.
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
        // Only variable id 1, the bean, belongs to this layout; any other id returns false so the
        // caller knows it was not applied.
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
        // The field is written before the flag is set, so the rebind that follows reads the new
        // record.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setBean that arrives during binding sets
        // a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanAvatarImpl = null;
        java.lang.String beanAge = null;
        java.lang.String beanNickname = null;
        com.belderix.library.bean.res.PetRes bean = mBean;
        boolean beanSelected = false;
        boolean beanSelecting = false;

        // Example: after setBean the flags are 0x1, and 0x1 & 0x3 is 1, so the record is read;
        // after invalidateAll they are 0x2, which passes as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record the locals keep false and null, and those defaults are still
                // pushed to the views below.
                if (bean != null) {
                    // read bean.selected
                    beanSelected = bean.getSelected();
                    // read bean.selecting
                    beanSelecting = bean.getSelecting();
                    // read bean.avatarImpl()
                    beanAvatarImpl = bean.avatarImpl();
                    // read bean.nickname
                    beanNickname = bean.getNickname();
                    // read bean.age
                    beanAge = bean.getAge();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.ivCheck, beanSelecting);
            com.belderix.library.ext.BindingAdaptersKt.imageCheck(this.ivCheck, beanSelected);
            // The default head image resource is passed to the adapter together with the avatar
            // string, which may be null.
            com.belderix.library.ext.BindingAdaptersKt.bindImageCircleWithRadius(this.ivPetIcon, beanAvatarImpl, R.mipmap.icon_head_default);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPetAge, beanAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPetName, beanNickname);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
