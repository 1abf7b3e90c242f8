/*
 * Shows the paged type-1 notification list inside a pull-to-refresh layout hosted by
 * NoticeNewActivity. Loading starts when the view is created. Pulling down reloads page 1 and
 * calls the activity's refreshUnReadMsg, pulling up asks for the next page, and a
 * RefreshClearNoticeInfoEvent also reloads page 1. Each result arrives through the view model's
 * dataChanged, which ends both spinners, redraws the list and toggles the empty text.
 */
package com.belderix.petmarvel.notice.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.belderix.library.bean.event.RefreshClearNoticeInfoEvent
import com.belderix.library.ui.BaseFragment
import com.belderix.petmarvel.databinding.FragmentNoticeVipBinding
import com.belderix.petmarvel.notice.NoticeNewActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NoticeDeviceVipFragment : BaseFragment() {

    private lateinit var binding: FragmentNoticeVipBinding
    private val mVM: NoticeDeviceVipVM by viewModels()
    private var adapter: NoticeDeviceVipAdapter? = null
    private var noticeNewActivity: NoticeNewActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNoticeVipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be NoticeNewActivity, or this cast throws.
        noticeNewActivity = activity as NoticeNewActivity
        // The check stops a second registration when the view is created again while the same
        // fragment instance survives.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView()
        initObserver()
        mVM.refresh(1)
    }


    private fun initView() {

        binding.refreshViewVip.setEnableLoadMore(true)
        binding.refreshViewVip.setEnableRefresh(true)
        binding.refreshViewVip.setOnRefreshListener {
            mVM.refresh(1)
            noticeNewActivity?.refreshUnReadMsg()
        }
        binding.refreshViewVip.setOnLoadMoreListener {
            mVM.loadMore(1)
        }

        // The adapter gets the view model's own list, so it sees every page the view model appends
        // or clears. A tap opens the page given by the entry's action and click_url, and is
        // skipped when the fragment has no activity.
        adapter = NoticeDeviceVipAdapter(
            mVM.totalPushData,
            { bean, position ->
                run {
                    activity?.let {
                        mVM.goAdvertisePage(
                            bean.action, bean.click_url,
                            it
                        )
                    }
                }
            },
            {

            })
        binding.rvVip.adapter = adapter

    }

    private fun initObserver() {

        mVM.dataChanged.observe(viewLifecycleOwner) {
            // Both spinners are stopped because the same signal answers refresh and load more
            // alike.
            binding.refreshViewVip.finishRefresh()
            binding.refreshViewVip.finishLoadMore()

            if (it) {
                adapter?.notifyDataSetChanged()
            }

            binding.tvEmpty.visibility = if (mVM.totalPushData.isEmpty()) View.VISIBLE else View.GONE
        }

    }

    @Subscribe
    fun refreshEvent(event: RefreshClearNoticeInfoEvent) {
        mVM.refresh(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
