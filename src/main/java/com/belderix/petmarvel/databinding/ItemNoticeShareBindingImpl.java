/*
 * Renders a DeviceShareBean into the item_notice_share row, with data flowing only from bean to
 * views. setVm stores the bean and ORs in dirty bit 0x1, invalidateAll assigns 0x2, and each
 * requests a rebind that runs executeBindings. executeBindings copies and clears mDirtyFlags under
 * the lock. When the bean is set, it reads productNameImpl(), showStatus(), showShareOperate(),
 * getDescription(), des() and gmtCreateIml(), then pushes them to the text views and visibility
 * adapters. No bean fields are observed, so later changes inside the bean show only after another
 * setVm or invalidateAll.
 */
package com.belderix.petmarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belderix.petmarvel.R;

public class ItemNoticeShareBindingImpl extends ItemNoticeShareBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Gives the id-only views slots 7 to 9; mapBindings finds slots 0 to 6 without an entry here.
    sViewsWithIds.put(R.id.v_share_item, 7);
    sViewsWithIds.put(R.id.iv_share_device, 8);
    sViewsWithIds.put(R.id.cl_operate, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemNoticeShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 is the array size, which is the highest slot (9) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemNoticeShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot mapping: 9 is clOperate, 8 the image, 4 agree, 1 date, 3 description, 2 name, 5 refuse,
    // 6 status and 7 vShareItem.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvShareAgree.setTag(null);
    this.tvShareDate.setTag(null);
    this.tvShareDes.setTag(null);
    this.tvShareName.setTag(null);
    this.tvShareRefuse.setTag(null);
    this.tvShareStatus.setTag(null);
    // Records this binding on the root view, and invalidateAll then schedules the first render.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assignment replaces any pending 0x1, which is harmless because the 0x3 test also
      // matches 0x2.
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
    // Only variable id 2 is the vm; any other id is refused with false.
    if (2 == variableId) {
      setVm((com.belderix.library.bean.iot.res.DeviceShareBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.belderix.library.bean.iot.res.DeviceShareBean Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // The mask is updated under the lock that executeBindings uses to read and clear it.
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
      // Taking and clearing together means a setVm that arrives during the pass schedules another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmProductNameIml = null;
    java.lang.String vmShowStatus = null;
    boolean vmShowShareOperate = false;
    com.belderix.library.bean.iot.res.DeviceShareBean vm = mVm;
    java.lang.String vmDescription = null;
    java.lang.String vmDes = null;
    java.lang.String vmGmtCreateIml = null;

    // A null vm leaves every string null and vmShowShareOperate false, and the views are still
    // updated with those values.
    if ((dirtyFlags & 0x3L) != 0) {



        if (vm != null) {
          // read vm.productNameImpl
          vmProductNameIml = vm.productNameImpl();
          // read vm.showStatus
          vmShowStatus = vm.showStatus();
          // read vm.showShareOperate
          vmShowShareOperate = vm.showShareOperate();
          // read vm.description
          vmDescription = vm.getDescription();
          // read vm.des
          vmDes = vm.des();
          // read vm.gmtCreateIml
          vmGmtCreateIml = vm.gmtCreateIml();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The agree and refuse views both get vmShowShareOperate, so they always receive the same
      // value.
      com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvShareAgree, vmShowShareOperate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareDate, vmGmtCreateIml);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareDes, vmDes);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareName, vmProductNameIml);
      com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvShareRefuse, vmShowShareOperate);
      // tvShareStatus gets the showStatus() string through goneUnless, and then the description as
      // its text.
      com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvShareStatus, vmShowStatus);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareStatus, vmDescription);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}
