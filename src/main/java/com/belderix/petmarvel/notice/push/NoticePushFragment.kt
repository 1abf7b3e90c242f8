/*
 * Shows push notices in a refreshable list with an edit toggle, a select-all box and a delete
 * button. Selection mode lives in the activity-scoped NoticeVM, while list data and paging live in
 * this fragment's NoticePushVM. onViewCreated sets up clicks, then the list, then observers, and
 * only then starts the first refresh. Each dataChanged event stops the refresh and load-more
 * indicators, redraws the adapter and toggles the empty view.
 */
package com.belderix.petmarvel.notice.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.decoration.HoverItemDecoration
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.FragmentNoticeBinding
import com.belderix.petmarvel.notice.NoticeVM

/**
 * 推送消息
 */
class NoticePushFragment : BaseFragment() {
    private lateinit var binding: FragmentNoticeBinding
    private val mVM by viewModels<NoticePushVM>()
    /**
     * Scoped to the hosting activity, so its isSelecting state is shared beyond this fragment.
     */
    private val mNoticeVM by activityViewModels<NoticeVM>()
    private var adapter: NoticePushAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNoticeBinding.inflate(inflater, container, false)
        binding.vm = mNoticeVM
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvShareTitle.text =
            SysUtil.getString(R.string.notifCenterDevice_text_notification)
        initClick()
        initRv()
        initObserver()
        mVM.refresh()
    }

    private fun initClick() {
        binding.ivShareEdit.onClick {
            // A null value counts as false, so the first tap turns selection mode on.
            mNoticeVM.isSelecting.value = !(mNoticeVM.isSelecting.value ?: false)
        }

        // Sends the current selection mode together with the box's new checked state.
        binding.cbSelectAll.setOnCheckedChangeListener { _, b ->
            mVM.dealData(mNoticeVM.isSelecting.value ?: false, b)
        }

        binding.tvDelete.onClick {
            mVM.deletePushRecords(parentFragmentManager)
        }
    }

    private fun initObserver() {
        mVM.dataChanged.observe(viewLifecycleOwner) {
            binding.refreshViewShare.finishLoadMore()
            binding.refreshViewShare.finishRefresh()
            adapter?.notifyDataSetChanged()
            if (mVM.data.isNullOrEmpty()) {
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.tvEmpty.visibility = View.GONE
            }
        }

        mNoticeVM.isSelecting.observe(viewLifecycleOwner) {
            // On each change of selection mode, passes null in place of a checkbox state.
            mVM.dealData(mNoticeVM.isSelecting.value ?: false, null)
        }

        mVM.cancelSelect.observe(viewLifecycleOwner) {
            // Clearing isSelecting also fires the isSelecting observer above, which calls dealData
            // again.
            mNoticeVM.isSelecting.value = false
        }
    }

    private fun initRv() {
        binding.refreshViewShare.setEnableLoadMore(true)
        binding.refreshViewShare.setEnableRefresh(true)
        binding.refreshViewShare.setOnRefreshListener { mVM.refresh() }
        binding.refreshViewShare.setOnLoadMoreListener { mVM.loadMore() }

        // The adapter is given mVM.data once; later changes reach the screen only through
        // notifyDataSetChanged.
        adapter = NoticePushAdapter(mVM.data)
        binding.rvShareTogether.adapter = adapter
        binding.rvShareTogether.addItemDecoration(
            HoverItemDecoration(
                requireContext(),
                false
            ) {
                // Maps an item position to that item's date text, or an empty string when there is
                // no data.
                return@HoverItemDecoration if (mVM.data.isNullOrEmpty()) "" else mVM.data!![it].getDateImp()
            }
        )
    }
}
