/*
 * Shows device notices in a refreshable, paged list with a selection mode. NoticeDeviceVM owns the
 * list and paging, while NoticeVM is shared with the activity and holds the isSelecting flag.
 * Changing selection mode anywhere in the activity therefore reaches dealData here. View setup
 * runs before mVM.refresh(), so the adapter and observers exist when the first dataChanged
 * arrives.
 */
package com.belderix.petmarvel.notice.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.decoration.HoverItemDecoration
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.FragmentNoticeBinding
import com.belderix.petmarvel.notice.NoticeVM

class NoticeDeviceFragment : BaseFragment() {
    private val mVM: NoticeDeviceVM by viewModels()
    private val mNoticeVM: NoticeVM by activityViewModels()
    private lateinit var binding: FragmentNoticeBinding
    private var adapter: NoticeDeviceAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNoticeBinding.inflate(inflater, container, false).apply {
            vm = mNoticeVM
            // The layout's LiveData bindings follow the view's lifecycle, not the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvShareTitle.text = SysUtil.getString(R.string.notifCenterDevice_title_device)
        initClick()
        initRv()
        initObserver()
        mVM.refresh()
    }

    private fun initClick() {
        binding.ivShareEdit.onClick {
            // A null flag counts as false, so the first tap enters selection mode.
            mNoticeVM.isSelecting.value = !(mNoticeVM.isSelecting.value?:false)
        }
        // Also fires when the checkbox is checked or unchecked in code, not only on user taps.
        binding.cbSelectAll.setOnCheckedChangeListener { button, b ->
            mVM.dealData(mNoticeVM.isSelecting.value?:false, b)
        }
        binding.tvDelete.onClick {
            mVM.deleteRecord(parentFragmentManager)
        }
        binding.tvReadAll.onClick {
            mVM.allRead()
        }
    }

    private fun initObserver() {
        mVM.dataChanged.observe(viewLifecycleOwner) {
            binding.refreshViewShare.finishLoadMore()
            binding.refreshViewShare.finishRefresh()
            // The adapter reads mVM.data directly, so each change must be followed by a full
            // redraw; any running refresh or load-more indicator is stopped first.
            adapter?.notifyDataSetChanged()
            if (mVM.data.isNullOrEmpty()) {
                binding.tvEmpty.isVisible = true
            } else {
                binding.tvEmpty.isVisible = false
            }
        }
        mNoticeVM.isSelecting.observe(viewLifecycleOwner) {
            // Passes null rather than a select-all state, so dealData can tell a mode change from
            // a select-all toggle.
            mVM.dealData(mNoticeVM.isSelecting.value?:false, null)
        }
        mVM.cancelSelect.observe(viewLifecycleOwner) {
            // Setting the flag to false also triggers the isSelecting observer above.
            mNoticeVM.isSelecting.value = false
        }
        mVM.singleRead.observe(viewLifecycleOwner) {
            // The emitted value is the index of the one row to redraw.
            adapter?.notifyItemChanged(it)
        }
    }

    private fun initRv() {
        binding.refreshViewShare.setEnableLoadMore(true)
        binding.refreshViewShare.setEnableRefresh(true)
        binding.refreshViewShare.setOnRefreshListener { mVM.refresh() }
        binding.refreshViewShare.setOnLoadMoreListener { mVM.loadMore() }
        // Shares mVM.data with the view model; every tap runs checkSelect before modifyRead.
        adapter = NoticeDeviceAdapter(mVM.data) { bean, i ->
            mVM.checkSelect()
            mVM.modifyRead(bean, i)
        }
        binding.rvShareTogether.adapter = adapter
        binding.rvShareTogether.addItemDecoration(HoverItemDecoration(requireContext(), false) {
            // Returns an empty label instead of indexing into an empty list.
            if (mVM.data.isNullOrEmpty()) {
                ""
            } else {
                mVM.data[it].gmtCreateImpl()
            }
        })
    }

}
