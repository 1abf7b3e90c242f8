/*
 * Shows one day of camera event records in a scrollable list, with a week calendar, a date dialog,
 * filter chips, inline video playback and video download. Picking a date calls refreshDayLogData,
 * which asks the shared PlayDeviceFriendVM for that day's log. The friendsResult observer then
 * filters mVM.friendsDeviceTotalData into friendsDeviceTotalDataInit, the list the adapter holds.
 * Tapping a row stores that row's binding in `view` and its index in currentPosition before
 * querying the record, and the videoEventResult observer later plays into that stored row.
 * Downloads go from videoEventDownResult to cloudFileDownLoad, which is called again every 500 ms
 * while downLoadBean reports status 1.
 */
package com.belderix.petmarvel.camera.m3.friend

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.belderix.library.bean.event.M3DeviceStatus
import com.belderix.library.bean.res.CloudVideoVIPData
import com.belderix.library.bean.res.M3ProDetailRes
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.onClick
import com.belderix.library.ext.showLoading
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.library.util.ToastPet
import com.belderix.library.util.lv.LocalExoVideoUtil
import com.belderix.library.widget.calendarview.Calendar
import com.belderix.library.widget.calendarview.CalendarUtil
import com.belderix.library.widget.calendarview.CalendarView
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3.IPCameraM3Activity
import com.belderix.petmarvel.databinding.FragmentPlayingFriendsBinding
import com.belderix.petmarvel.databinding.ItemPlayDeviceFriendsBinding
import org.greenrobot.eventbus.EventBus

class PlayDeviceFriendFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; it is lateinit, so it must not be read before the view is
     * inflated.
     */
    private lateinit var binding: FragmentPlayingFriendsBinding
    /**
     * Scoped to the host activity, so the same VM instance and its LiveData outlive this
     * fragment's view.
     */
    private val mVM: PlayDeviceFriendVM by activityViewModels()
    private val PAYMENT_PATH = "payment"

    private var playDeviceFriends: PlayDeviceFriendsAdapter? = null
    /**
     * The adapter keeps this exact list object, and the friendsResult observer clears and refills
     * it in place, so it must never be reassigned.
     */
    private val friendsDeviceTotalDataInit = ArrayList<M3ProDetailRes>()
    private var ipCameraM3Activity: IPCameraM3Activity? = null
    private var mDialogM3DeviceDate: DialogM3DeviceDate? = null
    /**
     * Binding of the row chosen for playback, or null before any tap; the scroll listener and the
     * videoEventResult observer both read it. The view parameter of onViewCreated shadows this
     * field.
     */
    private var view: ItemPlayDeviceFriendsBinding? = null

    /**
     * Index of that row, -1 until a row is tapped; it is passed to LocalExoVideoUtil with the
     * texture view.
     */
    private var currentPosition = -1

    private var uiHandler: Handler? = null

    private var adapterFlow: FlowAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayingFriendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the fragment is hosted by any other activity; the callbacks below
        // read iotId, deviceInfo and other fields from it.
        ipCameraM3Activity = activity as IPCameraM3Activity
        uiHandler = Handler(Looper.getMainLooper())
        // Adapters are created before the observers are registered because the observers call
        // notifyDataSetChanged on them; initData runs last because it starts the requests whose
        // results those observers display.
        initView()
        initRvFlow()
        initRVData()
        initObservable()
        initData()
    }

    private var isFirst = true
    override fun onResume() {
        super.onResume()
        // Posts M3DeviceStatus(2) only on the first resume of this fragment instance; the flag is
        // not reset when the view is recreated.
        if (isFirst) {
            EventBus.getDefault().post(M3DeviceStatus(2))
        }
        isFirst = false
    }

    private fun initView() {
        binding.ivChooseTime.onClick {
            val iotId = ipCameraM3Activity?.iotId
            if (ipCameraM3Activity != null) {
                // The dialog is built once, capturing the iotId read at the first click; later
                // clicks reuse that same dialog.
                if (mDialogM3DeviceDate == null) mDialogM3DeviceDate =
                    DialogM3DeviceDate(iotId) { v: Calendar? ->
                        if (v != null) {
                            // A date picked in the dialog scrolls the calendar without animation,
                            // re-anchors the week start, then loads that day's log.
                            binding.calendarView.scrollToCalendar(v.year, v.month, v.day, false)
                            updateCalendarUI(v)
                            refreshDayLogData(v)
                        }
                    }
                mDialogM3DeviceDate?.show(ipCameraM3Activity!!.supportFragmentManager, "")
            }
        }
        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                //选中的日期的回调，true可以刷新
                if (isClick) {
                    refreshDayLogData(calendar)
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }
        })
        binding.tvTopText.text = mVM.getSpannable(
            SysUtil.getString(R.string.M3Pro_moment_master),
            SysUtil.getString(R.string.M3Pro_moment_masterHighlight), R.color.color_34D29C
        )
    }

    /**
     * Flexbox lays the chips out left to right, wrapping onto new rows when a row is full.
     */
    private fun initRvFlow(){
        val linearLayoutManager = FlexboxLayoutManager(activity)
        linearLayoutManager.flexDirection = FlexDirection.ROW
        linearLayoutManager.flexWrap = FlexWrap.WRAP
        linearLayoutManager.justifyContent = JustifyContent.FLEX_START
        binding.rvFlow.layoutManager = linearLayoutManager
        // The chips show mVM.listData, and a tap only hands the chip index to updateFriendsType.
        adapterFlow = FlowAdapter(mVM.listData) { v, index ->
            mVM.updateFriendsType(index)
        }
        binding.rvFlow.adapter = adapterFlow
    }

    private fun initRVData() {
        playDeviceFriends =
            PlayDeviceFriendsAdapter(
                friendsDeviceTotalDataInit,
                null,
                ipCameraM3Activity?.deviceInfo,
                { openFreeCloud ->
                    if (ipCameraM3Activity?.deviceInfo?.isShareDevice() == false) {
                        if (openFreeCloud) {
                            ipCameraM3Activity?.freeCloudDialog()
                        } else {
                            ipCameraM3Activity?.goPage(PAYMENT_PATH)
                        }
                    }
                },
                { bean ->
                    val iotId = ipCameraM3Activity?.iotId
                    // The second callback queries the record with the last argument true; it is
                    // skipped when the activity has no iotId.
                    if (iotId != null) {
                        mVM.queryCustomTimeRecord(
                            iotId,
                            bean.time.toLong(),
                            bean.event_type,
                            bean.alarm_data, true
                        )
                    }

                },
                { item: M3ProDetailRes, cloneViewItem: ItemPlayDeviceFriendsBinding, position: Int ->
                    val iotId = ipCameraM3Activity?.iotId
                    if (iotId != null) {
                        // The previously stored row gets its thumbnail and pause icon back and its
                        // progress bar hidden before `view` is switched to the new row, so two
                        // rows never show the playing state together.
                        view?.ivImg?.visibility = View.VISIBLE
                        view?.ivImgPause?.visibility = View.VISIBLE
                        view?.videoPb?.visibility = View.GONE
                        view = cloneViewItem
                        currentPosition = position
                        mVM.queryCustomTimeRecord(
                            iotId,
                            item.time.toLong(),
                            item.event_type,
                            item.alarm_data,
                            false
                        )
                    }
                }
            )
        binding.rvVideo.adapter = playDeviceFriends
        binding.rvVideo.layoutManager = LinearLayoutManager(context)
        binding.nsvScroll.setHeader(binding.llHeadView)
        // Playback stops once the stored row is less than 20% visible. A hidden row gets -1 from
        // getVisiblePercent, which also counts as below 20.
        binding.nsvScroll.setScrollViewListener {
            if (view != null) {
                if (getVisiblePercent(view!!.root) < 20 && LocalExoVideoUtil.getInstance()
                        .isPlaying()
                ) {
                    LocalExoVideoUtil.getInstance().onStop()
                }
            }
        }
    }

    private fun initObservable() {
        mVM.friendsTypeResult.observe(viewLifecycleOwner) {
            adapterFlow?.notifyDataSetChanged()
        }

        // The emitted value picks the filter: 1, 2 and 3 keep fixed alarm_type sets, and any other
        // value keeps every record. For example, with value 2 and alarm types 1, 5 and 10, only
        // the 5 and 10 records remain. If friendsDeviceTotalData is null the old list is not
        // cleared and stays on screen.
        mVM.friendsResult.observe(viewLifecycleOwner) {
            val totalData = mVM.friendsDeviceTotalData
            if (totalData != null) {
                friendsDeviceTotalDataInit.clear()
                val data = totalData.detail
                if (data != null) {
                    when (it) {
                        1 -> {
                            friendsDeviceTotalDataInit.addAll(data.filter { bean ->
                                bean.alarm_type in listOf(1,2,3,6,7,8,15,16,17,20,21,22)
                            })
                        };2 -> {
                            friendsDeviceTotalDataInit.addAll(data.filter { bean ->
                                bean.alarm_type in listOf(5,10,19,24) })
                        };3 -> {
                            friendsDeviceTotalDataInit.addAll(data.filter { bean ->
                                bean.alarm_type in listOf(11,12,13,14) })
                        }
                        else -> {
                            friendsDeviceTotalDataInit.addAll(data)
                        }
                    }
                }
            }
            // An empty result, including a null detail, shows the empty layout instead of the
            // list.
            if (friendsDeviceTotalDataInit.size==0){
                binding.llVideoEmpty.visibility = View.VISIBLE
                binding.rvVideo.visibility = View.GONE
            }else{
                binding.llVideoEmpty.visibility = View.GONE
                binding.rvVideo.visibility = View.VISIBLE
            }
            playDeviceFriends?.notifyDataSetChanged()
            // The spinner is dismissed only when friendsResultLoading is exactly false; a null
            // value leaves it showing.
            if (mVM.friendsResultLoading.value == false) {
                dismissLoading()
            }
        }

        mVM.videoEventResult.observe(viewLifecycleOwner) {
            if (it) {
                ipCameraM3Activity?.runOnUiThread {
                    val videoEvent = mVM.videoEvent
                    if (videoEvent != null) {
                        val dPath: String = ipCameraM3Activity?.iotId ?: ""
                        // The row is read when the result arrives, so a row tapped after the query
                        // started receives the video.
                        val itemView = view
                        if (itemView != null && !TextUtils.isEmpty(dPath)) {
                            // Plays the first vodList entry into the row's texture view. Callback
                            // code 0 hides every overlay, 1 shows only the progress bar, and any
                            // other code restores the thumbnail and pause icon.
                            LocalExoVideoUtil.getInstance().setTextureView(
                                itemView.playerTextureview,
                                dPath,
                                videoEvent.vodList[0].fileName,
                                currentPosition,
                                {

                                },
                                { loadingType ->
                                    when (loadingType) {
                                        0 -> {
                                            itemView.ivImgPause.visibility = View.GONE
                                            itemView.ivImg.visibility = View.GONE
                                            itemView.videoPb.visibility = View.GONE
                                        }
                                        1 -> {
                                            itemView.ivImgPause.visibility = View.GONE
                                            itemView.ivImg.visibility = View.GONE
                                            itemView.videoPb.visibility = View.VISIBLE
                                        }
                                        else -> {
                                            itemView.ivImgPause.visibility = View.VISIBLE
                                            itemView.ivImg.visibility = View.VISIBLE
                                            itemView.videoPb.visibility = View.GONE
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            } else {
                // A false result only shows a playback failure toast.
                ToastPet.showShort(SysUtil.getString(R.string.M3Pro_moment_playFail))
            }
        }
        //下载
        mVM.videoEventDownResult.observe(viewLifecycleOwner) {
            if (it) {
                val videoEventDown = mVM.videoEventDown
                if (videoEventDown != null) {
                    // Starts downloading the first file of the download event, using the host
                    // activity as the last argument.
                    ipCameraM3Activity?.iotId?.let { deviceId ->
                        mVM.cloudFileDownLoad(
                            deviceId,
                            videoEventDown.vodList[0].fileName, ipCameraM3Activity!!
                        )
                    }
                }
            } else {
                ToastPet.showShort(SysUtil.getString(R.string.M3Pro_moment_downloadFailed))
            }
        }

        //下载状态
        mVM.downLoadBean.observe(viewLifecycleOwner) {
            if (it != null) {
                // Status 1 schedules the same cloudFileDownLoad call after 500 ms, so it keeps
                // repeating for as long as the VM reports status 1. Status 2 shows a failure
                // toast, and any other status is ignored.
                if (it.status == 1) {
                    uiHandler?.postDelayed({
                        val videoEventDown = mVM.videoEventDown
                        if (videoEventDown != null) {
                            ipCameraM3Activity?.iotId?.let { deviceId ->
                                mVM.cloudFileDownLoad(
                                    deviceId,
                                    videoEventDown.vodList[0].fileName, ipCameraM3Activity!!
                                )
                            }
                        }
                    }, 500)
                } else if ( it.status == 2){
                    ToastPet.showShort(SysUtil.getString(R.string.videoPlayback_toast_videoDownloadFailed))
                }
            }
        }


        //下载结果
        mVM.downLoadStatus.observe(viewLifecycleOwner) {
            // Both null and false show the download failure toast; only true shows the
            // saved-to-album toast.
            if (it == null) {
                ToastPet.showShort(SysUtil.getString(R.string.videoPlayback_toast_videoDownloadFailed));
            } else {
                if (it) {
                    ToastPet.showShort(SysUtil.getString(R.string.cloudStorage_toast_videoDownloadedToAlbum))
                } else {
                    ToastPet.showShort(SysUtil.getString(R.string.videoPlayback_toast_videoDownloadFailed))
                }
            }
        }

        mVM.friendsResultLoading.observe(viewLifecycleOwner) {
            // The spinner is only shown here; it is dismissed in the friendsResult observer.
            if (it) showLoading()
        }
    }

    private fun initData() {
        val selectedCalendar = binding.calendarView.selectedCalendar
        updateCalendarUI(selectedCalendar)
        // A null calendar loads the log for the current time, so the first screen shows today.
        refreshDayLogData(null)
        playDeviceFriends?.setCloudVideoVIPData(ipCameraM3Activity?.deviceVipStatus)
        playDeviceFriends?.notifyDataSetChanged()
        // VIP status and feeding text are read once from the activity here; later changes must be
        // pushed through setCloudVideoVIPData and setPetDeviceFoods.
        setPetDeviceFoods(ipCameraM3Activity?.petFeedingStatus)
    }


    /**
     * 请求一天的日志数据
     */
    fun refreshDayLogData(v: Calendar?) {
        // For a chosen date the timestamp is that day at 12:00:00, built from unpadded year, month
        // and day; noon keeps the stamp inside that day. Nothing is requested when the activity is
        // null.
        var time = System.currentTimeMillis()
        if (v != null) {
            time = TimeUtil.dateToStampLong("${v.year}-${v.month}-${v.day} 12:00:00")
        }
        ipCameraM3Activity?.let { mVM.getDayLog(it.iotId, time) }
    }


    /**
     * 更新日历UI
     */
    fun updateCalendarUI(calendar: Calendar) {
        // Results 1 to 7 each map to one week-start setter; any other value leaves the calendar
        // unchanged.
        when (CalendarUtil.getBeforeWeekFormCalendar(calendar)) {
            1 -> binding.calendarView.setWeekStarWithMon()
            2 -> binding.calendarView.setWeekStarWithTwo()
            3 -> binding.calendarView.setWeekStarWithThree()
            4 -> binding.calendarView.setWeekStarWithFour()
            5 -> binding.calendarView.setWeekStarWithFive()
            6 -> binding.calendarView.setWeekStarWithSat()
            7 -> binding.calendarView.setWeekStarWithSun()
        }
    }


    /**
     * Public so the host activity can push VIP data after the list has been built; every row is
     * redrawn.
     */
    fun setCloudVideoVIPData(deviceVipData: CloudVideoVIPData?) {
        playDeviceFriends?.setCloudVideoVIPData(deviceVipData)
        playDeviceFriends?.notifyDataSetChanged()
    }


    fun setPetDeviceFoods(foodsData: String?) {
        // Null or empty text hides the notice and clears it; otherwise the notice shows the text.
        if (!TextUtils.isEmpty(foodsData)) {
            binding.tvPetFoodsNotice.visibility = View.VISIBLE
            binding.tvPetFoodsNotice.setText(foodsData)
        } else {
            binding.tvPetFoodsNotice.visibility = View.GONE
            binding.tvPetFoodsNotice.setText("")
        }
    }


    /**
     * 获取View可见面积的百分比
     *
     * @return 可见面积的百分比，小于0表示不可见
     */
    private fun getVisiblePercent(view: View): Int {
        // The result is visible area times 100 divided by full area. For example, a 1000×400 view
        // with 1000×100 on screen gives 10. A zero-sized view divides by zero, and 0/0 is NaN,
        // which toInt turns into 0.
        if (view.isShown) {
            val r = Rect()
            view.getGlobalVisibleRect(r)
            val sVisible = (r.width() * r.height()).toDouble()
            val sTotal = (view.width * view.height).toDouble()
            return ((sVisible * 100) / sTotal).toInt()
        }
        return -1
    }

    override fun beforeTabSelectBack() {
        // Playback is stopped when this tab is left, so no video keeps playing off screen.
        if (LocalExoVideoUtil.getInstance().isPlaying()) {
            LocalExoVideoUtil.getInstance().onStop()
        }
    }
}
