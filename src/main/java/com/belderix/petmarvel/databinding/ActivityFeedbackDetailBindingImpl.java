/*
 * Drives one view property of the feedback detail screen from its FeedbackDetailVM: the
 * canContinue LiveData is passed, through goneUnless, to a ConstraintLayout Group. setVm,
 * invalidateAll and the canContinue observer each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes the bits, re-registers the observer and passes the unboxed flag on. The
 * other views are only exposed through the base class fields.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public class ActivityFeedbackDetailBindingImpl extends ActivityFeedbackDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 to 10. Slot 0 (the root) and slot 1 (the Group) are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_feedback_detail, 2);
        sViewsWithIds.put(R.id.refresh_view, 3);
        sViewsWithIds.put(R.id.rv_feedback_detail, 4);
        sViewsWithIds.put(R.id.v_feedback_operate, 5);
        sViewsWithIds.put(R.id.v_had_resolve, 6);
        sViewsWithIds.put(R.id.tv_had_resolve, 7);
        sViewsWithIds.put(R.id.ll_continue, 8);
        sViewsWithIds.put(R.id.tv_re_feedback, 9);
        sViewsWithIds.put(R.id.tv_re_feedback_end, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The Group that receives the canContinue result. A ConstraintLayout Group applies its
     * visibility to the views it references.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group visibilityGroup;

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeedbackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves a single LiveData observer slot, which canContinue uses.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[7]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.belderix.library.widget.TitleView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.visibilityGroup = (androidx.constraintlayout.widget.Group) bindings[1];
        this.visibilityGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full refresh rereads canContinue.
                mDirtyFlags = 0x4L;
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
        // Variable id 2 is vm here as well. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setVm((com.belderix.petmarvel.feedback.detail.FeedbackDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.belderix.petmarvel.feedback.detail.FeedbackDetailVM Vm) {
        // Bit 0x2 also lies in 0x7, so a new model moves the observer onto its own canContinue
        // LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCanContinue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is the only slot. fieldId 0 sets bit 0x1 and returns true, so the base class
     * schedules a rebind.
     */
    private boolean onChangeVmCanContinue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanContinue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step, so a change that arrives during
        // binding schedules a fresh pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanContinueGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCanContinue = null;
        com.belderix.petmarvel.feedback.detail.FeedbackDetailVM vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.canContinue
                    vmCanContinue = vm.getCanContinue();
                }
                // Moves the slot 0 observer onto the current LiveData, or drops it when vm or
                // canContinue is null.
                updateLiveDataRegistration(0, vmCanContinue);


                if (vmCanContinue != null) {
                    // read vm.canContinue.value
                    androidxDatabindingViewDataBindingSafeUnboxVmCanContinueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCanContinue.getValue());
                }
        }
        // Uses the same mask as above, so the result is applied whenever canContinue was reread.
        if ((dirtyFlags & 0x7L) != 0) {

            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.visibilityGroup, androidxDatabindingViewDataBindingSafeUnboxVmCanContinueGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.canContinue
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
