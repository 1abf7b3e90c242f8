/*
 * Backs a cloud video playback screen for one device: it pages through recorded events for a
 * chosen day, adds pet names to them, downloads clips into the album, and works out which days can
 * be picked from free and paid cloud storage. Network results are posted to MutableLiveData fields
 * that the UI observes, and later calls read those fields' current values back. So the order
 * helpers and the getTimeAny… builders only give useful results after lvOrderDetailGet,
 * cloudStorageList and freeCloudStorage or getFreeCloudStorage have posted. Event paging keeps
 * state in pageNum and timeBean: refresh sets both, and loadMore reuses them while the last posted
 * enent page reports nextValid. Every event page passes through crateTask, which fills eventName
 * from petIDCache before posting to enent.
 */
package com.belderix.petmarvel.camera.videoback.cloud

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.PetRepository
import com.belderix.library.api.repository.UpdateRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.iot.res.EventTwoBean
import com.belderix.library.bean.iot.res.LVCloudDownLoadBean
import com.belderix.library.bean.iot.res.LVCloudEventIDBean
import com.belderix.library.bean.iot.res.LVCloudEventTwoList
import com.belderix.library.bean.local.TimeBean
import com.belderix.library.bean.res.CloudStorageTimeBean
import com.belderix.library.bean.res.LVBuyCloudStorageGetBean
import com.belderix.library.bean.res.LVBuyCloudStorageGetSpcesBean
import com.belderix.library.bean.res.LVBuyCloudStoragePetBean
import com.belderix.library.bean.res.LVCloudStorageBean
import com.belderix.library.bean.res.LVCloudStorageGetBean
import com.belderix.library.config.ServiceConfig
import com.belderix.library.dialog.DialogLVCloudFree
import com.belderix.library.dialog.DialogLVCloudFreeInvalid
import com.belderix.library.dialog.DialogLVCloudInvalid
import com.belderix.library.ext.requestNet
import com.belderix.library.util.FileSaveUtil
import com.belderix.library.util.SaveUtils
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.library.util.TimeUtcUtil
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class VideoBackVM : ViewModel() {

    /**
     * Zero-based page index passed to recordEventQuery; refresh resets it to 0 and loadMore
     * increments it before each further request.
     */
    private var pageNum = 0//起始页
    /**
     * Fixed page size used by both refresh and loadMore, so every page of one time slot is
     * requested with the same size.
     */
    private var pageSize = 20//每页条数
    /**
     * Time slot last passed to refresh. loadMore reuses its startTime and endTime. It stays null
     * until the first refresh, so loadMore does nothing and isLoadMore returns false before then.
     */
    private var timeBean: TimeBean? = null
    private val iotRep = IoTRep()
    private val userRepository = UserRepository()
    private val petRepository = PetRepository()
    /**
     * Maps a pet id to its name and is read by crateTask. If a pet lookup takes requestNet's other
     * path, the first id is stored with an empty name, so later events with that id get an empty
     * name and are filtered out.
     */
    private val petIDCache = HashMap<String, String>()//宠物ID与名称对应
    /**
     * Holds the last non-empty pet list from getPetInfo; it is always cleared and refilled
     * together with petIDCache.
     */
    private val petIDNameCache: ArrayList<LVBuyCloudStoragePetBean> = ArrayList()
    private val updateRepository = UpdateRepository()

    //时间列表
    val timeList: MutableLiveData<ArrayList<TimeBean>> by lazy {
        // Receives whole new lists from getTimeDay30, getTimeBeforeNODay, getTimeBeforeDay7,
        // getTimeAnyDayFree and getTimeAnyDayBuy, so whichever of them posts last decides the day
        // list.
        MutableLiveData<ArrayList<TimeBean>>()
    }

    //用户存储空间
    val lvCloudStorageBean: MutableLiveData<LVCloudStorageBean> by lazy {
        // Set by getFreeCloudStorage only when the response is non-null. getTimeBeforeDay7 and
        // getTimeAnyDayFree read it only when lvCloudStorageGetBean has no value.
        MutableLiveData<LVCloudStorageBean>()
    }

    //用户免费存储空间
    val lvCloudStorageGetBean: MutableLiveData<LVCloudStorageGetBean> by lazy {
        // Receives either the freeCloudStorage response or a bean whose numeric fields are -1 and
        // whose strings are empty. isMoreFree, getTimeBeforeDay7 and getTimeAnyDayFree read its
        // expired field.
        MutableLiveData<LVCloudStorageGetBean>()
    }

    //订单存储空间
    val lvBuyCloudStorageGetBean: MutableLiveData<ArrayList<LVBuyCloudStorageGetBean>> by lazy {
        // Order list read by every order helper below. lvOrderDetailGet posts a one-element list
        // of an all -1 and empty-string bean when it gets no data. isBuyOrderType treats a single
        // order with status -1 as no purchase.
        MutableLiveData<ArrayList<LVBuyCloudStorageGetBean>>()
    }

    //购买存储规格列表
    val lvBuyCloudStorageGetSizeBean: MutableLiveData<List<LVBuyCloudStorageGetSpcesBean>> by lazy {
        // Storage specification list from cloudStorageList. When no data arrives it holds one bean
        // with empty strings and -1 numbers.
        MutableLiveData<List<LVBuyCloudStorageGetSpcesBean>>()
    }

    //缓存购买存储规格列表
    val lvBuyCloudStorageGetSizeCache = HashMap<String, Int>()

    //云视频根据ID查询事件
    val videoEvent: MutableLiveData<LVCloudEventIDBean> by lazy {
        // getByEventId posts here when isClick is true and to videoEventFirst otherwise, so
        // observers can tell a user-picked event from the first one loaded.
        MutableLiveData<LVCloudEventIDBean>()
    }

    //云视频根据ID查询第一个事件
    val videoEventFirst: MutableLiveData<LVCloudEventIDBean> by lazy {
        MutableLiveData<LVCloudEventIDBean>()
    }

    //显示免费存储弹窗信号
    val freeCloudDialog: MutableLiveData<Boolean> by lazy {
        // Signal posted true from the DialogLVCloudFree callback. The function freeCloudDialog,
        // which has the same name, shows that dialog.
        MutableLiveData<Boolean>()
    }

    //存储失效弹窗确认信号
    val cloudBuyDialog: MutableLiveData<Boolean> by lazy {
        // Posted true from the callbacks of both DialogLVCloudFreeInvalid and
        // DialogLVCloudInvalid, so an observer cannot tell which of the two dialogs raised it.
        MutableLiveData<Boolean>()
    }


    //得到计划
    val isSetPlan = MutableLiveData<Boolean>()

    //绑定计划
    val isSetPlanBindDevice = MutableLiveData<Boolean>()

    //视频时间段事件查询
    val enent: MutableLiveData<LVCloudEventTwoList> by lazy {
        // Only crateTask posts here. loadMore and isLoadMore read nextValid from the latest posted
        // page.
        MutableLiveData<LVCloudEventTwoList>()
    }

    //云视频下载
    val downLoadBean: MutableLiveData<LVCloudDownLoadBean> by lazy {
        // Receives every cloudFileDownLoad response, including null, before any file is written.
        MutableLiveData<LVCloudDownLoadBean>()
    }

    //下载视频状态
    val downLoadStatus: MutableLiveData<Boolean> by lazy {
        // Final download result: true only when the file was written and
        // SaveUtils.saveVideoToAlbum returned true.
        MutableLiveData<Boolean>()
    }

    //整数时间列表
    val cloudStorageTimeList: ArrayList<CloudStorageTimeBean> by lazy {
        ArrayList<CloudStorageTimeBean>()
    }


    /**
     * 视频时间段事件查询
     * 必须有时间限制
     */
    @SuppressLint("CheckResult")
    fun queryTimeRecord(
        iotId: String,
        beginTime: Long,//事件查询开始时间
        endTime: Long,//事件查询结束时间
        pageStart: Int,//起始页
        pageSize: Int,//每页条数
        bean: TimeBean//原始
    ) {
        // A beginTime of at least 1 and not after endTime is required. Otherwise, for example with
        // beginTime 0, nothing is requested and enent keeps its previous page.
        if (1 <= beginTime && beginTime <= endTime) {
            iotRep.recordEventQuery(
                iotId,
                beginTime,
                endTime,
                pageStart,
                pageSize,
                true
            ) {
                // Hands the possibly null result to crateTask with the slot and device id, so pet
                // names can be looked up before the page is posted.
                crateTask(it, bean, iotId)
            }
        }
    }

    /**
     * 获取30天的时间列表
     */
    fun getTimeDay30(isNoBuy: Boolean) {
        // Posts TimeUtcUtil's 30-day list unchanged; isNoBuy has no effect on the result.
        val list = TimeUtcUtil.get30Day()
        timeList.postValue(list)
    }

    /**
     * 空时间列表
     */
    fun getTimeBeforeNODay() {
        // Posting an empty list clears whatever day list observers are showing.
        timeList.postValue(ArrayList())
    }

    //刷新事件列表
    fun refresh(
        iotId: String,
        bean: TimeBean,//时间点
        position: Int
    ) {
        // Stored before the query so loadMore can request later pages of the same slot.
        timeBean = bean
        // A new slot always starts again from the first page.
        pageNum = 0
        queryTimeRecord(
            iotId,
            bean.startTime,
            bean.endTime,
            pageNum, pageSize,
            bean
        )
    }

    /**
     * 加载更多
     */
    fun loadMore(iotId: String) {
        // Both the last page and the stored slot must exist, so calling loadMore before the first
        // refresh result arrives does nothing.
        if (enent.value == null) return
        if (timeBean == null) return
        // The page index only advances when the last posted page reports nextValid, so pages are
        // never skipped on a false flag.
        if (enent.value!!.nextValid) {
            pageNum++
            queryTimeRecord(iotId, timeBean!!.startTime, timeBean!!.endTime, pageNum, pageSize, timeBean!!)
        }
    }

    /**
     * 是否有加载更多
     */
    fun isLoadMore(): Boolean {
        // Uses the same checks as loadMore, so it returns true exactly when loadMore would send a
        // request.
        return when {
            enent.value == null -> {
                false
            }
            timeBean == null -> {
                false
            }
            else -> {
                enent.value!!.nextValid
            }
        }
    }

    /**
     * 查询免费存储空间 录制 按时间段
     */
    fun getFreeCloudStorage(iotId: String) {
        requestNet(false) {
            val tmp = userRepository.getFreeCloudStorage(
                mapOf(Pair("iotid", iotId))
            )
            // A null response leaves lvCloudStorageBean at its previous value instead of clearing
            // it.
            if (tmp != null) {
                lvCloudStorageBean.postValue(tmp)
            }
        }
    }

    /**
     * 根据事件id查询
     */
    fun getByEventId(iotId: String, evnetId: String, isClick: Boolean) {
        // A non-null event goes to videoEvent or videoEventFirst depending on isClick. A null
        // result posts nothing and shows the video-expired toast instead.
        iotRep.getByEventId(iotId, evnetId) {
            it?.let {
                if (isClick) {
                    videoEvent.postValue(it)
                } else {
                    videoEventFirst.postValue(it)
                }
            }
            if (it == null) {
                // 事件过期
                ToastPet.showShort(SysUtil.getString(R.string.videoPlay_toast_videoExpired))
            }
        }
    }


    fun getByEventIotId(iotId: String) {
        // Posts true only when the response is non-null and eventTypeList contains 11018. A null
        // response or a null or empty list posts false.
        iotRep.getByIotId(iotId) {
            isSetPlan.postValue(
                if (it != null) it.eventTypeList != null && it.eventTypeList.size > 0 && it.eventTypeList.contains(11018) else false
            )
        }
    }

    fun setPlanRecordEvent(iotId: String) {
        // Runs in two steps: create a plan, then bind it to the device with the returned planId.
        // If the first call yields null, isSetPlanBindDevice is not posted at all.
        iotRep.setPlanRecordEvent {
            if (it != null) {
                iotRep.planRecordEventBindDevice(iotId, it.planId) {
                    // Here `it` is the bind result, which shadows the plan; any non-null bind
                    // result counts as success.
                    isSetPlanBindDevice.postValue(it != null)
                }
            }
        }
    }

    //领取免费空间
    fun freeCloudStorage(iotId: String) {
        // The second lambda sends the claim request. The first lambda does not post anything
        // itself and instead runs checkfreecloudstoragequota, which posts its own bean.
        requestNet(false, {
            checkfreecloudstoragequota(iotId)
        }, {
            val tmp = userRepository.freeCloudStorage(iotId)
            // A null claim response still posts the all -1 bean, so observers always get a value
            // from this path.
            if (tmp != null) {
                lvCloudStorageGetBean.postValue(tmp)
            } else {
                lvCloudStorageGetBean.postValue(
                    LVCloudStorageGetBean(-1, -1, -1, -1, "", "", -1, "", "", -1, true)
                )
            }
        })
    }

    //查看是否领取
    private fun checkfreecloudstoragequota(iotId: String) {
        // Both lambdas post the same all -1 bean. The return value of
        // userRepository.checkfreecloudstoragequota is not used, so observers see the same value
        // whichever path runs.
        requestNet(false, {
            lvCloudStorageGetBean.postValue(
                LVCloudStorageGetBean(-1, -1, -1, -1, "", "", -1, "", "", -1, true)
            )
        }, {
            userRepository.checkfreecloudstoragequota(iotId)
            lvCloudStorageGetBean.postValue(
                LVCloudStorageGetBean(-1, -1, -1, -1, "", "", -1, "", "", -1, true)
            )
        })

    }

    //订单
    fun lvOrderDetailGet(iotId: String) {
        // Each path that gets no data posts a one-element list holding an all -1 and empty-string
        // bean, so order helpers usually find at least one entry. A successful empty response,
        // though, is posted as an empty list.
        requestNet(false, {
            val beans = ArrayList<LVBuyCloudStorageGetBean>()
            beans.add(
                LVBuyCloudStorageGetBean(
                    "", "", "", "", -1, "", "", "", "", "",
                    -1, -1, -1, -1, "", "", "", ""
                )
            )
            lvBuyCloudStorageGetBean.postValue(beans)
        }, {
            userRepository.lvOrderDetailGet(iotId)?.let {
                lvBuyCloudStorageGetBean.postValue(it)
            } ?: run {
                val beans = ArrayList<LVBuyCloudStorageGetBean>()
                beans.add(
                    LVBuyCloudStorageGetBean(
                        "", "", "", "", -1, "", "", "", "", "",
                        -1, -1, -1, -1, "", "", "", ""
                    )
                )
                lvBuyCloudStorageGetBean.postValue(beans)
            }
        })
    }

    //测试订单数据
    private fun test() {
        val beans = ArrayList<LVBuyCloudStorageGetBean>()
        beans.add(
            LVBuyCloudStorageGetBean(
                "", "", "", "", -1, "", "", "", "", "",
                0, 1, -1, 0, "2023-04-01 12:00:00", "2023-07-01 12:00:00", "", ""
            )
        )
        beans.add(
            LVBuyCloudStorageGetBean(
                "", "", "", "", -1, "", "", "", "", "",
                1, 1, -1, 0, "2023-02-01 12:00:00", "2023-04-01 12:00:00", "", ""
            )
        )
        lvBuyCloudStorageGetBean.postValue(beans)
    }


    //查看当前订单的状态
    //1     有支付订单有云服务
    //2     没有支付订单,没有有效空间
    //3     有过期大于30天的订单
    fun currentOrderStatus(): Pair<Int, LVBuyCloudStorageGetBean> {
        // Step one returns (1, order) for the first order in list order with orderType 0,
        // paymentStatus 1 and status 0 whose endTimeUTC is not before today. Otherwise all orders
        // are copied, sorted by endTime ascending, and the last one is judged. With a null or
        // empty order list the copy is empty and index size - 1 is -1, so call this only once
        // lvBuyCloudStorageGetBean holds at least one order.
        val stauts = lvBuyCloudStorageGetBean.value
        val useBuyTmp = ArrayList<LVBuyCloudStorageGetBean>()
        stauts?.let {
            //优先找到到订单
            it.forEach { item ->
                if (item.orderType == 0 && item.paymentStatus == 1 && item.status == 0) {
                    if (!TimeUtcUtil.isTodayBefore(item.endTimeUTC)) {
                        return Pair(1, item)
                    }
                }
            }
        }
        //再找有效订单
        stauts?.let {
            it.forEach { item ->
                useBuyTmp.add(item)
            }
        }
        // After the ascending sort, the last element has the latest endTime. For example, orders
        // ending on day 10 and day 40 sort to [day10, day40] and day40 is checked.
        lvBuyCloudStorageGetTimeSort(useBuyTmp)
        val dateTmp = useBuyTmp[useBuyTmp.size - 1].endTimeUTC
        // The latest order yields 3 when TimeUtcUtil.isMore30Day reports true for its endTimeUTC,
        // and 2 otherwise.
        return if (TimeUtcUtil.isMore30Day(dateTmp)) {
            Pair(3, useBuyTmp[useBuyTmp.size - 1])
        } else {
            Pair(2, useBuyTmp[useBuyTmp.size - 1])
        }
    }

    //查看当前订单的类型
    //true,表示有过购买
    //false,表示无购买
    fun isBuyOrderType(): Boolean {
        val stauts = lvBuyCloudStorageGetBean.value
        // A null value returns false. A single order returns true unless its status is -1. An
        // empty list or a list of two or more orders returns true.
        stauts?.let {
            return if (it.size == 1) {
                it[0].status != -1
            } else {
                true
            }
        }
        return false
    }

    //云视频下载
    fun cloudFileDownLoad(
        iotId: String,
        fileNameIot: String,
        context: Context
    ) {
        // The raw response, even null, is posted to downLoadBean first; the file copy only starts
        // when status is 0.
        iotRep.cloudFileDownLoad(iotId, fileNameIot) {
            downLoadBean.postValue(it)
            it?.let {
                if (it.status == 0) {
                    // The path is the app save directory, then the current millis, "_",
                    // albumPathSet(iotId) and ".mp4". The millis prefix gives successive downloads
                    // different file names.
                    val picPath =
                        FileSaveUtil.getPath(context) + System.currentTimeMillis() + "_" +
                                ServiceConfig.albumPathSet(iotId) + ".mp4"
                    val picfile = File(picPath)
                    // Each download response is flatMapped into a Flowable that copies the body
                    // into picfile and emits a single Boolean for the result.
                    updateRepository.download(it.url)
                        .flatMap { resp ->
                            Flowable.create(
                                object : FlowableOnSubscribe<Boolean> {
                                    override fun subscribe(e: FlowableEmitter<Boolean>) {
                                        // The catch only clears this flag. The false value is
                                        // emitted after the finally block, so the streams are
                                        // already closed when the subscriber sees it.
                                        var success = true
                                        var inputStream: InputStream? = null
                                        var outputStream: OutputStream? = null
                                        try {
                                            val buffer = ByteArray(1024)
                                            inputStream = resp.byteStream()
                                            outputStream = FileOutputStream(picfile)
                                            var n: Int
                                            // Copies in 1024-byte chunks until read returns -1,
                                            // checking e.isCancelled between chunks so a cancelled
                                            // subscription stops reading.
                                            while ((inputStream.read(buffer)
                                                    .also { n = it }) != -1 && !e.isCancelled
                                            ) {
                                                outputStream.write(buffer, 0, n)
                                            }
                                            outputStream.flush()
                                            e.onNext(true)
                                            e.onComplete()
                                        } catch (e1: Exception) {
                                            success = false
                                        } finally {
                                            // Both streams and the response body are closed on
                                            // every path; close failures other than runtime
                                            // exceptions are swallowed by closeQuietly.
                                            closeQuietly(inputStream)
                                            closeQuietly(outputStream)
                                            closeQuietly(resp)
                                        }
                                        // A failure is emitted as a normal false value followed by
                                        // completion rather than onError, so the success lambda
                                        // also handles failures.
                                        if (!success) {
                                            e.onNext(false)
                                            e.onComplete()
                                        }
                                    }
                                },
                                BackpressureStrategy.LATEST
                            )
                        }
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            // The copy runs on an io thread through subscribeOn, which is why
                            // postValue is used. Only true with an existing file leads to the
                            // album save, whose result becomes the status.
                            if (it == null) {
                                downLoadStatus.postValue(false)
                            } else {
                                if (it && picfile.exists()) {
                                    downLoadStatus.postValue(SaveUtils.saveVideoToAlbum(context, picPath))
                                } else {
                                    downLoadStatus.postValue(false)
                                }
                            }
                        }, {
                            // Errors outside the copy, such as a failed download call, also end as
                            // false.
                            downLoadStatus.postValue(false)
                        })
                }
            }
        }
    }

    //显示免费空间弹窗
    fun freeCloudDialog(
        transaction: FragmentManager,
    ) {
        // All three dialog helpers use the tag "showRemind". Each passes a callback that only
        // posts a Boolean signal for the ViewModel's observers.
        DialogLVCloudFree {
            freeCloudDialog.postValue(true)
        }.show(transaction, "showRemind")
    }

    //显示免费空间失效弹窗
    fun freeCloudInvalidDialog(
        startTime: String,
        endTime: String,
        transaction: FragmentManager
    ) {
        DialogLVCloudFreeInvalid(startTime, endTime) {
            cloudBuyDialog.postValue(true)
        }.show(transaction, "showRemind")
    }

    //显示勾选空间失效弹窗
    fun cloudInvalidDialog(
        startTime: String,
        endTime: String,
        orderId: String,
        transaction: FragmentManager
    ) {
        DialogLVCloudInvalid(startTime, endTime, orderId) {
            cloudBuyDialog.postValue(true)
        }.show(transaction, "showRemind")
    }

    //为事件填充宠物名称
    @SuppressLint("CheckResult")
    private fun crateTask(
        uris: LVCloudEventTwoList?,
        bean: TimeBean,
        iotId: String
    ) {
        val list = uris?.eventList
        // A null or empty page posts a fresh empty LVCloudEventTwoList with false and a fixed
        // timestamp, then returns, so no pet lookup is started.
        if (uris == null || list == null) {
            enent.postValue(
                LVCloudEventTwoList(
                    false,
                    1671762765L,
                    ArrayList()
                )
            )
            return
        }
        if (list.isEmpty()) {
            enent.postValue(
                LVCloudEventTwoList(
                    false,
                    1671762765L,
                    ArrayList()
                )
            )
            return
        }
        // Builds one Observable per event index. Each one resolves that event's eventName, then
        // emits its index and completes.
        val tak = list.indices
            .map { index ->
                return@map Observable.create<Int> { emitter ->
                    //查询事件对应的宠物名称
                    val petIdString: String = JSON.parseObject(list[index].eventData).getString("petID") ?: ""
                    val petIdStringGroup: List<String> = petIdString.split(",")
                    // The cache hit is decided by the first id alone. Later ids are appended only
                    // if cached. For example, "p1,p2,p3" with cache {p1: A, p3: C} gives "A,C".
                    if (petIDCache.containsKey(petIdStringGroup[0])) {
                        var petNameString = ""
                        petIdStringGroup.forEachIndexed { i, _ ->
                            if (i == 0) {
                                petNameString = petIDCache.getValue(petIdStringGroup[i])
                            } else {
                                if (petIDCache.containsKey(petIdStringGroup[i])) {
                                    petNameString += "," + petIDCache.getValue(petIdStringGroup[i])
                                }
                            }
                        }
                        list[index].eventName = petNameString
                        emitter.onNext(index)
                        emitter.onComplete()
                    } else {
                        // On a cache miss, all pets of the device are fetched. The first lambda
                        // stores the first id with an empty name and still emits the index, so the
                        // chain goes on.
                        requestNet(false, {
                            petIDCache.put(petIdStringGroup[0], "")
                            emitter.onNext(index)
                            emitter.onComplete()
                        }, {
                            petRepository.getPetInfo(iotId)?.let { petList ->
                                if (petList.isNotEmpty()) {
                                    // Only a non-empty pet list replaces both caches; an empty
                                    // list keeps the previous entries.
                                    petIDNameCache.clear()
                                    petIDCache.clear()
                                    petIDNameCache.addAll(petList)
                                    petIDNameCache.forEach { item ->
                                        petIDCache.put(item.lv_pet_id, item.name)
                                    }
                                }
                                //缓存中没有对应宠物则名称置空
                                if (petIDCache.containsKey(petIdStringGroup[0])) {
                                    var petNameString = ""
                                    petIdStringGroup.forEachIndexed { i, _ ->
                                        if (i == 0) {
                                            petNameString = petIDCache.getValue(petIdStringGroup[i])
                                        } else {
                                            if (petIDCache.containsKey(petIdStringGroup[i])) {
                                                petNameString += "," + petIDCache.getValue(petIdStringGroup[i])
                                            }
                                        }
                                    }
                                    list[index].eventName = petNameString
                                } else {
                                    // If the fresh list still lacks the first id, the name is set
                                    // empty and the event is dropped by the filter below.
                                    list[index].eventName = ""
                                }
                                emitter.onNext(index)
                                emitter.onComplete()
                            } ?: run {
                                // A null pet list leaves the caches untouched and empties this
                                // event's name.
                                list[index].eventName = ""
                                emitter.onNext(index)
                                emitter.onComplete()
                            }
                        })
                    }
                }
            }
        // concatArray subscribes the per-event Observables one after another. A pet fetch made for
        // one event therefore fills the cache before the next event checks it, and indices arrive
        // in order.
        Observable
            .concatArray(*tak.toTypedArray())
            .subscribeOn(Schedulers.io())
            .subscribe {
                // Only the last index triggers the final step, because by then every earlier event
                // has been resolved.
                if (it == list.size - 1) {
                    //全部事件处理完后 过滤掉没有名称的事件
                    val tmp: MutableList<EventTwoBean> = ArrayList()
                    for (item in list) {
                        // Events with a null or empty eventName are removed from the page.
                        if (item.eventName != null) {
                            if (item.eventName.isNotEmpty()) {
                                tmp.add(item)
                            }
                        }
                    }
                    // list and uris.eventList are the same object, so the kept events are gathered
                    // in tmp before the list is cleared.
                    uris.eventList.clear()
                    if (tmp.isNotEmpty()) {
                        // The first kept event is dropped unless TimeUtcUtil.isMore1Min reports
                        // true for its eventTimeUTC.
                        if (!TimeUtcUtil.isMore1Min(tmp[0].eventTimeUTC))
                            tmp.removeAt(0)
                    }
                    uris.eventList.addAll(tmp)
                    // The same uris object is posted after being changed in place, so its other
                    // fields, such as nextValid, are kept.
                    enent.postValue(uris)
                }
            }
    }

    //时间排序 升序
    private fun cloudStorageGetTimeSort(list: ArrayList<CloudStorageTimeBean>): ArrayList<CloudStorageTimeBean> {
        // Sorts the list in place by endTime and returns the same instance. A parse failure or
        // null date makes that pair compare equal.
        list.sortWith(Comparator { o1, o2 ->
            val timeOne: Date?
            val timeTwo: Date?
            try {
                val dfs = SimpleDateFormat("yyyy-mm-dd hh:mm:ss")
                timeOne = dfs.parse(o1.endTime)
                timeTwo = dfs.parse(o2.endTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                return@Comparator 0
            }
            return@Comparator if (timeOne == null || timeTwo == null) {
                0
            } else {
                ((timeOne.time - timeTwo.time) / 1000).toInt()
            }
        })
        return list
    }

    //时间排序 升序
    private fun lvBuyCloudStorageGetTimeSort(list: ArrayList<LVBuyCloudStorageGetBean>): ArrayList<LVBuyCloudStorageGetBean> {
        // Sorts in place by endTime ascending and returns the same list. The comparator returns
        // the difference in seconds, for example -86400 when o1 ends one day before o2. A parse
        // failure makes the pair compare equal.
        list.sortWith(Comparator { o1, o2 ->
            val timeOne: Date?
            val timeTwo: Date?
            try {
                val dfs = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                timeOne = dfs.parse(o1.endTime)
                timeTwo = dfs.parse(o2.endTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                return@Comparator 0
            }
            return@Comparator if (timeOne == null || timeTwo == null) {
                0
            } else {
                ((timeOne.time - timeTwo.time) / 1000).toInt()
            }
        })
        return list
    }

    /**
     * Closes [closeable], ignoring any checked exceptions.
     */
    private fun closeQuietly(closeable: Closeable?) {
        // A null closeable is ignored. Runtime exceptions are rethrown, and other exceptions such
        // as IOException are swallowed.
        try {
            closeable?.close()
        } catch (ignored: RuntimeException) {
            throw ignored
        } catch (ignored: Exception) {
        }
    }

    /**
     * When endTimeTwo is not -1, events inside the second window are removed. Only when it is -1
     * and endTimeThree is set is the third window used, so at most one window is applied. The
     * passed uris is changed in place and returned.
     */
    private fun lvCloudEventTwoListFilter(uris: LVCloudEventTwoList, bean: TimeBean): LVCloudEventTwoList {
        //过滤掉落在第二或第三时间段内的事件
        return if (bean.endTimeTwo != -1L || bean.endTimeThree != -1L) {
            if (bean.endTimeTwo != -1L) {
                val tmp: MutableList<EventTwoBean> = java.util.ArrayList()
                for (kl in uris.eventList) {
                    if (!TimeUtil.isTwoTime(bean.startTimeTwo, bean.endTimeTwo, kl.eventTime)) {
                        tmp.add(kl)
                    }
                }
                uris.eventList.clear()
                uris.eventList.addAll(tmp)
                uris
            }
            else if (bean.endTimeThree != -1L) {

                val tmp3: MutableList<EventTwoBean> = java.util.ArrayList()
                for (kl in uris.eventList) {
                    if (!TimeUtil.isTwoTime(bean.startTimeThree, bean.endTimeThree, kl.eventTime)) {
                        tmp3.add(kl)
                    }
                }
                uris.eventList.clear()
                uris.eventList.addAll(tmp3)
                uris
            } else {
                uris
            }
        } else {
            uris
        }
    }


    /**
     * 免费存储是不是还在有效期内
     * true 还在有效期内
     */
    fun isMoreFree(): Boolean {
        // Returns false when no free-storage bean has been posted, and otherwise true unless its
        // expired field is -1.
        return if (lvCloudStorageGetBean.value == null) {
            false
        } else {
            lvCloudStorageGetBean.value!!.expired != -1
        }
    }

    //有效订单中最晚的到期时间
    fun orderDetailDate(): String? {
        // Collects paid orders (orderType 0, paymentStatus 1) with status 0 whose endTime is not
        // before today. It sorts them ascending and returns the latest endTime, or null when none
        // match or no orders are loaded.
        val tmpBuy = ArrayList<LVBuyCloudStorageGetBean>()
        var dateTmp: String? = null
        lvBuyCloudStorageGetBean.value?.let {
            it.forEach { item ->
                if (item.orderType == 0 && item.paymentStatus == 1) {
                    if (item.status == 0) {
                        if (!TimeUtil.isTodayBefore(item.endTime)) {
                            tmpBuy.add(item)
                        }
                    }
                }
            }
            lvBuyCloudStorageGetTimeSort(tmpBuy)
            if (tmpBuy.size > 0) {
                return tmpBuy[tmpBuy.size - 1].endTime
            }
        }
        return dateTmp
    }

    //获得第一个订单
    fun getFirstBuyOrderUse(): LVBuyCloudStorageGetBean? {
        // Walks the orders in list order, unsorted, and returns the first paid order that is
        // status 1 with isTodayBefore(endTime) or status 0 with isTodayBefore(startTime), or null
        // if none match.
        lvBuyCloudStorageGetBean.value?.let {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    if (item.orderType == 0 && item.paymentStatus == 1) {
                        //找到正在使用的的订单
                        if (item.status == 1) {
                            if (TimeUtil.isTodayBefore(item.endTime)) {
                                return item
                            }
                        }
                        //未使用
                        if (item.status == 0) {
                            if (TimeUtil.isTodayBefore(item.startTime)) {
                                return item
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    //获得正在使用的订单
    fun getBuyOrderUse(): LVBuyCloudStorageGetBean? {
        // Returns the first paid status-0 order for which isTodayBefore(startTime) holds, which is
        // the same test as the status-0 branch of getFirstBuyOrderUse.
        lvBuyCloudStorageGetBean.value?.let {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    if (item.orderType == 0 && item.paymentStatus == 1) {
                        //找到正在使用的的订单
                        if (item.status == 0) {
                            if (TimeUtil.isTodayBefore(item.startTime)) {
                                return item
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    //获得未使用的订单
    fun getBuyOrderNoUse(): java.util.ArrayList<LVBuyCloudStorageGetBean> {
        // Returns paid status-1 orders for which isTodayBefore(endTime) holds, sorted by endTime
        // ascending, so the last element ends latest. It returns an empty list when none match.
        val list = java.util.ArrayList<LVBuyCloudStorageGetBean>()
        lvBuyCloudStorageGetBean.value?.let {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    if (item.orderType == 0 && item.paymentStatus == 1) {
                        //未使用
                        if (item.status == 1) {
                            if (TimeUtil.isTodayBefore(item.endTime)) {
                                list.add(item)
                            }
                        }
                    }
                }
                lvBuyCloudStorageGetTimeSort(list)
            }
        }
        return list
    }

    fun cloudStorageList() {
        // Each path that gets no data posts a one-element list with empty strings and -1 numbers.
        // The spec cache is only written on success.
        requestNet(false, {
            val beans = ArrayList<LVBuyCloudStorageGetSpcesBean>()
            beans.add(
                LVBuyCloudStorageGetSpcesBean("", "", "", -1, "", -1, -1)
            )
            lvBuyCloudStorageGetSizeBean.postValue(beans)
        }, {
            userRepository.cloudStorageList()?.let {
                lvBuyCloudStorageGetSizeBean.postValue(it)
                // The cache is not cleared first, so entries from earlier calls remain. A
                // duplicate specification keeps the lifecycle of its last occurrence.
                it.forEach { item ->
                    lvBuyCloudStorageGetSizeCache[item.specification] = item.lifecycle
                }
            } ?: run {
                val beans = ArrayList<LVBuyCloudStorageGetSpcesBean>()
                beans.add(
                    LVBuyCloudStorageGetSpcesBean("", "", "", -1, "", -1, -1)
                )
                lvBuyCloudStorageGetSizeBean.postValue(beans)
            }
        })
    }

    //状态 0购买订单 1使用中订单 2未使用订单 2过期订单
    //(未使用不包括到期的订单)
    //(使用中包括未过期订单)
    //能否继续购买订单
    //第一规则
    //大于一个使用中订单
    //不能继续购买订单
    //第二规则
    //没有使用中的订单
    //可一个使用中的订单
    fun isFirstBuyOrderUse(): Boolean {
        // Counts paid status-1 orders passing isTodayBefore(endTime) and flags any paid status-0
        // order passing isTodayBefore(startTime). With the flag set, it returns true only for a
        // count of 0; otherwise it returns true for a count of at most 1. For example, one of each
        // gives false, while one status-1 order alone gives true. A null or empty list returns
        // true.
        lvBuyCloudStorageGetBean.value?.let {
            if (it.isNotEmpty()) {
                var isBuyOrderUseSize = 0
                //是否有这个订单
                var isBuyOrderStatus = false
                it.forEach { item ->
                    if (item.orderType == 0 && item.paymentStatus == 1) {
                        //找到正在使用的的订单
                        if (item.status == 1) {
                            if (TimeUtil.isTodayBefore(item.endTime)) {
                                isBuyOrderUseSize += 1
                            }
                        }
                        if (item.status == 0) {
                            if (TimeUtil.isTodayBefore(item.startTime)) {
                                isBuyOrderStatus = true
                            }
                        }
                    }
                }
                return if (isBuyOrderStatus) {
                    isBuyOrderUseSize <= 0
                } else {
                    isBuyOrderUseSize <= 1
                }
            }
        }
        return true
    }

    fun getTimeBeforeDay7() {

        // The claimed free bean wins over lvCloudStorageBean whenever it is non-null. For expired
        // 0, it posts 7 days from startTime via getCurrentDay. For expired 1, it posts 7 days from
        // endTime via getCurrentAfterDay. Any other value, or no bean at all, posts an empty list.
        val data = lvCloudStorageGetBean.value
        val data2 = lvCloudStorageBean.value
        when {
            data != null -> {
                when (data.expired) {
                    0 -> {
                        val beforeDay = TimeUtil.getCurrentDay(data.startTime, 7)
                        timeList.postValue(beforeDay)
                    }
                    1 -> {
                        timeList.postValue(TimeUtil.getCurrentAfterDay(data.endTime, 7))
                    }
                    else -> {
                        timeList.postValue(ArrayList())
                    }
                }
            }
            data2 != null -> {
                when (data2.expired) {
                    0 -> {
                        timeList.postValue(TimeUtil.getCurrentDay(data2.startTime, 7))
                    }
                    1 -> {
                        timeList.postValue(TimeUtil.getCurrentAfterDay(data2.endTime, 7))
                    }
                    else -> {
                        timeList.postValue(ArrayList())
                    }
                }
            }
            else -> {
                timeList.postValue(ArrayList())
            }
        }
    }


    //免费 （0未使用 -1已过期 1已使用）
    //第一个规则 正在使用的订单
    //接在订单尾部
    //第二个规则 无使用中的订单
    //到期时间往后推
    //规格缓存为空时天数按0，缓存中没有该规格时按7天
    fun getTimeAnyDayFree() {
        //免费信息
        val data = lvCloudStorageGetBean.value
        // Only expired 1 produces a list. Any other expired value on the chosen bean posts
        // nothing, so timeList keeps its previous value. The claimed bean is used whenever it is
        // non-null.
        val data2 = lvCloudStorageBean.value
        when {
            data != null -> {
                when (data.expired) {
                    1 -> {
                        // This default of 7 days after the free period ends is used only when
                        // getFirstBuyOrderUse returns an order whose status is neither 0 nor 1.
                        // With no such order, an empty list is posted.
                        val timeBean =
                            TimeUtil.getCurrentAfterDay(data.endTime, 7)
                        val timeListTmp = ArrayList<TimeBean>()
                        getFirstBuyOrderUse()?.let {
                            when (it.status) {
                                //有一个未使用的order
                                0 -> {
                                    //买0+买1
                                    val timeBeanOne =
                                        TimeUtil.getCurrentAfterDay(
                                            data.endTime,
                                            7
                                        )
                                    // The day count comes from the spec cache: 0 when the cache is
                                    // empty, 7 when the spec is missing, and the lifecycle
                                    // otherwise.
                                    val timeBeanTwo =
                                        TimeUtil.getCurrentDay(
                                            it.startTime,
                                            (if (lvBuyCloudStorageGetSizeCache.size > 0) lvBuyCloudStorageGetSizeCache[it.specification] else 0)
                                                ?: 7
                                        )
                                    // When both ranges have days, they are joined by
                                    // getStartAndEndTime from the last free day to the first order
                                    // day. Otherwise whichever list is non-empty is used as is.
                                    if (timeBeanOne.size > 0 &&
                                        timeBeanTwo.size > 0) {
                                        val tmp =
                                            TimeUtil.getStartAndEndTime(
                                                timeBeanOne[timeBeanOne.size - 1].time,
                                                timeBeanTwo[0].time,
                                            )
                                        timeListTmp.addAll(tmp)
                                    } else {
                                        timeBeanOne.addAll(timeBeanTwo)
                                        timeListTmp.addAll(timeBeanOne)
                                    }
                                }
                                //在使用的order
                                1 -> {
                                    // For an order in use, the extra days are counted from the
                                    // order's endTime using the spec cache's lifecycle.
                                    timeListTmp.addAll(
                                        TimeUtil.getCurrentAfterDay(
                                            it.endTime,
                                            (if (lvBuyCloudStorageGetSizeCache.size > 0) lvBuyCloudStorageGetSizeCache[it.specification] else 0)
                                                ?: 7
                                        )
                                    )
                                }

                                else -> {
                                    timeListTmp.addAll(timeBean)
                                }
                            }
                        }
                        timeList.postValue(timeListTmp)
                    }
                    else -> {
                        //ignore
                    }
                }
            }
            data2 != null -> {
                when (data2.expired) {
                    1 -> {
                        // Same steps as the branch above, but the free period comes from
                        // lvCloudStorageBean, since no claimed bean is present.
                        val timeBean =
                            TimeUtil.getCurrentAfterDay(data2.endTime, 7)
                        val timeListTmp = ArrayList<TimeBean>()
                        getFirstBuyOrderUse()?.let {
                            when (it.status) {
                                //有一个未使用的order
                                0 -> {
                                    //买0+买1
                                    val timeBeanOne =
                                        TimeUtil.getCurrentAfterDay(
                                            data2.endTime,
                                            7
                                        )
                                    val timeBeanTwo =
                                        TimeUtil.getCurrentDay(
                                            it.startTime,
                                            (if (lvBuyCloudStorageGetSizeCache.size > 0) lvBuyCloudStorageGetSizeCache[it.specification] else 0)
                                                ?: 7
                                        )
                                    // Joins the free and order ranges in the same way as the
                                    // branch above, with the same fallback when either list is
                                    // empty.
                                    if (timeBeanOne.size > 0 &&
                                        timeBeanTwo.size > 0) {
                                        val tmp =
                                            TimeUtil.getStartAndEndTime(
                                                timeBeanOne[timeBeanOne.size - 1].time,
                                                timeBeanTwo[0].time,
                                            )
                                        timeListTmp.addAll(tmp)
                                    } else {
                                        timeBeanOne.addAll(timeBeanTwo)
                                        timeListTmp.addAll(timeBeanOne)
                                    }
                                }
                                //在使用的order
                                1 -> {
                                    timeListTmp.addAll(
                                        TimeUtil.getCurrentAfterDay(
                                            it.endTime,
                                            (if (lvBuyCloudStorageGetSizeCache.size > 0) lvBuyCloudStorageGetSizeCache[it.specification] else 0)
                                                ?: 7
                                        )
                                    )
                                }

                                else -> {
                                    timeListTmp.addAll(timeBean)
                                }
                            }
                        }
                        timeList.postValue(timeListTmp)
                    }
                    else -> {
                        //ignore
                    }
                }
            }
            else -> {
                // With neither free bean present, the day list is cleared.
                timeList.postValue(ArrayList())
            }
        }
    }

    //购买 -1,未购买 1已购买 0待支付
    //第一个规则 无使用中的订单
    //且有两个及两个以上未使用的订单
    //显示最后一个未使用订单后面
    //第二个规则 有一个使用中的订单
    //未使用的时间可以放到当前日期
    fun getTimeAnyDayBuy() {
        val tmp = ArrayList<TimeBean>()
        // With an order from getBuyOrderUse, its own range starts at startTime. Orders from
        // getBuyOrderNoUse, which are sorted ascending, extend the range after the latest of them
        // ends.
        getBuyOrderUse()?.let {
            //使用中的订单
            val timeNoUse = getBuyOrderNoUse()
            // The day count comes from the spec cache: 0 if the cache is empty, 7 if this spec is
            // missing.
            val timeOne =
                TimeUtil.getCurrentDay(
                    it.startTime,
                    (if (lvBuyCloudStorageGetSizeCache.size > 0) lvBuyCloudStorageGetSizeCache[it.specification] else 0)
                        ?: 7
                )
            val timeTwo = ArrayList<TimeBean>()
            //未使用的时间
            if (timeNoUse.size >= 1) {
                //第一个使用中的订单 并且接上未使用
                timeTwo.addAll(
                    TimeUtil.getCurrentAfterDay(
                        timeNoUse[timeNoUse.size - 1].endTime,
                        (if (lvBuyCloudStorageGetSizeCache.size > 0) lvBuyCloudStorageGetSizeCache[timeNoUse[timeNoUse.size - 1].specification] else 0)
                            ?: 7
                    )
                )
            }
            // When both ranges exist, getStartAndEndTime joins them from the last day of timeTwo
            // to the first day of timeOne. Otherwise the non-empty one is posted alone.
            if (timeTwo.size > 0 &&
                timeOne.size > 0) {
                val tmp2 =
                    TimeUtil.getStartAndEndTime(
                        timeTwo[timeTwo.size - 1].time,
                        timeOne[0].time,
                    )
                tmp.addAll(tmp2)
            } else {
                timeTwo.addAll(timeOne)
                tmp.addAll(timeTwo)
            }
        } ?: run {
            //没有使用中的订单
            val timeNoUse = getBuyOrderNoUse()
            // Without an order from getBuyOrderUse, at least two orders from getBuyOrderNoUse are
            // needed. For sorted [X, Y], the days follow Y.endTime for Y's lifecycle; with zero or
            // one order the list stays empty.
            if (timeNoUse.size >= 2) {
                //接在最后一个未使用订单之后
                tmp.addAll(
                    TimeUtil.getCurrentAfterDay(
                        timeNoUse[timeNoUse.size - 1].endTime,
                        (if (lvBuyCloudStorageGetSizeCache.size > 0) lvBuyCloudStorageGetSizeCache[timeNoUse[timeNoUse.size - 1].specification] else 0)
                            ?: 7
                    )
                )
            }
        }
        // Always posts, so an empty result clears the day list.
        timeList.postValue(tmp)
    }

}
