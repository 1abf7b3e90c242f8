/*
 * Base for the pet plan item row. It holds the bindable PetPlanBean and the four views that have
 * ids, and it offers inflate and bind factories for R.layout.item_pet_plan_item. A concrete
 * subclass passes the views to the constructor and implements setBean. Factories without a
 * component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemPetPlanItemBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected com.belderix.library.bean.res.PetPlanBean mBean;

    /**
     * The views arrive already located by the subclass; storing them as final fields lets callers
     * reach ivStatus, tvDate, tvName and vFlag directly, without searching the view tree.
     */
    protected ItemPetPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatImageView ivStatus
        , @NonNull android.widget.TextView tvDate
        , @NonNull com.belderix.library.widget.MediumBoldTextView tvName
        , @NonNull android.view.View vFlag
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.ivStatus = ivStatus;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.vFlag = vFlag;
    }
    /**
     * These are declared below the constructor yet assigned in it, as Java requires for blank
     * final fields.
     */
    public final androidx.appcompat.widget.AppCompatImageView ivStatus;
    public final android.widget.TextView tvDate;
    public final com.belderix.library.widget.MediumBoldTextView tvName;
    public final android.view.View vFlag;
    public abstract void setBean(@Nullable com.belderix.library.bean.res.PetPlanBean Bean);

    /**
     * Null until setBean runs, or after setBean(null).
     */
    @Nullable
    public com.belderix.library.bean.res.PetPlanBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemPetPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPetPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns whatever binding the library creates for this layout, cast to this base type.
        return (ItemPetPlanItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pet_plan_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPetPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPetPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPetPlanItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pet_plan_item, null, false, bindingComponent);
    }
    @NonNull
    public static ItemPetPlanItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPetPlanItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view tree; the layout id selects the concrete binding.
        return (ItemPetPlanItemBinding)bind(bindingComponent, view, R.layout.item_pet_plan_item);
    }
}
