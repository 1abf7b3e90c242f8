/*
 * Shows the user's bound devices in a two-column grid, with inline video previews, and keeps that
 * list fresh while the screen is in front. The data comes from the activity-scoped HomeVM. When
 * deviceBindDataChanged fires while the fragment is visible, the fragment asks the view model to
 * rebuild deviceTypeBindData. Each change of that list then toggles the empty state and redraws
 * the grid. startTime and cancelTime follow onResume and onPause, and each timeout refetches and
 * restarts the timer, so refreshes repeat only while resumed. An EventBus subscription lasts from
 * onCreateView to onDestroy.
 */
package com.belderix.petmarvel.home.smart.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.event.RefreshMyDeviceItem
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.lv.PlayVideoUtils
import com.belderix.petmarvel.databinding.ItemHomeDeviceNewBinding
import com.belderix.petmarvel.home.HomeVM
import com.belderix.petmarvel.home.smart.adapter.DeviceBindNewAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DeviceNewFragment : BaseFragment() {
    private lateinit var binding: ItemHomeDeviceNewBinding
    private var adapter: DeviceBindNewAdapter? = null
    private val mVM: HomeVM by activityViewModels()
    /**
     * Lets the first onResume skip the refetch; every later resume reloads the devices before
     * restarting the timer.
     */
    private var isFirst = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemHomeDeviceNewBinding.inflate(inflater, container, false)
        // onCreateView can run again for the same instance while it is still registered, and
        // EventBus throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRv()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            mVM.getBindDevice()
            mVM.initDeviceBindShowData()
        }
        isFirst = false
        PlayVideoUtils.getInstance().onResume()
        mVM.startTime()
    }

    override fun onPause() {
        super.onPause()
        PlayVideoUtils.getInstance().onStop()
        mVM.cancelTime()
    }

    /**
     * Uses the default POSTING mode, so it runs on the poster's thread. It refreshes only when the
     * event's iotID matches a bound device, and the return stops after the first match so one
     * fetch is made.
     */
    @Subscribe
    fun refreshItemEvent(refreshMyDeviceItem: RefreshMyDeviceItem) {
        try {
            for (item in mVM.deviceTypeBindData) {
                if (item.iotid == refreshMyDeviceItem.iotID) {
                    PlayVideoUtils.getInstance().isClickPlay = false
                    mVM.getBindDevice()
                    mVM.startTime()
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initRv() {
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A device_type 4 item fills both columns. For example, types [1, 4, 2] give spans
                // 1, 2, 1. The size check makes positions past the list's end fall back to 1.
                return if (position <= mVM.deviceTypeBindData.size - 1
                    && mVM.deviceTypeBindData[position].device_type == 4
                ) {
                    2
                } else 1
            }
        }
        // In order, the callbacks do nothing, open the device panel with the item passed as
        // deviceInfo, show the view model's long-click dialog, and bind a row's texture view to
        // the player by iotid and position.
        adapter = DeviceBindNewAdapter(
            mVM.deviceTypeBindData, {
            },
            {
                ARouter.getInstance().build("/page/main/device/pannel")
                    .withObject("deviceInfo", it).navigation()
            }, {
                mVM.showLongClickDialog(parentFragmentManager, it)
            }, { baseData, layoutBinding, layoutPosition ->
                PlayVideoUtils.getInstance()
                    .setTextureView(
                        layoutBinding.playerTextureview,
                        baseData.iotid,
                        layoutPosition,
                        { }) { playType ->
                        adapter?.notifyDataSetChanged()
                        // The whole list is redrawn before each state branch. isClickPlay is set
                        // true only in the playing state.
                        when (playType) {
                            // Loading
                            1 -> {
                                layoutBinding.ivPlayPause.visibility = View.GONE
                                layoutBinding.ivBackground.visibility = View.VISIBLE
                                layoutBinding.videoPb.visibility = View.VISIBLE
                                layoutBinding.ivBackground.alpha = 1f
                                PlayVideoUtils.getInstance().isClickPlay = false
                            }
                            // Playing
                            0 -> {
                                layoutBinding.ivPlayPause.visibility = View.GONE
                                layoutBinding.videoPb.visibility = View.GONE
                                PlayVideoUtils.getInstance().isClickPlay = true
                                adapter?.notifyDataSetChanged()
                                // The cover image stays opaque for 500 ms after playback starts,
                                // then turns transparent. The loading and stopped states set it
                                // back to fully opaque.
                                layoutBinding.videoPb.postDelayed({
                                    layoutBinding.ivBackground.alpha = 0f
                                }, 500)
                            }
                            // Stopped
                            else -> {
                                layoutBinding.ivPlayPause.visibility = View.VISIBLE
                                layoutBinding.videoPb.visibility = View.GONE
                                layoutBinding.ivBackground.alpha = 1f
                                PlayVideoUtils.getInstance().isClickPlay = false
                            }
                        }
                    }
            }
        )
        binding.rvBindDevice.layoutManager = gridLayoutManager
        binding.rvBindDevice.adapter = adapter
        binding.slAddDevice.setOnClickListener {
            ARouter.getInstance().build("/page/device/new/support").navigation()
        }
    }

    private fun initObserver() {
        // Only the tab currently shown rebuilds its display data when the bound list changes.
        mVM.deviceBindDataChanged.observe(viewLifecycleOwner) {
            //判断是否是当前频道
            if (isVisible) {
                mVM.initDeviceBindShowData()
            }
        }
        mVM.deviceTypeBindDataChanged.observe(viewLifecycleOwner
        ) {
            mVM.startTime()
            showUI(mVM.deviceTypeBindData)
            //Reset video playback status
            PlayVideoUtils.getInstance().isClickPlay = false
            adapter?.notifyDataSetChanged()
        }
        // Refetching and restarting the timer here makes a polling loop. It ends when onPause or
        // onDestroy calls cancelTime.
        mVM.timeout.observe(viewLifecycleOwner) {
            mVM.getBindDevice()
            mVM.startTime()
        }
    }

    private fun showUI(deviceTypeBindData: List<DeviceBindInfoRes>) {
        // An empty list hides the grid and shows the clNoData placeholder instead.
        if (deviceTypeBindData.isNotEmpty()) {
            binding.rvBindDevice.visibility = View.VISIBLE
            binding.clNoData.visibility = View.GONE
        } else {
            binding.rvBindDevice.visibility = View.GONE
            binding.clNoData.visibility = View.VISIBLE
        }
    }

    override fun tabSelectBack() {
        super.tabSelectBack()
        // Refreshes only if this fragment is visible when its tab is selected again.
        if (isVisible) {
            mVM.getBindDevice()
            mVM.startTime()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the player again on stop, besides onPause, so it is stopped whichever lifecycle
        // callback comes first.
        PlayVideoUtils.getInstance().onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreateView. The player is released and the timer
        // cancelled only when the fragment itself is destroyed, not when its view is.
        EventBus.getDefault().unregister(this)
        PlayVideoUtils.getInstance().onDestroy()
        mVM.cancelTime()
    }
}
