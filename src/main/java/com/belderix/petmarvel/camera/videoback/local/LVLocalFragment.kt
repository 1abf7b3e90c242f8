/*
 * Plays back recordings stored on a camera's SD card through a VodPlayer, with a horizontal day
 * strip and a vertical clip list choosing what is played. LVLocalVM LiveData drives the flow:
 * storageStatus picks which panels show and, for status 1, requests the day list; timeList fills
 * the day strip and refreshes its last entry; localList appends clip pages, and the first page
 * after a clear sets currentIndex to 0 and schedules playback. playLive hands the selected clip's
 * begin and end times to the player, whose state and error callbacks drive the buffering UI, a
 * one-time seek inside the day, a bounded auto-retry and a 500 ms info ticker on a one-thread
 * scheduler. Most player calls use player!!, so they depend on initPlay having run in
 * onViewCreated.
 */
package com.belderix.petmarvel.camera.videoback.local

import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Outline
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliyun.iotx.linkvisual.media.video.beans.PlayerStoppedDrawingMode
import com.aliyun.iotx.linkvisual.media.video.player.VodPlayer
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView
import com.bumptech.glide.Glide
import com.belderix.library.bean.iot.res.LocalVideoBean
import com.belderix.library.bean.local.TimeBean
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.FileSaveUtil
import com.belderix.library.util.SaveUtils
import com.belderix.library.util.SizeUtils
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.library.util.lv.NetWorkChangeListener
import com.belderix.library.util.lv.NetWorkStateReceiver
import com.belderix.library.util.lv.NetworkStateEnum
import com.belderix.library.util.lv.NetworkUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.videoback.BackHandleInterface
import com.belderix.petmarvel.camera.videoback.VideoBackActivity
import com.belderix.petmarvel.databinding.FragmentVideobackLocalBinding
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class LVLocalFragment : BaseFragment() {
    private val TAG = LVLocalFragment::class.java.simpleName
    /**
     * Scoped to the hosting activity, so the same LVLocalVM instance outlives this fragment's view
     * and holds the device, day and clip state between view recreations.
     */
    private val mVM by activityViewModels<LVLocalVM>()
    /**
     * Main-looper handler created in onViewCreated; every delayed playLive and the snapshot
     * capture are posted through it, so those paths need the view to have been created first.
     */
    private var uiHandler: Handler? = null
    private lateinit var binding: FragmentVideobackLocalBinding
    /**
     * Counts playLive calls since the player last reached state 3. needAutoReconnect stops
     * automatic retries once this reaches maxRetryCount, and playLive forces it to the maximum
     * when the fragment is not resumed.
     */
    var retryCount: Int = 0
    var maxRetryCount = 10
    /**
     * True from a successful startRecordingContent until the stop path saves the file or the
     * player reports the ended state.
     */
    var isStartRecording = false
    /**
     * Path of the recording in progress; set when recording starts and read when it stops to copy
     * the file into the album.
     */
    var filePath: String? = null
    var iotId: String? = null
    /**
     * Set in onResume and cleared in onPause; playLive and needAutoReconnect read it so nothing
     * replays while the fragment is in the background.
     */
    var mResumed: Boolean = false
    var player: VodPlayer? = null
    /**
     * Non-null while the 500 ms info ticker is scheduled. updatePlayInfo schedules only when this
     * is null, which keeps it to a single ticker; dismissPlayInfo cancels it and clears it so a
     * later ready state can start a new one.
     */
    var updatePlayInfoHandle: ScheduledFuture<*>? = null
    private var backHandleInterface: BackHandleInterface? = null

    /**
     * Held in a field so autoRetry can post the same instance with a 300 ms delay; passes false,
     * so retries do not show the loading tips again.
     */
    private val delayAutoRetryRunnable = Runnable {
        playLive(false)
    }
    /**
     * Runs on the scheduler thread, so it hops to the UI thread through the activity before
     * touching views in updatePlayInfo.
     */
    private val updatePlayInfoTimerTask = Runnable {
        (activity as VideoBackActivity).runOnUiThread {
            updatePlayInfo()
        }
    }
    /**
     * A single worker thread, so ticks run one after another; onDestroy shuts it down, after which
     * it accepts no new tasks.
     */
    var scheduledExecutorService: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideobackLocalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // uiHandler is created before the init steps, and initPlay runs before initData, so the
        // handler and player exist by the time the observers registered in initData deliver
        // results that lead to playLive.
        super.onViewCreated(view, savedInstanceState)
        uiHandler = Handler(Looper.getMainLooper())
        initView()
        initRV()
        initPlay()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept only when the activity implements BackHandleInterface; onResume and onPause then
        // register and unregister this fragment as the one that receives back presses.
        backHandleInterface = if (activity is BackHandleInterface) {
            activity as BackHandleInterface
        } else {
            null
        }
    }

    override fun onResume() {
        super.onResume()
        mResumed = true
        // The receiver is built once and reused. It is registered on every resume and unregistered
        // on every pause, so the two calls always come in pairs.
        if (null == netWorkStateReceiver) {
            netWorkStateReceiver = NetWorkStateReceiver(netWorkChangeListener)
        }
        context?.let {
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            it.registerReceiver(netWorkStateReceiver, filter)
        }
        backHandleInterface?.setSelectedFragment(this)
    }

    override fun onPause() {
        super.onPause()
        mResumed = false
        context?.unregisterReceiver(netWorkStateReceiver)
        backHandleInterface?.setSelectedFragment(null)
    }

    private fun initView() {
        // Starts in the portrait layout: a 16:9 card with side margins and rounded corners.
        setLvVideoSize(1)
        // When isLandOrientation() is true, this requests landscape and the full-screen layout
        // (0); otherwise it goes back to portrait and the card layout (1).
        binding.btnZoom.setOnClickListener {
            if (isLandOrientation()) {
                (activity as VideoBackActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                setLvVideoSize(0)
            } else {
                (activity as VideoBackActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                setLvVideoSize(1)
            }
        }
        binding.llPhoto.setOnClickListener { photoNative() }
        binding.btnPhoto.setOnClickListener { photoNative() }
        binding.btnVideo.setOnClickListener { videoNative() }
        // Volume 0 counts as muted. Both voice buttons are always set to the same selected state,
        // and selected means muted; btnVoice below repeats this logic.
        binding.btnVoiceLand.setOnClickListener {
            val isMute = player!!.volume == 0f
            if (isMute) {
                player!!.volume = 1f
                binding.btnVoice.isSelected = false
                binding.btnVoiceLand.isSelected = false
            } else {
                player!!.volume = 0f
                binding.btnVoice.isSelected = true
                binding.btnVoiceLand.isSelected = true
            }
        }
        binding.llVideo.setOnClickListener { videoNative() }
        // While buffering or playing, a tap pauses or resumes in place, and the selected state of
        // ivPlayStatus stands for "playing". The delayed re-pull gives the player 500 ms before
        // preparing again.
        binding.ivPlayStatus.setOnClickListener {
            // 非缓冲中(2)、非播放中(3)时重新拉流
            if (player!!.playState != 2 && player!!.playState != 3) {
                uiHandler!!.postDelayed({
                    playLive(true)
                }, 500)
            } else {
                if (binding.ivPlayStatus.isSelected) {
                    player!!.pause()
                    binding.ivPlayStatus.isSelected = false
                } else {
                    player!!.start()
                    binding.ivPlayStatus.isSelected = true
                }
            }
        }
        binding.tvOpenCloud.setOnClickListener {

        }
        // A single tap shows or hides the overlay controls together. Which side group is also
        // toggled depends on isLandOrientation(): llZoom when it is true, llRightFunction when it
        // is false.
        binding.playerTextureview.setOnZoomableTextureListener(object : ZoomableTextureView.OnZoomableTextureListener {
            override fun onSingleTapConfirmed(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent): Boolean {
                if (binding.definitionLl.visibility == View.VISIBLE) {
                    binding.definitionLl.visibility = View.GONE
                    binding.playerInfoTv.visibility = View.GONE
                    if (isLandOrientation()) {
                        binding.llZoom.visibility = View.GONE
                    }
                    if (!isLandOrientation()) {
                        binding.llRightFunction.visibility = View.GONE
                    }
                } else {
                    binding.definitionLl.visibility = View.VISIBLE
                    binding.playerInfoTv.visibility = View.VISIBLE
                    if (isLandOrientation()) {
                        binding.llZoom.visibility = View.VISIBLE
                    }
                    if (!isLandOrientation()) {
                        binding.llRightFunction.visibility = View.VISIBLE
                    }
                }
                return true
            }

            override fun onDoubleTap(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent): Boolean {
                return true
            }

            override fun onLongPress(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent) {
            }

            override fun onScaleChanged(zoomableTextureView: ZoomableTextureView, scale: Float) {
            }
        })
        binding.btnVoice.setOnClickListener {
            val isMute = player!!.volume == 0f
            if (isMute) {
                player!!.volume = 1f
                binding.btnVoice.isSelected = false
                binding.btnVoiceLand.isSelected = false
            } else {
                player!!.volume = 0f
                binding.btnVoice.isSelected = true
                binding.btnVoiceLand.isSelected = true
            }
        }
        // Leaves full screen by forcing portrait and restoring the card layout, the same steps as
        // onBackPressed.
        binding.btnBack.setOnClickListener {
            (activity as VideoBackActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            setLvVideoSize(1)
        }
        binding.tvLvSdFormat.setOnClickListener {
            iotId?.let {

            }
        }
    }

    private var adapter: LVLocalTimeAdapter? = null
    private var adapterVideo: LVLocalVideoAdapter? = null
    private fun initRV() {
        // Tapping the day that is already current only updates timeBean and re-arms the seek.
        // Tapping another day clears the clip list, marks only that day as current and asks the
        // view model for its clips; the localList observer then starts playback.
        adapter = LVLocalTimeAdapter(timeList) { bean, selectedPosition ->
            timeBean = bean
            isFirstSeekTo = true
            if (timeList.size > 0 && bean.isCurrentDay == false) {
                // Set to 0 before the list refills, so playLive cannot index into a stale position
                // of the cleared list.
                currentIndex = 0
                cloudListEvent.clear()
                adapterVideo?.notifyDataSetChanged()
                for (time in timeList) {
                    time.isCurrentDay = false
                }
                bean.isCurrentDay = true
                adapter?.notifyDataSetChanged()
                iotId?.let {
                    mVM.refresh(it, bean, selectedPosition)
                }
            }
        }
        binding.rvTime.setAdapter(adapter)
        binding.rvTime.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))

        // Picking a clip stops the current stream and re-arms the in-day seek. It then waits 500
        // ms before preparing the new source with the loading tips shown.
        adapterVideo = LVLocalVideoAdapter(cloudListEvent) { bean, position ->
            currentIndex = position
            isFirstSeekTo = true
            stopLive()
            uiHandler!!.postDelayed({
                playLive(true)
            }, 500)
        }
        binding.rvVideoTogether.setAdapter(adapterVideo)
        binding.rvVideoTogether.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))

        // Only paging is enabled. mVM.isLoadMore() decides whether another page is fetched or the
        // footer switches to "no more data".
        binding.refreshViewVideo.setEnableLoadMore(true)
        binding.refreshViewVideo.setEnableRefresh(false)
        binding.refreshViewVideo.setOnLoadMoreListener {
            iotId?.let {
                if (mVM.isLoadMore()) {
                    mVM.loadMore(it)
                } else {
                    binding.refreshViewVideo.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    private fun initPlay() {
        activity?.let { que ->
            player = VodPlayer(que.application)
            player!!.setTextureView(binding.playerTextureview)
            player!!.setVolume(0f)
            player!!.setPlayerStoppedDrawingMode(PlayerStoppedDrawingMode.ALWAYS_KEEP_LAST_FRAME)
            binding.btnVoice.isSelected = true
            binding.btnVoiceLand.isSelected = true

            // Only the listed sub-codes retry. Any other sub-code is ignored here: no retry and no
            // error view.
            player!!.setOnErrorListener { errorInfo ->
                // 1006~1009直接重试，1000、1005、1100延迟300ms后重试
                when (errorInfo.subCode) {
                    1006, 1007, 1008, 1009 -> {
                        autoRetry(true)
                    }
                    1000, 1005, 1100 -> autoRetry(false)
                }
            }
            // State codes used below: 1 idle, 2 buffering, 3 ready/playing, 4 ended, as the log
            // tags show.
            player!!.setOnPlayerStateChangedListener { playerState: Int ->
                when (playerState) {
                    1 -> {
                        Log.i(TAG, "STATE_IDLE")
                    }
                    2 -> {
                        dismissPlayButton()
                        showBuffering()
                        dismissVideoError()
                        dismissVideoPhoto()
                        Log.i(TAG, "STATE_BUFFERING")
                    }
                    3 -> {
                        // Reaching ready clears the retry budget, so each stream gets a fresh set
                        // of up to maxRetryCount attempts.
                        resetRetryCount()
                        dismissBuffering()
                        showPlayInfo()
                        dismissVideoError()
                        Log.i(TAG, "STATE_READY")
                        if (currentIndex < cloudListEvent.size) {
                            val cloudVideoBean = cloudListEvent[currentIndex]
                            // The seek waits until currentPosition is above 0, so it runs once the
                            // stream has actually advanced; clearing the flag stops later ready
                            // events from seeking again. The target treats beginTime as seconds,
                            // adds 2000 ms and subtracts the day's startTime. Example: beginTime
                            // 3600 and startTime 3,000,000 give 3,602,000 − 3,000,000 = 602,000.
                            if (isFirstSeekTo) {
                                if (player!!.currentPosition > 0) {
                                    isFirstSeekTo = false
                                    if (timeBean == null) {
                                        // With no day chosen yet, the last day is used, which is
                                        // the one the timeList observer refreshes by default.
                                        timeBean = timeList.get(timeList.size - 1)
                                    }
                                    val beginTime1 = cloudVideoBean.beginTime * 1000 + 2000
                                    player!!.seekTo(beginTime1 - timeBean!!.startTime)
                                }
                            }
                        }
                    }
                    // Ended: the info ticker stops, the play button and thumbnail come back, and
                    // the recording flag and UI are cleared. The in-day seek is disarmed, so a
                    // replay from the play button starts where the source starts.
                    4 -> {
                        Log.i(TAG, "STATE_ENDED")
                        dismissPlayInfo()
                        showPlayButton()
                        dismissBuffering()
                        showVideoPhoto()
                        if (isStartRecording) {
                            isStartRecording = false
                            videoNativeUIStatus(isStartRecording)
                        }
                        isFirstSeekTo = false
                    }
                }
            }
        }
    }

    /**
     * Mirrors the view model's day list. The last entry is the default day that gets refreshed and
     * scrolled to.
     */
    private var timeList = ArrayList<TimeBean>()
    /**
     * -1 until the first clip page arrives; playLive and firstVideoLoading do nothing while it is
     * negative.
     */
    private var currentIndex = -1
    /**
     * Armed by day or clip selection and consumed by the first ready state whose position is above
     * 0.
     */
    var isFirstSeekTo = true
    /**
     * Clips of the selected day. Load-more pages are appended to it, and it is cleared whenever
     * the day list or the selected day changes.
     */
    private val cloudListEvent = ArrayList<LocalVideoBean>()
    var timeBean: TimeBean? = null
    /**
     * Losing the network entirely is ignored here. Any other change while buffering or playing
     * stops the stream and re-prepares it 500 ms later with the loading tips shown.
     */
    private val netWorkChangeListener = NetWorkChangeListener {
        if (it == NetworkStateEnum.NONE) {
            return@NetWorkChangeListener
        }
        // 缓冲中(2)或播放中(3)时网络变化，重新拉流
        if (player!!.playState == 2 || player!!.playState == 3) {
            player!!.stop()
            uiHandler!!.postDelayed({
                playLive(true)
            }, 500)
        }
    }
    private var netWorkStateReceiver: NetWorkStateReceiver? = null

    /**
     * The last action passed to loadingStatusChange; the final outcomes (1, 2, 5, 6) reset it to
     * -1. The timeout observer and storage status 1 read it to decide which operation they are
     * ending.
     */
    var currentAction = -1
    /**
     * One-shot flags, so the unformatted-card (81) and card-error (85) prompts appear at most once
     * per fragment instance.
     */
    var isFirstFormatSD = true
    var isFirstTFError = true

    private fun initData() {
        (activity as VideoBackActivity).deviceInfo?.apply {
            iotId = iotid
            iotId?.let {
                mVM.getProperties(it)
            }
            // Every emission shows the formatting loader (action 0). A true value refetches
            // properties, whose storageStatus of 1 later reports success, while a timeout reports
            // failure.
            mVM.formatStorageStatus.observe(viewLifecycleOwner) {
                loadingStatusChange(0)
                if (it != null && it) {
                    mVM.getProperties(iotId!!)
                }
            }
            mVM.storageStatus.observe(viewLifecycleOwner) {
                storageStatusUI(it)
            }
            // Replaces the day list, scrolls to its last day, empties the clip list and refreshes
            // that last day at index size − 1.
            mVM.timeList.observe(viewLifecycleOwner) { list ->
                timeList.clear()
                timeList.addAll(list)

                adapter?.notifyDataSetChanged()

                binding.rvTime.scrollToPosition(list.size - 1)

                cloudListEvent.clear()
                adapterVideo?.notifyDataSetChanged()
                iotId?.let {
                    mVM.refresh(it, timeList[list.size - 1], list.size - 1)
                }
            }
            // Each emission ends the load-more spinner. A batch that lands on an empty list is
            // treated as the first page: a first page with 0 items shows the empty state and turns
            // paging off; a first page with 5 items shows the list and resets the no-more flag.
            // Later pages are only appended.
            mVM.localList.observe(viewLifecycleOwner) {
                binding.refreshViewVideo.finishLoadMore()
                it?.let { list ->
                    var isCurrentRecord = false
                    if (cloudListEvent.size == 0) {
                        isCurrentRecord = true
                        currentIndex = 0
                    }
                    cloudListEvent.addAll(list)
                    adapterVideo?.notifyDataSetChanged()
                    if (isCurrentRecord) {
                        if (cloudListEvent.size == 0) {
                            binding.rvVideoTogether.visibility = View.GONE
                            binding.tvEmpty.visibility = View.VISIBLE
                            binding.tvLvEmpty.visibility = View.VISIBLE
                            binding.refreshViewVideo.setEnableLoadMore(false)
                        } else {
                            binding.rvVideoTogether.visibility = View.VISIBLE
                            binding.tvEmpty.visibility = View.GONE
                            binding.tvLvEmpty.visibility = View.GONE
                            binding.refreshViewVideo.setNoMoreData(false)
                            binding.refreshViewVideo.setEnableLoadMore(true)
                        }
                        firstVideoLoading()
                    }
                }
            }

            // The emitted value is not read. Action 0 ends as a format failure (2), actions 3 and
            // 4 end as a partition failure (5), and any other action is ignored.
            mVM.timeoutStatus.observe(viewLifecycleOwner) {
                if (currentAction == 0) {
                    loadingStatusChange(2)
                } else if (currentAction == 3 || currentAction == 4) {
                    loadingStatusChange(5)
                }

            }
            // Both branches show the partitioning loader and set the action that a later status 1
            // or timeout resolves.
            mVM.tFErrorStatus.observe(viewLifecycleOwner) {
                if (it) {
                    loadingStatusChange(4)
                } else {
                    loadingStatusChange(3)
                }
            }
        }
    }

    /**
     * Every call, including retries and calls with nothing to play, uses one unit of the retry
     * budget. Example: ten calls without reaching ready leave retryCount at 10, so the next error
     * shows the error view instead of retrying. The source is set from the current clip's begin
     * and end times and type, and playback starts from the prepared callback.
     */
    private fun playLive(showInfo: Boolean) {
        Log.i(TAG, "playLive")
        // Setting the counter to the maximum makes needAutoReconnect false, so a pending error
        // cannot start another retry loop while the fragment is paused.
        if (!mResumed) {
            // activity不可见时,不继续重试,避免无相关view可以操作
            retryCount = maxRetryCount
            return
        }
        retryCount++
        if (currentIndex >= 0 && !iotId.isNullOrEmpty() && cloudListEvent.size != 0) {
            val cloudVideoBean = cloudListEvent.get(currentIndex)
            player!!.setDataSourceByIPCRecordTime(
                iotId, cloudVideoBean.beginTime.toInt(), cloudVideoBean.endTime.toInt(), 0,
                cloudVideoBean.type
            )

            // 首次播放时需提示用户视频加载中
            if (showInfo) {
                keepScreenLight()
                showBuffering()
                dismissPlayButton()
                showMobileDataTips()
            }

            player!!.setOnPreparedListener {
                player!!.start()
            }
            player!!.prepare()
        }
    }

    /**
     * Called when a first clip page arrives. It shows the thumbnail and play button, then plays
     * the first clip after 500 ms, and only when there is a clip and a device id.
     */
    private fun firstVideoLoading() {
        if (currentIndex >= 0 && !iotId.isNullOrEmpty() && cloudListEvent.size != 0) {
            stopLive()
            showVideoPhoto()
            showPlayButton()

            uiHandler!!.postDelayed({
                playLive(true)
            }, 500)
        }
    }

    private fun autoRetry(needDelay: Boolean) {
        // needDelay true calls playLive at once; false skips an ended stream and otherwise posts
        // delayAutoRetryRunnable for 300 ms. Once the budget is spent or the fragment is paused,
        // it shows the play button and the error view instead.
        if (needAutoReconnect()) {
            if (needDelay) {
                Log.e(TAG, "autoRetry   retryCount:$retryCount")
                playLive(false)
            } else {
                // 播放已结束(4)时不重试
                if (player!!.playState == 4) {
                    return
                }
                uiHandler?.postDelayed(delayAutoRetryRunnable, 300)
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

    private fun updatePlayInfo() {
        // 创建定时任务，每500ms更新一次播放信息
        if (updatePlayInfoHandle == null) {
            updatePlayInfoHandle = scheduledExecutorService.scheduleAtFixedRate(
                updatePlayInfoTimerTask,
                500, 500, TimeUnit.MILLISECONDS
            )
        }
        // The timer row is visible only while recording. When the position comes within 1000 ms of
        // the end, videoNative stops and saves. Example: duration 60,000 and position 59,200 give
        // 59,000 < 59,200, so it stops.
        if (binding.playerStreamLoadingTimeLl.visibility == View.VISIBLE) {
            binding.playerStreamLoadingTimeTv.text =
                TimeUtil.formatTime3(player!!.getCurrentRecordingContentDuration())
            if (player!!.duration - 1000 < player!!.currentPosition) {
                videoNative()
            }
        }
        // trimIndent drops the blank first and last lines and the indent. Example: bitRate
        // 2,097,152 gives 2,097,152 / 1024 / 8 = 256, so the label reads "256KB/s".
        val info = ("\n" +
                "                    " + player!!.currentPlayInfo.bitRate / 1024 / 8 + "KB/s\n" +
                "                    ").trimIndent()
        binding.playerInfoTv.text = info
    }

    /**
     * Stops the stream and lets the screen sleep again, undoing keepScreenLight from playLive.
     */
    private fun stopLive() {
        player!!.stop()
        stopScreenLight()
    }

    private fun photoNative() {
        // The capture UI shows at once. The snapshot is taken 500 ms later into a timestamped .png
        // under FileSaveUtil's path and copied to the album, and a toast reports whether both
        // steps succeeded.
        photoNativeUIStatus(true)
        context?.let { que ->
            uiHandler?.postDelayed({
                val snapSavePath = FileSaveUtil.getPath(que) + System.currentTimeMillis() + ".png"
                val snapFile = File(snapSavePath)
                if (player!!.snapShotToFile(snapFile)) {
                    if (SaveUtils.saveImgFileToAlbum(que, snapSavePath, iotId)) {
                        Toast.makeText(
                            que, que.getString(R.string.smartCamera_toast_screenshotSavedToAlbum),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        Toast.makeText(
                            que,
                            que.getString(R.string.smartCamera_toast_screenshotSaveToAlbumFailed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        que, que.getString(R.string.smartCamera_toast_screenshotSaveToAlbumFailed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                photoNativeUIStatus(false)
            }, 500)
        }
    }

    private fun videoNative() {
        context?.let { que ->
            // 仅在播放中(3)时可录像
            if (player!!.playState == 3) {
                if (isStartRecording) {
                    if (player!!.stopRecordingContent() && !TextUtils.isEmpty(filePath)) {
                        if (SaveUtils.saveVideoToAlbum(que, filePath)) {
                            Toast.makeText(
                                que, que.getString(R.string.smartCamera_toast_videoSavedToAlbum),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                que, que.getString(R.string.smartCamera_toast_videoSaveToAlbumFailed),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                        isStartRecording = false
                        videoNativeUIStatus(isStartRecording)
                    } else {
                        Toast.makeText(
                            que, que.getString(R.string.smartCamera_toast_videoSaveToAlbumFailed),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else {
                    // Timestamp first, so each recording gets its own file name.
                    filePath = FileSaveUtil.getPath(que) + System.currentTimeMillis() + "_" + ServiceConfig.albumPathSet(iotId) + ".mp4"
                    if (player!!.startRecordingContent(filePath?.let { File(it) })) {
                        isStartRecording = true
                        videoNativeUIStatus(isStartRecording)
                    } else {
                        Toast.makeText(
                            que, que.getString(R.string.smartCamera_toast_recordFailed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                Toast.makeText(
                    que, que.getString(R.string.smartCamera_toast_recordFailed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun storageStatusUI(it: Int) {
        // Status 0 shows the no-card text and hides every recording control and list. Status
        // values not listed here leave the UI unchanged.
        when (it) {
            0 -> {
                showSD()
                showNoSDDec()
                dismissFormatSD()
                dismissSDTRError()
                dismissPhotoAndVideo()
                dismissRVTime()
                dismissRVVideo()
            }
            // Status 1 is the one that ends a running format (0) or partition (3, 4) as successful.
            // Pending view-model work is cancelled first. It then shows the recording controls and
            // loads the day list.
            1 -> {
                if (currentAction == 0) {
                    mVM.cancel()
                    loadingStatusChange(1)
                }

                if (currentAction == 3 || currentAction == 4) {
                    mVM.cancel()
                    loadingStatusChange(6)
                }
                dismissSD()
                dismissNoSDDec()
                dismissFormatSD()
                dismissSDTRError()
                showPhotoAndVideo()
                showRVTime()
                showRVVideo()

                // Requests the day list, which arrives through the timeList observer and leads to
                // the clip refresh.
                mVM.getTimeBeforeDay30()
            }
            81 -> {
                // Shows the format control and lets the view model show its unformatted-card
                // prompt; repeated 81 emissions are ignored once the flag is cleared.
                if (isFirstFormatSD) {
                    isFirstFormatSD = false
                    dismissSD()
                    showNoSDDec()
                    showFormatSD()
                    dismissSDTRError()
                    dismissPhotoAndVideo()
                    dismissRVTime()
                    dismissRVVideo()
                    mVM.deviceTFNoFormat(fragmentManager, iotId!!)
                }
            }
            85 -> {
                if (isFirstTFError) {
                    isFirstTFError = false
                    dismissSD()
                    showNoSDDec()
                    dismissFormatSD()
                    showSDTRError()
                    dismissPhotoAndVideo()
                    dismissRVTime()
                    dismissRVVideo()
                    mVM.deviceTFError(fragmentManager, iotId!!)
                }
            }
        }
    }

    // screen: 0 横屏，1 竖屏
    private fun setLvVideoSize(screen: Int) {
        // Landscape fills the height with square corners on black. Example gap for 2400×1080:
        // 1080·16/9 = 1920, (2400 − 1920)/2 = 240 px, added to the overlay margins so they sit
        // over the picture. Portrait example: width 1080 minus 32 dp (96 px at density 3) gives
        // 984, and 984·9/16 = 553 px high.
        val params = binding.videoPanelRl.getLayoutParams() as ViewGroup.MarginLayoutParams
        val params1 = binding.definitionLl.getLayoutParams() as RelativeLayout.LayoutParams
        val params2 = binding.playerStreamLoadingTimeLl.getLayoutParams() as RelativeLayout.LayoutParams
        context?.apply {
            if (screen == 0) {
                val screenWidth = SizeUtils.getPhoneWidthPixels(this)
                val screenHeight = SizeUtils.getPhoneHeightPixels(this)

                // 计算16:9屏幕缩放后屏幕的空隙
                val gap = if (screenWidth > screenHeight) {
                    (screenWidth - screenHeight * 16 / 9) / 2
                } else {
                    (screenHeight - screenWidth * 16 / 9) / 2
                }
                params.setMarginStart(0)
                params.setMarginEnd(0)
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.videoPanelRl.setLayoutParams(params)
                binding.videoPanelRl.setOutlineProvider(object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRect(0, 0, view.width, view.height)
                    }
                })
                binding.videoPanelRl.setClipToOutline(true)
                binding.root.setBackgroundColor(getColor(R.color.black))

                params1.setMarginStart(SizeUtils.dp2px(this, 14f) + gap)
                binding.definitionLl.setLayoutParams(params1)
                params2.setMarginStart(SizeUtils.dp2px(this, 16f) + gap)
                params2.topMargin = SizeUtils.dp2px(this, 16f)
                binding.playerStreamLoadingTimeLl.setLayoutParams(params2)
            } else {
                params.setMarginStart(SizeUtils.dp2px(this, 16f))
                params.setMarginEnd(SizeUtils.dp2px(this, 16f))

                val screenWidth = SizeUtils.getPhoneWidthPixels(this)
                val screenHeight = SizeUtils.getPhoneHeightPixels(this)
                // 屏幕宽度
                val width = if (screenWidth > screenHeight) {
                    screenHeight
                } else {
                    screenWidth
                }
                // 数据展示区域宽度
                val tmpWidth = width - SizeUtils.dp2px(this, 32f)
                // 视频长度，按照16:9缩放
                val tmpHeight = tmpWidth * 9 / 16
                params.height = tmpHeight
                binding.videoPanelRl.setLayoutParams(params)
                binding.root.setBackgroundColor(getColor(R.color.white))
                binding.videoPanelRl.setOutlineProvider(object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(
                            0, 0, view.width, view.height,
                            SizeUtils.dp2px(this@apply, 8f).toFloat()
                        )
                    }
                })
                binding.videoPanelRl.setClipToOutline(true)

                params1.setMarginStart(SizeUtils.dp2px(this, 14f))
                binding.definitionLl.setLayoutParams(params1)
                params2.setMarginStart(SizeUtils.dp2px(this, 8f))
                params2.topMargin = SizeUtils.dp2px(this, 8f)
                binding.playerStreamLoadingTimeLl.setLayoutParams(params2)
            }
        }
    }

    /**
     * True when the current configuration reports portrait; btnZoom and the tap handler branch on
     * this result.
     */
    private fun isLandOrientation() =
        resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Paired with stopScreenLight in stopLive; added only when playback starts with showInfo.
     */
    private fun keepScreenLight() {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun stopScreenLight() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Stream 0 shows the high-quality label and any other value shows standard quality.
     */
    private fun showResolution(stream: Int) {
        binding.tvVideoResolution.text = if (stream == 0) getString(R.string.videoPlay_text_highQuality) else getString(R.string.videoPlay_text_standardQuality)
    }

    /**
     * On networks other than mobile or Wi-Fi, the description text is left unchanged and only a
     * line goes to stdout.
     */
    private fun showMobileDataTips() {
        val networkState: NetworkStateEnum = NetworkUtil.getCurrentNetworkState(activity)
        if (NetworkStateEnum.MOBILE == networkState) {
            binding.tvLoadingVideoDescribe.text = getString(R.string.videoPlay_text_dataUsageWarning)
        } else if (NetworkStateEnum.WIFI == networkState) {
            binding.tvLoadingVideoDescribe.text =
                getString(R.string.cloudStorage_text_loadingVideo)
        } else {
            println("--------------->无网络")
        }
    }

    // 0 正在格式化SD卡 1格式化完成 2格式化超时
    // 3、4 正在分区 5分区超时 6分区完成
    private fun loadingStatusChange(action: Int) {
        // The action is stored first, then each final outcome clears it to -1. Example: status 1
        // while the action is 0 calls mVM.cancel, then this method with 1, which hides the loader
        // and shows success; a timeout arriving afterwards matches neither branch.
        currentAction = action
        when (action) {
            0 -> {
                binding.llLoadingStatus.visibility = View.VISIBLE
                binding.tvLoadingDes.text = SysUtil.getStringLocal(R.string.TFCard_toast_Formatting, "TFCard_toast_Formatting")
            }
            1 -> {
                binding.llLoadingStatus.visibility = View.GONE
                binding.tvLoadingDes.text = ""
                currentAction = -1
                mVM.deviceTFSuccess(fragmentManager, SysUtil.getStringLocal(R.string.TFCard_toast_FormattingSuccess, "TFCard_toast_FormattingSuccess"))
            }
            2 -> {
                binding.llLoadingStatus.visibility = View.GONE
                binding.tvLoadingDes.text = ""
                currentAction = -1
                mVM.deviceTFFail(fragmentManager, SysUtil.getStringLocal(R.string.TFCard_toast_FormattingFailed, "TFCard_toast_FormattingFailed"))
            }
            3, 4 -> {
                binding.llLoadingStatus.visibility = View.VISIBLE
                binding.tvLoadingDes.text = SysUtil.getStringLocal(R.string.TFCard_toast_Partitioning, "TFCard_toast_Partitioning")
            }
            5 -> {
                binding.llLoadingStatus.visibility = View.GONE
                binding.tvLoadingDes.text = ""
                currentAction = -1
                mVM.deviceTFFail(fragmentManager, SysUtil.getStringLocal(R.string.TFCard_toast_PartitionFailed, "TFCard_toast_PartitionFailed"))
            }
            6 -> {
                binding.llLoadingStatus.visibility = View.GONE
                binding.tvLoadingDes.text = ""
                currentAction = -1
                mVM.deviceTFSuccess(fragmentManager, SysUtil.getStringLocal(R.string.TFCard_toast_PartitionSuccess, "TFCard_toast_PartitionSuccess"))
            }
        }
    }

    /**
     * True while the loading overlay is not GONE, so a back press is refused while a format or
     * partition is running.
     */
    fun isNoNeedBack(): Boolean {
        return binding.llLoadingStatus.visibility != View.GONE
    }

    private fun photoNativeUIStatus(isStartPhoto: Boolean) {
        binding.btnPhoto.isChecked = isStartPhoto
        binding.ivPhoto.isSelected = isStartPhoto
        binding.tvPhoto.isSelected = isStartPhoto
        binding.viewPhoto.visibility = if (isStartPhoto) View.VISIBLE else View.GONE
    }

    /**
     * Also toggles the timer row whose visibility updatePlayInfo uses as its "recording" test.
     */
    private fun videoNativeUIStatus(isStartRecording: Boolean) {
        binding.btnVideo.isChecked = isStartRecording
        binding.ivVideo.isSelected = isStartRecording
        binding.tvVideo.isSelected = isStartRecording
        binding.playerStreamLoadingTimeLl.visibility = if (isStartRecording) View.VISIBLE else View.GONE
    }

    /**
     * A null resource leaves the current thumbnail as it is.
     */
    private fun showVideoPhotoRes(videoPhotoRes: String?) {
        if (videoPhotoRes != null) {
            context?.let {
                Glide.with(it).load(videoPhotoRes).into(binding.ivVideoPhoto)
            }
        }
    }


    private fun showNoSDDec() {
        binding.llNoSdDes.visibility = View.VISIBLE
    }

    private fun dismissNoSDDec() {
        binding.llNoSdDes.visibility = View.GONE
    }

    private fun showFormatSD() {
        binding.tvLvSdFormat.visibility = View.VISIBLE
    }

    private fun dismissFormatSD() {
        binding.tvLvSdFormat.visibility = View.GONE
    }

    private fun showSDTRError() {
        binding.tvLvSdError.visibility = View.VISIBLE
    }

    private fun dismissSDTRError() {
        binding.tvLvSdError.visibility = View.GONE
    }

    private fun showSD() {
        binding.tvLvEmptySd.visibility = View.VISIBLE
    }

    private fun dismissSD() {
        binding.tvLvEmptySd.visibility = View.GONE
    }

    private fun showRVVideo() {
        binding.refreshViewVideo.visibility = View.VISIBLE
    }

    private fun dismissRVVideo() {
        binding.refreshViewVideo.visibility = View.GONE
    }

    private fun showRVTime() {
        binding.rvTime.visibility = View.VISIBLE
    }

    private fun dismissRVTime() {
        binding.rvTime.visibility = View.GONE
    }

    private fun showPhotoAndVideo() {
        binding.recordRl.visibility = View.VISIBLE
    }

    private fun dismissPhotoAndVideo() {
        binding.recordRl.visibility = View.GONE
    }



    private fun showOpenCloud() {
        binding.clNoOpenCloud.visibility = View.VISIBLE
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
     * Deselecting ivPlayStatus marks playback as stopped for its click handler.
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

    /**
     * Starts the 500 ms ticker if it is not running yet.
     */
    private fun showPlayInfo() {
        binding.playerInfoTv.visibility = View.VISIBLE
        updatePlayInfo()
    }

    /**
     * cancel(true) may interrupt a running tick. Clearing the handle lets the next ready state
     * schedule a fresh ticker.
     */
    private fun dismissPlayInfo() {
        binding.playerInfoTv.visibility = View.GONE
        updatePlayInfoHandle?.cancel(true)
        updatePlayInfoHandle = null
    }

    /**
     * Landscape mode hides the record controls and zoom row, shows the side controls and back
     * button, and hides the system bars.
     */
    private fun hideOtherView() {
        dismissPhotoAndVideo()
        binding.llZoom.visibility = View.GONE
        binding.llRightFunction.visibility = View.VISIBLE
        binding.btnBack.visibility = View.VISIBLE
        (activity as VideoBackActivity).hideSystemUI()
    }

    /**
     * Reverses hideOtherView and also resets any pinch zoom on the texture view.
     */
    private fun showOtherView() {
        showPhotoAndVideo()
        binding.playerTextureview.zoomOut(false)
        binding.llZoom.visibility = View.VISIBLE
        binding.llRightFunction.visibility = View.GONE
        binding.btnBack.visibility = View.GONE
        (activity as VideoBackActivity).showSystemUI()
    }

    /**
     * Always consumes the back press and returns to portrait with the card layout.
     */
    override fun onBackPressed(): Boolean {
        (activity as VideoBackActivity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setLvVideoSize(1)
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Views are swapped before the superclass handles the new configuration.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideOtherView()
        } else {
            showOtherView()
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Each stop ends the stream, the screen-on flag and the info ticker; onResume in this class
     * does not call playLive again.
     */
    override fun onStop() {
        super.onStop()
        stopLive()
        dismissPlayInfo()
    }

    /**
     * After release the player must not be used. shutdownNow also interrupts a tick that is still
     * running.
     */
    override fun onDestroy() {
        super.onDestroy()
        player!!.release()
        scheduledExecutorService.shutdownNow()
    }
}
