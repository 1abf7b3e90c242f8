/*
 * Declares the data-binding view holder for the fragment_notice layout: final fields for thirteen
 * views, plus a bindable NoticeVM reference that subclasses set through the abstract setVm. Each
 * inflate and bind overload funnels into ViewDataBinding, passing either an explicit binding
 * component or the default one from DataBindingUtil, and the result is typed as this class.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.petmarvel.R;
import com.belderix.petmarvel.notice.NoticeVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNoticeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final Group groupOperate;

  @NonNull
  public final Group groupSelectAll;

  @NonNull
  public final AppCompatImageView ivShareEdit;

  @NonNull
  public final SmartRefreshLayout refreshViewShare;

  @NonNull
  public final RecyclerView rvShareTogether;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final MediumBoldTextView tvDelete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final MediumBoldTextView tvReadAll;

  @NonNull
  public final MediumBoldTextView tvSelectAll;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final View vNoticeOperate;

  /**
   * Null until a subclass stores a model through setVm; getVm returns it as is, so callers must
   * handle null before a model is set.
   */
  @Bindable
  protected NoticeVM mVm;

  protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSelectAll, Group groupOperate, Group groupSelectAll,
      AppCompatImageView ivShareEdit, SmartRefreshLayout refreshViewShare,
      RecyclerView rvShareTogether, TextView tvClear, MediumBoldTextView tvDelete,
      TextView tvEmpty, MediumBoldTextView tvReadAll, MediumBoldTextView tvSelectAll,
      TextView tvShareTitle, View vNoticeOperate) {
    // _localFieldCount is handed to ViewDataBinding unchanged; the view arguments arrive already
    // resolved, so unlike the view-binding classes no lookup or missing-view check happens here.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectAll = cbSelectAll;
    this.groupOperate = groupOperate;
    this.groupSelectAll = groupSelectAll;
    this.ivShareEdit = ivShareEdit;
    this.refreshViewShare = refreshViewShare;
    this.rvShareTogether = rvShareTogether;
    this.tvClear = tvClear;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.tvReadAll = tvReadAll;
    this.tvSelectAll = tvSelectAll;
    this.tvShareTitle = tvShareTitle;
    this.vNoticeOperate = vNoticeOperate;
  }

  public abstract void setVm(@Nullable NoticeVM vm);

  @Nullable
  public NoticeVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned root is detached; the one-argument
    // inflate routes here with the default component.
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding returns the base binding type, so the cast narrows it;
    // the layout id tells the framework which layout the view was inflated from.
    return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
  }
}
