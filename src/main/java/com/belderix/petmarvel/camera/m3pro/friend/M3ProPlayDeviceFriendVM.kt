/*
 * Loads one day's activity log for a device, builds five category tabs from the log's overview
 * totals, resolves each entry's picture id to a download URL and reports progress through
 * LiveData. The path is getDayLog, then m3ProLog, getFriendsType, pictureIdToPicturesNet,
 * createTasks with one createSingleTask per page, m3ProLogResAndPicture, and finally the callback
 * that numbers entries and posts the result. friendsDeviceTotalData, lVCloudPictureListNew and
 * listData are shared across these steps, and the picture tasks write them from io threads. Tab
 * taps go through updateFriendsType, which calls getOtherTypeData to post the selected index.
 */
package com.belderix.petmarvel.camera.m3pro.friend

import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.iot.res.LVCloudPictureBean
import com.belderix.library.bean.res.FriendsTypeRes
import com.belderix.library.bean.res.M3ProDetailRes
import com.belderix.library.bean.res.M3ProLogRes
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.runUI
import com.belderix.library.util.ImageUrlCache
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtcUtil
import com.belderix.petmarvel.R
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

class M3ProPlayDeviceFriendVM : ViewModel() {

    /**
     * Tab labels are resolved once at construction; getFriendsType declares locals with the same
     * names, so it reaches these labels through this.
     */
    private val all = SysUtil.getStringLocal(R.string.M3Pro_moment_all, "M3Pro_moment_all")
    private val outFeed =
        SysUtil.getStringLocal(R.string.M3Pro_moment_outFeed, "M3Pro_moment_outFeed")
    private val eatFeed = SysUtil.getStringLocal(R.string.M3Pro_moment_eat, "M3Pro_moment_eat")
    private val occur = SysUtil.getStringLocal(R.string.M3Pro_moment_occur, "M3Pro_moment_occur")
    private val others = SysUtil.getStringLocal(R.string.M3Pro_moment_other, "M3Pro_moment_other")
    /**
     * Holds the last fetched log; m3ProLogResAndPicture and petOutAndFood change its detail
     * entries in place.
     */
    var friendsDeviceTotalData: M3ProLogRes? = null
    private val rep = DeviceRepository()

    private val userRep = UserRepository()

    /**
     * After getFriendsType this always holds five tabs in the order all, out, eat, occur, other,
     * with only index 0 selected.
     */
    val listData = arrayListOf<FriendsTypeRes>()
    val friendsTypeResult = MutableLiveData<Boolean>()
    var lVCloudPictureList = arrayListOf<LVCloudPictureBean>()
    /**
     * Carries the index of the selected tab; m3ProLog always posts 0, the first tab.
     */
    val friendsResult = MutableLiveData<Int>()
    val friendsResultLoading = MutableLiveData<Boolean>()
    /**
     * Maps picture id to URL and is cleared before each resolution; it is concurrent because page
     * tasks write it from parallel io threads.
     */
    val lVCloudPictureListNew = ConcurrentHashMap<String, String>()

    //获取动态
    fun getDayLog(iotId: String?, timeStamp: Long) {
        // The day bounds are divided by 1000 and narrowed to Int before they are sent as the log
        // range.
        val startTime = (TimeUtcUtil.getDailyStartTime(timeStamp) / 1000L).toInt()
        val endTime = (TimeUtcUtil.getDailyEndTime(timeStamp) / 1000L).toInt()
        // A null iotId does nothing at all, not even posting the loading flag.
        iotId?.let {
            m3ProLog(it, startTime, endTime)
        }
    }


    private fun m3ProLog(
        deviceName: String,
        startTime: Int,
        endTime: Int
    ) {
        // The loading flag is cleared only by the post inside the callback or by the empty-detail
        // branch below.
        friendsResultLoading.postValue(true)
        requestNet(false) {
            //获取动态列表
            friendsDeviceTotalData =
                rep.m3plog(deviceName, startTime, endTime)
            //动态类型划分
            getFriendsType()
            friendsDeviceTotalData?.let { logre ->
                val detail = logre.detail
                // With null or empty detail, picture resolution and numbering are skipped
                // entirely.
                if (detail != null && detail.size > 0) {
                    //请求图片id数据
                    pictureIdToPicturesNet(deviceName, detail) {
                        // Numbering runs on whichever thread finishes the Rx chain, which is why
                        // the posts are wrapped in runUI.
                        petOutAndFood(detail)
                        runUI {
                            friendsResultLoading.postValue(false)
                            friendsResult.postValue(0)
                        }
                    }
                } else {
                    friendsResultLoading.postValue(false)
                    friendsResult.postValue(0)
                }
            }
        }
    }


