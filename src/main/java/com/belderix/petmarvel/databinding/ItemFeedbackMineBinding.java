/*
 * Declares the abstract binding for a feedback list item: four text views and a nullable FaqBean
 * held in mVm. The inflate and bind helpers resolve item_feedback_mine and leave construction to
 * the data binding runtime. The subclass implements setVm and fills content, date, status and type
 * from the bean. getVm returns the last value passed to setVm.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.bean.res.FaqBean;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;

public abstract class ItemFeedbackMineBinding extends ViewDataBinding {
  /**
   * Receives the bean's content on each rebind.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvDate;

  /**
   * Is not given text directly: the subclass passes the bean's integer status to
   * bindQuestionStatus.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final MediumBoldTextView tvType;

  @Bindable
  protected FaqBean mVm;

  /**
   * Only assigns views the runtime has found; the subclass passes them in the order its binding
   * slots set.
   */
  protected ItemFeedbackMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, MediumBoldTextView tvDate, TextView tvStatus, MediumBoldTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  public abstract void setVm(@Nullable FaqBean vm);

  @Nullable
  public FaqBean getVm() {
    return mVm;
  }

  /**
   * With attachToParent true the inflated item is added to parent; the overload that takes no
   * parent never attaches.
   */
  @NonNull
  public static ItemFeedbackMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackMineBinding>inflateInternal(inflater, R.layout.item_feedback_mine, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFeedbackMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackMineBinding>inflateInternal(inflater, R.layout.item_feedback_mine, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from item_feedback_mine.
   */
  public static ItemFeedbackMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedbackMineBinding)bind(component, view, R.layout.item_feedback_mine);
  }
}
