/*
 * Shows one day of a camera's event records in a vertical list, with a wrapping row of type
 * filters above it and a week calendar and date dialog for picking the day. Each way of picking a
 * day ends in refreshDayLogData, which asks the activity-scoped view model for that day's log.
 * When friendsResult fires, the fragment filters the view model's records by the selected type
 * into its own list and redraws. Taps on records and VIP prompts go through the host activity's
 * goPage. The host activity must be IPCameraM3ProNewActivity.
 */
package com.belderix.petmarvel.camera.m3pro.friend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.belderix.library.bean.res.CloudVideoVIPMaxData
import com.belderix.library.bean.res.M3ProDetailRes
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.onClick
import com.belderix.library.ext.showLoading
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.library.widget.calendarview.Calendar
import com.belderix.library.widget.calendarview.CalendarUtil
import com.belderix.library.widget.calendarview.CalendarView
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3.friend.DialogM3DeviceDate
import com.belderix.petmarvel.camera.m3pro.IPCameraM3ProNewActivity
import com.belderix.petmarvel.databinding.FragmentPlayingFriendsM3proBinding

class M3ProPlayDeviceFriendFragment : BaseFragment() {
    lateinit var binding: FragmentPlayingFriendsM3proBinding
    /**
     * Set once in onViewCreated by an unchecked cast, so hosting this fragment in any other
     * activity throws there.
     */
    private var ipCameraM3Activity: IPCameraM3ProNewActivity? = null
    private var adapterFlow: M3ProFlowAdapter? = null
    private var playDeviceFriends: M3ProPlayDeviceFriendsAdapter? = null
    private val todayDynamic =
        SysUtil.getStringLocal(R.string.M3Pro_moment_todayDynamic, "M3Pro_moment_todayDynamic")
    private val PAYMENT_PATH = "payment"
    /**
     * The selected record's time and endTime are appended, e.g. time 1000 and endTime 2000 give
     * "ezuiPlay/1000/2000".
     */
    private var DEVICE_PLAY_PATH = "ezuiPlay/"
    /**
     * Scoped to the activity, so the selected filter and the loaded day survive view recreation
     * and are shared with the host.
     */
    private val mVM: M3ProPlayDeviceFriendVM by activityViewModels()
    /**
     * The adapter receives this list once. The result observer clears and refills this same
     * instance and then notifies the adapter instead of replacing it.
     */
    private val friendsDeviceTotalDataInit = ArrayList<M3ProDetailRes>()
    /**
     * Built on the first tap of the date button and reused on later taps, so it keeps its
     * callback.
     */
    private var mDialogM3DeviceDate: DialogM3DeviceDate? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayingFriendsM3proBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ipCameraM3Activity = activity as IPCameraM3ProNewActivity
        initView()
        // Adapters are set up before the observers and initData, so the first results always find
        // an adapter to notify.
        initRvFlow()
        initRVData()
        initListener()
        initObservable()
        initData()
    }

    private fun initView() {
        binding.tvTodayDynamic.text = todayDynamic
        binding.calendarLayout.visibility = View.GONE
    }

    private fun initRvFlow() {
        val manager = FlexboxLayoutManager(activity)
        // 灵活设置主轴方向，排列顺序，多行显示行数等
        manager.flexDirection = FlexDirection.ROW// 主轴为水平方向，起点在左端
        manager.flexWrap = FlexWrap.WRAP //按正常方向换行
        manager.justifyContent = JustifyContent.FLEX_START // 从主轴起点开始排列
        binding.rvFlow.layoutManager = manager
        // A tap passes the chip index to updateFriendsType, and friendsTypeResult then redraws
        // every chip.
        adapterFlow = M3ProFlowAdapter(mVM.listData) { bean, i ->
            mVM.updateFriendsType(i)
        }
        binding.rvFlow.adapter = adapterFlow
    }

    private fun initRVData() {
        playDeviceFriends = M3ProPlayDeviceFriendsAdapter(
            friendsDeviceTotalDataInit,
            null,
            deviceInfo = ipCameraM3Activity?.deviceInfo,
            itemVIPClickListener = { isFree ->
                ipCameraM3Activity?.run {
                    // Only owned devices reach the free-claim or payment path. A shared device, or
                    // a null deviceInfo (null == false is false), does nothing.
                    if (deviceInfo?.isShareDevice() == false) {
                        if (isFree) {
                            // 显示免费领取弹窗
                            freeCloudDialog()
                        } else {
                            goPage(PAYMENT_PATH)
                        }
                    }
                }
            },
            itemVIPClickDownListener = {
            },
            itemClickListener = { bean, imgView, pos ->
                ipCameraM3Activity?.let {
                    // Without an iotId a tapped record opens nothing.
                    if (it.iotId != null) {
                        it.goPage("$DEVICE_PLAY_PATH${bean.time}/${bean.endTime}")
                    }
                }
            })
        binding.rvVideo.adapter = playDeviceFriends
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvVideo.layoutManager = manager
        binding.nsvScroll.setHeader(binding.llHeadView)
    }

    private fun initListener() {
        binding.ivChooseTime.onClick {
            ipCameraM3Activity?.let {
                // The callback receives the chosen day, moves the calendar strip to it, resets the
                // week start and label, and reloads that day.
                if (mDialogM3DeviceDate == null) {
                    mDialogM3DeviceDate = DialogM3DeviceDate(
                        it.iotId,
                        ensureCallback = { calendar ->
                            calendar?.let {
                                binding.calendarView.scrollToCalendar(
                                    it.year,
                                    it.month,
                                    it.day,
                                    false
                                )
                                updateCalendarUI(it)
                                refreshDayLogData(it)
                            }
                        }
                    )
                }
                mDialogM3DeviceDate?.show(it.supportFragmentManager, "")
            }
        }

        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Only taps reload. If the calendar is null, the label shows the current time and
                // the current day is loaded.
                if (isClick) {
                    showCalendarTime(calendar?.timeInMillis ?: System.currentTimeMillis())
                    refreshDayLogData(calendar)
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }
        })
    }

    private fun initObservable() {
        mVM.friendsTypeResult.observe(viewLifecycleOwner) {
            adapterFlow?.notifyDataSetChanged()
        }
        // type is the selected filter index. If friendsDeviceTotalData is null, the previous list
        // is kept rather than cleared.
        mVM.friendsResult.observe(viewLifecycleOwner) { type ->
            mVM.friendsDeviceTotalData?.let {
                friendsDeviceTotalDataInit.clear()
                it.detail?.let { data ->
                    // 按所选类型过滤告警记录
                    friendsDeviceTotalDataInit.addAll(
                        when (type) {
                            // Each filter keeps a fixed set of alarm_type values, and any other
                            // type shows every record. For example, type 3 over records with alarm
                            // types 4, 5 and 9 keeps 4 and 9.
                            1 -> {
                                data.filter { it.alarm_type in listOf(1, 2, 3, 6, 7, 8, 15, 16, 17, 20, 21, 22) }
                            }
                            2 -> {
                                data.filter { it.alarm_type in listOf(5, 10, 19, 24) }
                            }
                            3 -> {
                                data.filter { it.alarm_type in listOf(4, 9, 18, 23) }
                            }
                            4 -> {
                                data.filter { it.alarm_type in listOf(11, 12, 13, 14) }
                            }
                            else -> data
                        }
                    )
                }
            }
            binding.run {
                // An empty result, whether filtered or loaded, swaps the list for the empty
                // placeholder.
                if (friendsDeviceTotalDataInit.size == 0) {
                    llVideoEmpty.visibility = View.VISIBLE
                    rvVideo.visibility = View.GONE
                } else {
                    llVideoEmpty.visibility = View.GONE
                    rvVideo.visibility = View.VISIBLE
                }
            }
            playDeviceFriends?.notifyDataSetChanged()
            // The loading dialog is closed here only when the flag is explicitly false. A null
            // value leaves it as it is.
            if (mVM.friendsResultLoading.value == false) dismissLoading()
        }
        mVM.friendsResultLoading.observe(viewLifecycleOwner) {
            if (it) showLoading() else dismissLoading()
        }
    }

    private fun initData() {
        // The calendar's current selection sets the initial week start and label, while the data
        // request uses the current time instead.
        val beforeWeekFormCalendar = binding.calendarView.selectedCalendar
        updateCalendarUI(beforeWeekFormCalendar)
        refreshDayLogData(null)
        // Seeds the adapter with the VIP status the activity already holds. Later changes arrive
        // through setCloudVideoVIPData.
        playDeviceFriends?.setCloudVideoVIPData(ipCameraM3Activity?.deviceVipStatus)
        playDeviceFriends?.notifyDataSetChanged()
    }

    fun refreshDayLogData(calendar: Calendar?) {
        // With no calendar the current moment is used. Otherwise the day is rebuilt as an unpadded
        // "year-month-day 12:00:00" string (month 3, day 7 gives "-3-7 12:00:00") at midday of
        // that day.
        var timestamp = System.currentTimeMillis()
        calendar?.let {
            timestamp = TimeUtil.dateToStampLong(it.year.toString() + "-" + it.month + "-" + it.day + " 12:00:00")
        }
        // Without an attached host activity no request is sent, and the list keeps its old
        // contents.
        ipCameraM3Activity?.let {
            mVM.getDayLog(
                it.iotId,
                timeStamp = timestamp
            )
        }
    }

    /**
     * Called from outside the fragment when VIP data changes. It redraws the whole list because
     * VIP state can affect every row.
     */
    fun setCloudVideoVIPData(deviceVipData: CloudVideoVIPMaxData?) {
        playDeviceFriends?.setCloudVideoVIPData(deviceVipData)
        playDeviceFriends?.notifyDataSetChanged()
    }

    fun updateCalendarUI(calendar: Calendar) {
        calendar.run {
            // The helper's result from 1 to 7 selects which weekday the strip starts on. Any other
            // value leaves the current start unchanged.
            when (CalendarUtil.getBeforeWeekFormCalendar(this)) {
                1 -> binding.calendarView.setWeekStarWithMon()
                2 -> binding.calendarView.setWeekStarWithTwo()
                3 -> binding.calendarView.setWeekStarWithThree()
                4 -> binding.calendarView.setWeekStarWithFour()
                5 -> binding.calendarView.setWeekStarWithFive()
                6 -> binding.calendarView.setWeekStarWithSat()
                7 -> binding.calendarView.setWeekStarWithSun()
            }
            showCalendarTime(this.timeInMillis)
        }
    }

    private fun showCalendarTime(time: Long) {
        // Shared by every day change, so the label always matches the last selected day.
        binding.tvTimeShow.text = TimeUtil.formatTime4(time)
    }
}
