/*
 * Serves a camera screen's cloud-storage features. It requests free storage, purchased orders and
 * the plan's event types through two repositories, and publishes each result in a MutableLiveData.
 * Failed or null requests mostly post placeholder beans filled with -1 and empty strings, so
 * observers still get a value. currentOrderStatus reads the order list already held in
 * lvBuyCloudStorageGetBean, so lvOrderDetailGet must have posted first. The dialog methods show
 * fragments whose callbacks post true to freeCloudDialog or cloudBuyDialog, and the Tag setters
 * store times, order id and flags for the caller to read back later.
 */
package com.belderix.petmarvel.camera.m3

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.res.EmptyBodyRes
import com.belderix.library.bean.res.LVBuyCloudStorageGetBean
import com.belderix.library.bean.res.LVCloudStorageBean
import com.belderix.library.bean.res.LVCloudStorageGetBean
import com.belderix.library.dialog.DialogLVCloudFreeInvalid
import com.belderix.library.dialog.DialogLVCloudFreeTwo
import com.belderix.library.dialog.DialogLVCloudInvalid
import com.belderix.library.ext.requestNet
import com.belderix.library.util.TimeUtcUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import kotlin.Pair

class IPCameraM3VM:ViewModel() {
    /**
     * These three flags change only when their matching Tag setters below are called.
     */
    var freeCloudDialogTag: Boolean = false
    var cloudBuyDialogFreeTag: Boolean = false
    var cloudBuyDialogTag: Boolean = false

    private val userRepository = UserRepository()
    private val iotRep:IoTRep = IoTRep()
    val lvCloudStorageBean = MutableLiveData<LVCloudStorageBean>()

    val lvCloudStorageGetBean = MutableLiveData<LVCloudStorageGetBean>()
    val lvBuyCloudStorageGetBean = MutableLiveData<ArrayList<LVBuyCloudStorageGetBean>>()



    val freeCloudDialog = MutableLiveData<Boolean>()
    val isSetPlan = MutableLiveData<Boolean>()

    val isSetPlanBindDevice = MutableLiveData<Boolean>()
    val cloudBuyDialog = MutableLiveData<Boolean>()
    /**
     * The free-period times are kept apart from startTime/endTime, so the two invalid-dialog paths
     * do not overwrite each other's values.
     */
    var startTimeFree: String = ""
    var endTimeFree: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var orderId: String = ""
    fun freeCloudStorage(iotId:String) {
        requestNet(false, {
            checkfreecloudstoragequota(iotId)
        }) {
              // A null response still posts a placeholder bean of -1s, empty strings and true, so
              // observers of lvCloudStorageGetBean always hear back from this block.
              val bean =userRepository.freeCloudStorage(iotId)
              if (bean!=null){
                  lvCloudStorageGetBean.postValue(bean)
              }else{
                  lvCloudStorageGetBean.postValue(LVCloudStorageGetBean(-1, -1, -1, -1, "", "", -1, "", "", -1, true))
              }
        }
    }

    private fun checkfreecloudstoragequota(iotId:String){
        requestNet(false, {
            // Both blocks post the same placeholder bean, and the EmptyBodyRes response is not
            // inspected.
            lvCloudStorageGetBean.postValue(LVCloudStorageGetBean(-1, -1, -1, -1, "", "", -1, "", "", -1, true))
        }) {
              val bean:EmptyBodyRes? =userRepository.checkfreecloudstoragequota(iotId)

             lvCloudStorageGetBean.postValue(LVCloudStorageGetBean(-1, -1, -1, -1, "", "", -1, "", "", -1, true))

        }
    }

    fun lvOrderDetailGet(iotId: String) {
        requestNet(false, {
            var list= ArrayList<LVBuyCloudStorageGetBean>()
            // Both fallback paths post a one-item placeholder list, which keeps the last-element
            // lookup in currentOrderStatus from indexing an empty list. A non-null but empty
            // response would still reach it empty.
            list.add(LVBuyCloudStorageGetBean("", "", "", "", -1, "", "", "", "", "", -1, -1, -1, -1, "", "", "", ""))
            lvBuyCloudStorageGetBean.postValue(list)
        }) {
                var bean = userRepository.lvOrderDetailGet(iotId)
                if (bean!=null){
                    lvBuyCloudStorageGetBean.postValue(bean)
                }else{
                    var list= ArrayList<LVBuyCloudStorageGetBean>()
                    list.add(LVBuyCloudStorageGetBean("", "", "", "", -1, "", "", "", "", "", -1, -1, -1, -1, "", "", "", ""))
                    lvBuyCloudStorageGetBean.postValue(list)
                }
        }
    }

