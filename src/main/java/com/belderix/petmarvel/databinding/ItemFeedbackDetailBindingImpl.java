/*
 * Concrete binding for the feedback detail item that tracks pending work in mDirtyFlags. setBean
 * and invalidateAll only set bits and request a rebind. executeBindings clears the bits under a
 * lock and reads eight values from FaqDetailBean in one pass. It then makes four goneUnless calls,
 * four updateContentValue calls and two setText calls. Bit 0x1 means the bean changed and 0x2
 * means a full refresh; both lead to the same work, because no listener is installed.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public class ItemFeedbackDetailBindingImpl extends ItemFeedbackDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Five views with no binding expressions are found by resource id and placed in slots 11
        // to 15; slots 0 to 10 come from the layout's binding tags.
        sViewsWithIds.put(R.id.v_service_bg, 11);
        sViewsWithIds.put(R.id.tv_service_title, 12);
        sViewsWithIds.put(R.id.v_question_des, 13);
        sViewsWithIds.put(R.id.tv_question_des_title, 14);
        sViewsWithIds.put(R.id.photo_view, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A second Group, taken from slot 5 and held only here rather than exposed; rebinding passes
     * bean.appUser to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;

    public ItemFeedbackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the indices 0 to 15 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow field order; for example clReply is slot 1 and photoView is
        // slot 15. Each cast has to match the view in that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (com.belderix.library.widget.PhotoUploadView) bindings[15]
            , (com.belderix.library.widget.TitleContentView) bindings[10]
            , (com.belderix.library.widget.TitleContentView) bindings[7]
            , (com.belderix.library.widget.TitleContentView) bindings[8]
            , (com.belderix.library.widget.TitleContentView) bindings[9]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (com.belderix.library.widget.MediumBoldTextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            );
        // Tags are cleared only on views located by tag; the five views listed in sViewsWithIds
        // keep theirs.
        this.clReply.setTag(null);
        this.groupService.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.tcvCurTime.setTag(null);
        this.tcvErrorDevice.setTag(null);
        this.tcvKinds.setTag(null);
        this.tcvLinkWay.setTag(null);
        this.tvNotAnswer.setTag(null);
        this.tvQuestionContent.setTag(null);
        this.tvServiceContent.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first rebind fills every view even with no bean.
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
        // Accepts only variable id 1, the id setBean announces; any other id returns false.
        if (1 == variableId) {
            setBean((com.belderix.library.bean.res.FaqDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed, and the next rebind then applies the default values shown in
     * executeBindings.
     */
    public void setBean(@Nullable com.belderix.library.bean.res.FaqDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mBean is read once, so every value in this pass comes from the same bean even if setBean
        // runs in the meantime.
        com.belderix.library.bean.res.FaqDetailBean bean = mBean;
        boolean beanNotReply = false;
        boolean groupServiceIsNotReply = false;
        java.lang.String beanContent = null;
        java.lang.String beanContact = null;
        java.lang.String beanTypeDes = null;
        boolean beanAppUser = false;
        java.lang.String beanDateImp = null;
        boolean clReplyNeedShowReply = false;
        java.lang.String beanDeviceName = null;

        // Example with a null bean: beanNotReply stays false, so groupService receives true, while
        // clReply, mboundView5 and tvNotAnswer receive false and every string is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.notReply
                    beanNotReply = bean.isNotReply();
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.appUser
                    beanAppUser = bean.isAppUser();
                    // read bean.contact
                    beanContact = bean.getContact();
                    // read bean.needShowReply()
                    clReplyNeedShowReply = bean.needShowReply();
                    // read bean.typeDes()
                    beanTypeDes = bean.typeDes();
                    // read bean.deviceName
                    beanDeviceName = bean.getDeviceName();
                    // read bean.dateImp()
                    beanDateImp = bean.dateImp();
                }


                // read !bean.notReply
                groupServiceIsNotReply = !beanNotReply;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // groupService and tvNotAnswer are always passed opposite values, both derived from
            // bean.notReply.
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.clReply, clReplyNeedShowReply);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.groupService, groupServiceIsNotReply);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.mboundView5, beanAppUser);
            com.belderix.library.ext.BindingAdaptersKt.updateContentValue(this.tcvCurTime, beanDateImp);
            com.belderix.library.ext.BindingAdaptersKt.updateContentValue(this.tcvErrorDevice, beanDeviceName);
            com.belderix.library.ext.BindingAdaptersKt.updateContentValue(this.tcvKinds, beanTypeDes);
            com.belderix.library.ext.BindingAdaptersKt.updateContentValue(this.tcvLinkWay, beanContact);
            com.belderix.library.ext.BindingAdaptersKt.goneUnless(this.tvNotAnswer, beanNotReply);
            // The question and service text views both show bean.content; no separate reply text
            // is read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionContent, beanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceContent, beanContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
