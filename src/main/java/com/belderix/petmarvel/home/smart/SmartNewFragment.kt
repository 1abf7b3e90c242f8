/*
 * Shows the smart-home tab: a banner carousel, a two-column grid of the user's bound devices with
 * inline video preview, and a grid of virtual devices shown next to the add-device entry. All data
 * comes from the activity-scoped HomeVM. The fragment triggers loads in the VM and redraws when
 * the VM's LiveData flags change, reading the VM's shared lists directly. A VM timer drives
 * periodic reloads through the timeout observer. It runs while the fragment is resumed and stops
 * on pause. EventBus events from elsewhere also trigger reloads, and PlayVideoUtils is a singleton
 * whose lifecycle this fragment forwards.
 */
package com.belderix.petmarvel.home.smart

import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.event.RefreshMyDeviceEvent
import com.belderix.library.bean.event.RefreshMyDeviceItem
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.dialog.DialogDeviceHomeAddFoods
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.CoroutineCountDownManager
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.library.util.lv.PlayVideoUtils
import com.belderix.library.widget.banner.CustomDrawableIndicator
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.FragmentHomeSmartNewBinding
import com.belderix.petmarvel.home.HomeFragment
import com.belderix.petmarvel.home.HomeVM
import com.belderix.petmarvel.home.smart.adapter.DeviceBindNew2Adapter
import com.belderix.petmarvel.home.smart.adapter.DeviceVirtualAdapter
import com.belderix.petmarvel.home.smart.adapter.ImageAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SmartNewFragment : BaseFragment() {
    private lateinit var binding: FragmentHomeSmartNewBinding
    /**
     * Nullable because it is built in initRv. The adapter's own callbacks reach it through this
     * field, so they use safe calls.
     */
    private var adapter: DeviceBindNew2Adapter? = null
    private var adapterVirtual: DeviceVirtualAdapter? = null
    private var homeFragment: HomeFragment? = null
    /**
     * These labels are resolved once, when the fragment instance is constructed, not on each view
     * creation.
     */
    private val addDevice = SysUtil.getStringLocal(R.string.homePage_text_addDevice, "homePage_text_addDevice")
    private val welcomeMessage1 = SysUtil.getStringLocal(R.string.homepage_welcomeMessage1, "homepage_welcomeMessage1")
    private val welcomeMessage2 = SysUtil.getStringLocal(R.string.homepage_welcomeMessage2, "homepage_welcomeMessage2")
    private val virtualDevice = SysUtil.getStringLocal(R.string.homepage_title_virtualDevice, "homepage_title_virtualDevice")


    /**
     * Scoped to the activity, so HomeFragment and sibling tabs share the same lists, timer and
     * LiveData.
     */
    internal val mVM: HomeVM by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeSmartNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered only in onDestroy, so events can arrive while the view
        // is paused but still alive.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // The cast requires this fragment to be hosted as a child of HomeFragment; any other
        // parent throws here.
        homeFragment = parentFragment as HomeFragment
        initView()
        initBanner()
        initRv()
        initObserver()
        initRefresh()
        // The initial load happens here, which is why onResume skips reloading on the first resume
        // that follows.
        mVM.getBindDevice(true, true)
        mVM.getBanner()
    }

    /**
     * Guards against a duplicate load: the first onResume comes right after onViewCreated already
     * requested the same data.
     */
    private var isFirst = true
    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            mVM.getBindDevice(isRefresh = true)
            mVM.initDeviceBindShowData()
            mVM.getBanner()
        }
        isFirst = false
        PlayVideoUtils.getInstance().onResume()
        // Started on every resume and cancelled in onPause, so polling only runs while the tab is
        // in the foreground.
        mVM.startTime()
    }

    override fun onPause() {
        super.onPause()
        PlayVideoUtils.getInstance().onStop()
        mVM.cancelTime()
    }

    @Subscribe
    fun refreshEvent(event: RefreshMyDeviceEvent) {
        mVM.getBindDevice(isRefresh = true)
    }

    @Subscribe
    fun refreshItemEvent(event: RefreshMyDeviceItem) {
        // Reloads only when the event's iotID belongs to one of the currently bound devices;
        // events for other devices are ignored.
        try {
            mVM.deviceTypeBindData.firstOrNull {
                it.iotid == event.iotID
            }.let {
                if (it != null) {
                    // Resetting the click-play flag before the reload means refreshed cards do not
                    // resume a preview by themselves.
                    PlayVideoUtils.getInstance().isClickPlay = false
                    mVM.getBindDevice(isRefresh = true)
                    if (isResumed) mVM.startTime()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        binding.tvConnectionDevice.text = addDevice
        binding.tvConnectionTitle.text = welcomeMessage1
        binding.tvConnectionContext.text = welcomeMessage2
    }

    private class InitBanner1 : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The corner radius is 24dp converted to pixels, so on a density-3 screen the radius
            // is 72px.
            outline.setRoundRect(
                0,
                0,
                view.width,
                view.height,
                24F * view.resources.displayMetrics.density //View圆角度数
            )
        }
    }

    private fun initBanner() {
        binding.clBanner.outlineProvider = InitBanner1()
        // Without clipToOutline the outline provider only affects shadows, and the banner images
        // would keep square corners.
        binding.clBanner.clipToOutline = true
        // This is re-run after the banner data loads and after the user dismisses the banner, so
        // both branches must leave a consistent state.
        if (mVM.bannerData.size > 0) {
            binding.clBannerOut.visibility = View.VISIBLE
            val indicator = CustomDrawableIndicator(
                context,
                R.drawable.shape_corner2_while50,
                R.drawable.shape_corner2_while
            )

            val adapter = ImageAdapter(mVM.bannerData, true)
            adapter.setOnBannerListener { data, position ->
                activity?.let { mVM.goBannerPage(data, it) }
            }
            // Dismissing saves local banner state, empties the shared list and re-enters
            // initBanner, which then takes the else branch and hides the whole banner block.
            adapter.setOnItemClickListener { data, position ->
                mVM.saveBannerLocalData()
                mVM.bannerData.clear()
                adapter.notifyDataSetChanged()
                initBanner()
            }
            binding.banner.addBannerLifecycleObserver(this).setAdapter(adapter)
                .setIndicator(indicator)

        } else {
            binding.clBannerOut.visibility = View.GONE
        }
    }


    private fun initRv() {
        adapter = DeviceBindNew2Adapter(
            mVM.deviceTypeBindData,
            InitRv1(),
            {
                // The callback order must match DeviceBindNew2Adapter's constructor parameters.
                // This one opens the add-food dialog for the tapped device.
                val confirmDialog = DialogDeviceHomeAddFoods(
                    10,
                    InitRv21(this, it)
                )
                confirmDialog.show(parentFragmentManager, "addFoods")
            },
            {
                // path and index tell the device panel which sub-page to open, here the feed plan.
                it.path = "feedPlan"
                it.isIndex = 1
                ARouter.getInstance().build("/page/main/device/pannel")
                    .withObject("deviceInfo", it).navigation(activity)
            },
            {
                it.path = "privacyMode"
                it.isIndex = 1
                ARouter.getInstance().build("/page/main/device/pannel")
                    .withObject("deviceInfo", it).navigation(activity)
            },
            {
                mVM.goReSettingNet(it)
            },
            {
                mVM.deviceCheckLock(it.iotid, it.device_name, InitRv61(this, it))
            },
            {
                // Locked devices pass through the VM lock check before anything opens; unlocked
                // ones go straight to the device panel.
                if (it.isLock()) {
                    mVM.deviceCheckLock(it.iotid, it.device_name, InitRv71(this, it))
                } else {
                    ARouter.getInstance()
                        .build("/page/main/device/pannel")
                        .withObject("deviceInfo", it)
                        .navigation(activity)
                }

            },
            {
                mVM.showLongClickDialog(parentFragmentManager, it)
            },
            InitRv9(),
            { a, b, c, d ->
                if (a.platform == 0) {
                    PlayVideoUtils.getInstance().setTextureView(
                        b.playerTextureview, a.iotid, c,
                        PlayVideoUtils.CallbackPlayClick {
                            // Tapping the player clears the playing position, and the full refresh
                            // redraws every card as not playing.
                            PlayVideoUtils.getInstance().currentPlayPosition = -1
                            PlayVideoUtils.getInstance().isClickPlay = false
                            adapter?.notifyDataSetChanged()
                        }, { type: Int ->
                            a.new_data_preview?.resettingString1()
                            adapter?.notifyDataSetChanged()
                            // Playback state callback: 0 means video is showing, so the cover
                            // fades out after 300ms; 1 shows the loading spinner; anything else
                            // restores the cover and play button.
                            when (type) {
                                0 -> {
                                    PlayVideoUtils.getInstance().isClickPlay = true
                                    adapter?.notifyDataSetChanged()
                                    b.videoPb.postDelayed({ b.ivBackground.alpha = 0F }, 300)
                                }
                                1 -> {
                                    b.ivPlayPause.visibility = View.GONE
                                    b.ivBackground.alpha = 1F
                                    b.videoPb.visibility = View.VISIBLE
                                    PlayVideoUtils.getInstance().isClickPlay = false
                                }
                                else -> {
                                    b.ivPlayPause.visibility = View.VISIBLE
                                    b.ivBackground.alpha = 1F
                                    b.ivBackground.visibility = View.VISIBLE
                                    PlayVideoUtils.getInstance().isClickPlay = false
                                    b.clTitle.visibility = View.VISIBLE
                                }
                            }
                        })
                } else {
                    // Offline devices on other platforms get no preview at all.
                    if (a.device_online == 1) {
                        // Only one stream plays at a time, so any live stream already running is
                        // stopped before a new one starts.
                        if (PlayVideoUtils.getInstance().currentPlayPosition != -1 && PlayVideoUtils.getInstance().isPlaying()
                        ) {
                            PlayVideoUtils.getInstance().stopLive()
                            PlayVideoUtils.getInstance().resetStatus()
                        }
                        a.new_data_preview?.resettingString1()
                        adapter?.notifyDataSetChanged()
                        // The 500ms delay gives the list refresh above time to rebind before
                        // playback starts on this card.
                        b.root.postDelayed({ d.startPlay() }, 500)
                    }
                }
            }
        )

        binding.rvBindDevice.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvBindDevice.adapter = adapter
        val recycledViewPool = binding.rvBindDevice.recycledViewPool
        // Keeps up to 10 recycled views of view type 0, so scrolling the grid rebinds fewer video
        // cards from scratch.
        recycledViewPool.setMaxRecycledViews(0, 10)
        adapterVirtual = DeviceVirtualAdapter(
            mVM.supportVirtualDeviceData,
            {
                // Virtual device taps reuse the banner navigation in the VM, which needs a
                // non-null context.
                context?.let { it1 -> mVM.goBannerPage(it, it1) }
            },
            InitRv12()
        )
        binding.rvDeviceFalse.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvDeviceFalse.adapter = adapterVirtual

        binding.slConnectionDevice.setOnClickListener {
            ARouter.getInstance()
                .build("/page/device/new/support")
                .navigation()
        }
    }

    private fun initObserver() {
        mVM.deviceBindDataChanged.observe(viewLifecycleOwner) {
            // Rebuilding the display data is skipped while the tab is hidden; onResume and
            // tabSelectBack rebuild it when the tab returns.
            if (isVisible)
                mVM.initDeviceBindShowData()
        }
        mVM.deviceTypeBindDataChanged.observe(viewLifecycleOwner) {
            // Each fresh device list restarts the timer, so the next poll is measured from the
            // latest data.
            mVM.startTime()
            PlayVideoUtils.getInstance().isClickPlay = false
            adapter?.notifyDataSetChanged()
            showUserDeviceUI(mVM.deviceTypeBindData)
        }
        mVM.virtualDeviceDataChanged.observe(viewLifecycleOwner) {
            adapterVirtual?.notifyDataSetChanged()
            showLocalDeviceUI(mVM.supportVirtualDeviceData)
        }

        // Only a true timeout reloads. Restarting the timer here keeps the polling loop going
        // until onPause cancels it.
        mVM.timeout.observe(viewLifecycleOwner) {
            if (it) {
                mVM.getBindDevice(isRefresh = true)
                mVM.startTime()
                homeFragment?.refreshRead()
            }
        }
        mVM.bannerResult.observe(viewLifecycleOwner) {
            if (it) initBanner()
        }
        mVM.deviceAddFoodResult.observe(viewLifecycleOwner) {
            // Shown for every emission, whatever the result value is.
            ToastPet.showShort("加餐中")
        }
    }

    private fun initRefresh() {
        binding.refreshViewSmart.setEnableRefresh(true)
        binding.refreshViewSmart.setEnableLoadMore(false)
        binding.refreshViewSmart.setOnRefreshListener {
            mVM.getBindDevice(isRefresh = true)
            homeFragment?.refreshRead()
            // The spinner is closed right away; the reload finishes later through the
            // deviceTypeBindDataChanged observer.
            binding.refreshViewSmart.finishRefresh()
        }
    }

    /**
     * 用户自己的设备是否显示
     */
    private fun showUserDeviceUI(data: List<DeviceBindInfoRes>) {
        // An empty list swaps the grid for the no-data panel and its spacer.
        if (data.isNotEmpty()) {
            binding.rvBindDevice.visibility = View.VISIBLE
            binding.clNoData.visibility = View.GONE
            binding.viewNoDataSpace.visibility = View.GONE
        } else {
            binding.rvBindDevice.visibility = View.GONE
            binding.clNoData.visibility = View.VISIBLE
            binding.viewNoDataSpace.visibility = View.VISIBLE
        }
    }

    /**
     * 显示虚拟设备是否显示
     */
    private fun showLocalDeviceUI(data: List<DeviceSupportRes>) {
        // The section title is set only when there is at least one virtual device to show.
        if (data.isNotEmpty()) {
            binding.clDeviceFalse.visibility = View.VISIBLE
            binding.tvDeviceTitle.text = virtualDevice
        } else {
            binding.clDeviceFalse.visibility = View.GONE
        }
    }


    override fun tabSelectBack() {
        super.tabSelectBack()
        // Does nothing when the tab is re-selected while hidden; in that case onResume handles the
        // reload.
        if (isVisible) {
            mVM.getBindDevice(isRefresh = true)
            mVM.startTime()
            mVM.getBanner()
            homeFragment?.refreshRead()
        }

    }

    override fun onStop() {
        super.onStop()
        // The video is stopped both here and in onPause, so leaving the screen by either path
        // stops playback.
        PlayVideoUtils.getInstance().onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Releases the shared player and the timer. cancelAllCountDown cancels every countdown the
        // manager holds, not only ones started from this screen.
        PlayVideoUtils.getInstance().onDestroy()
        mVM.cancelTime()
        CoroutineCountDownManager.cancelAllCountDown()
    }
}