    fun getFreeCloudStorage(iotId:String) {
        requestNet(false) {
                // The request key is the lowercase "iotid".
                val map = mapOf("iotid" to iotId)
                var bean = userRepository.getFreeCloudStorage(map)
                if (bean!=null){
                    // On a null response nothing is posted, so observers keep whatever value they
                    // had before.
                    lvCloudStorageBean.postValue(bean)
                }
        }
    }
    /**
     * 判断当前套餐的事件类型是否包含 11018
     */
    fun getByEventIotId(iotId:String){
        iotRep.getByIotId(iotId) {
            var tag=false
            // A null result, a null list or an empty list all leave tag false, so isSetPlan gets
            // false rather than no value.
            if (it != null && it!!.eventTypeList != null && it!!.eventTypeList.size > 0) {
                tag= it.eventTypeList.contains(11018)
            }
            isSetPlan.postValue(tag)
        }
    }
    /**
     * 云存储套餐绑定
     */
    fun setPlanRecordEvent(iotId:String) {
        iotRep.setPlanRecordEventM3Pro() {
            if (it != null) {
                // The binding uses the planId returned by the first call. If that call returns
                // null, nothing is posted and isSetPlanBindDevice stays unset.
                iotRep.planRecordEventBindDevice(iotId,it!!.planId){
                    if (it==null){
                        isSetPlanBindDevice.postValue(false)
                    }else{
                        isSetPlanBindDevice.postValue(true)
                    }
                }
            }
        }
    }
    /**
     * 1：存在符合条件的免费订单；否则取按 endTime 排序后的最后一个订单，isMore30Day 成立为 3，否则为 2
     */
    fun currentOrderStatus(): Pair<Int, LVBuyCloudStorageGetBean>{
        var abstractStatus=0
        var orderList=lvBuyCloudStorageGetBean.value
        val orderListBuy= ArrayList<LVBuyCloudStorageGetBean>()

        if (orderList!=null && orderList.size>0){
            for (orderItem in orderList){
                // The first matching free order wins and gives status 1. It must have orderType 0,
                // paymentStatus 1, status 0, and isTodayBefore must be false for its endTimeUTC.
                if (orderItem.orderType==0 && orderItem.paymentStatus==1 && orderItem.status==0 && !TimeUtcUtil.isTodayBefore(orderItem.endTimeUTC)){
                    abstractStatus=1
                    return Pair(abstractStatus,orderItem)
                }
            }
        }


        if (orderList!=null && orderList.size>0){
            for (orderItem in orderList){
                orderListBuy.add(orderItem)
            }
        }
        // The list is sorted in place, so the returned list is not needed. Afterwards the last
        // element has the latest endTime.
        lvBuyCloudStorageGetTimeSort(orderListBuy)
        // At least one order is required here. An empty or unset list makes the index -1 and
        // throws.
        if (TimeUtcUtil.isMore30Day(orderListBuy[orderListBuy.size-1].endTimeUTC)){
            abstractStatus=3
            return Pair(abstractStatus,orderListBuy[orderListBuy.size-1])
        }else{
            abstractStatus=2
            return Pair(abstractStatus,orderListBuy[orderListBuy.size-1])
        }

    }


    private fun lvBuyCloudStorageGetTimeSort(orderList:ArrayList<LVBuyCloudStorageGetBean>):ArrayList<LVBuyCloudStorageGetBean>{
        orderList.sortWith(Comparator { time1, time2 -> //按 endTime 升序排列
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var dt1: Date? = null
            var dt2: Date? = null
            try {
                dt1 = sdf.parse(time1.endTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            try {
                dt2 = sdf.parse(time2.endTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // An unparsable endTime on either side makes the pair compare as equal, so such orders
            // keep no reliable position.
            if (dt1 == null || dt2 == null) return@Comparator 0
            ((dt1!!.time - dt2!!.time) / 1000).toInt()
        })
        return orderList
    }

    fun freeCloudDialog(transaction: FragmentManager) {
        val dialog = DialogLVCloudFreeTwo{
            // The dialog's callback posts true to freeCloudDialog. All three dialogs are shown
            // under the same "showRemind" tag.
            freeCloudDialog.postValue(true)
        }
        dialog.show(transaction,"showRemind")
    }

    fun freeCloudDialogTag(freeCloudDialogTag:Boolean) {
        this.freeCloudDialogTag=freeCloudDialogTag
    }

    fun freeCloudInvalidDialogTag(startTime:String,endTime:String,cloudBuyDialogFreeTag:Boolean) {
        startTimeFree=startTime
        endTimeFree=endTime
        this.cloudBuyDialogFreeTag=cloudBuyDialogFreeTag

    }

    fun cloudInvalidDialogTag(startTime:String,endTime:String,orderId:String,cloudBuyDialogTag:Boolean) {
        this.startTime=startTime
        this.endTime=endTime
        this.orderId=orderId
        this.cloudBuyDialogTag=cloudBuyDialogTag

    }
    fun freeCloudInvalidDialog(startTime:String,endTime:String,transaction: FragmentManager) {
        DialogLVCloudFreeInvalid(startTime, endTime) {
            // This dialog and the one in cloudInvalidDialog both post to cloudBuyDialog, so an
            // observer cannot tell which of them fired.
            cloudBuyDialog.postValue(true)
        }.show(transaction, "showRemind")
    }

    fun cloudInvalidDialog(startTime:String,endTime:String,orderId:String,transaction: FragmentManager) {
        DialogLVCloudInvalid(startTime, endTime, orderId) {
            cloudBuyDialog.postValue(true)
        }.show(transaction, "showRemind")
    }
}
