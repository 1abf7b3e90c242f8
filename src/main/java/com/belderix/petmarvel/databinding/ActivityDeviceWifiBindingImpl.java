/*
 * Supplies the concrete binding for activity_device_wifi. A static table gives each of ten view
 * ids a slot, mapBindings fills an eleven-slot array from the view tree, and the constructor hands
 * the slots to the typed fields of the base class. The layout has no variables or observed fields,
 * so the binding cycle only sets and clears mDirtyFlags: the constructor's invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public class ActivityDeviceWifiBindingImpl extends ActivityDeviceWifiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is kept for the root view, which is why the ids use 1 through 10 and mapBindings is
    // told 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_wifi_cancel, 1);
    sViewsWithIds.put(R.id.v_wifi_bg, 2);
    sViewsWithIds.put(R.id.tv_wifi_check_title, 3);
    sViewsWithIds.put(R.id.tv_wifi_hint, 4);
    sViewsWithIds.put(R.id.iv_wifi, 5);
    sViewsWithIds.put(R.id.et_wifi_name, 6);
    sViewsWithIds.put(R.id.iv_wifi_change, 7);
    sViewsWithIds.put(R.id.et_wifi_pwd, 8);
    sViewsWithIds.put(R.id.iv_wifi_pwd_show, 9);
    sViewsWithIds.put(R.id.btn_next, 10);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityDeviceWifiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceWifiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which has no fields to react to.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[10]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (com.belderix.library.widget.MediumBoldTextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so the binding can be retrieved from that view later.
    setRootTag(root);
    // Marks the binding dirty right away, so hasPendingBindings reports true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // No variables are declared, so the value is not stored anywhere.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so this only clears the flags and hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Read and written only under synchronized(this). The all-ones start value is replaced by 0x1
   * when the constructor calls invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
