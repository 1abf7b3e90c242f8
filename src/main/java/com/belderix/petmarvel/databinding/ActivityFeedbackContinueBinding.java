/*
 * Declares the typed view holder for the feedback continue screen: eleven view references plus a
 * bindable FeedbackContinueVM slot. Callers get an instance from the inflate or bind factories,
 * and each of them resolves to the activity_feedback_continue layout through the ViewDataBinding
 * base. A concrete subclass passes the views to the constructor and implements setVm. getVm only
 * reads back whatever setVm last stored.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.widget.PhotoUploadView;
import com.belderix.library.widget.TitleView;
import com.belderix.petmarvel.R;
import com.belderix.petmarvel.feedback.feedback.FeedbackContinueVM;

public abstract class ActivityFeedbackContinueBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final PhotoUploadView photoUploadView;

  @NonNull
  public final TitleView titleViewFeedback;

  @NonNull
  public final TextView tvChooseDevice;

  @NonNull
  public final TextView tvContentAbbreviation;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWordsCount;

  @NonNull
  public final TextView vAbbreviation;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vEditBg;

  @Bindable
  protected FeedbackContinueVM mVm;

  /**
   * _localFieldCount goes straight to the base class, where it sizes the table of observed fields.
   * The view arguments are stored as given, so callers must pass them in exactly the order of this
   * parameter list.
   */
  protected ActivityFeedbackContinueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCommit, EditText etContent, PhotoUploadView photoUploadView,
      TitleView titleViewFeedback, TextView tvChooseDevice, TextView tvContentAbbreviation,
      TextView tvDate, TextView tvWordsCount, TextView vAbbreviation, View vBottom, View vEditBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.photoUploadView = photoUploadView;
    this.titleViewFeedback = titleViewFeedback;
    this.tvChooseDevice = tvChooseDevice;
    this.tvContentAbbreviation = tvContentAbbreviation;
    this.tvDate = tvDate;
    this.tvWordsCount = tvWordsCount;
    this.vAbbreviation = vAbbreviation;
    this.vBottom = vBottom;
    this.vEditBg = vEditBg;
  }

  public abstract void setVm(@Nullable FeedbackContinueVM vm);

  @Nullable
  public FeedbackContinueVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFeedbackContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers choose only the parent and the
    // attach mode.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding, keyed on the layout resource
    // id. attachToRoot has its usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityFeedbackContinueBinding>inflateInternal(inflater, R.layout.activity_feedback_continue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned binding's root is not added to any view
    // group.
    return ViewDataBinding.<ActivityFeedbackContinueBinding>inflateInternal(inflater, R.layout.activity_feedback_continue, null, false, component);
  }

  public static ActivityFeedbackContinueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackContinueBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view is the root of an
    // activity_feedback_continue inflation.
    return (ActivityFeedbackContinueBinding)bind(component, view, R.layout.activity_feedback_continue);
  }
}
