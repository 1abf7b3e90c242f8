/*
 * Holds the paged list of device notices and handles refresh, paging, edit-mode selection,
 * deletion and read marking. Each fetch records the current refreshSeq and drops its reply if a
 * newer refresh has started since. After every accepted reply, whether any notice is unread is
 * posted on EventBus, and dataChanged tells observers to redraw. singleRead carries the position
 * of a single row that was marked read.
 */
package com.belderix.petmarvel.notice.device

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.bean.event.RefreshNoticeDevicePoint
import com.belderix.library.bean.iot.res.DeviceNoticeBean
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.ext.requestNet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import org.greenrobot.eventbus.EventBus

class NoticeDeviceVM : ViewModel() {
    private val iotRep = IoTRep()
    private var pageNum: Int = 1
    private var totalSize = 0
    /**
     * Raised by refresh, so replies to older requests can be recognised and ignored.
     */
    private var refreshSeq = 0
    val data = mutableListOf<DeviceNoticeBean>()
    val dataChanged = MutableLiveData<Boolean>()
    val cancelSelect = MutableLiveData<Boolean>()
    val singleRead = MutableLiveData<Int>()
    val hadSelected = MutableLiveData<Boolean>()

    private fun getDeviceNotice() {
        val seq = refreshSeq
        val page = pageNum
        iotRep.getNoticeDeviceMessage(page) {
            if (seq != refreshSeq) return@getNoticeDeviceMessage
            // The list is cleared only when the page-1 reply arrives, so the old rows stay visible
            // until then.
            if (page == 1) data.clear()
            if (it?.data.isNullOrEmpty().not()) {
                totalSize = it!!.total
                data.addAll(it.data)
            }
            // This is checked over the whole accumulated list, not just the page that arrived.
            val haveUnread = data.firstOrNull { data -> data.hadRead().not() } != null
            if (haveUnread) EventBus.getDefault().post(RefreshNoticeDevicePoint(true))
            else EventBus.getDefault().post(RefreshNoticeDevicePoint(false))
            dataChanged.postValue(true)
        }
    }

    fun refresh() {
        refreshSeq += 1
        pageNum = 1
        getDeviceNotice()
    }

    /**
     * For example, with totalSize 45, pageNum 2 gives 40 < 45, so page 3 is fetched; at pageNum 3,
     * 60 >= 45, so false is posted instead.
     */
    fun loadMore() {
        // pages hold 20 records each
        if (20 * pageNum >= totalSize) {
            dataChanged.postValue(false)
            return
        }
        pageNum += 1
        getDeviceNotice()
    }

    /**
     * isEdit sets selection mode on every item; a null isSelectAll leaves each item's selected
     * flag as it was.
     */
    fun dealData(isEdit: Boolean, isSelectAll: Boolean? = null) {
        for (bean in data) {
            bean.selecting = isEdit
            isSelectAll?.let { bean.selected = it }
        }
        dataChanged.postValue(true)
    }

    fun checkSelect() = hadSelected.postValue(data.any { it.selected })

    fun deleteRecord(supportFragmentManager: FragmentManager) {
        val ids = data.filter { it.selected }.map { it.id }
        if (ids.isNotEmpty()) {
            DialogCommon(
                SysUtil.getString(R.string.del_msg),
                SysUtil.getString(R.string.notifCenterDeletePopup_text_deletePrompt),
            ) {
                requestNet(false) {
                    iotRep.deleteRecord(ids) {
                        // After a delete, the list is reloaded from page 1 and observers are told
                        // to leave selection mode.
                        refresh()
                        cancelSelect.postValue(true)
                    }
                }
            }.show(supportFragmentManager, "deleteRecord")
        }
    }

    fun allRead() {
        iotRep.allRead {
            refresh()
            cancelSelect.postValue(true)
        }
    }

    fun modifyRead(bean: DeviceNoticeBean, position: Int) {
        if (bean.hadRead()) return
        // The request sends keyId, while deletion sends id.
        iotRep.recordModify(listOf(bean.keyId)) {
            // The item is patched locally instead of refetched, and the row index is posted so
            // only that row needs redrawing.
            data[position].read = 1
            singleRead.postValue(position)
        }
    }
}
