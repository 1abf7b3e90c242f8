/*
 * Renders a PushRecordBean into the item_notice_push row and writes the checkbox state back into
 * the bean. Changes are tracked in the mDirtyFlags bit mask: setBean ORs in 0x1, invalidateAll
 * assigns 0x2, and both request a rebind that later runs executeBindings. executeBindings copies
 * and clears the mask under the object's lock, then reads the bean and updates the views. The view
 * array comes from mapBindings, and the private constructor casts its slots to view types. The
 * checkbox listener is installed only on the 0x2 pass, so a bean change does not install it again.
 */
package com.belderix.petmarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.belderix.petmarvel.R;

public class ItemNoticePushBindingImpl extends ItemNoticePushBinding {

  /**
   * The layout has no included layouts, so mapBindings receives null for them.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Gives the three id-only views their array slots 6 to 8; mapBindings locates slots 0 to 5
    // without an entry here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_device, 6);
    sViewsWithIds.put(R.id.v_share_item, 7);
    sViewsWithIds.put(R.id.iv_share_device, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers

  private InverseBindingListener cbSelectandroidCheckedAttrChanged = new InverseBindingListener() {
    // Runs when the checkbox's checked state changes and copies isChecked() into bean.selected;
    // with no bean set the value is dropped.
    @Override
    public void onChange() {
      // Inverse of bean.selected
      // bean != null
      boolean beanJavaLangObjectNull = false;
      boolean beanSelected = false;
      com.belderix.library.bean.res.PushRecordBean bean = mBean;



      // The checkbox is read before the null check, so the read happens even when no bean will
      // receive it.
      beanSelected = cbSelect.isChecked();
      // bean != null
      beanJavaLangObjectNull = (bean) != (null);
      if (beanJavaLangObjectNull) {


        bean.setSelected(((boolean) (beanSelected)));
      }
    }
  };

  /**
   * The 9 is the bindings array size, which is the highest slot used (8) plus one.
   */
  public ItemNoticePushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemNoticePushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no bean fields are observed, which matches onFieldChange always returning false.
    // Slot mapping: 5 is the checkbox, 6 the container, 8 the image, 1 the date, 4 the content, 3
    // the name, 2 tvSpace and 7 vShareItem.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[7]
        );
    // Once mapBindings has used the view tags to find views, they are cleared so the views do not
    // keep those values.
    this.cbSelect.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvShareDate.setTag(null);
    this.tvShareDes.setTag(null);
    this.tvShareName.setTag(null);
    this.tvSpace.setTag(null);
    // Records this binding on the root view, so that bind on the same view can find it.
    setRootTag(root);
    // Leads to a first pass with flag 0x2, which both attaches the checkbox listener and renders
    // the current bean.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so a pending 0x1 is dropped. Nothing is lost, because
      // the 0x3 test in executeBindings also matches 0x2.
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
    // Only variable id 1 maps to the bean; any other id returns false to say it was not accepted.
    if (1 == variableId) {
      setBean((com.belderix.library.bean.res.PushRecordBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.belderix.library.bean.res.PushRecordBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // The mask is changed under the lock because executeBindings reads and clears it under the
      // same lock.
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
    // Copying and clearing together means that a setBean arriving during this pass marks a new
    // pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanTitle = null;
    java.lang.String beanDateImp = null;
    boolean beanSelected = false;
    boolean beanSelecting = false;
    boolean androidXDatabindingViewDataBindingSafeUnboxBeanSelecting = false;
    java.lang.String beanContent = null;
    com.belderix.library.bean.res.PushRecordBean bean = mBean;

    // Matches after setBean (0x1) or invalidateAll (0x2). With a null bean the strings stay null
    // and both flags stay false, so the negated value is true.
    if ((dirtyFlags & 0x3L) != 0) {



        if (bean != null) {
          // read bean.title
          beanTitle = bean.getTitle();
          // read bean.dateImp
          beanDateImp = bean.getDateImp();
          // read bean.selected
          beanSelected = bean.getSelected();
          // read bean.selecting
          beanSelecting = bean.getSelecting();
          // read bean.content()
          beanContent = bean.content();
        }


        // read !bean.selecting
        androidXDatabindingViewDataBindingSafeUnboxBeanSelecting = !beanSelecting;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The checkbox gets beanSelecting and tvSpace gets its negation, so these two views always
      // receive opposite values. For example, selecting true gives true for the checkbox and false
      // for tvSpace.
      com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.cbSelect, beanSelecting);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelect, beanSelected);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareDate, beanDateImp);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareDes, beanContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareName, beanTitle);
      com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvSpace, androidXDatabindingViewDataBindingSafeUnboxBeanSelecting);
    }
    // Runs only when 0x2 is set, that is on construction or invalidateAll. The null
    // OnCheckedChangeListener leaves only the inverse listener attached.
    if ((dirtyFlags & 0x2L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSelect, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbSelectandroidCheckedAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
