/*
 * Shows a DeviceBindInfoRes in a selectable device row. setBean or setVariable stores the bean,
 * sets bit 0x1 of a shared dirty mask and requests a rebind. executeBindings takes and clears that
 * mask under a lock, then pushes the bean's icon string and product name into the image and text
 * views. The check image is only held for callers; no binding here writes to it.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belderix.library.bean.res.DeviceBindInfoRes;
import com.belderix.library.ext.BindingAdaptersKt;
import com.belderix.petmarvel.R;

public class ItemDeviceSelectBindingImpl extends ItemDeviceSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // iv_check is found by id and placed in slot 3; slots 0 to 2 come from the layout's view
        // markers.
        sViewsWithIds.put(R.id.iv_check, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // State fields: 0x1 = bean changed, 0x2 = full rebind
    private long mDirtyFlags = -1L;
    public ItemDeviceSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeviceSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Only views taken from marker slots have their tags cleared; ivCheck in slot 3 is left as
        // inflated.
        this.ivDevice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        setRootTag(root);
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
        // Id 1 is the bean variable; any other id returns false without effect.
        if (1 == variableId) {
            setBean((DeviceBindInfoRes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable DeviceBindInfoRes Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable bean property are told before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; no observable fields are tracked, matching the 0 passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask inside the lock makes a concurrent setBean schedule a later
        // pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanProductName = null;
        DeviceBindInfoRes bean = mBean;
        String beanIconSupport = null;

        // Bits 0x1 and 0x2 lead to the same work here, since a full rebind has no listener to
        // attach.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null, so the name text is set to null and the
                // image call gets a null source.
                if (bean != null) {
                    // read bean.product_name
                    beanProductName = bean.getProduct_name();
                    // read bean.iconSupport
                    beanIconSupport = bean.getIconSupport();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // icon_head_default and radius 0.0f are passed alongside the icon string; what is
            // shown for a null source is decided inside bindImageWithRadius.
            BindingAdaptersKt.bindImageWithRadius(this.ivDevice, beanIconSupport, R.mipmap.icon_head_default, 0.0f);
            TextViewBindingAdapter.setText(this.tvDeviceName, beanProductName);
        }
    }
}
