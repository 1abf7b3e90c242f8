/*
 * Base binding for the plan operate row. It stores a bindable PetOperateBean and the views tvAll
 * and tvPack, and offers inflate and bind factories for R.layout.item_pet_plan_operate. A subclass
 * supplies the located views through the constructor and implements setBean. Every factory without
 * a component argument uses DataBindingUtil.getDefaultComponent().
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public abstract class ItemPetPlanOperateBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected com.belderix.library.bean.res.PetOperateBean mBean;

    protected ItemPetPlanOperateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView tvAll
        , @NonNull android.widget.TextView tvPack
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // The two views are kept as final public fields, so callers reach them without searching
        // the tree.
        this.tvAll = tvAll;
        this.tvPack = tvPack;
    }
    public final android.widget.TextView tvAll;
    public final android.widget.TextView tvPack;
    public abstract void setBean(@Nullable com.belderix.library.bean.res.PetOperateBean Bean);

    @Nullable
    public com.belderix.library.bean.res.PetOperateBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemPetPlanOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPetPlanOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the library creating a binding of this type for
        // item_pet_plan_operate.
        return (ItemPetPlanOperateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pet_plan_operate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPetPlanOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPetPlanOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the view is inflated detached, so the caller must attach the root itself.
        return (ItemPetPlanOperateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pet_plan_operate, null, false, bindingComponent);
    }
    @NonNull
    public static ItemPetPlanOperateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPetPlanOperateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view tree instead of inflating one.
        return (ItemPetPlanOperateBinding)bind(bindingComponent, view, R.layout.item_pet_plan_operate);
    }
}
