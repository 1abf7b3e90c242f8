/*
 * Plays a camera's cloud-stored recordings in an HlsPlayer and decides, from the shared
 * VideoBackVM's storage and order data, whether to list recordings, offer free storage or payment,
 * or show an empty state. initData's observers chain the requests: storage status leads to a day
 * list, choosing a day calls mVM.refresh, the returned events fill cloudListEventS, and picking an
 * event fetches its vodList, whose first fileName becomes the player source and currentFileName.
 * Player state and error callbacks drive the overlay views and a bounded retry loop built from
 * playLive, retryCount and mResumed. While playing, a one-thread scheduler refreshes a bitrate
 * label every 500 ms.
 */
package com.belderix.petmarvel.camera.videoback.cloud

import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Outline
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.aliyun.iotx.linkvisual.media.video.player.HlsPlayer
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView
import com.bumptech.glide.Glide
import com.belderix.library.bean.iot.res.EventTwoBean
import com.belderix.library.bean.iot.res.LVCloudDownLoadBean
import com.belderix.library.bean.local.TimeBean
import com.belderix.library.bean.res.LVBuyCloudStorageGetBean
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.FileSaveUtil
import com.belderix.library.util.SaveUtils
import com.belderix.library.util.SizeUtils
import com.belderix.library.util.TimeUtcUtil
import com.belderix.library.util.lv.NetWorkChangeListener
import com.belderix.library.util.lv.NetWorkStateReceiver
import com.belderix.library.util.lv.NetworkStateEnum
import com.belderix.library.util.lv.NetworkUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.videoback.BackHandleInterface
import com.belderix.petmarvel.camera.videoback.VideoBackActivity
import com.belderix.petmarvel.databinding.FragmentVideobackCloudBinding
import com.belderix.petmarvel.receiver.NetStatusRev
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Expects VideoBackActivity as host: most handlers cast activity to it without checking, and the
 * activity supplies deviceInfo, payment, system UI control and the Wi-Fi observer registration.
 */
class LVCloudFragment : BaseFragment() {
    /**
     * activityViewModels returns the VideoBackVM scoped to the host activity, so its LiveData
     * outlives this fragment's view and is shared with the activity.
     */
    private val mVM: VideoBackVM by activityViewModels()
    private lateinit var binding: FragmentVideobackCloudBinding
    /**
     * Filled from the activity's deviceInfo in initData; every VM request below is skipped while
     * it is null.
     */
    var iotId: String? = null
    private val TAG = javaClass.simpleName
    /**
     * Created in initPlay and released in onDestroy; the handlers use !!, so they rely on initPlay
     * having run with a non-null activity.
     */
    var player: HlsPlayer? = null
    private var uiHandler: Handler? = null
    /**
     * retryCount counts playLive attempts since the player last reached state 3; once it reaches
     * maxRetryCount, autoRetry stops retrying and shows the error view.
     */
    var maxRetryCount = 10
    var retryCount = 0
    /**
     * True between onResume and onPause; playLive and needAutoReconnect will not retry while it is
     * false.
     */
    var mResumed = false
    private var backHandleInterface: BackHandleInterface? = null
    /**
     * Written by netStateChangeObserver and read by setNetInfoView to show or hide the network
     * error bar.
     */
    var isNet: Boolean = true
    /**
     * Set by showNoDataUI Time when a badge image applies; showFreeCloudText shows ivCloudFree
     * only while this is true.
     */
    var isVipTip = false

    /**
     * Created on the first resume, then registered in every onResume and unregistered in every
     * onPause.
     */
    private var netWorkStateReceiver: NetWorkStateReceiver? = null

    //定时刷新播放信息
    var updatePlayInfoHandle: ScheduledFuture<*>? = null

    /**
     * Its single worker runs updatePlayInfoTimerTask; onDestroy shuts it down, after which it
     * accepts no new schedule.
     */
    var scheduledExecutorService: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    /**
     * Blocks a second download while one is pending; only showDownTip clears it.
     */
    var isStartRecording = false

