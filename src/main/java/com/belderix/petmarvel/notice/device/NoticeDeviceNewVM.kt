/*
 * Builds one feed for a notice screen that mixes device notifications, fetched page by page, with
 * device-share records, newest first. refresh loads the share records, filters them, and only then
 * requests notification page 1. loadMore requests the pages after that. Shares newer than a page's
 * last notification are merged into that page, and any shares still left are added on the last
 * page. refreshSeq drops replies that belong to an earlier refresh, and observers learn of new
 * data through dataChanged.
 */
package com.belderix.petmarvel.notice.device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.event.RefreshMyDeviceEvent
import com.belderix.library.bean.iot.res.DeviceShareBean
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.bean.res.PushUnreadNewDataRes
import com.belderix.library.config.CacheConfig
import com.belderix.library.ext.requestNet
import org.greenrobot.eventbus.EventBus

class NoticeDeviceNewVM : ViewModel() {
    private var pageNum: Int = 1
    private var pageSize: Int = 20
    private var isLastPage: Boolean = false
    /**
     * Each refresh bumps this value. getDeviceCloudData keeps the value it started with, so a
     * reply that comes back after a newer refresh is ignored.
     */
    private var refreshSeq = 0
    /**
     * This is worked out once, when the object is made: 30 days is 2,592,000,000 ms. The cutoff
     * does not move while the ViewModel lives.
     */
    private var day30Data:Long = System.currentTimeMillis() - (30 * 24 * 60 * 60 * 1000L)
    val dataChanged = MutableLiveData<Boolean>()
    val shareData =  arrayListOf<DeviceShareBean>()
    val totalPushData = arrayListOf<PushUnreadNewDataRes>()
    private val iotRep = IoTRep()
    private val userRepository = UserRepository()
    private val deviceRepository = DeviceRepository()
    val deviceDataChange = MutableLiveData<Boolean>()
    var deviceData: DeviceBindInfoRes? = null
    fun refresh() {
        refreshSeq += 1
        pageNum = 1
        isLastPage = false
        getDeviceNotice()
    }
    private fun getDeviceNotice() {
        // Notification paging starts only inside this callback, because each page merge needs
        // shareData to be filled already.
        iotRep.getShareNoticeNewList(1) {
            shareData.clear()
            if (it != null && !it.data.isNullOrEmpty()) {
                // keep pending/handled shares from the last 30 days
                val shareDataListFilter = it.data.filter {
                    (it.status == -1 || it.status == 0 || it.status == 3) && it.gmtCreate >= day30Data
                }
                shareData.addAll(shareDataListFilter)
            }
            getDeviceCloudData()
        }
    }
    private fun getDeviceCloudData() {
        val seq = refreshSeq
        // The page number is captured now, so page 1 is still recognised after pageNum changes.
        val page = pageNum
        requestNet(false) {
            val res = userRepository.getNotificationList(0, page, pageSize)
            if (seq != refreshSeq) return@requestNet
            // The old list stays in place until the first page of a refresh has arrived.
            if (page == 1) totalPushData.clear()
            if (res?.list != null) {
                // With pageSize 20, a reply of 12 items ends paging. A second full page where the
                // total is 40 also ends it, because 2 × 20 == 40.
                if (res.list.size < pageSize) isLastPage = true
                if (pageNum * pageSize == res.page.total) isLastPage = true
            } else {
                isLastPage = true
            }
            if (isLastPage) {
                // Each share becomes a PushUnreadNewDataRes whose ctime is gmtCreate turned from
                // milliseconds into seconds. That lets shares sort together with notifications.
                val shareDataList = arrayListOf<PushUnreadNewDataRes>()
                shareData.forEach {
                    val shareBean = PushUnreadNewDataRes(-1, it.productNameImpl(),  it.title,
                        it.productImage,"","",
                        (it.gmtCreate / 1000).toInt(), "", 0, -1, "")
                    shareBean.deviceShareBean = it
                    shareDataList.add(shareBean)
                }
                if (res?.list != null) {
                    res.list.addAll(shareDataList)
                    val listTemp = res.list
                    if (listTemp.size > 1) {
                        listTemp.sortByDescending { it.ctime }
                    }
                    totalPushData.addAll(res.list)
                } else {
                    if (shareDataList.size > 1) {
                        shareDataList.sortByDescending { it.ctime }
                    }
                    totalPushData.addAll(shareDataList)
                }
                if (totalPushData.size > 0) {
                    // Only the final item of the whole feed gets this flag.
                    totalPushData[totalPushData.size - 1].isLastData = true
                }
                dataChanged.postValue(true)
            } else {
                // merge shares newer than the last notification of this page
                val listTime = res!!.list.get(res.list.size -1).ctime
                val timeFilterList = shareData.filter { (it.gmtCreate / 1000).toInt() > listTime }
                timeFilterList.forEach {
                    shareData.remove(it)
                    val shareBean = PushUnreadNewDataRes(-1, it.productNameImpl(),  it.title,
                        it.productImage,"","",
                        (it.gmtCreate / 1000).toInt(), "", 0, -1, "")
                    shareBean.deviceShareBean = it
                    res.list.add(shareBean)
                }
                val listTemp = res.list
                if (listTemp.size > 1) {
                    listTemp.sortByDescending { it.ctime }
                }
                totalPushData.addAll(res.list)
                dataChanged.postValue(true)
            }
        }
    }
    fun loadMore() {
        if (isLastPage) {
            // Sending false tells observers that nothing more will come.
            dataChanged.postValue(false)
            return
        }
        pageNum ++
        getDeviceCloudData()
    }

    fun agreeOrRefuse(bean: PushUnreadNewDataRes, agree:Int) {
        // Only items built from shares carry a deviceShareBean. Plain notifications are ignored
        // here.
        val deviceShareBean = bean.deviceShareBean ?: return
        iotRep.confirmShare(listOf(deviceShareBean.recordId), agree) {
            if (it) {
                // The feed is rebuilt only if the confirm call succeeds. Accepting a share (agree
                // == 1) also refreshes the device list and opens the main page.
                refresh()
                if (agree == 1) {
                    EventBus.getDefault().post(RefreshMyDeviceEvent())
                    ARouter.getInstance().build("/page/main").navigation()
                }
            }
        }
    }

    fun goDevicePanel(pk: String, iotid: String){
        requestNet(false) {
            deviceRepository.getDeviceList {
                // deviceData is cleared first, so an old match is never reported. Observers still
                // get true when no device matches, and deviceData is then null.
                deviceData = null
                it?.let {
                    it.forEach {
                        if (it.product_key == pk && it.iotid == iotid) {
                            deviceData = it
                        }
                    }
                }
                deviceDataChange.postValue(true)
            }
        }
    }
    /**
     * 获取productKey对应的productImage
     */
    fun getPkProductImg(): HashMap<String, String?> {
        // If two supported devices share a productKey, the later entry's image wins.
        val pkProductImg = hashMapOf<String, String?>()
        CacheConfig.supportDeviceList.forEach {
            pkProductImg[it.productKey] = it.image
        }
        return pkProductImg
    }
}
