/*
 * Shows the user's own feedback as a paged list and lets them open the feedback form. initView
 * wires pull-to-refresh and load-more to the view model. initRv observes dataChanged and binds an
 * adapter to the view model's own data list, so each update only needs a redraw and an empty-state
 * check. A RefreshFeedback event reloads from page one. Each lifecycle override wraps its super
 * call in page and launch tracing calls.
 */
package com.belderix.petmarvel.feedback.mine

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.RefreshFeedback
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.TitleView
import com.belderix.petmarvel.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe

class MineFeedbackActivity : BaseActivity() {
    private val mVM by viewModels<MineFeedbackVM>()
    private lateinit var llEmpty: LinearLayout
    private lateinit var btnAddFeedback: AppCompatButton
    private lateinit var tvTitle: TitleView
    private lateinit var rvFeedbackMine: RecyclerView
    private lateinit var refreshView: SmartRefreshLayout
    /**
     * Built in initRv over the view model's data list, so it shows whatever the view model adds.
     * It is null before that, which the observer's safe call allows for.
     */
    private var adapter: MineFeedAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_mine)
        setImmersionColor(R.color.white)
        // initView must run before initRv because the observer uses refreshView, tvTitle and
        // llEmpty. The first refresh starts only after the observer exists.
        initView()
        initRv()
        mVM.refresh()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    @Subscribe
    fun refreshMyFeedback(event: RefreshFeedback) {
        mVM.refresh()
    }

    private fun initRv() {
        // Runs for both true and false values, so every finished request stops the refresh and
        // load-more indicators, including one that found no more pages.
        mVM.dataChanged.observe(this) {
            refreshView.finishLoadMore()
            refreshView.finishRefresh()
            adapter?.notifyDataSetChanged()
            // An empty list shows the empty layout and hides the title's right-hand action.
            // Otherwise that action is shown in the theme red.
            if (mVM.data.isEmpty()) {
                llEmpty.visibility = View.VISIBLE
                tvTitle.setTvRightShow(false)
            } else {
                llEmpty.visibility = View.GONE
                tvTitle.setTvRightShow(true)
                tvTitle.setTvRightColor(SysUtil.getColor(R.color.theme_color_red))
            }
        }
        adapter = MineFeedAdapter(mVM.data)
        rvFeedbackMine.adapter = adapter
    }

    private fun initView() {
        llEmpty = findViewById(R.id.ll_empty)
        btnAddFeedback = findViewById(R.id.btn_add_feedback)
        tvTitle = findViewById(R.id.tv_title_feedback_mine)
        rvFeedbackMine = findViewById(R.id.rv_feedback_mine)
        refreshView = findViewById(R.id.refresh_view)
        refreshView.setEnableRefresh(true)
        refreshView.setEnableLoadMore(true)
        refreshView.setOnRefreshListener {
            mVM.refresh()
        }
        refreshView.setOnLoadMoreListener {
            mVM.loadMore()
        }
        //提交反馈
        tvTitle.setRightTextListener {
            // The title's right text and the add button open the same route.
            ARouter.getInstance().build("/page/feedback").navigation()
        }
        btnAddFeedback.onClick {
            //提交反馈
            ARouter.getInstance().build("/page/feedback").navigation()
        }
    }

    // Page lifecycle tracing for the APM SDK
    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        // Only this LaunchManager call passes false. The create, start, restart and stop traces
        // all pass true.
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

}
