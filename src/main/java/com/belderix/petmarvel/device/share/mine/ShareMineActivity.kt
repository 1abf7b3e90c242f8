/*
 * Shows the users a device is shared with as a paged, refreshable list, and lets users be added or
 * removed. onCreate wires the list and its observer before asking ShareMineVM for data, so the
 * first result always has a listener. Pull-to-refresh and load-more are passed straight to the
 * ViewModel. The adapter reads the ViewModel's own list, so each change only needs a repaint.
 */
package com.belderix.petmarvel.device.share.mine

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.iot.res.BindByDevBean
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.JsonUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityShareMineBinding

/**
 * Description : 共享用户
 * * */

class ShareMineActivity : BaseActivity() {
    private val mVM: ShareMineVM by viewModels()
    private lateinit var binding: ActivityShareMineBinding
    private var adapter: ShareMineAdapter? = null

    // Injected from the "deviceInfo" extra by ShareMineActivity$$ARouter$$Autowired
    @JvmField
    var deviceInfo: DeviceBindInfoRes? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareMineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        initRv()
        initView()
        // deviceInfo must reach the ViewModel before getShareDevice runs; when it is null, no
        // request is made and the list stays empty.
        mVM.initDeviceInfo(deviceInfo)
        mVM.getShareDevice()
    }

    private fun initView() {
        binding.tvTitleShareMine.setTvTitle(deviceInfo?.name ?: "")
        binding.tvShareAdd.onClick {
            deviceInfo?.let {
                // Sends the device's iotid as a one-element JSON array under "iots"; the click
                // does nothing while deviceInfo is null.
                ARouter.getInstance().build("/page/share/add")
                    .withString("iots", JsonUtil.toJson(listOf(it.iotid)))
                    .navigation()
            }
        }
        binding.refreshShareMine.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener { mVM.refresh() }
            setOnLoadMoreListener { mVM.loadMore() }
        }
    }

    private fun initRv() {
        adapter = ShareMineAdapter(mVM.bindBeanData) { bean: BindByDevBean ->
            mVM.deleteShareUser(supportFragmentManager, bean)
        }
        binding.rvShareMine.adapter = adapter
        mVM.bindBeanDataChanged.observe(this) {
            // Both indicators stop on every signal, because false also marks a failed load or the
            // end of the pages.
            binding.refreshShareMine.finishRefresh()
            binding.refreshShareMine.finishLoadMore()
            if (it) {
                // A full repaint is used because the ViewModel may have replaced the whole list
                // (page 1) or appended a page.
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
