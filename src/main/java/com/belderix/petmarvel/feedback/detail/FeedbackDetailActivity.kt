/*
 * Shows one feedback record with paging, and lets the user mark it resolved, withdraw it, or
 * continue it. The ViewModel is built from faqBean, holds the list the adapter reads, and reports
 * changes through LiveData that this activity observes. Loading starts with refresh at the end of
 * onCreate and again on each RefreshFeedbackDetail event.
 */
package com.belderix.petmarvel.feedback.detail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.event.RefreshFeedbackDetail
import com.belderix.library.bean.res.FaqBean
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityFeedbackDetailBinding
import org.greenrobot.eventbus.Subscribe

/**
 * 反馈详情：查看记录、已解决、撤回、继续反馈
 */
class FeedbackDetailActivity : BaseActivity() {

    /**
     * Set from the faqBean string extra by FeedbackDetailActivity$$ARouter$$Autowired, which
     * leaves it unchanged when no SerializationService is available.
     */
    @JvmField
    @Autowired(name = "faqBean")
    var faqBean: FaqBean? = null

    private lateinit var binding: ActivityFeedbackDetailBinding
    /**
     * viewModels is lazy, so faqBean is read when mVM is first used in onCreate and must already
     * be injected by then.
     */
    private val mVM by viewModels<FeedbackDetailVM> {
        viewModelFactory { initializer { FeedbackDetailVM(faqBean) } }
    }
    private var adapter: FeedbackDetailAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackDetailBinding.inflate(layoutInflater)
        binding.vm = mVM
        binding.lifecycleOwner = this
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        adapter = FeedbackDetailAdapter(mVM.data)
        binding.rvFeedbackDetail.adapter = adapter
        binding.refreshView.setOnRefreshListener { mVM.refresh() }
        binding.refreshView.setOnLoadMoreListener { mVM.loadMore() }
        binding.tvReFeedback.text = mVM.getReFeedbackMsg()
        binding.tvHadResolve.onClick { mVM.feedbackSolve() }
        binding.llContinue.onClick {
            ARouter.getInstance().build("/page/feedback/continue").withObject("faqBean", faqBean).navigation()
        }
        // 撤回
        binding.tvTitleFeedbackDetail.setRightTextListener { mVM.cancelFeedback() }
        mVM.canCancel.observe(this) { binding.tvTitleFeedbackDetail.setTvRightShow(it == true) }
        mVM.cancelResult.observe(this) { finish() }
        // Both refresh and load-more indicators are stopped on every emission; the list redraws
        // only when the value is true.
        mVM.dataChanged.observe(this) {
            binding.refreshView.finishRefresh()
            binding.refreshView.finishLoadMore()
            if (it) adapter?.notifyDataSetChanged()
        }
        mVM.refresh()
    }

    @Subscribe
    fun refreshDetail(event: RefreshFeedbackDetail) {
        mVM.refresh()
    }
}
