/*
 * Shows the user's bound devices in a list backed by HomeVM's shared deviceTypeBindData; tapping a
 * row opens a device panel and long-pressing opens a dialog. The view model changes the list and
 * signals through three LiveData fields, and the observers either redraw every row, redraw one row
 * or ask for a rebuild. EventBus online-status events update the matching item and redraw only its
 * row.
 */
package com.belderix.petmarvel.home.smart.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.event.RefreshMyDeviceItem
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseFragment
import com.belderix.petmarvel.databinding.ItemHomeDeviceBinding
import com.belderix.petmarvel.home.HomeVM
import com.belderix.petmarvel.home.smart.adapter.DeviceBindAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DeviceFragment : BaseFragment() {
    private lateinit var binding: ItemHomeDeviceBinding
    private val mVM: HomeVM by activityViewModels()
    private var adapter: DeviceBindAdapter? = null
    /**
     * Lets the first onResume skip the rebuild; every later resume rebuilds the shown data.
     */
    private var isFirst = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemHomeDeviceBinding.inflate(inflater, container, false)
        // The guard avoids registering twice when the view is recreated for the same fragment
        // instance, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vDeviceAdd.onClick {
            ARouter.getInstance().build("/page/device/new/support").navigation()
        }
        initRv()
        initObserver()
    }

    @Subscribe
    fun refreshItemEvent(event: RefreshMyDeviceItem) {
        // If no item has the event's iotID, the handler returns without redrawing anything.
        try {
            // 判断刷新条目是否存在
            val findItem =
                mVM.deviceTypeBindData.find { deviceBindInfoRes -> deviceBindInfoRes.iotid == event.iotID }
                    ?: return
            val position = mVM.deviceTypeBindData.indexOf(findItem)
            findItem.device_online = event.statusImpl()
            adapter?.let {
                it.notifyItemChanged(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initRv() {

        // A tap opens the panel with the whole item, except for items of type 1.
        adapter = DeviceBindAdapter(mVM.deviceTypeBindData, {
            if (it.type != 1) {
                ARouter.getInstance().build("/page/main/device/pannel")
                    .withObject("deviceInfo", it).navigation()
            }
        }) {
            //长按弹出对话框
            mVM.showLongClickDialog(parentFragmentManager, it)
        }
        binding.rvBindDevice.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            mVM.initDeviceBindShowData()
        }
        isFirst = false
    }

    private fun initObserver() {
        // Only rebuilds while visible; a hidden fragment catches up on its next onResume.
        mVM.deviceBindDataChanged.observe(viewLifecycleOwner) {
            //当前fragment显示的时候更新数据
            if (isVisible) mVM.initDeviceBindShowData()
        }

        mVM.deviceTypeBindDataChanged.observe(viewLifecycleOwner) {
            showUI(mVM.deviceTypeBindData)
            adapter?.notifyDataSetChanged()
        }
        // The emitted value is the index of the changed row.
        mVM.deviceIndexBindDataChanged.observe(viewLifecycleOwner) {
            adapter?.notifyItemChanged(it)
        }
    }

    private fun showUI(data: MutableList<DeviceBindInfoRes>) {
        // The add-device group is hidden when the list has items and shown when it is empty.
        val isEmpty = data.isNotEmpty()
        if (isEmpty) {
            binding.groupBindAdd.visibility = View.GONE
        } else {
            binding.groupBindAdd.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
