/*
 * Holds one list of share notices that is filled page by page from IoTRep, sorted newest first by
 * gmtCreate, and announced through shareDataChanged (true on new data, false on a null result).
 * Each request captures refreshSeq and pageNum when it starts. A refresh bumps refreshSeq, so
 * replies to older requests are dropped, and a page 1 reply replaces the list instead of
 * appending.
 */
package com.belderix.petmarvel.notice.share

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.bean.event.RefreshMyDeviceEvent
import com.belderix.library.bean.iot.res.DeviceShareBean
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.LogPet
import org.greenrobot.eventbus.EventBus

class NoticeShareVM : ViewModel() {

    private val deviceRepository = DeviceRepository()
    private var pageNum = 1
    private var totalSize: Int? = null
    private var refreshSeq = 0

    val shareData: MutableList<DeviceShareBean> = mutableListOf()
    val shareDataChanged: MutableLiveData<Boolean> = MutableLiveData()

    private val iotRep = IoTRep()

    fun getShareNotice() {
        // Example: page 2 is in flight with seq 0, then refresh sets refreshSeq to 1; when the
        // page 2 reply comes back, 0 != 1, so it is ignored and cannot append to the new list.
        val seq = refreshSeq
        val page = pageNum
        iotRep.getShareNoticeList(page) {
            if (seq != refreshSeq) return@getShareNoticeList
            if (it == null) {
                shareDataChanged.postValue(false)
                return@getShareNoticeList
            }
            if (page == 1) {
                shareData.clear()
            }
            totalSize = it.total
            val shareList = it.data
            LogPet.e(JsonUtil.toJson(shareList))
            shareData.addAll(shareList)
            // Re-sorts the whole list so appended pages merge by creation time.
            if (shareData.size > 1) {
                shareData.sortByDescending { bean -> bean.gmtCreate }
            }
            // postValue lets this callback run on any thread; observers receive the value on the
            // main thread.
            shareDataChanged.postValue(true)
        }
    }


    fun clearShareNotice() {
        iotRep.clearShareNotice {
            refresh()
        }
    }

    fun refresh() {
        // Invalidates every request that is still pending before page 1 is fetched again.
        refreshSeq += 1
        pageNum = 1
        getShareNotice()
    }

    fun loadMore() {
        pageNum++
        getShareNotice()
    }

    fun agreeOrRefuse(bean: DeviceShareBean, agree: Int) {
        // Sends only this bean's recordId; on success the list reloads from page 1, and an accept
        // also posts RefreshMyDeviceEvent to EventBus subscribers.
        iotRep.confirmShare(listOf(bean.recordId), agree) {
            if (it) {
                refresh()
                if (agree == 1){
                    EventBus.getDefault().post(RefreshMyDeviceEvent())
                }
            }
        }
    }

    private fun getEboNotifications(pageNum: Int) {

    }

    private fun getInvitationDetailInfos(
        invitationIds: ArrayList<String>,
        notificationsListv: MutableList<DeviceShareBean>
    ) {

    }

    fun agreeEbo(bean: DeviceShareBean) {

    }

    fun deletEboNotice() {

    }

    fun refuseEbo(bean: DeviceShareBean) {

    }


}
