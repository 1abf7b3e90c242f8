/*
 * Concrete binding for the feedback list item. setVm and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings clears those bits under a lock, reads status, date, content
 * and type from FaqBean, and pushes them into the four views. Bit 0x1 marks a model change and 0x2
 * a full refresh; both trigger the same work.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFeedbackMineBindingImpl extends ItemFeedbackMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;

    public ItemFeedbackMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then date, content, type and status at 1 to 4, all located by
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[3]
            );
        // The root is a ShadowLayout, not a plain ViewGroup; slot 0 has to hold one, or this cast
        // fails.
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvStatus.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first rebind runs even without a
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only variable id 2, which matches the id that setVm announces.
        if (2 == variableId) {
            setVm((com.belderix.library.bean.res.FaqBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x1; null leaves the views with default values on the
     * next pass.
     */
    public void setVm(@Nullable com.belderix.library.bean.res.FaqBean Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            mDirtyFlags = 0;
        }
        // Example with a null model: vmStatus stays 0 and every string stays null, so
        // bindQuestionStatus receives 0 and the three text views are set to null.
        com.belderix.library.bean.res.FaqBean vm = mVm;
        java.lang.String vmTypeDes = null;
        java.lang.String vmContent = null;
        java.lang.String vmDateImp = null;
        int vmStatus = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.getStatus();
                    // read vm.dateImp()
                    vmDateImp = vm.dateImp();
                    // read vm.content
                    vmContent = vm.getContent();
                    // read vm.typeDes()
                    vmTypeDes = vm.typeDes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, vmContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, vmDateImp);
            // Status is an int, so missing data arrives here as 0 rather than null.
            com.belderix.library.ext.BindingAdaptersKt.bindQuestionStatus(this.tvStatus, vmStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, vmTypeDes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
