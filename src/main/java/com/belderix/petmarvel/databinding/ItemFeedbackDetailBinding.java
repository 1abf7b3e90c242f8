/*
 * Declares the abstract binding for a feedback detail item. It holds fourteen public views and a
 * nullable FaqDetailBean in mBean. The inflate and bind helpers resolve item_feedback_detail and
 * leave construction to the data binding runtime. The concrete subclass implements setBean and, on
 * each rebind, fills text and visibility from the bean's content, device name, type, contact, date
 * and reply flags. getBean returns whatever setBean last stored.
 */
package com.belderix.petmarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderix.library.bean.res.FaqDetailBean;
import com.belderix.library.widget.MediumBoldTextView;
import com.belderix.library.widget.PhotoUploadView;
import com.belderix.library.widget.TitleContentView;
import com.belderix.petmarvel.R;

public abstract class ItemFeedbackDetailBinding extends ViewDataBinding {
  /**
   * The subclass sets this container's visibility from bean.needShowReply().
   */
  @NonNull
  public final ConstraintLayout clReply;

  /**
   * The subclass drives this group with the inverse of bean.notReply, so it always gets the
   * opposite value to tvNotAnswer.
   */
  @NonNull
  public final Group groupService;

  /**
   * The runtime finds this view by id, and rebinding never writes to it, so any content it shows
   * has to be set by the caller.
   */
  @NonNull
  public final PhotoUploadView photoView;

  @NonNull
  public final TitleContentView tcvCurTime;

  @NonNull
  public final TitleContentView tcvErrorDevice;

  @NonNull
  public final TitleContentView tcvKinds;

  @NonNull
  public final TitleContentView tcvLinkWay;

  @NonNull
  public final MediumBoldTextView tvNotAnswer;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final TextView tvQuestionDesTitle;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final MediumBoldTextView tvServiceTitle;

  @NonNull
  public final View vQuestionDes;

  @NonNull
  public final View vServiceBg;

  @Bindable
  protected FaqDetailBean mBean;

  /**
   * Only assigns the views. The parameter order has to match the slots the subclass casts out of
   * its bindings array.
   */
  protected ItemFeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clReply, Group groupService, PhotoUploadView photoView,
      TitleContentView tcvCurTime, TitleContentView tcvErrorDevice, TitleContentView tcvKinds,
      TitleContentView tcvLinkWay, MediumBoldTextView tvNotAnswer, TextView tvQuestionContent,
      TextView tvQuestionDesTitle, TextView tvServiceContent, MediumBoldTextView tvServiceTitle,
      View vQuestionDes, View vServiceBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clReply = clReply;
    this.groupService = groupService;
    this.photoView = photoView;
    this.tcvCurTime = tcvCurTime;
    this.tcvErrorDevice = tcvErrorDevice;
    this.tcvKinds = tcvKinds;
    this.tcvLinkWay = tcvLinkWay;
    this.tvNotAnswer = tvNotAnswer;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionDesTitle = tvQuestionDesTitle;
    this.tvServiceContent = tvServiceContent;
    this.tvServiceTitle = tvServiceTitle;
    this.vQuestionDes = vQuestionDes;
    this.vServiceBg = vServiceBg;
  }

  public abstract void setBean(@Nullable FaqDetailBean bean);

  @Nullable
  public FaqDetailBean getBean() {
    return mBean;
  }

  /**
   * Follows the same pattern as the other overloads: the default binding component and an optional
   * attach to parent.
   */
  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackDetailBinding>inflateInternal(inflater, R.layout.item_feedback_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackDetailBinding>inflateInternal(inflater, R.layout.item_feedback_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from item_feedback_detail; the cast assumes the runtime returns
   * this type for that layout.
   */
  public static ItemFeedbackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedbackDetailBinding)bind(component, view, R.layout.item_feedback_detail);
  }
}
