/*
 * Loads push records page by page into a list shared with the view, and reports each change
 * through dataChanged. refresh restarts at page 1 and bumps a sequence number so stale replies are
 * dropped. loadMore advances a page until totalSize is covered. dealData switches editing and
 * selection on every record. deletePushRecords confirms in a dialog, deletes the selected ids,
 * reloads, then posts cancelSelect.
 */
package com.belderix.petmarvel.notice.push

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.req.RecordDeleteReq
import com.belderix.library.bean.res.PushRecordBean
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.ext.requestNet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

class NoticePushVM : ViewModel() {
    private val userRepository = UserRepository()
    /**
     * 1-based page number of the most recently requested page.
     */
    private var pageNum: Int = 1
    /**
     * Total record count reported by the server. Until the first reply it is 0, so loadMore does
     * nothing.
     */
    private var totalSize = 0
    /**
     * Bumped by each refresh. A reply whose captured value no longer matches is discarded.
     */
    private var refreshSeq = 0
    val data = mutableListOf<PushRecordBean>()
    val dataChanged = MutableLiveData<Boolean>()
    val cancelSelect = MutableLiveData<Boolean>()

    private fun getPushRecords() {
        // seq and page are captured before the request, so a reply from an older page cannot be
        // mixed into a list that a newer refresh has started.
        val seq = refreshSeq
        val page = pageNum
        requestNet(false) {
            val res = userRepository.getPushData(page)
            if (seq != refreshSeq) return@requestNet
            // The list is cleared only when page 1's reply arrives, so the old items stay visible
            // during a refresh. A null page-1 reply still empties it.
            if (page == 1) data.clear()
            res?.let {
                // The total comes from the reply's page info, and the list entries are appended
                // after the existing ones.
                totalSize = it.page.total
                data.addAll(it.list)
            }
            dataChanged.postValue(true)
        }
    }

    fun refresh() {
        // Any in-flight load is invalidated by the new sequence value before page 1 is requested.
        refreshSeq += 1
        pageNum = 1
        getPushRecords()
    }

    fun loadMore() {
        // 每页20条
        if (20 * pageNum >= totalSize) {
            dataChanged.postValue(false)
            return
        }
        pageNum += 1
        getPushRecords()
    }

    /**
     * isEdit sets each record's selecting flag. A null isSelectAll keeps each record's selection,
     * and a non-null value selects or clears all of them.
     */
    fun dealData(isEdit: Boolean, isSelectAll: Boolean?) {
        for (bean in data) {
            bean.selecting = isEdit
            isSelectAll?.let { bean.selected = it }
        }
        dataChanged.postValue(true)
    }

    fun deletePushRecords(supportFragmentManager: FragmentManager) {
        // The ids of the selected records are collected before the dialog opens.
        val ids = data.filter { it.selected }.map { it.record_id }.toMutableList()
        // With nothing selected, no dialog is shown.
        if (ids.isEmpty()) return
        DialogCommon(
            SysUtil.getString(R.string.del_msg),
            SysUtil.getString(R.string.notifCenterDeletePopup_text_deletePrompt),
        ) {
            requestNet(false) {
                // The request built here is sent with the selected record ids.
                userRepository.pushRecordDelete(RecordDeleteReq(1, ids))
                // After the delete, refresh reloads from page 1 and invalidates pending page
                // loads. cancelSelect then tells observers that selection mode should end.
                refresh()
                cancelSelect.postValue(true)
            }
        }.show(supportFragmentManager, "deletePushRecords")
    }
}