    //云文件播放相关
    private val cloudListEventS = ArrayList<EventTwoBean>()
    /**
     * Index into cloudListEventS of the event that playLive re-requests; -1 means none, and then
     * playLive and firstVideoLoading do nothing.
     */
    private var currentIndex = -1
    /**
     * When true, both video observers keep the screen on, show buffering, hide the play button and
     * set the loading text as they set up the source.
     */
    var showInfo = false
    var filePath: String? = null
    var freeEndTime: String? = null
    /**
     * Set from vodList[0].fileName whenever a recording is loaded and cleared when another day is
     * chosen; videoNative and the download retry need it non-null.
     */
    var currentFileName: String? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideobackCloudBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initView's handlers and initRV's observers call player, which initPlay creates; the LiveData
     * observers only receive values once the view lifecycle is started, after this method returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before anything posts delayed work, since every postDelayed call goes through
        // this handler.
        uiHandler = Handler(Looper.getMainLooper())
        initView()
        initRV()
        initPlay()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the host does not implement BackHandleInterface; the fragment is then never
        // registered as the selected back handler.
        backHandleInterface = if (activity is BackHandleInterface) activity as BackHandleInterface else null
    }

    /**
     * Listens for connectivity broadcasts while resumed and marks this fragment as the host's
     * selected one, pairing with the clean-up in onPause.
     */
    override fun onResume() {
        super.onResume()
        mResumed = true
        //注册网络状态接口
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = NetWorkStateReceiver(netWorkChangeListener)
        }
        val context = context
        context?.let {
            val filter = IntentFilter()
            // The receiver only reacts to connectivity broadcasts and reports them to
            // netWorkChangeListener.
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            it.registerReceiver(netWorkStateReceiver, filter)
        }
        backHandleInterface?.setSelectedFragment(this)
    }

    override fun onPause() {
        super.onPause()
        mResumed = false
        // Unregisters the same receiver instance registered in onResume, keeping the register and
        // unregister calls paired.
        netWorkStateReceiver?.let { context?.unregisterReceiver(it) }
        backHandleInterface?.setSelectedFragment(null)
    }

    /**
     * Wires the click and gesture handlers; every handler reads player with !!, so they depend on
     * initPlay having created it.
     */
    private fun initView() {
        // Starts in the card layout (any value other than 0).
        setLvVideoSize(1)
        binding.btnZoom.setOnClickListener {
            val activity = activity as VideoBackActivity
            // isLandOrientation is true when the configuration is portrait, so from portrait this
            // requests landscape with layout 0, and otherwise returns to portrait with layout 1.
            if (isLandOrientation()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                setLvVideoSize(0)

            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                setLvVideoSize(1)

            }
        }
        binding.llPhoto.setOnClickListener { photoNative() }
        binding.btnPhoto.setOnClickListener { photoNative() }
        binding.btnVideo.setOnClickListener { videoNative() }
        // Volume 0 counts as muted; both voice buttons are set to the same selected state,
        // selected meaning muted, exactly as btnVoice does below.
        binding.btnVoiceLand.setOnClickListener {
            val isMute = player!!.volume == 0.0f
            if (isMute) {
                player!!.volume = 1.0f
                binding!!.btnVoice!!.isSelected = false
                binding!!.btnVoiceLand!!.isSelected = false

            } else {
                player!!.volume = 0.0f
                binding!!.btnVoice!!.isSelected = true
                binding!!.btnVoiceLand!!.isSelected = true

            }
        }
        binding.llVideo.setOnClickListener { videoNative() }
        // States 2 and 3 are buffering and ready, as the state listener logs them; in any other
        // state a tap reloads the current event after 500 ms instead of toggling. Otherwise the
        // selected flag, set by dismissPlayButton and cleared by showPlayButton, chooses between
        // pause and start.
        binding.ivPlayStatus.setOnClickListener {
            // 2 缓冲中，3 播放中；其他状态重新加载
            if (player!!.playState != 2 && player!!.playState != 3) {
                uiHandler?.postDelayed({ playLive(true) }, 500)
                return@setOnClickListener
            }
            if (binding.ivPlayStatus.isSelected) {
                player!!.pause()
                binding.ivPlayStatus.isSelected = false

            } else {
                player!!.start()
                binding.ivPlayStatus.isSelected = true

            }
        }

        // Sends the user to the host's payment flow.
        binding.tvOpenCloud.setOnClickListener { (activity as VideoBackActivity).goPayment() }

        binding.playerTextureview.setOnZoomableTextureListener(object : ZoomableTextureView.OnZoomableTextureListener {
            override fun onSingleTapConfirmed(
                zoomableTextureView: ZoomableTextureView,
                motionEvent: MotionEvent
            ): Boolean {
                // The whole controller overlay is toggled, using definitionLl's visibility as the
                // shown flag.
                if (binding!!.definitionLl!!.visibility == View.VISIBLE) {
                    dismissPlayController(true)

                } else {
                    showPlayController()

                }
                return true
            }

            // Returning true consumes the double tap with no action.
            override fun onDoubleTap(
                zoomableTextureView: ZoomableTextureView,
                motionEvent: MotionEvent
            ): Boolean {
                return true
            }

            override fun onLongPress(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent) {}
            override fun onScaleChanged(zoomableTextureView: ZoomableTextureView, v: Float) {}
        })

        binding.btnVoice.setOnClickListener {
            val isMute = player!!.volume == 0.0f
            if (isMute) {
                player!!.volume = 1.0f
                binding.btnVoice.isSelected = false
                binding.btnVoiceLand.isSelected = false

            } else {
                player!!.volume = 0.0f
                binding.btnVoice.isSelected = true
                binding.btnVoiceLand.isSelected = true

            }
        }

        // Landscape back button: forces portrait and restores the card layout.
        binding.btnBack.setOnClickListener {
            val activity = activity as VideoBackActivity
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            setLvVideoSize(1)
        }
    }

    /**
     * Days shown in rvTime, filled from mVM.timeList; the entry flagged isCurrentDay is the
     * selected day.
     */
    private val timeList = ArrayList<TimeBean>()

    /**
     * Lazy, so it is built when initRV first reads it; if context is null then, it stays null and
     * rvTime gets no adapter.
     */
    private val adapter: LVCloudTimeAdapter? by lazy {
        context?.let {
            LVCloudTimeAdapter(
                timeList, it
            ) { bean, pos ->
                setNetInfoView()
                // Tapping the already-selected day does nothing. A new day clears currentFileName
                // and the event list before mVM.refresh, so the enent observer sees an empty list
                // and treats the next page as a fresh load with index 0.
                if (timeList.size > 0 && bean.isCurrentDay.not()) {
                    currentFileName=null
                    cloudListEventS.clear()
                    if (adapterVideo != null) {
                        adapterVideo!!.notifyDataSetChanged()
                    }
                    for (time in timeList) {
                        time.isCurrentDay = false
                    }
                    bean.isCurrentDay = true
                    if (adapter != null) {
                        adapter!!.notifyDataSetChanged()
                    }
                    iotId?.let {
                        mVM.refresh(
                            it, bean, pos
                        )
                    }
                }
            }
        }
    }
    private var adapterVideo: LVCloudVideoAdapter? = null

    private fun initRV() {
        binding.rvTime.adapter = adapter
        binding.rvTime.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Tapping an event makes it current and requests its playback details with showInfo set,
        // so the loading UI appears when the source is set.
        adapterVideo =
            LVCloudVideoAdapter(cloudListEventS) { bean, pos ->
                iotId?.let {
                    setNetInfoView()
                    showInfo = true
                    currentIndex = pos
                    mVM.getByEventId(it, bean.eventId, true)
                }
            }
        // Stops the current stream and then, after 500 ms, points the player at the first vod
        // file; playback begins from the prepared listener, not from this block.
        mVM.videoEvent.observe(viewLifecycleOwner) { bean ->
            bean?.let {
                stopLive()
                uiHandler?.postDelayed({
                    player!!.setDataSourceByIPCRecordFileName(
                        iotId, bean.vodList[0].fileName
                    )
                    currentFileName = bean.vodList[0].fileName

                    if (showInfo) {
                        keepScreenLight()
                        showBuffering()
                        dismissPlayButton()
                        showMobileDataTips()

                    }
                    // start is called only once prepare completes, through this listener.
                    player!!.setOnPreparedListener { player!!.start() }
                    player!!.prepare()

                }, 500)
            }
        }
        // Same source setup as videoEvent, but without stopping the player first or waiting 500
        // ms.
        mVM.videoEventFirst.observe(viewLifecycleOwner) {
            it?.let {
                player!!.setDataSourceByIPCRecordFileName(
                    iotId, it.vodList[0].fileName
                )
                currentFileName = it.vodList[0].fileName

                if (showInfo) {
                    keepScreenLight()
                    showBuffering()
                    dismissPlayButton()
                    showMobileDataTips()

                }

                player!!.setOnPreparedListener { player!!.start() }
                player!!.prepare()
            }
        }
        binding.rvVideoTogether.adapter = adapterVideo
        binding.rvVideoTogether.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Only paging by load-more is offered; pull-to-refresh is turned off on the next line.
        binding.refreshViewVideo.setEnableLoadMore(true) //设置是否开启加载更多功能
        binding.refreshViewVideo.setEnableRefresh(false)
        // Loads the next page when the VM reports more, otherwise marks the list complete; the
        // enent observer ends the spinner when a page arrives.
        binding.refreshViewVideo.setOnLoadMoreListener { refreshLayout ->
            iotId?.let {
                if (mVM.isLoadMore()) {
                    mVM.loadMore(it)
                } else {
                    binding.refreshViewVideo.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    /**
     * Requires a non-null deviceInfo; without it no observer is registered and nothing loads. The
     * observers form a chain: storage state, then order list, then day list, then events, then
     * playback.
     */
    private fun initData() {
        val deviceInfo = (activity as VideoBackActivity).deviceInfo
        deviceInfo?.let {
            iotId = deviceInfo.iotid
            iotId?.let {
                mVM.freeCloudStorage(it)

            }
            mVM.lvCloudStorageGetBean.observe(viewLifecycleOwner) {
                // consumed 0 goes to freeNoHave; otherwise expired 0, 1 and any other value go to
                // freeHave, freeHaveEnd and freeHaveMore.
                if (it.consumed == 0) {
                    freeNoHave()

                } else {
                    if (it.expired == 0) {
                        freeHave()

                    } else if (it.expired == 1) {
                        freeHaveEnd()

                    } else {
                        freeHaveMore()

                    }
                }
            }
            // A true value requests the free cloud storage for this device.
            mVM.freeCloudDialog.observe(viewLifecycleOwner) {
                if (it) {
                    iotId?.let {
                        mVM.getFreeCloudStorage(it)

                    }
                }
            }

            // Any new value triggers a fresh event fetch.
            mVM.lvCloudStorageBean.observe(viewLifecycleOwner) {
                iotId?.let {
                    mVM.getByEventIotId(it)
                }
            }
            // false first sets the plan record event; true loads the 30-day list.
            mVM.isSetPlan.observe(viewLifecycleOwner) {
                if (!it) {
                    iotId?.let {
                        mVM.setPlanRecordEvent(it)
                    }
                } else {
                    mVM.getTimeDay30(true)
                }
            }
            mVM.isSetPlanBindDevice.observe(viewLifecycleOwner) {
                mVM.getTimeDay30(true)
            }
            // An empty order list, or one whose only entry has status -1, is decided from the free
            // storage state; any other list goes to buyOrderHave. Example: consumed 0 on an owned
            // device calls getTimeBeforeNODay and shows the free storage dialog; a shared device
            // only gets getTimeBeforeNODay.
            mVM.lvBuyCloudStorageGetBean.observe(viewLifecycleOwner) { it ->
                if (it.isEmpty() || (it.size == 1 && it[0].status == -1)) {
                    val cloudStorage = mVM.lvCloudStorageGetBean.value
                    if (cloudStorage != null && cloudStorage.consumed == 0) {
                        if (!deviceInfo.isShareDevice()) {
                            fragmentManager?.let {
                                mVM.getTimeBeforeNODay()
                                mVM.freeCloudDialog(it)
                            }
                        } else {
                            mVM.getTimeBeforeNODay()
                        }
                    } else {
                        // expired 0 is deliberately left alone here.
                        if (cloudStorage != null && cloudStorage.expired == 0) {
                            // 免费云存储未过期时不做处理
                        } else if (cloudStorage != null && cloudStorage.expired == 1) {
                            // More than 30 days past endTimeUTC shows the no-data view; otherwise
                            // an owned device may get the expiry dialog and still fetches events,
                            // while a shared device loads the 30-day list.
                            if (TimeUtcUtil.isMore30Day(cloudStorage.endTimeUTC)) {
                                showNoDataUI()
                            } else {
                                if (!deviceInfo.isShareDevice()) {
                                    fragmentManager?.let {
                                        // The dialog appears only while the count stored under
                                        // this key is below 2.
                                        val i = SpUtil.getInt(
                                            activity, "free_cloud_storage_dialog_key", 0
                                        )
                                        if (i < 2) {
                                            mVM.freeCloudInvalidDialog(
                                                cloudStorage.startTimeUTC, cloudStorage.endTimeUTC, it
                                            )
                                        }
                                    }
                                    iotId?.let {
                                        mVM.getByEventIotId(it)
                                    }

                                } else {
                                    mVM.getTimeDay30(true)
                                }
                            }
                        } else {
                            showNoDataUI()
                        }
                    }
                } else {
                    // Any real order goes through buyOrderHave.
                    buyOrderHave()
                }
            }
            mVM.cloudBuyDialog.observe(viewLifecycleOwner) {
                // A true value opens the host's payment screen.
                if (it) {
                    (activity as VideoBackActivity).goPayment()
                }
            }
            // finishLoadMore runs for every value, even null. Each page is appended; an empty list
            // before the append marks a fresh load, which resets currentIndex to 0, toggles the
            // list and empty views and load-more, then queues the first event. Example: empty list
            // plus 5 events selects index 0 and plays it; empty plus 0 shows tvEmpty and turns
            // load-more off.
            mVM.enent.observe(viewLifecycleOwner, Observer {
                binding.refreshViewVideo.finishLoadMore()
                if (it != null) {
                    var isRefresh = false
                    if (cloudListEventS.size == 0) {
                        currentIndex = 0
                        isRefresh = true
                    }
                    cloudListEventS.addAll(it.eventList)
                    adapterVideo?.notifyDataSetChanged()
                    if (isRefresh) {
                        if (cloudListEventS.size == 0) {
                            binding.rvVideoTogether.visibility = View.GONE
                            binding.tvEmpty.visibility = View.VISIBLE

                            showNoDataUITime(true)
                            binding.refreshViewVideo.setEnableLoadMore(false)
                        } else {
                            binding.rvVideoTogether.visibility = View.VISIBLE
                            binding.tvEmpty.visibility = View.GONE

                            showNoDataUITime(false)
                            binding.refreshViewVideo.setNoMoreData(false)
                            binding.refreshViewVideo.setEnableLoadMore(true)
                        }
                        firstVideoLoading()
                    }
                }
            })
            // Selects the last day in the list, scrolls to it and loads its events; a null or
            // empty list shows the no-data UI instead.
            mVM.timeList.observe(viewLifecycleOwner) { list ->
                if (list != null && list.isNotEmpty()) {
                    timeList.clear()
                    timeList.addAll(list)
                    adapter?.notifyDataSetChanged()
                    binding.rvTime.scrollToPosition(list.size - 1)
                    iotId?.let { iotId -> mVM.refresh(iotId, timeList[list.size - 1], list.size - 1) }
                } else {
                    showNoDataUI()
                }
            }
            // status 1 retries downloading currentFileName after 500 ms; status 2 ends the
            // download as failed; other statuses are ignored.
            mVM.downLoadBean.observe(viewLifecycleOwner) { bean: LVCloudDownLoadBean? ->
                bean?.let {
                    if (it.status == 1) {
                        uiHandler?.let {
                            it.postDelayed({
                                iotId?.let { iotId ->
                                    currentFileName?.let { fileName ->
                                        activity?.let { activity ->
                                            mVM.cloudFileDownLoad(iotId, fileName, activity)
                                        }
                                    }
                                }
                            }, 500)
                        }

                    } else if (it.status == 2) {
                        showDownTip(false)
                    }
                }
            }
            // null and false both report failure, and true reports success; each case clears
            // isStartRecording through showDownTip.
            mVM.downLoadStatus.observe(viewLifecycleOwner) {
                if (it == null) {
                    showDownTip(false)
                } else {
                    if (it) {
                        showDownTip(true)
                    } else {
                        showDownTip(false)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when activity is null, leaving player null. The player starts muted, with both
     * voice buttons selected to match.
     */
    private fun initPlay() {
        activity?.let {
            player = HlsPlayer(it.application)
            player!!.setTextureView(binding!!.playerTextureview)
            player!!.volume = 0.0f
            binding!!.btnVoice!!.isSelected = true
            binding!!.btnVoiceLand!!.isSelected = true
            // Sub-codes 1006 to 1009 call autoRetry(true), which runs playLive at once; 1000, 1100
            // and 1005 call autoRetry(false), which posts playLive after 300 ms; other codes are
            // ignored.
            player!!.setOnErrorListener { error -> // 播放出错时按错误码决定是否重试
                when (error.subCode) {
                    1006, 1007, 1008, 1009 -> {
                        autoRetry(true)
                    }
                    1000, 1100, 1005 -> {
                        autoRetry(false)
                    }
                    else -> {}
                }
            }
            // State 3 resets retryCount, so the limit counts consecutive failures, and starts the
            // bitrate timer via showPlayInfo; state 4 cancels that timer and shows the play
            // button.
            player!!.setOnPlayerStateChangedListener { playerState ->
                when (playerState) {
                    1 -> Log.i(TAG, "STATE_IDLE")
                    2 -> {
                        dismissPlayButton()
                        showBuffering()
                        dismissVideoError()
                        Log.i(TAG, "STATE_BUFFERING")
                    }
                    3 -> {
                        resetRetryCount()
                        dismissBuffering()
                        showPlayInfo()
                        dismissVideoError()
                        Log.i(TAG, "STATE_READY")
                    }
                    4 -> {
                        Log.i(TAG, "STATE_ENDED")
                        dismissPlayInfo()
                        showPlayButton()
                        dismissBuffering()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Used when consumed is 0: checks the order details; the deviceInfo check only gates the call.
     */
    private fun freeNoHave() {
        val deviceInfo = (activity as VideoBackActivity).deviceInfo
        if (deviceInfo != null) {
            iotId?.let {
                mVM.lvOrderDetailGet(it)
            }
        }
    }

    /**
     * Owned devices fetch events at once; shared devices load the 30-day list.
     */
    private fun freeHave() {
        val deviceInfo = (activity as VideoBackActivity).deviceInfo
        if (deviceInfo != null) {
            if (!deviceInfo.isShareDevice()) {
                iotId?.let {
                    mVM.getByEventIotId(it)
                }

            } else {
                mVM.getTimeDay30(true)
            }
        }
    }

    /**
     * Expired free storage falls back to the order details, the same request freeNoHave makes.
     */
    private fun freeHaveEnd() {
        iotId?.let { mVM.lvOrderDetailGet(it) }
    }

    /**
     * Any expired value other than 0 or 1 makes the same order-details request.
     */
    private fun freeHaveMore() {
        iotId?.let { mVM.lvOrderDetailGet(it) }
    }

    /**
     * Acts on the first value of currentOrderStatus(): 2 fetches events and, on an owned device,
     * may show the expiry dialog; 1 fetches events on an owned device or loads the 30-day list on
     * a shared one; 3 shows the no-data view; other values do nothing.
     */
    private fun buyOrderHave() {
        val deviceInfo = (activity as VideoBackActivity).deviceInfo
        if (deviceInfo != null) {
            when (mVM.currentOrderStatus().first) {
                2 -> {
                    if (!deviceInfo.isShareDevice()) {
                        iotId?.let { iotId -> mVM.getByEventIotId(iotId) }
                        fragmentManager?.let { fragmentManager ->
                            val orderBean = (mVM.currentOrderStatus().second as LVBuyCloudStorageGetBean)
                            val i = SpUtil.getInt(
                                activity, "cloud_storage_dialog_key${orderBean.orderId}", 0
                            )
                            if (i < 2) {
                                mVM.cloudInvalidDialog(
                                    orderBean.startTimeUTC, orderBean.endTimeUTC, orderBean.orderId, fragmentManager
                                )
                            }
                        }
                    } else {
                        mVM.getTimeDay30(true)
                    }
                }

                1 -> {
                    if (!deviceInfo.isShareDevice()) {
                        iotId?.let { iotId -> mVM.getByEventIotId(iotId) }
                    } else {
                        mVM.getTimeDay30(true)
                    }
                }

                3 -> {
                    showNoDataUI()
                }

                else -> {}
            }
        }
    }

    /**
     * Owned devices get the open-cloud prompt, with the controller closed first if it is up;
     * shared devices only get the plain empty text.
     */
    private fun showNoDataUI() {
        val deviceInfo = (activity as VideoBackActivity).deviceInfo
        if (deviceInfo != null) {
            binding.tvLvEmpty.visibility = View.GONE
            binding.clNoOpenCloud.visibility = View.GONE
            if (!deviceInfo.isShareDevice()) {
                if (binding.definitionLl.visibility == View.VISIBLE) {
                    dismissPlayController(false)

                }
                showOpenCloud()

            } else {
                binding.tvLvEmpty.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Chooses the ivCloudFree badge. Unless isBuyOrderType() is true, a non-null
     * lvCloudStorageBean decides alone, then a consumed free plan decides, and only otherwise the
     * order status. Example: no purchase, lvCloudStorageBean null, consumed 1 and expired 1 set
     * isVipTip and show icon_cloud_vip_un.
     */
    private fun showNoDataUITime(isShow: Boolean) {
        isVipTip = false
        binding.tvLvEmpty.visibility = View.GONE
        binding.clNoOpenCloud.visibility = View.GONE
        if (isShow) {
            binding.tvLvEmpty.visibility = View.VISIBLE
        }
        val deviceInfo = (activity as VideoBackActivity).deviceInfo
        val cloudStorage = mVM.lvCloudStorageGetBean.value
        val cloudStorage30 = mVM.lvCloudStorageBean.value

        val buyCloud = mVM.isBuyOrderType()
        if (!buyCloud) {
            // A non-null 30-day bean ends the method even when expired is not 0, leaving the badge
            // as it was.
            if (cloudStorage30 != null) {
                if (cloudStorage30.expired == 0) {
                    isVipTip = true
                    if (binding.ivCloudFree.visibility == View.GONE) {
                        showFreeCloud()

                    }
                    binding.ivCloudFree.setImageResource(R.mipmap.icon_cloud_vip)
                }
                return
            }
            if (cloudStorage != null && cloudStorage.consumed == 1) {
                if (cloudStorage.expired == 0) {
                    isVipTip = true
                    if (binding.ivCloudFree.visibility == View.GONE) {
                        showFreeCloud()

                    }
                    binding.ivCloudFree.setImageResource(R.mipmap.icon_cloud_vip)


                } else if (cloudStorage.expired == 1) {
                    isVipTip = true
                    if (binding.ivCloudFree.visibility == View.GONE) {
                        showFreeCloud()

                    }
                    binding.ivCloudFree.setImageResource(R.mipmap.icon_cloud_vip_un)
                } else {
                    dismissFreeCloud()

                }
                return
            }
        }
        // Order status 2 shows icon_cloud_vip_un, 1 shows icon_cloud_vip, 3 hides the badge.
        if (deviceInfo != null) {
            when (mVM.currentOrderStatus().first) {
                2 -> {
                    isVipTip = true
                    if (binding.ivCloudFree.visibility == View.GONE) {
                        showFreeCloud()

                    }
                    binding.ivCloudFree.setImageResource(R.mipmap.icon_cloud_vip_un)
                }

                1 -> {
                    isVipTip = true
                    if (binding.ivCloudFree.visibility == View.GONE) {
                        showFreeCloud()

                    }
                    binding.ivCloudFree.setImageResource(R.mipmap.icon_cloud_vip)
                }

                3 -> {
                    dismissFreeCloud()
                }

                else -> {}
            }

        }

    }

    /**
     * Each call counts as one attempt. When not resumed it sets retryCount to the limit, so
     * needAutoReconnect stops further retries. The request passes false as its last argument,
     * unlike the list tap.
     */
    private fun playLive(showInfo: Boolean) {
        Log.i(TAG, "playLive")
        if (mResumed) {
            retryCount++
            if (currentIndex >= 0 && iotId != null && iotId!!.isNotEmpty() && cloudListEventS.size != 0) {
                // currentIndex comes from a tap or from a fresh page, so it stays inside the list
                // until the list is cleared.
                val eventTwoBean = cloudListEventS[currentIndex]
                this.showInfo = showInfo
                mVM.getByEventId(iotId!!, eventTwoBean.eventId, false)
            }
        } else {
            retryCount = maxRetryCount
        }
    }

    /**
     * Shows the play button, then after 500 ms requests the current event with showInfo true.
     */
    private fun firstVideoLoading() {
        if (currentIndex >= 0 && iotId != null && iotId!!.isNotEmpty() && cloudListEventS.size != 0) {
            stopLive()
            showPlayButton()
            uiHandler?.postDelayed({ playLive(true) }, 500)
        }
    }

    /**
     * Kept in a field so the same Runnable instance is posted on each delayed retry.
     */
    private val delayAutoRetryRunnable = Runnable { playLive(false) }
    /**
     * Gives up when paused or out of retries, showing the play button and error overlay instead.
     */
    private fun autoRetry(needDelay: Boolean) {
        if (needAutoReconnect()) {
            if (needDelay) {
                Log.e(TAG, "autoRetry   retryCount:$retryCount")
                playLive(false)
            } else {
                if (uiHandler != null) {
                    uiHandler!!.postDelayed(
                        delayAutoRetryRunnable, 300
                    )
                }
            }
        } else {
            showPlayButton()
            dismissBuffering()
            showVideoError()
        }
    }

    private fun needAutoReconnect(): Boolean {
        return mResumed && retryCount < maxRetryCount
    }

    private fun resetRetryCount() {
        retryCount = 0
    }

    /**
     * Schedules the repeating task only while no handle exists; the task hops to the UI thread and
     * calls back here, so each tick only rewrites the label. Example: a bitRate of 819200 gives
     * 819200 / 1024 / 8 = 100 before the KB/s unit; trimIndent removes the surrounding newlines
     * and indentation.
     */
    private fun updatePlayInfo() {
        if (updatePlayInfoHandle == null) {
            updatePlayInfoHandle = scheduledExecutorService.scheduleAtFixedRate(
                updatePlayInfoTimerTask, 500, 500, TimeUnit.MILLISECONDS
            )
        }
        val playInfo = player!!.getCurrentPlayInfo()
        val info = "\n                    " +
                playInfo.bitRate / 1024 / 8 + "KB/s\n                    "
        binding.playerInfoTv.text = info.trimIndent()
    }

    /**
     * Also clears the keep-screen-on flag so the screen can sleep again.
     */
    private fun stopLive() {
        player!!.stop()
        stopScreenLight()
    }

    /**
     * Runs on the scheduler thread; the cast needs the fragment still attached to
     * VideoBackActivity.
     */
    private val updatePlayInfoTimerTask = Runnable {
        (activity as VideoBackActivity).runOnUiThread {
            updatePlayInfo()
        }
    }

    /**
     * 拍照
     */
    private fun photoNative() {
        // Marks the photo UI busy, waits 500 ms, writes a PNG named by the current time and copies
        // it to the album; a failed snapshot and a failed copy both show the failure toast, and
        // the busy state is cleared in every branch.
        photoNativeUIStatus(true)
        context?.let {
            uiHandler?.postDelayed({
                val path = FileSaveUtil.getPath(it) + System.currentTimeMillis() + ".png"
                val file = File(path)
                val result = player!!.snapShotToFile(file)
                if (result) {
                    val saveResult = SaveUtils.saveImgFileToAlbum(it, path, iotId)
                    if (saveResult) {
                        Toast.makeText(
                            it, it.getString(R.string.smartCamera_toast_screenshotSavedToAlbum),
                            Toast.LENGTH_SHORT
                        ).show()

                    } else {
                        Toast.makeText(
                            it, it.getString(R.string.smartCamera_toast_screenshotSaveToAlbumFailed), Toast.LENGTH_SHORT
                        ).show()
                    }

                } else {
                    Toast.makeText(
                        it, it.getString(R.string.smartCamera_toast_screenshotSaveToAlbumFailed), Toast.LENGTH_SHORT
                    ).show()
                }
                photoNativeUIStatus(false)
            }, 500)
        }
    }

    /**
     * 下载当前云存储视频
     */
    private fun videoNative() {
        // Needs iotId and currentFileName; a tap while isStartRecording is set does nothing, and
        // showDownTip clears the flag when the VM reports a result.
        iotId?.let {
            if (currentFileName == null) {
                Toast.makeText(activity, getString(R.string.smartCamera_toast_noVideos), Toast.LENGTH_SHORT).show()
                return
            }
            activity?.let { activity ->
                if (!isStartRecording) {
                    isStartRecording = true
                    videoNativeUIStatus(isStartRecording)
                    mVM.cloudFileDownLoad(it, currentFileName!!, activity)
                } else {
                    return
                }
            }

        }
    }

    /**
     * screen 0 is the full-screen layout, any other value the card layout. In 0, videoWidth is
     * half the space left beside a 16:9 picture fitted to the short side, and the overlays move
     * inward by it. Example: 2400 x 1080 px gives 1080 * 16 / 9 = 1920 and (2400 - 1920) / 2 = 240
     * px.
     */
    private fun setLvVideoSize(screen: Int) {
        val layoutParamsVideo = binding.videoPanelRl.layoutParams as ViewGroup.MarginLayoutParams
        val layoutParamsStreamLl = binding.definitionLl.layoutParams as RelativeLayout.LayoutParams
        val ivLoading = binding.playerStreamLoadingTimeLl.layoutParams as RelativeLayout.LayoutParams
        val ivFree = binding.ivCloudFree.layoutParams as RelativeLayout.LayoutParams
        val llZoom = binding.llZoom.layoutParams as RelativeLayout.LayoutParams
        context?.let {
            if (screen == 0) {
                var videoWidth: Int
                val width = SizeUtils.getPhoneWidthPixels(it)
                val height = SizeUtils.getPhoneHeightPixels(it)
                videoWidth = if (width > height) {
                    (width - height * 16 / 9) / 2
                } else {
                    (height - width * 16 / 9) / 2
                }
                layoutParamsVideo.marginStart = 0
                layoutParamsVideo.marginEnd = 0
                layoutParamsVideo.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.videoPanelRl.layoutParams = layoutParamsVideo
                binding.videoPanelRl.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRect(0, 0, view.width, view.height)
                    }
                }
                binding.videoPanelRl.clipToOutline = true
                binding.root.setBackgroundColor(it.getColor(R.color.black))
                layoutParamsStreamLl.marginStart = SizeUtils.dp2px(it, 14f) + videoWidth
                binding.definitionLl.layoutParams = layoutParamsStreamLl
                ivLoading.marginStart = SizeUtils.dp2px(it, 16f) + videoWidth
                ivLoading.topMargin = SizeUtils.dp2px(it, 16f)
                binding.playerStreamLoadingTimeLl.layoutParams = ivLoading
                ivFree.marginEnd = SizeUtils.dp2px(it, 20f) + videoWidth
                binding.ivCloudFree.layoutParams = ivFree
                llZoom.marginEnd = SizeUtils.dp2px(it, 14f) + videoWidth
                binding.llZoom.layoutParams = llZoom
            } else {
                // Card layout: 16 dp side margins and a 16:9 height from the short side. Example:
                // 1080 px wide with 32 dp as 96 px gives (1080 - 96) * 9 / 16 = 553 px after
                // integer division.
                layoutParamsVideo.marginStart = SizeUtils.dp2px(it, 16f)
                layoutParamsVideo.marginEnd = SizeUtils.dp2px(it, 16f)
                val width = SizeUtils.getPhoneWidthPixels(it)
                val height = SizeUtils.getPhoneHeightPixels(it)
                val widthTemp = if (width > height) {
                    height
                } else {
                    width
                }
                layoutParamsVideo.height = (widthTemp - SizeUtils.dp2px(it, 32f)) * 9 / 16
                binding.videoPanelRl.layoutParams = layoutParamsVideo
                binding.videoPanelRl.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, SizeUtils.dp2px(it, 12f).toFloat())
                    }
                }
                binding.videoPanelRl.clipToOutline = true
                binding.root.setBackgroundColor(it.getColor(R.color.white))
                layoutParamsStreamLl.marginStart = SizeUtils.dp2px(it, 14f)
                binding.definitionLl.layoutParams = layoutParamsStreamLl
                ivLoading.marginStart = SizeUtils.dp2px(it, 8f)
                ivLoading.topMargin = SizeUtils.dp2px(it, 8f)
                binding.playerStreamLoadingTimeLl.layoutParams = ivLoading
                ivFree.marginEnd = SizeUtils.dp2px(it, 12f)
                binding.ivCloudFree.layoutParams = ivFree
                llZoom.marginEnd = SizeUtils.dp2px(it, 14f)
                binding.llZoom.layoutParams = llZoom
            }
        }
    }

    /**
     * Returns true when the current configuration is portrait; all callers use the result as
     * written.
     */
    private fun isLandOrientation(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    private fun keepScreenLight() {
        activity?.let {
            it.window?.let { window ->
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    private fun stopScreenLight() {
        activity?.let {
            it.window?.let { window ->
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * Colours only the first case-sensitive match of keyWord; with no match the text comes back
     * unstyled.
     */
    private fun matcherSearchText(color: Int, string: String, keyWord: String): CharSequence {
        val builder = SpannableStringBuilder(string)
        val start = string.indexOf(keyWord, 0, false)
        if (start != -1) {
            val colorSpan = ForegroundColorSpan(color)
            builder.setSpan(
                colorSpan, start, start + keyWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }


    /**
     * Ends a download: clears the busy flag and button state, then shows the success or failure
     * toast.
     */
    private fun showDownTip(isDownSuccess: Boolean) {
        isStartRecording = false
        videoNativeUIStatus(isStartRecording)
        context?.let {
            val content: String = if (isDownSuccess) {
                it.getString(R.string.cloudStorage_toast_videoDownloadedToAlbum)
            } else {
                it.getString(R.string.videoPlayback_toast_videoDownloadFailed)
            }
            Toast.makeText(it, content, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Stream 0 shows high quality; any other value shows standard quality.
     */
    private fun showResolution(stream: Int) {
        binding.tvVideoResolution.text = getString(
            when (stream) {
                0 -> R.string.videoPlay_text_highQuality
                else -> R.string.videoPlay_text_standardQuality
            }
        )
    }

    /**
     * Sets the loading text for mobile data or Wi-Fi; with any other state the text is left
     * unchanged.
     */
    private fun showMobileDataTips() {
        val currentNetworkState = NetworkUtil.getCurrentNetworkState(activity)
        val containerText = if (NetworkStateEnum.MOBILE == currentNetworkState) {
            getString(R.string.videoPlay_text_dataUsageWarning)
        } else if (NetworkStateEnum.WIFI == currentNetworkState) {
            getString(R.string.cloudStorage_text_loadingVideo)
        } else {
            //无网络
            println("--------------->无网络")
            return
        }
        binding.tvLoadingVideoDescribe.text = containerText
    }

    /**
     * viewPhoto is visible only while a capture is pending.
     */
    private fun photoNativeUIStatus(isStartPhoto: Boolean) {
        binding.btnPhoto.isChecked = isStartPhoto
        binding.ivPhoto.isSelected = isStartPhoto
        binding.tvPhoto.isSelected = isStartPhoto
        binding.viewPhoto.visibility = if (isStartPhoto) View.VISIBLE else View.GONE
    }

    private fun videoNativeUIStatus(isStartRecording: Boolean) {
        binding.btnVideo.isSelected = isStartRecording
        binding.ivVideo.isSelected = isStartRecording
        binding.tvVideo.isSelected = isStartRecording
        if (isStartRecording) {
            binding.tvVideo.text = getString(R.string.videoPlayback_toast_downloading)
        } else {
            binding.tvVideo.text = getString(R.string.cloudStorage_button_download)
        }
    }


    /**
     * A null url or a detached fragment leaves the image untouched.
     */
    private fun showVideoPhotoRes(url: String?) {
        url?.let {
            context?.let { it1 ->
                Glide.with(it1).load(it).into(binding.ivVideoPhoto)
            }
        }
    }

    /**
     * The badge appears only when requested and isVipTip is set; in every other case it is hidden.
     */
    private fun showFreeCloudText(isNeedShow: Boolean) {
        if (isNeedShow && isVipTip) {
            showFreeCloud()

        } else {
            dismissFreeCloud()
        }
    }


    private fun showFreeCloud() {
        binding.ivCloudFree.visibility = View.VISIBLE
    }

    private fun dismissFreeCloud() {
        binding.ivCloudFree.visibility = View.GONE
    }

    private fun showOpenCloud() {
        binding.clNoOpenCloud.visibility = View.VISIBLE
    }

    /**
     * showFreeCloudText(true) still respects isVipTip. When isLandOrientation is true, llZoom is
     * shown and the method returns early; otherwise llRightFunction is shown.
     */
    private fun showPlayController() {
        binding.definitionLl.visibility = View.VISIBLE
        binding.playerInfoTv.visibility = View.VISIBLE
        showFreeCloudText(true)
        if (isLandOrientation()) {
            binding.llZoom.visibility = View.VISIBLE

        }
        if (isLandOrientation()) {
            return
        }
        binding.llRightFunction.visibility = View.VISIBLE
    }

    /**
     * With isShowFreeCloud false the badge keeps its state, which is how showNoDataUI calls it.
     */
    private fun dismissPlayController(isShowFreeCloud: Boolean) {
        binding.definitionLl.visibility = View.GONE
        binding.playerInfoTv.visibility = View.GONE
        if (isLandOrientation()) {
            binding.llZoom.visibility = View.GONE
        }
        if (isShowFreeCloud) {
            showFreeCloudText(false)
        }
        if (isLandOrientation()) {
            return
        }
        binding.llRightFunction.visibility = View.GONE
    }

    private fun dismissOpenCloud() {
        binding.clNoOpenCloud.visibility = View.GONE
    }

    private fun showVideoPhoto() {
        binding.ivVideoPhoto.visibility = View.VISIBLE
    }

    private fun dismissVideoPhoto() {
        binding.ivVideoPhoto.visibility = View.GONE
    }

    /**
     * ivPlayStatus's selected state tracks playback: cleared here, set in dismissPlayButton, and
     * read by its click handler.
     */
    private fun showPlayButton() {
        binding.videoPlayIbtn.visibility = View.VISIBLE
        binding.ivPlayStatus.isSelected = false

    }

    private fun dismissPlayButton() {
        binding.videoPlayIbtn.visibility = View.GONE
        binding.ivPlayStatus.isSelected = true

    }

    private fun dismissBuffering() {
        binding.llVideoBufferingBar.visibility = View.GONE
    }

    private fun showBuffering() {
        binding.llVideoBufferingBar.visibility = View.VISIBLE
    }

    private fun dismissVideoError() {
        binding.llVideoBufferingError.visibility = View.GONE
        binding.viewNetError.visibility = View.GONE
    }

    private fun showVideoError() {
        binding.llVideoBufferingError.visibility = View.VISIBLE
        binding.viewNetError.visibility = View.VISIBLE
    }

    private fun showPlayInfo() {
        binding.playerInfoTv.visibility = View.VISIBLE
        updatePlayInfo()
    }

    /**
     * Cancels the repeating task and clears the handle, so the next updatePlayInfo schedules a new
     * one.
     */
    private fun dismissPlayInfo() {
        binding.playerInfoTv.visibility = View.GONE
        if (updatePlayInfoHandle != null) {
            updatePlayInfoHandle!!.cancel(true)
            updatePlayInfoHandle = null
        }
    }

    /**
     * Called only on taps and on disconnect, so the bar reflects isNet as of the last such call.
     */
    private fun setNetInfoView() {
        if (isNet) {
            binding.llVideoNetError.visibility = View.GONE
        } else {
            binding.llVideoNetError.visibility = View.VISIBLE
        }
    }

    /**
     * Landscape chrome: hides recordRl and the zoom bar, shows the side controls and back button,
     * and hides system UI.
     */
    private fun hideOtherView() {
        binding.recordRl.visibility = View.GONE
        binding.llRightFunction.visibility = View.VISIBLE
        binding.btnBack.visibility = View.VISIBLE
        binding.llZoom.visibility = View.GONE
        (activity as VideoBackActivity).hideSystemUI()
    }

    /**
     * Portrait chrome: also resets the texture view's zoom and restores system UI.
     */
    private fun showOtherView() {
        binding.recordRl.visibility = View.VISIBLE
        binding.playerTextureview.zoomOut(false)
        binding.llRightFunction.visibility = View.GONE
        binding.btnBack.visibility = View.GONE
        binding.llZoom.visibility = View.VISIBLE
        (activity as VideoBackActivity).showSystemUI()
    }

    /**
     * Always returns true after forcing portrait and the card layout.
     */
    override fun onBackPressed(): Boolean {
        val activity = activity as VideoBackActivity
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setLvVideoSize(1)
        return true
    }

    /**
     * Applies the chrome for the new orientation before calling super.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideOtherView()
        } else {
            showOtherView()
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onStart() {
        super.onStart()
        (activity as VideoBackActivity).registerWifiReceiverBack(netStateChangeObserver)
    }

    /**
     * Unregisters the Wi-Fi observer before super, then stops playback and cancels the bitrate
     * timer so nothing runs while stopped.
     */
    override fun onStop() {
        (activity as VideoBackActivity).unRegisterWifiReceiverBack(netStateChangeObserver)
        super.onStop()
        stopLive()
        dismissPlayInfo()
    }

    /**
     * shutdownNow also drops any pending bitrate tick.
     */
    override fun onDestroy() {
        super.onDestroy()
        player!!.release()
        scheduledExecutorService.shutdownNow()
    }

    /**
     * On a change to any state other than NONE while buffering or playing, stops the stream and
     * reloads the current event after 500 ms.
     */
    private val netWorkChangeListener = NetWorkChangeListener { networkState ->
        if (networkState != NetworkStateEnum.NONE) {
            if (player!!.playState == 3 || player!!.playState == 2) {//3 播放中
                player!!.stop()
                uiHandler?.postDelayed({ playLive(true) }, 500)
            }
        }
    }
    /**
     * onDisconnect shows the network error bar at once; onConnect only sets the flag, so the bar
     * stays until setNetInfoView runs again on a day or event tap.
     */
    private val netStateChangeObserver: NetStatusRev.NetStateChangeObserver = object :
        NetStatusRev.NetStateChangeObserver {
        override fun onDisconnect() {
            isNet = false
            setNetInfoView()
        }

        override fun onConnect() {
            isNet = true
        }
    }

}
