/*
 * Hosts the device notification list by building the adapter over the view model's push data and
 * connecting pull-to-refresh and load-more to the view model. It reacts to two LiveData signals,
 * one for list changes and one for opening a device panel. It also reloads when a
 * RefreshClearNoticeInfoEvent is posted on the default EventBus. It must live inside
 * NoticeNewActivity, since the activity is cast to that type when the view is created.
 */
package com.belderix.petmarvel.notice.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.event.RefreshClearNoticeInfoEvent
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.FragmentNoticeDeviceBinding
import com.belderix.petmarvel.notice.NoticeNewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NoticeDeviceNewFragment : BaseFragment() {

    private var noticeNewActivity: NoticeNewActivity? = null

    private lateinit var binding: FragmentNoticeDeviceBinding

    private val mVM: NoticeDeviceNewVM by viewModels()

    private var adapter: NoticeDeviceNewAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNoticeDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noticeNewActivity = activity as NoticeNewActivity
        // The check keeps a recreated view from registering the same subscriber twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // initView runs before initObserver and the first refresh, so the adapter exists when the
        // first dataChanged value is delivered.
        initView()
        initObserver()
        mVM.refresh()
    }

    private fun initView() {
        binding.refreshViewDevice.setEnableLoadMore(true)
        binding.refreshViewDevice.setEnableRefresh(true)
        // A pull to refresh also asks the activity to update its unread count.
        binding.refreshViewDevice.setOnRefreshListener {
            mVM.refresh()
            noticeNewActivity?.refreshUnReadMsg()
        }
        binding.refreshViewDevice.setOnLoadMoreListener {
            mVM.loadMore()
        }
        adapter = NoticeDeviceNewAdapter(mVM.totalPushData, mVM.getPkProductImg(), { res, position ->
            if (res.id != -1) {
                mVM.goDevicePanel(res.pk, res.iotid)
            }

        }, { res ->
            mVM.agreeOrRefuse(res, 1)
        })
        binding.rvDevice.adapter = adapter
    }

    private fun initObserver() {
        // Both the refresh and load-more indicators are stopped on every signal, and the list is
        // redrawn only when the value is true. The empty hint follows whether totalPushData has
        // items.
        mVM.dataChanged.observe(viewLifecycleOwner, {
            binding.refreshViewDevice.finishRefresh()
            binding.refreshViewDevice.finishLoadMore()
            if (it) adapter?.notifyDataSetChanged()
            if (mVM.totalPushData.isNullOrEmpty()) {
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.tvEmpty.visibility = View.GONE
            }
        })

        mVM.deviceDataChange.observe(viewLifecycleOwner, {
            // Navigates to the device panel with deviceData only when the signal is true and data
            // is present; otherwise a device-unbound toast is shown.
            if (it && mVM.deviceData != null) {
                ARouter.getInstance().build("/page/main/device/pannel")
                    .withObject("deviceInfo", mVM.deviceData)
                    .navigation(activity)
            } else {
                ToastPet.showLang(SysUtil.getString(R.string.notification_toast_deviceUnbind))
            }

        })
    }

    @Subscribe
    fun refreshEvent(event: RefreshClearNoticeInfoEvent) {
        mVM.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
