/*
 * Shows a speaker-service list and lets the user bind or unbind an account from the title bar's
 * right text. onCreate inflates the layout and builds the adapter over the view model's own `data`
 * list. It then subscribes to two LiveData values and asks for the current bind state. onResume
 * reloads the list, and each `dataChanged` emission redraws it. Binding opens a routed page for a
 * result, whose "AuthCode" extra is passed to `bindTaoBao`. Most lifecycle callbacks wrap their
 * `super` call in `PageManger` begin/end trace markers or `LaunchManager` page traces.
 */
package com.belderix.petmarvel.speaker

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.TitleView
import com.belderix.petmarvel.R
import com.belderix.petmarvel.home.HomeVM
import com.umeng.pagesdk.PageManger
import androidx.recyclerview.widget.RecyclerView

class SpeakerServiceActivity : BaseActivity() {
    companion object {
        /**
         * Request code for the bind page; onActivityResult only acts on results carrying this
         * value.
         */
        const val REQ_CODE_BIND = 0x10
    }

    private lateinit var tvTitle: TitleView
    private lateinit var recyclerView: RecyclerView

    /**
     * Built in initView over `mVM.data` itself, so rows change only when the view model edits that
     * list and `dataChanged` triggers a notify.
     */
    private var adapter: SpeakerServiceAdapter? = null
    private val mVM by viewModels<SpeakerServiceVM>()
    private val mHomeVM by viewModels<HomeVM>()


    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate",true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speaker_service)
        setImmersionColor(R.color.white)
        // initView must run before initObserver because the observers write to `tvTitle`, a
        // lateinit that throws if read before assignment.
        initView()
        initObserver()
        // The answer arrives through the `hadBindTaoBao` observer, which sets the right-hand title
        // text.
        mVM.hadBindTaoBao()
        PageManger.onTracePageEnd(this, "onCreate",true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume",true)
        super.onResume()
        // Runs on every resume, including the return from the bind page, so the list is reloaded
        // each time the screen comes back.
        mVM.initData()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume",true)
    }

    private fun initObserver() {
        mVM.hadBindTaoBao.observe(this) {
            // true shows the unbind label and false shows the bind label, so the text always names
            // the action a tap will take.
            val string = SysUtil.getString(if (it) R.string.unbind else R.string.bind)
            tvTitle.setTvRight(string)
        }
        // The signal carries no positions, so the whole list is redrawn.
        mVM.dataChanged.observe(this) { adapter?.notifyDataSetChanged() }
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title_speaker)
        recyclerView = findViewById(R.id.recycler_view)
        adapter = SpeakerServiceAdapter(mVM.data)
        recyclerView.adapter = adapter
        tvTitle.setRightTextListener {
            // A null value, meaning the state has not loaded yet, counts as not bound and opens
            // the bind page.
            if (mVM.hadBindTaoBao.value == true) {
                mVM.unbindTaoBao()
            } else {
                ARouter.getInstance().build("/page/taobao/bind")
                    .navigation(this, REQ_CODE_BIND)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_BIND) {
            // Any result code reaches this call. A missing Intent or missing extra passes null to
            // `bindTaoBao`.
            mVM.bindTaoBao(data?.getStringExtra("AuthCode"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter's cover loads run on the application-scoped Glide manager, which other
        // screens share; only this page's cover is cleared.
        recyclerView.findViewById<View>(R.id.iv_video)?.let { Glide.with(SysUtil.appContext).clear(it) }
    }

    override fun onPause() {
        // Begin and end markers bracket the `super` call, so the traced span covers the
        // framework's own onPause work.
        PageManger.onTracePageBegin(this, "onPause",true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause",true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart",true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart",true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }


}
