package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public class ActivityPetManagerBindingImpl extends ActivityPetManagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only v_bottom carries an id but no expression; the bound views are found by their tags.
    sViewsWithIds.put(R.id.v_bottom, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityPetManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityPetManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 observed LiveData fields: slots 0-4 in onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 5
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.belderix.library.widget.TitleView) bindings[1]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.btnAddPet.setTag(null);
    this.btnAddPet1.setTag(null);
    this.btnDelete.setTag(null);
    this.cbSelectAll.setTag(null);
    this.rvPetManager.setTag(null);
    this.tvTitlePetManager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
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
    if (2 == variableId) {
      setVm((com.belderix.petmarvel.pet.manager.PetManagerVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setVm(@Nullable com.belderix.petmarvel.pet.manager.PetManagerVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Every group mask contains 0x20, so a new vm re-reads all five LiveData fields.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n of updateLiveDataRegistration sets bit 1<<n; only fieldId 0 (the value) marks it dirty.
    if (localFieldId >= 0 && localFieldId <= 4 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean vmPetIsEmpty = false;
    boolean vmPetSelectAll = false;
    boolean vmIsManaging = false;
    boolean vmPetSelected = false;
    java.lang.String vmManagerTxtGetValue = null;
    com.belderix.petmarvel.pet.manager.PetManagerVM vm = mVm;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmPetIsEmpty1 = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmPetSelectAll1 = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsManaging1 = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmPetSelected1 = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmManagerTxt = null;

    // 0x65 = petIsEmpty (0x1) | isManaging (0x4) | vm (0x20) | invalidate (0x40): the second add
    // button reads both, so both are read when either changes.
    if ((dirtyFlags & 0x65L) != 0) {
      if (vm != null) {
        vmPetIsEmpty1 = vm.getPetIsEmpty();
        vmIsManaging1 = vm.isManaging();
      }
      updateLiveDataRegistration(0, vmPetIsEmpty1);
      updateLiveDataRegistration(2, vmIsManaging1);
      vmPetIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(vmPetIsEmpty1 != null ? vmPetIsEmpty1.getValue() : null);
      vmIsManaging = androidx.databinding.ViewDataBinding.safeUnbox(vmIsManaging1 != null ? vmIsManaging1.getValue() : null);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      if (vm != null) {
        vmPetSelectAll1 = vm.getPetSelectAll();
      }
      updateLiveDataRegistration(1, vmPetSelectAll1);
      vmPetSelectAll = androidx.databinding.ViewDataBinding.safeUnbox(vmPetSelectAll1 != null ? vmPetSelectAll1.getValue() : null);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      if (vm != null) {
        vmPetSelected1 = vm.getPetSelected();
      }
      updateLiveDataRegistration(3, vmPetSelected1);
      vmPetSelected = androidx.databinding.ViewDataBinding.safeUnbox(vmPetSelected1 != null ? vmPetSelected1.getValue() : null);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      if (vm != null) {
        vmManagerTxt = vm.getManagerTxt();
      }
      updateLiveDataRegistration(4, vmManagerTxt);
      if (vmManagerTxt != null) {
        vmManagerTxtGetValue = vmManagerTxt.getValue();
      }
    }
    if ((dirtyFlags & 0x62L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelectAll, vmPetSelectAll);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      // With no pets: the add button in place of the list, and no Manage.
      com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.btnAddPet, vmPetIsEmpty);
      com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.rvPetManager, !vmPetIsEmpty);
      com.belderix.library.ext.BindingAdaptersKt.bindTitleViewRightShow(this.tvTitlePetManager, !vmPetIsEmpty);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // Delete and select-all show only while managing.
      com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.btnDelete, vmIsManaging);
      com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.cbSelectAll, vmIsManaging);
    }
    if ((dirtyFlags & 0x65L) != 0) {
      // The list's add button shows beside pets, but not while managing them.
      com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.btnAddPet1, !vmPetIsEmpty && !vmIsManaging);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // Delete is enabled only when some pet is selected.
      this.btnDelete.setEnabled(vmPetSelected);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      com.belderix.library.ext.BindingAdaptersKt.bindTitleViewRightTxt(this.tvTitlePetManager, vmManagerTxtGetValue);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.petIsEmpty
      flag 1 (0x2L): vm.petSelectAll
      flag 2 (0x4L): vm.isManaging
      flag 3 (0x8L): vm.petSelected
      flag 4 (0x10L): vm.managerTxt
      flag 5 (0x20L): vm
      flag 6 (0x40L): null
  flag mapping end*/
}
