/*
 * Writes one PetPlanBean to a plan row. The row shows the category and date, plus a countdown or a
 * day label depending on today. A status icon or an alternative block is chosen by showIcon, and
 * the tvName color and the vFlag view are driven by prepare. The constructor takes eight views
 * from the layout tags by index, hands four to the superclass, clears the tags and schedules a
 * full pass. setBean sets dirty bit 0x1, and executeBindings reads every bean value once and
 * writes them all, since both dirty bits share one mask.
 */
package com.belderix.petmarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemPetPlanItemBindingImpl extends ItemPetPlanItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id lookups, each of the eight slots is found through its layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    /**
     * Bit 0x1 is a new bean and 0x2 a full invalidation; starting at -1L keeps hasPendingBindings
     * true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemPetPlanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPetPlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 7 ivStatus, 3 tvDate, 2 tvName and 1 vFlag; slot 0 is the root, and slots
        // 4 to 6 stay private here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[2]
            , (android.view.View) bindings[1]
        );
        this.ivStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        this.vFlag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x2 suffices, because the pass rebinds on any bit in mask 0x3.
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
        // Only id 1, the bean, is accepted; other ids return false.
        if (1 == variableId) {
            setBean((com.belderix.library.bean.res.PetPlanBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.belderix.library.bean.res.PetPlanBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local count 0), so nothing here marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setBean during the pass leaves a
            // bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belderix.library.bean.res.PetPlanBean bean = mBean;
        android.graphics.drawable.Drawable beanBackground = null;
        java.lang.String beanDayImplNew = null;
        boolean beanToday = false;
        boolean beanToday1 = false;
        android.graphics.drawable.Drawable beanIconDrawable = null;
        java.lang.String beanCategory = null;
        java.lang.String beanRtime = null;
        android.text.SpannableStringBuilder beanDateCountDown = null;
        boolean beanPrepare = false;
        boolean beanShowIcon = false;
        boolean beanShowIcon1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean keeps all defaults: today, prepare and showIcon are false. So
                // mboundView4 and mboundView5 get true, while ivStatus, mboundView6 and vFlag get
                // false; texts and drawables are null.
                if (bean != null) {
                    // read bean.background()
                    beanBackground = bean.background();
                    // read bean.dayImplNew()
                    beanDayImplNew = bean.dayImplNew();
                    // read bean.today
                    beanToday = bean.isToday();
                    // read bean.iconDrawable()
                    beanIconDrawable = bean.iconDrawable();
                    // read bean.category
                    beanCategory = bean.getCategory();
                    // read bean.rtime
                    beanRtime = bean.getRtime();
                    // read bean.dateCountDown()
                    beanDateCountDown = bean.dateCountDown();
                    // read bean.prepare
                    beanPrepare = bean.isPrepare();
                    // read bean.showIcon()
                    beanShowIcon = bean.showIcon();
                }


                // read !bean.showIcon()
                beanShowIcon1 = !beanShowIcon;


            // read !bean.today
            beanToday1 = !beanToday;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ivStatus and mboundView4 receive opposite showIcon flags.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.ivStatus, beanShowIcon);
            com.belderix.library.ext.BindingAdaptersKt.bindImageDrawable(this.ivStatus, beanIconDrawable);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView4, beanShowIcon1);
            // mboundView5, which shows the countdown, gets !today, and mboundView6, which shows
            // dayImplNew, gets today, so each bean gives true to exactly one of the two.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView5, beanToday1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanDateCountDown);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView6, beanToday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanDayImplNew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, beanRtime);
            // prepare drives both the tvName color adapter and vFlag's goneUnless; vFlag's
            // background comes from bean.background().
            com.belderix.library.ext.BindingAdaptersKt.bindPrepareColor(this.tvName, beanPrepare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanCategory);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.vFlag, beanPrepare);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vFlag, beanBackground);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