    /**
     * Resolves ids one by one instead of in pages; only alarm types 1 to 5 with a non-empty id are
     * collected.
     */
    private fun pictureIdToPictureNet(
        deviceName: String,
        detail: List<M3ProDetailRes>,
        callback: () -> Unit
    ) {
        val uris = HashMap<String, String>()
        for (index in 0 until detail.size) {
            detail[index].let {
                if (!TextUtils.isEmpty(it.alarm_pic_id)) {
                    when (it.alarm_type) {
                        1, 2, 3, 4, 5 -> {
                            // The empty value is never read; the map acts as a set, so a repeated
                            // id is requested once.
                            uris[it.alarm_pic_id] = ""
                        }
                    }
                }
            }
        }
        if (uris.size > 0) {
            lVCloudPictureListNew.clear()
            createTask(uris, deviceName, callback)
        } else {
            lVCloudPictureListNew.clear()
            m3ProLogResAndPicture(callback)
        }
    }

    private fun pictureIdToPicturesNet(
        deviceName: String,
        detail: List<M3ProDetailRes>,
        callback: () -> Unit
    ) {
        // Entries are paged by list position, 50 per page. With 120 entries the keys are 0, 1 and
        // 2, and entry 75 lands in page 1.
        val uris = SparseArray<ArrayList<String>>()
        for (index in 0 until detail.size) {
            detail[index].let {
                // A page is created at every multiple of 50 even when none of its entries has a
                // picture id; such empty pages return at once in createSingleTask.
                if (index % 50 == 0) {
                    uris.put(index / 50, arrayListOf())
                }
                if (!TextUtils.isEmpty(it.alarm_pic_id)) {
                    when (it.alarm_type) {
                        1, 2, 3, 4, 5 -> {
                            uris[index / 50].add(it.alarm_pic_id)
                        }
                    }
                }
            }
        }
        // m3ProLog only calls this with a non-empty detail, so page 0 always exists and this
        // branch is the one taken.
        if (uris.size() > 0) {
            lVCloudPictureListNew.clear()
            createTasks(uris, deviceName, callback)
        } else {
            lVCloudPictureListNew.clear()
            m3ProLogResAndPicture(callback)
        }
    }

    private fun createTask(
        uris: HashMap<String, String>,
        deviceName: String,
        callback: () -> Unit
    ) {
        // Up to five lookups run at once; ids already in ImageUrlCache skip the network and reuse
        // the cached URL.
        Observable.fromIterable(uris.entries)
            .flatMap({
                return@flatMap Observable.create<String> { emitter ->
                    if (!ImageUrlCache.contains(it.key)) {
                        // On error the id is still emitted and completed, so toList finishes and
                        // the callback still runs.
                        requestNet(false, errorCallback = { _ ->
                            emitter.onNext(it.key)
                            emitter.onComplete()
                        }) {
                            val picture = userRep.getDeviceFileDownloadUrl(
                                it.key
                            )
                            lVCloudPictureListNew[it.key] = picture?.url ?: ""
                            ImageUrlCache.put(it.key, picture?.url ?: "")
                            emitter.onNext(it.key)
                            emitter.onComplete()
                        }
                    } else {
                        val urlCache = ImageUrlCache.get(it.key) ?: ""
                        lVCloudPictureListNew[it.key] = urlCache
                        emitter.onNext(it.key)
                        emitter.onComplete()
                    }
                }.subscribeOn(Schedulers.io())
            }, 5)
            .toList()
            .subscribe({
                // Success and error both merge the URLs and invoke the callback, so the loading
                // flag is always cleared.
                m3ProLogResAndPicture(callback)
            }, {
                m3ProLogResAndPicture(callback)
            })
    }

    //多线程分页
    private fun createTasks(
        uris: SparseArray<ArrayList<String>>,
        deviceName: String,
        callback: () -> Unit
    ) {
        // Each page becomes one Observable; flatMap keeps at most five page requests in flight, so
        // 12 pages start as five and the rest follow as each finishes.
        val liss = arrayListOf<Observable<Int>>()
        for (i in 0 until uris.size()) {
            val keyAt = uris.keyAt(i)
            val valueAt = uris.valueAt(i)
            liss.add(createSingleTask(keyAt, valueAt))
        }
        Observable.fromIterable(liss)
            .flatMap({ return@flatMap it.subscribeOn(Schedulers.io()) }, 5)
            .toList()
            .subscribeOn(Schedulers.io())
            .subscribe({
                m3ProLogResAndPicture(callback)
            }, {
                m3ProLogResAndPicture(callback)
            })
    }

