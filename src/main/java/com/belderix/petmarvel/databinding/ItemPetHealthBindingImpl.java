/*
 * Keeps a row of nineteen views in step with one PetPlanBean. The constructor maps the views out
 * of the inflated tree by index, clears their mapping tags and marks everything dirty. setBean
 * stores the bean and sets a dirty bit, and the data binding runtime later calls executeBindings,
 * which reads every bean value once and writes them all to the views. mDirtyFlags is the only
 * state shared between the setters and the binding pass, and it is guarded by the instance lock.
 * Each bean boolean is used both as it is and negated, so paired views receive opposite flags from
 * a single read.
 */
package com.belderix.petmarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belderix.petmarvel.R;

public class ItemPetHealthBindingImpl extends ItemPetHealthBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are found by id and put at fixed slots 17
     * and 18 of the bindings array; the other slots are filled from layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_item_selecting, 17);
        sViewsWithIds.put(R.id.iv_select, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * Bit 0 (0x1) marks a new bean and bit 1 (0x2) marks a full invalidation; starting at -1L sets
     * every bit, so the binding counts as pending even before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ItemPetHealthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot per mapped view, indices 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemPetHealthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views that the superclass exposes as fields, picked by array index. The 0 is
        // the count of observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[2]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
        );
        // Clearing each view's tag removes the binding markers that mapBindings used, so they
        // don't show up when app code reads getTag.
        this.clItem.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDate.setTag(null);
        this.tvDateIng.setTag(null);
        this.tvName.setTag(null);
        this.tvNameIng.setTag(null);
        this.tvStatus.setTag(null);
        this.tvStatusIng.setTag(null);
        // Links the root view to this binding, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 1 alone is enough because executeBindings
                // tests the combined mask 0x3, so any set bit rebinds all views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setter or invalidate call and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the bean, is known; any other id returns false so callers can tell
        // it was ignored. An object for id 1 that is not a PetPlanBean fails the cast.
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
        // The field is written before the lock is taken, then the dirty bit is set.
        // notifyPropertyChanged(1) tells listeners of id 1, and requestRebind schedules the pass.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback ever needs to mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setBean that arrives mid-pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanToday = false;
        java.lang.String beanRtime = null;
        com.belderix.library.bean.res.PetPlanBean bean = mBean;
        boolean beanToday1 = false;
        boolean beanSelecting = false;
        boolean beanSelecting1 = false;
        boolean beanShowIcon = false;
        boolean beanShowIcon1 = false;
        java.lang.String beanDayImpl = null;
        java.lang.String beanCategory = null;
        java.lang.CharSequence beanDateCountDowns = null;
        int beanStatus = 0;

        // With a null bean every read keeps its default: beanToday, beanSelecting and beanShowIcon
        // stay false, so their negations are true, the texts are null and beanStatus is 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.today
                    beanToday = bean.isToday();
                    // read bean.rtime
                    beanRtime = bean.getRtime();
                    // read bean.selecting
                    beanSelecting = bean.getSelecting();
                    // read bean.showIcon()
                    beanShowIcon = bean.showIcon();
                    // read bean.dayImpl()
                    beanDayImpl = bean.dayImpl();
                    // read bean.category
                    beanCategory = bean.getCategory();
                    // read bean.dateCountDowns()
                    beanDateCountDowns = bean.dateCountDowns();
                    // read bean.status
                    beanStatus = bean.getStatus();
                }


                // read !bean.today
                beanToday1 = !beanToday;
                // read !bean.showIcon()
                beanShowIcon1 = !beanShowIcon;


            // read !bean.selecting
            beanSelecting1 = !beanSelecting;
        }
        // Both dirty bits lead to the same full update; there is no per-field skipping.
        if ((dirtyFlags & 0x3L) != 0) {

            // clItem gets !selecting while mboundView8 gets selecting, so for any bean exactly one
            // of the two receives true.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.clItem, beanSelecting1);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView12, beanShowIcon1);
            // Today splits the views: 13, 14, 15 and 6 get !today, while 16 and 7 get today. Views
            // 14, 16 and 7 all show dayImpl, and 6 shows dateCountDowns.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView13, beanToday1);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView14, beanToday1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, beanDayImpl);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView15, beanToday1);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView16, beanToday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, beanDayImpl);
            // mboundView12 and mboundView5 get !showIcon, the opposite of tvStatus and tvStatusIng
            // below.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView5, beanShowIcon1);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView6, beanToday1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanDateCountDowns);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView7, beanToday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanDayImpl);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView8, beanSelecting);
            // The paired views tvDate/tvDateIng and tvName/tvNameIng receive identical text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, beanRtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateIng, beanRtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameIng, beanCategory);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvStatus, beanShowIcon);
            // bindPetPlanStatus gets the raw status, which is 0 when the bean is null, plus the
            // constant 1 for both status views.
            com.belderix.library.ext.BindingAdaptersKt.bindPetPlanStatus(this.tvStatus, beanStatus, 1);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvStatusIng, beanShowIcon);
            com.belderix.library.ext.BindingAdaptersKt.bindPetPlanStatus(this.tvStatusIng, beanStatus, 1);

        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
