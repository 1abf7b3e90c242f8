/*
 * Declares the bindable PetRes field and the entry points for inflating or binding the pet list
 * item layout. setBean is left to a subclass, and each factory ends in a ViewDataBinding call
 * keyed by R.layout.item_pet_list_item, cast to this type. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemPetListItemBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected com.belderix.library.bean.res.PetRes mBean;

    protected ItemPetListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setBean(@Nullable com.belderix.library.bean.res.PetRes Bean);

    @Nullable
    public com.belderix.library.bean.res.PetRes getBean() {
        return mBean;
    }

    @NonNull
    public static ItemPetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the binding built for this layout is an ItemPetListItemBinding;
        // root and attachToRoot are passed through to the inflation.
        return (ItemPetListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pet_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPetListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPetListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pet_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static ItemPetListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPetListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Uses an existing view tree; the layout id tells the library which binding class to build
        // for it.
        return (ItemPetListItemBinding)bind(bindingComponent, view, R.layout.item_pet_list_item);
    }
}