    private fun createSingleTask(
        key: Int,
        value: ArrayList<String>
    ): Observable<Int> {
        // Every outcome, whether success, empty page or error, emits the page key once and
        // completes, which lets toList in createTasks finish.
        return Observable.create { emitter ->
            requestNet(false, errorCallback = {
                emitter.onNext(key)
                emitter.onComplete()
            }) {
                if (value.isEmpty()) {
                    emitter.onNext(key)
                    emitter.onComplete()
                    return@requestNet
                }
                val pictures = userRep.getDeviceFileDownloadUrls(
                    value.joinToString(",")
                )
                // The response is written to JSON and read back as an id-to-URL map, whatever its
                // declared type.
                val hashMap = GsonUtils.fromJson<HashMap<String, String>>(
                    GsonUtils.toJson(
                        pictures
                    ), object : TypeToken<HashMap<String, String>>() {}.type
                )
                value.forEach {
                    // Ids missing from the response are stored as an empty string, so
                    // m3ProLogResAndPicture still finds them and sets an empty URL.
                    val url = hashMap?.get(it) ?: ""
                    lVCloudPictureListNew[it] = url
                }
                emitter.onNext(key)
                emitter.onComplete()
            }
        }
    }

    //从列表末尾开始，依次为出去类和吃食类动态编号
    internal fun petOutAndFood(detail: List<M3ProDetailRes>) {
        // Counting starts from the last entry. For types [4, 5, 9] the entry at index 2 gets count
        // 1, index 1 gets food count 1 and index 0 gets count 2.
        var petOut = 1
        var petFood = 1
        for (index in detail.size - 1 downTo 0) {
            val it = detail[index]
            if (it.alarm_type == 4 || it.alarm_type == 9 || it.alarm_type == 18 || it.alarm_type == 23) {
                it.count = petOut
                petOut++
            }
            if (it.alarm_type == 5 || it.alarm_type == 10 || it.alarm_type == 19 || it.alarm_type == 24) {
                it.count = petFood
                petFood++
            }
        }
    }

    private fun m3ProLogResAndPicture(callback: () -> Unit) {
        // Only entries whose id is in the map receive alarm_pic_id_net; the others keep their
        // previous value. The callback runs even when there is no data.
        friendsDeviceTotalData?.let { logre ->
            logre.detail?.let {
                if (lVCloudPictureListNew.isNotEmpty()) {
                    for (i in 0 until it.size) {
                        it[i].apply {
                            if (!TextUtils.isEmpty(this.alarm_pic_id) && lVCloudPictureListNew.containsKey(
                                    this.alarm_pic_id
                                )
                            ) {
                                this.alarm_pic_id_net =
                                    lVCloudPictureListNew[this.alarm_pic_id]
                            }
                        }
                    }
                }
            }
        }
        callback.invoke()
    }

    private fun getFriendsType() {
        listData.clear()
        var all = 0
        var outFeed = 0
        var eatFeed = 0
        var occur = 0
        var others = 0
        // If no log has been fetched, every tab count stays 0 while the tabs are still built.
        friendsDeviceTotalData?.let {
            it.overview.let { overview ->
                all = overview.total
                outFeed = overview.out
                eatFeed = overview.eat
                occur = overview.appear
                others = overview.other
            }
        }
        listData.add(
            FriendsTypeRes(
                typeName = this.all,
                typeNameNum = all,
                isSelector = true
            )
        )
        listData.add(
            FriendsTypeRes(
                typeName = this.outFeed,
                typeNameNum = outFeed,
                isSelector = false
            )
        )
        listData.add(
            FriendsTypeRes(
                typeName = this.eatFeed,
                typeNameNum = eatFeed,
                isSelector = false
            )
        )
        listData.add(
            FriendsTypeRes(
                typeName = this.occur,
                typeNameNum = occur,
                isSelector = false
            )
        )
        listData.add(
            FriendsTypeRes(
                typeName = this.others,
                typeNameNum = others,
                isSelector = false
            )
        )
        // postValue is used because this runs inside the network block rather than only on the
        // main thread.
        friendsTypeResult.postValue(true)
    }

    fun getOtherTypeData() {
        // The index of the last selected tab is posted, or 0 if no tab is selected.
        var index = 0
        listData.forEachIndexed { index1, friendsTypeRes ->
            if (friendsTypeRes.isSelector) {
                index = index1
            }
        }
        friendsResult.postValue(index)
    }

    fun updateFriendsType(position: Int) {
        // Tapping the already selected tab returns early, so nothing is reposted; position must be
        // within the five tabs.
        if (listData[position].isSelector) {
            return
        }
        listData.forEachIndexed { index, friendsTypeRes ->
            friendsTypeRes.isSelector = index == position
        }
        // This uses setValue rather than postValue, so it must be called on the main thread.
        friendsTypeResult.value = true
        getOtherTypeData()
    }
}
