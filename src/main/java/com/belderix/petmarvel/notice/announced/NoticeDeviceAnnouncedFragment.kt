/*
 * Shows announcements on a pull-to-refresh list backed by NoticeDeviceVipVM, whose totalPushData
 * list goes to the adapter by reference. Pull-to-refresh, load-more and a
 * RefreshClearNoticeInfoEvent from EventBus all request data with argument 2. The view model then
 * emits dataChanged, and the observer ends the loading animations, redraws the list and toggles
 * the empty text. Tapping a row passes its action and click_url to the view model with the host
 * activity.
 */
package com.belderix.petmarvel.notice.announced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.belderix.library.bean.event.RefreshClearNoticeInfoEvent
import com.belderix.library.ui.BaseFragment
import com.belderix.petmarvel.databinding.FragmentNoticeAnnouncedBinding
import com.belderix.petmarvel.notice.NoticeNewActivity
import com.belderix.petmarvel.notice.vip.NoticeDeviceVipVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NoticeDeviceAnnouncedFragment : BaseFragment() {

    private lateinit var binding: FragmentNoticeAnnouncedBinding
    private val mVM: NoticeDeviceVipVM by viewModels()
    private var adapter: NoticeDeviceAnnouncedAdapter? = null
    private var noticeNewActivity: NoticeNewActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNoticeAnnouncedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a NoticeNewActivity; any other host makes this cast throw.
        noticeNewActivity = activity as NoticeNewActivity
        // The check is needed because onViewCreated runs again when the view is recreated, while
        // this instance stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView()
        initObserver()
        mVM.refresh(2)
    }


    private fun initView() {
        binding.refreshViewAnnounced.setEnableLoadMore(true)
        binding.refreshViewAnnounced.setEnableRefresh(true)
        binding.refreshViewAnnounced.setOnRefreshListener {
            mVM.refresh(2)
            noticeNewActivity?.refreshUnReadMsg()
        }
        binding.refreshViewAnnounced.setOnLoadMoreListener {
            mVM.loadMore(2)
        }
        adapter = NoticeDeviceAnnouncedAdapter(mVM.totalPushData,{bean,_ ->
            activity?.let {
                mVM.goAdvertisePage(bean.action,bean.click_url,it)
            }
        },{})
        binding.rvAnnounced.adapter = adapter
    }

    private fun initObserver() {
        mVM.dataChanged.observe(viewLifecycleOwner) {
            binding.refreshViewAnnounced.finishRefresh()
            binding.refreshViewAnnounced.finishLoadMore()
            // Both finish calls run whichever load was active. The list redraws only when the
            // emitted value is true, but the empty text is rechecked on every emission.
            if (it) adapter?.notifyDataSetChanged()
            if (mVM.totalPushData.isNullOrEmpty()) {
                binding.tvEmpty.isVisible = true
            } else {
                binding.tvEmpty.isVisible = false
            }
        }
    }

    @Subscribe
    fun refreshEvent(event: RefreshClearNoticeInfoEvent){
        mVM.refresh(2)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
