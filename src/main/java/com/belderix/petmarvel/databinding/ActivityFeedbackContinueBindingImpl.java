/*
 * Keeps the feedback continue screen in step with its FeedbackContinueVM. Three LiveData fields
 * (content word count, content text and FAQ entry) feed text views, and edits in the content box
 * flow back into the content LiveData. setVm, invalidateAll and the onChange handlers record
 * changes as bits in mDirtyFlags, and each of them then requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose bits are set. The flag mapping at
 * the end lists the five bits.
 */
package com.belderix.petmarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.R;

public class ActivityFeedbackContinueBindingImpl extends ActivityFeedbackContinueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to fixed slots 5 to 11 of the bindings array. Slots 0 to 4 hold the root
        // and the four views that carry bound expressions, and those are found by tag rather than
        // by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_feedback, 5);
        sViewsWithIds.put(R.id.v_bottom, 6);
        sViewsWithIds.put(R.id.btn_commit, 7);
        sViewsWithIds.put(R.id.v_abbreviation, 8);
        sViewsWithIds.put(R.id.v_edit_bg, 9);
        sViewsWithIds.put(R.id.tv_choose_device, 10);
        sViewsWithIds.put(R.id.photo_upload_view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContentTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Attached to etContent through setTextWatcher in executeBindings, so it runs after each
        // edit. It reads mVm once into a local, so a concurrent setVm cannot switch models between
        // the null check and the write.
        @Override
        public void onChange() {
            // Writes the edited text back into vm.content
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            com.belderix.petmarvel.feedback.feedback.FeedbackContinueVM vm = mVm;
            // With no model, or with no content LiveData, the edit is dropped and nothing else
            // stores it.
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmContent = vm.getContent();
                if (vmContent != null) {
                    // setValue fires the content observer, which sets bit 0x2, so the next pass
                    // pushes this same text back into etContent.
                    vmContent.setValue(text);
                }
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x10, which
     * every refresh mask includes.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeedbackContinueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, with slots 0 to 11 filled by tag or through the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackContinueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves the three LiveData observer slots that updateLiveDataRegistration uses and
        // that onFieldChange cases 0 to 2 answer for.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (com.belderix.library.widget.PhotoUploadView) bindings[11]
            , (com.belderix.library.widget.TitleView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        // These views carried binding tags only so mapBindings could find them. Clearing the tags
        // leaves them free for other use.
        this.etContent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContentAbbreviation.setTag(null);
        this.tvDate.setTag(null);
        this.tvWordsCount.setTag(null);
        // Links the root view back to this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Forces a first full refresh, so the first executeBindings shows model data and installs
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because bit 0x10 alone passes every
                // mask in executeBindings and so covers any smaller pending bits.
                mDirtyFlags = 0x10L;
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
        // 2 is the variable id this layout assigns to vm. Any other id is ignored and reported as
        // not set.
        if (2 == variableId) {
            setVm((com.belderix.petmarvel.feedback.feedback.FeedbackContinueVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.belderix.petmarvel.feedback.feedback.FeedbackContinueVM Vm) {
        // The model is stored before bit 0x8 is marked, so the refresh requested below reads the
        // new one. Since 0x8 is in every refresh mask, a new model rereads all three LiveData
        // fields and moves the observers onto them.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners that vm (id 2) changed, before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 is the word
        // count, 1 the content and 2 the FAQ entry. A true result tells the base class the binding
        // needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmContentWords((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmFaqBean((androidx.lifecycle.MutableLiveData<com.belderix.library.bean.res.FaqBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContentWords(androidx.lifecycle.MutableLiveData<java.lang.String> VmContentWords, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFaqBean(androidx.lifecycle.MutableLiveData<com.belderix.library.bean.res.FaqBean> VmFaqBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and reset in one locked step, so a change that arrives while views are
        // being set raises fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContentGetValue = null;
        androidx.lifecycle.MutableLiveData<com.belderix.library.bean.res.FaqBean> vmFaqBean = null;
        java.lang.String vmContentAbbreviationSetTextTvContentAbbreviation = null;
        java.lang.String vmFaqBeanGetValueDateImp = null;
        java.lang.String vmFaqBeanGetValueGetContent = null;
        com.belderix.library.bean.res.FaqBean vmFaqBeanGetValue = null;
        java.lang.String vmContentWordsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmContentWords = null;
        // mVm is read once, so every branch below uses the same model even if setVm runs in the
        // meantime.
        com.belderix.petmarvel.feedback.feedback.FeedbackContinueVM vm = mVm;

        // 0x1f is the union of all five bits. With none of them set, nothing is read or updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the word count (0x1) plus vm (0x8) plus full refresh (0x10). For example, a
            // changed word count alone gives dirty 0x1, so only this block and the tvWordsCount
            // update run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.contentWords
                        vmContentWords = vm.getContentWords();
                    }
                    // Points slot 0 at the current LiveData before its value is read, or stops
                    // observing when that LiveData is null.
                    updateLiveDataRegistration(0, vmContentWords);


                    if (vmContentWords != null) {
                        // read vm.contentWords.value
                        vmContentWordsGetValue = vmContentWords.getValue();
                    }
            }
            // 0x1a covers the content (0x2), vm and full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.content
                        vmContent = vm.getContent();
                    }
                    updateLiveDataRegistration(1, vmContent);


                    if (vmContent != null) {
                        // read vm.content.value
                        vmContentGetValue = vmContent.getValue();
                    }
            }
            // 0x1c covers the FAQ entry (0x4), vm and full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.faqBean
                        vmFaqBean = vm.getFaqBean();
                    }
                    updateLiveDataRegistration(2, vmFaqBean);


                    if (vmFaqBean != null) {
                        // read vm.faqBean.value
                        vmFaqBeanGetValue = vmFaqBean.getValue();
                    }


                    // A missing FAQ value leaves both strings null, so the abbreviation and date
                    // views are then set from null.
                    if (vmFaqBeanGetValue != null) {
                        // read vm.faqBean.value.content
                        vmFaqBeanGetValueGetContent = vmFaqBeanGetValue.getContent();
                        // read vm.faqBean.value.dateImp()
                        vmFaqBeanGetValueDateImp = vmFaqBeanGetValue.dateImp();
                    }


                    if (vmFaqBeanGetValueGetContent != null) {
                        // read vm.faqBean.value.content
                        vmContentAbbreviationSetTextTvContentAbbreviation = vmFaqBeanGetValueGetContent;
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                // Pushes the model's text into the edit box. With no model, the value passed is
                // null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, vmContentGetValue);
            }
            // 0x10 comes only from invalidateAll and the starting value, so the watcher is
            // attached on full refreshes and not on each content change.
            if ((dirtyFlags & 0x10L) != 0) {

                // The three callback arguments are null, so etContentTextAttrChanged is the only
                // listener told about edits.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentTextAttrChanged);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentAbbreviation, vmContentAbbreviationSetTextTvContentAbbreviation);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, vmFaqBeanGetValueDateImp);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // The word count text is shown exactly as the model supplies it. A missing
                // LiveData or value passes null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWordsCount, vmContentWordsGetValue);
            }
        }
    /* flag mapping
        flag 0 (0x1L): vm.contentWords
        flag 1 (0x2L): vm.content
        flag 2 (0x4L): vm.faqBean
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
