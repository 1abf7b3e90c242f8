/*
 * Ties the notice screen's root, two groups and an edit icon to a NoticeVM's isSelecting LiveData.
 * Setting vm, or a change in isSelecting, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads isSelecting and
 * re-registers its observer. It then passes the flag to both groups and its negation to the edit
 * icon.
 */
package com.belderix.petmarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belderix.petmarvel.R;

public class FragmentNoticeBindingImpl extends FragmentNoticeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps an id-only view to its slot in the bindings array that mapBindings
        // fills; slots 0 to 3 hold the root and the three views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_share_title, 4);
        sViewsWithIds.put(R.id.tv_clear, 5);
        sViewsWithIds.put(R.id.tv_select_all, 6);
        sViewsWithIds.put(R.id.cb_select_all, 7);
        sViewsWithIds.put(R.id.refresh_view_share, 8);
        sViewsWithIds.put(R.id.rv_share_together, 9);
        sViewsWithIds.put(R.id.tv_empty, 10);
        sViewsWithIds.put(R.id.v_notice_operate, 11);
        sViewsWithIds.put(R.id.tv_delete, 12);
        sViewsWithIds.put(R.id.tv_read_all, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13, matching the highest slot 13 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single localFieldId 0 that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[13]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            );
        this.groupOperate.setTag(null);
        this.groupSelectAll.setTag(null);
        this.ivShareEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs even before any vm is set; with no
        // vm, isSelecting reads as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because mask 0x7 in executeBindings
                // treats any set bit as a full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "vm" variable
        if (2 == variableId) {
            setVm((com.belderix.petmarvel.notice.NoticeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.belderix.petmarvel.notice.NoticeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 records that vm itself changed; notifyPropertyChanged(2) uses the same id
            // that setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one passed to updateLiveDataRegistration in executeBindings; any
                // other slot returns false and causes no rebind.
                return onChangeVmIsSelecting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSelecting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSelecting, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other ids return false.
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
        // Copying and zeroing under the lock means a change that arrives mid-pass sets a new bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSelecting = null;
        java.lang.Boolean vmIsSelectingGetValue = null;
        boolean vmIsSelecting1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsSelecting = false;

        if ((dirtyFlags & 0x7L) != 0) {
                    // read Vm
                    com.belderix.petmarvel.notice.NoticeVM Vm1 = mVm;

                if (Vm1 != null) {
                    vmIsSelecting = Vm1.isSelecting();
                }

                // With a null LiveData (no vm, or isSelecting() returning null) this drops the old
                // observer, so swapping vm moves observation to the new LiveData.
                updateLiveDataRegistration(0, vmIsSelecting);

                // A null LiveData or value unboxes to false: groups receive false and ivShareEdit
                // receives true.
                if (vmIsSelecting != null) {
                    // read Vm.isSelecting()
                    vmIsSelectingGetValue = vmIsSelecting.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.isSelecting().getValue())
                vmIsSelecting1 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSelectingGetValue);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(Vm.isSelecting().getValue())
            androidxDatabindingViewDataBindingSafeUnboxVmIsSelecting = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(!vmIsSelecting1));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The groups and ivShareEdit receive opposite booleans from one read, so they never
            // get the same value in a pass.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.groupOperate, vmIsSelecting1);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.groupSelectAll, vmIsSelecting1);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.ivShareEdit, androidxDatabindingViewDataBindingSafeUnboxVmIsSelecting);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isSelecting
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
