/*
 * Shows NoticeShareVM's share notices in a list with pull-to-refresh and load-more, where each row
 * can be accepted or refused. onViewCreated builds the views and adapter, then starts observing,
 * then requests page 1, so the adapter exists before any result arrives. The adapter reads the
 * view model's own shareData list, so each change only needs notifyDataSetChanged.
 */
package com.belderix.petmarvel.notice.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.belderix.library.bean.iot.res.DeviceShareBean
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseFragment
import com.belderix.library.widget.decoration.HoverItemDecoration
import com.belderix.petmarvel.databinding.FragmentNoticeShareBinding

class NoticeShareFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the list and page number outlive a recreated
     * view.
     */
    private val mVM: NoticeShareVM by viewModels()
    private lateinit var binding: FragmentNoticeShareBinding


    private var adapter: NoticeShareAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNoticeShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initObserver()
        mVM.getShareNotice()
    }


    private fun initObserver() {
        // Every result, success or failure, ends both loading indicators.
        mVM.shareDataChanged.observe(viewLifecycleOwner) {
            binding.refreshViewShare.finishLoadMore()
            binding.refreshViewShare.finishRefresh()
            if (it){
                // False means the fetch failed and the list is unchanged, so only the indicators
                // and empty state are updated.
                adapter?.notifyDataSetChanged()
            }

            // Shows either the empty text or the clear button, never both.
            if (mVM.shareData.isEmpty()){
                binding.tvEmpty.visibility = View.VISIBLE
                binding.tvClear.visibility = View.GONE
            }else{
                binding.tvEmpty.visibility = View.GONE
                binding.tvClear.visibility = View.VISIBLE
            }
        }
    }

    private fun initView(view: View){
        // Stays visible until the first result shows an empty list.
        binding.tvClear.visibility = View.VISIBLE
        binding.tvClear.onClick {
            mVM.clearShareNotice()
        }


        binding.refreshViewShare.setEnableLoadMore(true)
        binding.refreshViewShare.setEnableRefresh(true)
        binding.refreshViewShare.setOnRefreshListener {
            mVM.refresh()
        }
        binding.refreshViewShare.setOnLoadMoreListener {
            mVM.loadMore()
        }

        // Items of type 1 go to the Ebo handlers; all others call agreeOrRefuse with 1 to accept
        // and 0 to refuse.
        adapter = NoticeShareAdapter(mVM.shareData, {
            if (it.type == 1) {
                mVM.agreeEbo(it)
            } else {
                mVM.agreeOrRefuse(it, 1)
            }
        }, {
            if (it.type == 1) {
                mVM.refuseEbo(it)
            } else {
                mVM.agreeOrRefuse(it, 0)
            }
        }) {}
        binding.rvShareTogether.adapter = adapter
        // The header label for a row is its gmtCreateIml(); the empty check avoids indexing an
        // empty list.
        binding.rvShareTogether.addItemDecoration(
            HoverItemDecoration(
                requireContext(),
                false
            ) { position -> if (mVM.shareData.isEmpty()) "" else mVM.shareData[position].gmtCreateIml() })
    }
}
