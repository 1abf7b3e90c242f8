/*
 * Keeps a paged list of plan items for one pet and type, and tells observers about changes through
 * LiveData flags. refresh resets to page 1 and loadMore moves to the next page; both go through
 * getRemindList, which fills the shared data list. The paging checks assume 20 items per page.
 * manager and selectAll set selection flags on every loaded item. delete sends the selected items'
 * matter ids, then reloads from page 1 and posts a RefreshPetHealthInfo event.
 */
package com.belderix.petmarvel.pet.health.plan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.PetRepository
import com.belderix.library.bean.event.RefreshPetHealthInfo
import com.belderix.library.bean.req.DeleteHealthReq
import com.belderix.library.bean.res.PetPlanBean
import com.belderix.library.ext.requestNet
import org.greenrobot.eventbus.EventBus

class PetHealthVM(private val petId: Int, private val type: Int) :
    ViewModel() {

    private var totalSize = 0
    private var pageNo = 1
    private val petRep = PetRepository()
    val data = mutableListOf<PetPlanBean>()
    val dateChanged = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()
    private var isSelecting = false
    val maxResult = MutableLiveData<Boolean>()

    private fun getRemindList() = requestNet(false) {

        val reqData = petRep.remindMatterGetReq(
            petId = petId,
            type = type,
            pageNo = pageNo,
        )
        reqData?.let {
            // Only a page-1 load clears the list; later pages are appended to it.
            if (pageNo == 1) {
                data.clear()
            }
            // True once no further page exists, e.g. total 35 on page 2 gives 35 < 40.
            maxResult.postValue(it.page.total < pageNo * 20)
            totalSize = it.page.total
            // Items that arrive while in manage mode get the selecting flag, so new rows match the
            // rows already shown.
            if (isSelecting) {
                it.list.forEach { b ->
                    b.selecting = isSelecting
                    data.add(b)
                }
            } else {
                data.addAll(it.list)
            }


            dateChanged.postValue(true)
        }
    }

    fun refresh() {
        pageNo = 1
        getRemindList()
    }

    fun loadMore() {
        // With totalSize 35 and pageNo 2, 35 < 40, so no request is made and false is posted to
        // end the load.
        if (totalSize < pageNo * 20) {
            dateChanged.postValue(false)
            return
        }
        pageNo++
        getRemindList()
    }

    fun manager(
        isManging: Boolean?,
        isSelectedAll: Boolean? = false,
    ) {
        isSelecting = isManging ?: false
        // If the list is empty, only isSelecting is stored and no change is posted.
        if (data.isNotEmpty()) {
            data.forEach {
                it.selecting = isManging ?: false
                // A null isSelectedAll keeps each item's selection. The default false clears every
                // selection, so manager(x) alone unselects all items.
                if (isSelectedAll != null) {
                    it.selected = isSelectedAll
                }

            }
            dateChanged.postValue(true)
        }

    }

    fun delete() {
        val selected = data.filter { it.selected }
        val list = selected.map { it.matter_id }
        // If nothing is selected, no request is sent and deleteResult is not posted.
        if (list.isNotEmpty()) {

            requestNet {
                val res = petRep.remindMatterDeleteReq(
                    DeleteHealthReq(matter_id = list)
                )
                // The list reloads from page 1 only after the delete call returns, so removed
                // items drop out.
                refresh()
                deleteResult.postValue(true)
                EventBus.getDefault().post(RefreshPetHealthInfo())
            }
        }


    }

    fun selectAll(isSelect: Boolean) {
        manager(true, isSelect)
    }
}
