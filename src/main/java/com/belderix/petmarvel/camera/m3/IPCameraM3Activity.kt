/*
 * Hosts the M3 camera panel, where two tab fragments share one container. Cloud storage results
 * from IPCameraM3VM decide which VIP tip the play fragment shows and which storage dialogs appear.
 * onCreate first reads iotId and query from the intent. It then builds the fragments, requests
 * free storage and wires the LiveData observers. The free-storage result decides whether the order
 * list is requested, and that list is then judged together with the last free-storage value.
 * Fragments call the public methods to change orientation, system UI, title and data, and the
 * connectivity receiver registered in onCreate is released in onDestroy.
 */
package com.belderix.petmarvel.camera.m3

import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.DevicePanelFinish
import com.belderix.library.bean.event.DevicePanelFinishUnBind
import com.belderix.library.bean.event.M3DeviceStatus
import com.belderix.library.bean.res.CloudVideoVIPData
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.bean.res.LVBuyCloudStorageGetBean
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SpPetUtil
import com.belderix.library.util.TimeUtcUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3.friend.PlayDeviceFriendFragment
import com.belderix.petmarvel.camera.m3.play.PlayDeviceFragment
import com.belderix.petmarvel.camera.videoback.BackHandleInterface
import com.belderix.petmarvel.databinding.ActivityIpcameraM3Binding
import com.belderix.petmarvel.receiver.NetStatusRev
import com.umeng.pagesdk.PageManger
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class IPCameraM3Activity : BaseActivity(), BackHandleInterface {
    /**
     * These paths are passed to goPage, which copies each one onto the DeviceBindInfoRes sent to
     * the device panel route.
     */
    private val DEVICE_DETAIL_PATH = "DeviceDetail"
    private val PAYMENT_PATH = "payment"
    private val FACTORYSURVEY_PATH = "factorySurvey"

    var clickCount = 0
    var clickTime: Long = -1

    private val vm: IPCameraM3VM by viewModels()
    private lateinit var binding: ActivityIpcameraM3Binding
    private var baseFragment: BaseFragment? = null
    /**
     * Each fragment is created on demand by initFragment or changeTitle, or recovered from the
     * fragment manager after recreation. Calls that forward to a fragment do nothing while it is
     * null.
     */
    private var playFragment: PlayDeviceFragment? = null
    private var playFriendFragment: PlayDeviceFriendFragment? = null

    //由IPCameraM3Activity$$ARouter$$Autowired注入
    @JvmField
    var deviceInfo: DeviceBindInfoRes? = null
    /**
     * Keeps the last value given to setVipCloudVideoVIPData, and checkPlanAndSet reads its type.
     */
    var deviceVipStatus: CloudVideoVIPData? = null

    var timeZero: String? = null

    /**
     * The fragment currently shown in fl_container; switchContent compares against it to skip
     * redundant switches.
     */
    private var isFragment: Fragment? = null

    var iotId: String? = null

    var query: String? = null

    /**
     * Builds a new CallThingsService on every read, or returns null while iotId is null.
     */
    val callThingsService: CallThingsService? get() = iotId?.let { CallThingsService(it) }

    /**
     * Registered in onCreate and unregistered in onDestroy; observers are added to it through
     * registerWifiReceiverBack.
     */
    private val wifiReceiver: NetStatusRev = NetStatusRev()
    var petFeedingStatus: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        AppReboot()
        binding = ActivityIpcameraM3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        // Must run before initTimeZero, initData and initObservable, which read iotId or query and
        // quietly skip their work when these are null.
        iotId = intent.extras?.getString("iotId")
        query = intent.extras?.getString("query")
        initTimeZero()
        initListener()
        // Must come before initObservable, because setVipTip only reaches a playFragment that
        // already exists.
        initFragment(savedInstanceState)
        initData()
        initObservable()
        // On a recreated activity initFragment only picks up the restored fragments, so this
        // shows the restored play fragment.
        changeTitle(true)
        // CONNECTIVITY_CHANGE broadcasts drive NetStatusRev, which relays them to the observers
        // added via registerWifiReceiverBack.
        val mFilter = IntentFilter()
        mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(wifiReceiver, mFilter)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        try {
            // Looked up by id on every onStart, so the back icon runs onBackPressed with its
            // fragment and EventBus handling. Any exception here is only logged.
            val backButton = findViewById<AppCompatImageView>(R.id.iv_back)
            backButton?.onClick {
                onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    private fun initData() {
        // Without an iotId no storage request is made.
        val currentIotId = iotId ?: return
        vm.freeCloudStorage(currentIotId)
    }

    private fun initObservable() {
        // If no deviceInfo was injected, no observers are registered, and the VIP tip and dialogs
        // never update.
        val deviceInfo = deviceInfo ?: return

        //优先级一
        vm.lvCloudStorageGetBean.observe(this) { it ->
            if (it.consumed == 0) {
                //免费云存含有
                freeNoHave()
            } else {
                //免费云存已消耗
                if (it.expired == 0) {
                    //免费云存未过期内
                    setVipTip(true, false)
                    // Unexpired free storage shows the tip without timeout. This is the only
                    // branch that does not request the order list; owned devices get an event
                    // lookup instead.
                    freeHave()
                } else if (it.expired == 1) {
                    // An expired value of 1 and any other non-zero value both request the order
                    // list, just as the unconsumed case does.
                    freeHaveEnd()
                    //免费云存过期
                } else {
                    freeHaveMore()
                }
            }
        }
        //优先级二
        vm.lvBuyCloudStorageGetBean.observe(this) { it1 ->
            if (it1.isEmpty() || (it1.size == 1 && (it1[0] as LVBuyCloudStorageGetBean).status == -1)) {
                // An empty list, or a single entry with status -1, counts as no purchase. The tip
                // then falls back on the last free-storage value, which is null if that result has
                // not arrived.
                val vl = vm.lvCloudStorageGetBean.value

                //云存没有含有
                if (vl != null && vl.consumed == 0) {
                    //免费云存储未消耗
                    if (deviceInfo.isShareDevice().not()) {
                        // Shared devices never get the free-storage offer.
                        vm.freeCloudDialogTag(true)
                    }
                } else if (vl != null && vl.expired == 0) {
                    //免费云存有且未过期
                    setVipTip(true, false)
                } else if (vl != null && vl.expired == 1) {
                    //免费云存有且过期
                    if (TimeUtcUtil.isMore30Day(vl.endTimeUTC)) {
                        //超过三十天
                        setVipTip(false, false)
                    } else {
                        //小于三十天
                        setVipTip(true, true)
                        // Storage that expired less than 30 days ago shows the tip as timed out.
                        // Owned devices also get the invalid dialog and an event lookup; older
                        // expiry hides the tip.
                        if (deviceInfo.isShareDevice().not()) {
                            //不是分享设备
                            if (fragmentManager != null && SpUtil.getInt(
                                    this,
                                    "free_cloud_storage_dialog_key",
                                    0
                                ) < 2
                            ) {
                                // The dialog is raised only while the stored value under
                                // free_cloud_storage_dialog_key is below 2, so 0 or 1 shows it and
                                // 2 suppresses it. The tag call receives the times before
                                // freeCloudInvalidDialog reads them back from the view model.
                                vm.freeCloudInvalidDialogTag(vl.startTimeUTC, vl.endTimeUTC, true)
                                freeCloudInvalidDialog()
                            }

                            // A missing iotId ends this observer run after the dialog step.
                            val iotId1 = iotId ?: return@observe
                            vm.getByEventIotId(iotId1)
                        }
                    }
                } else {
                    //免费云存没有
                    setVipTip(false, false)
                }


            } else {
                // Any real purchase overrides the free-storage state, and buyOrderHave decides
                // from the current order status.
                buyOrderHave()
            }
        }

        // Only a true value starts the free storage request; false is ignored.
        vm.freeCloudDialog.observe(this) { it2 ->
            if (it2) {
                iotId?.let {
                    vm.getFreeCloudStorage(it)
                }
            }
        }

        // Any storage result is posted as M3DeviceStatus(2) to EventBus; the value itself is not
        // read.
        vm.lvCloudStorageBean.observe(this) {
            EventBus.getDefault().post(M3DeviceStatus(2))
        }
        // A false value requests a plan record event for this device.
        vm.isSetPlan.observe(this) { it3 ->
            if (!it3) {
                iotId?.let { it4 ->
                    vm.setPlanRecordEvent(it4)
                }
            }
        }
        // A true value opens the device panel on the payment path.
        vm.cloudBuyDialog.observe(this) { it5 ->
            if (it5) {
                goPage(PAYMENT_PATH)
            }
        }
    }

    /**
     * Picks the tip from pair.first of vm.currentOrderStatus(): 1 shows it, 2 shows it as timed
     * out, and any other value hides it. Owned devices also get an event lookup for 1 and 2.
     */
    private fun buyOrderHave() {
        val deviceInfo = deviceInfo ?: return

        val pair = vm.currentOrderStatus()
        when (pair.first) {
            1 -> {
                setVipTip(true, false)
                if (deviceInfo.isShareDevice().not()) {
                    iotId?.let { it8 ->
                        vm.getByEventIotId(it8)
                    }
                }
            }
            2 -> {
                setVipTip(true, true)
                if (deviceInfo.isShareDevice().not()) {
                    iotId?.let { it8 ->
                        vm.getByEventIotId(it8)
                    }
                    // For status 2 the pair's second element must be a LVBuyCloudStorageGetBean,
                    // or this cast throws ClassCastException.
                    val info = vm.currentOrderStatus().second as LVBuyCloudStorageGetBean

                    // The key includes the order id, so each order keeps its own value, and its
                    // dialog stops once that value reaches 2.
                    if (SpUtil.getInt(
                            this,
                            "cloud_storage_dialog_key" + info.orderId,
                            0
                        ) < 2
                    ) {
                        // Times and order id go to the view model first, because
                        // cloudInvalidDialog reads them back from it.
                        vm.cloudInvalidDialogTag(
                            info.startTimeUTC,
                            info.endTimeUTC,
                            info.orderId,
                            true
                        )
                        cloudInvalidDialog()
                    }
                }
            }
            0 -> {
                setVipTip(false, false)
            }
            3 -> {
                setVipTip(false, false)
            }
            else -> {
                setVipTip(false, false)
            }
        }
    }

    /**
     * freeNoHave, freeHaveEnd and freeHaveMore all make the same order-list request.
     */
    private fun freeNoHave() {
        iotId?.let { vm.lvOrderDetailGet(it) }
    }

    /**
     * Requests no order list; only owned devices trigger the event lookup.
     */
    private fun freeHave() {
        val deviceInfo = deviceInfo ?: return

        if (deviceInfo.isShareDevice().not()) {
            iotId?.let { vm.getByEventIotId(it) }
        }
    }

    private fun freeHaveEnd() {
        iotId?.let { vm.lvOrderDetailGet(it) }
    }

    private fun freeHaveMore() {
        iotId?.let { vm.lvOrderDetailGet(it) }
    }

    private fun initListener() {

        // Finishes directly, without the fragment check or the DevicePanelFinish event that
        // onBackPressed performs.
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivImageRight.onClick {
            goPage(DEVICE_DETAIL_PATH)
        }
        binding.llPlay.onClick {
            changeTitle(true)
        }
        binding.llPlayFriend.onClick {
            changeTitle(false)
        }
        // The empty listener makes the title bar clickable, so taps on it are consumed instead of
        // reaching views behind it.
        binding.llTitle.setOnClickListener { }
    }


    /**
     * On first creation, replace leaves playFragment as the sole fragment in the container. On
     * recreation, the restored fragments and the visible one are tracked.
     */
    private fun initFragment(savedInstanceState: Bundle?) {
        // The replace makes playFragment the only fragment in the container. isFragment is set to
        // match, so the later changeTitle(true) sees no switch.
        if (savedInstanceState == null) {
            val fm = supportFragmentManager
            // 开启Fragment事务
            val transaction = fm.beginTransaction()
            if (playFragment == null) {
                playFragment = PlayDeviceFragment()
            }
            isFragment = playFragment
            transaction.replace(R.id.fl_container, playFragment!!)
                .commit()
        } else {
            // Fragments are matched by type. Whichever of the two is not hidden becomes
            // isFragment, so later switches hide the right one.
            supportFragmentManager.fragments.forEach {
                if (it is PlayDeviceFragment) playFragment = it
                if (it is PlayDeviceFriendFragment) playFriendFragment = it
                if ((it is PlayDeviceFragment || it is PlayDeviceFriendFragment) && !it.isHidden) isFragment = it
            }
        }
    }

    /**
     * Sets the two tabs' labels and icons to opposite selected states. A tab's fragment is created
     * on the first switch to it.
     */
    private fun changeTitle(isLeft: Boolean) {
        binding.tvPlay.isSelected = isLeft
        binding.ivPlay.isSelected = isLeft
        binding.tvPlayFriend.isSelected = !isLeft
        binding.ivPlayFriend.isSelected = !isLeft
        if (isLeft) {
            if (playFragment == null) {
                playFragment = PlayDeviceFragment()
            }
            switchContent(isFragment, playFragment!!)
        } else {
            if (playFriendFragment == null) {
                playFriendFragment = PlayDeviceFriendFragment()
            }
            switchContent(isFragment, playFriendFragment!!)
        }
    }

    /**
     * Does nothing when to is already current. Otherwise the outgoing fragment gets
     * beforeTabSelectBack and the incoming one gets tabSelectBack, and to must be a BaseFragment
     * or the cast throws. Hiding rather than replacing keeps the outgoing fragment and its state
     * alive; add is used only the first time a fragment enters the container.
     */
    private fun switchContent(from: Fragment?, to: Fragment) {
        if (isFragment != to) {
            (isFragment as? BaseFragment)?.beforeTabSelectBack()
            isFragment = to
            (to as BaseFragment).tabSelectBack()
            val fm = supportFragmentManager
            // 开启Fragment事务
            val transaction = fm.beginTransaction()
            if (!to.isAdded) {
                if (from != null) {
                    transaction.hide(from)
                        .add(R.id.fl_container, to) // 隐藏当前的fragment，add下一个到Activity中
                        .commit()
                }
            } else {
                if (from != null) {
                    transaction.hide(from)
                        .show(to) // 隐藏当前的fragment，显示下一个
                        .commit()
                }
            }
        }
    }

    fun registerWifiReceiverBack(observer: NetStatusRev.NetStateChangeObserver) {
        wifiReceiver.registerObserver(observer)
    }

    fun unRegisterWifiReceiverBack(observer: NetStatusRev.NetStateChangeObserver) {
        wifiReceiver.unRegisterObserver(observer)
    }

    private fun setImmersionColorActivity(color: Int? = null) {
        setImmersionColor(color)
    }

    fun setLandscape() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    fun setPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun setLandscapeTitleAndBottom() {
        binding.llTitle.visibility = View.GONE
        binding.llBottom.visibility = View.GONE
    }

    fun setPortraitTitleAndBottom() {
        binding.llTitle.visibility = View.VISIBLE
        binding.llBottom.visibility = View.VISIBLE
    }

    fun showSystemUI() {
        val decorView = window.decorView
        // Zero clears every flag that hideSystemUI set, which brings the system bars back.
        decorView.systemUiVisibility = 0
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setImmersionColorActivity(R.color.white)
    }

    fun hideSystemUI() {
        setImmersionColorActivity(R.color.black)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // From Android P on, the window also draws into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        val decorView = window.decorView
        // The LAYOUT flags lay content out as if the status bar were hidden, so the content size
        // stays stable when the bar toggles.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Only the play fragment shows the VIP tip; calls made before it exists are dropped.
     */
    private fun setVipTip(isShowVIP: Boolean, isVIPTimeout: Boolean) {
        playFragment?.let {
            it.setVipStatus(isShowVIP, isVIPTimeout)
        }
    }

    private fun initTimeZero() {
        query?.let {
            // query must be valid JSON, or JSONObject throws. The contains test checks the raw
            // text, so a query that mentions timeZero without having that key makes getString
            // throw. The value is kept on the activity and in SpPetUtil.
            val jsonObject = JSONObject(it)
            if (it.contains("timeZero")) {
                jsonObject.getString("timeZero")?.let { timeZero ->
                    this.timeZero = timeZero
                    SpPetUtil.putString("app_local_timezone_info_m3Pro", timeZero)
                }
            }
        }
    }

    override fun onBackPressed() {
        // When isLandOrientation() is false, the selected fragment may consume the press first.
        // Both branches post DevicePanelFinish before the activity closes.
        if (isLandOrientation().not()) {
            baseFragment?.let {
                if (it.onBackPressed()) {
                    return
                }
            }
            EventBus.getDefault().post(DevicePanelFinish())
            super.onBackPressed()
        } else {
            EventBus.getDefault().post(DevicePanelFinish())
            super.onBackPressed()
        }
    }

    /**
     * Fragments register here through BackHandleInterface; onBackPressed asks the registered one
     * before closing.
     */
    override fun setSelectedFragment(baseFragment: BaseFragment?) {
        this.baseFragment = baseFragment
    }

    fun isLandOrientation(): Boolean {
        return requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    /**
     * Builds a new DeviceBindInfoRes from fixed defaults, this iotId, and the injected product_key
     * and is_share. It tags it with path and opens /page/device/panel with it. Throws
     * NullPointerException when deviceInfo or iotId is null.
     */
    fun goPage(path: String, active: Int = -1) {
        val bk = deviceInfo!!.run {
            val type = -1
            val deviceUrl = ""
            val extPropertyJMsg = ""
            val rotation = -1
            val region = ""
            val shareTime = 0
            val friendGroup = -1
            val qrScanUrl = ""
            val groupName = 0
            val friendTime = -1L
            val permission = 0
            val isOwner = 1
            this@IPCameraM3Activity.iotId?.let {
                DeviceBindInfoRes(
                    type,
                    deviceUrl,
                    it,
                    rotation,
                    region,
                    product_key,
                    shareTime,
                    extPropertyJMsg,
                    friendGroup,
                    qrScanUrl,
                    groupName,
                    friendTime,
                    permission,
                    is_share,
                    isOwner,
                    1
                )
            }
        }
        bk!!.path = path
        ARouter.getInstance().build("/page/device/panel").withObject("deviceInfo", bk).navigation()


    }

    /**
     * The dialog is built and shown by the view model on this activity's fragment manager.
     */
    fun freeCloudDialog() {
        vm.freeCloudDialog(supportFragmentManager)
    }

    /**
     * Stores the status, forwards it to the friend fragment if that exists, then may trigger the
     * event lookup.
     */
    fun setVipCloudVideoVIPData(deviceVipStatus: CloudVideoVIPData?) {
        this.deviceVipStatus = deviceVipStatus
        playFriendFragment?.setCloudVideoVIPData(deviceVipStatus)
        checkPlanAndSet()
    }

    /**
     * Only owned devices with VIP type 2 or 4 fetch events; a missing iotId, deviceInfo or stored
     * status stops the check.
     */
    private fun checkPlanAndSet() {
        val iotId = iotId ?: return
        val deviceInfo = deviceInfo ?: return
        if (deviceInfo.isShareDevice().not()) {
            val deviceVipStatus = deviceVipStatus ?: return
            if (deviceVipStatus.type == 2 || deviceVipStatus.type == 4) {
                vm.getByEventIotId(iotId)
            }
        }
    }

    fun setPetFeedingStatusData(data: String?) {
        petFeedingStatus = data
        playFriendFragment?.setPetDeviceFoods(data)
    }

    fun setDeviceTrueName(title: String) {
        binding.tvTitleName.setText(title)
    }

    /**
     * Reads the times the view model holds, so freeCloudInvalidDialogTag must have stored them
     * first.
     */
    fun freeCloudInvalidDialog() {
        val startTimeFree = vm.startTimeFree
        val endTimeFree = vm.endTimeFree
        vm.freeCloudInvalidDialog(startTimeFree, endTimeFree, supportFragmentManager)
    }

    /**
     * Uses the order id and times stored by cloudInvalidDialogTag.
     */
    fun cloudInvalidDialog() {
        val startTime = vm.startTime
        val endTime = vm.endTime
        val orderId = vm.orderId

        vm.cloudInvalidDialog(startTime, endTime, orderId, supportFragmentManager)
    }

    /**
     * These three getters return the view model's dialog flags as they stand.
     */
    fun isFreeCloud(): Boolean {
        return vm.freeCloudDialogTag
    }

    fun isFreeCloudInvalid(): Boolean {
        return vm.cloudBuyDialogFreeTag
    }

    fun isCloudInvalid(): Boolean {
        return vm.cloudBuyDialogTag
    }

    /**
     * Runs on the main thread, so the unbind event closes the panel through the normal back
     * handling, including DevicePanelFinish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun devicePanelFinishUnBind(panel: DevicePanelFinishUnBind) {
        onBackPressed()
    }

    override fun getResources(): Resources {
        // Reapplies AutoSize's density conversion on every resource lookup, before the resources
        // are returned.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    override fun onDestroy() {
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(wifiReceiver)
        super.onDestroy()
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
