/*
 * Loads one day of activity log for a device, turns it into category tabs with counts, attaches
 * picture URLs to the entries and numbers the outing and feeding entries, then reports through
 * LiveData. The picture step groups ids into batches of 100 and runs them one after another; each
 * batch adds to lVCloudPictureList, and the URLs are matched into friendsDeviceTotalData only
 * after the last batch is done. A separate path searches cloud events in a window around a log
 * time to find the one whose data matches, then fetches it into videoEvent or videoEventDown.
 * Another path downloads a cloud video to a local file and saves it to the album.
 */
package com.belderix.petmarvel.camera.m3.friend

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.SparseArray

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.UpdateRepository
import com.belderix.library.bean.iot.res.LVCloudDownLoadBean
import com.belderix.library.bean.iot.res.LVCloudEventIDBean
import com.belderix.library.bean.iot.res.LVCloudEventTwoList
import com.belderix.library.bean.iot.res.LVCloudPictureBean
import com.belderix.library.bean.res.FriendsTypeRes
import com.belderix.library.bean.res.M3ProDetailRes
import com.belderix.library.bean.res.M3ProLogRes
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.runUI
import com.belderix.library.util.FileSaveUtil
import com.belderix.library.util.SaveUtils
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtcUtil
import com.belderix.petmarvel.R

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class PlayDeviceFriendVM : ViewModel() {

    /**
     * Tab entries rebuilt by getFriendsType; after each rebuild only index 0 is selected, and
     * updateFriendsType keeps exactly one selected.
     */
    val listData = arrayListOf<FriendsTypeRes>()
    val friendsTypeResult = MutableLiveData<Boolean>()
    /**
     * Carries the index of the selected tab; the log request posts 0 to it.
     */
    val friendsResult = MutableLiveData<Int>()
    val friendsResultLoading = MutableLiveData<Boolean>()
    val videoEventResult = MutableLiveData<Boolean>()
    val videoEventDownResult = MutableLiveData<Boolean>()
    val downLoadBean = MutableLiveData<LVCloudDownLoadBean>()
    val downLoadStatus = MutableLiveData<Boolean>()
    /**
     * Filled by getByEventId on the non-download path; a null lookup leaves the previous value in
     * place.
     */
    var videoEvent: LVCloudEventIDBean? = null
    var videoEventDown: LVCloudEventIDBean? = null
    /**
     * Collects the pictures from every batch query; it is cleared before a new set of batches
     * starts.
     */
    var lVCloudPictureList: ArrayList<LVCloudPictureBean> = arrayListOf()

    /**
     * Passed as the page number and page size to recordEventQueryNoType; nothing here changes
     * them.
     */
    private var pageNum = 0
    private var pageSize = 100

    private val updateRepository: UpdateRepository = UpdateRepository()
    private val rep : DeviceRepository = DeviceRepository()
    internal val iotRep : IoTRep = IoTRep()

    /**
     * Divides the day's start and end by 1000 and narrows them to Int before the request; a null
     * iotId means no request and no LiveData update.
     */
    fun getDayLog(iotId: String?, timeStamp: Long){
        val startTime = (TimeUtcUtil.getDailyStartTime(timeStamp) / 1000).toInt()
        val endTime = (TimeUtcUtil.getDailyEndTime(timeStamp) / 1000).toInt()
        iotId?.let {
            m3ProLog(it, startTime, endTime)
        }
    }
    /**
     * The last fetched log, read later by getFriendsType and m3ProLogResAndPicture.
     */
    var friendsDeviceTotalData: M3ProLogRes? = null

    private fun m3ProLog(iotId: String, startTime: Int, endTime: Int){
        friendsResultLoading.postValue(true)
        // getFriendsType runs before the null check, so the tabs are rebuilt, with zero counts,
        // even when the request returns nothing.
        requestNet(false) {
            friendsDeviceTotalData = rep.m3plog(iotId, startTime, endTime)
            getFriendsType()
            val data = friendsDeviceTotalData ?: run {
                friendsResultLoading.postValue(false)
                friendsResult.postValue(0)
                return@requestNet
            }
            val detail = data.detail
            if (detail == null || detail.size <= 0){
                friendsResultLoading.postValue(false)
                friendsResult.postValue(0)
                return@requestNet
            }

            // When the pictures are resolved, the callback numbers the entries and then clears
            // loading.
            pictureIdToPictureNet(iotId, detail){
                petOutAndFood(detail)
                runUI {
                    friendsResultLoading.postValue(false)
                    friendsResult.postValue(0)
                }
            }
            // Posted before the picture batches finish, so the list can show first and refresh
            // when the callback posts again.
            friendsResult.postValue(0)
        }
    }

    /**
     * Walks from the last entry to the first and keeps one counter for the outing types and
     * another for the feeding types. For types [4, 5, 9] the entry at index 2 gets out count 1,
     * index 1 gets food count 1 and index 0 gets out count 2.
     */
    internal fun petOutAndFood(detail: List<M3ProDetailRes>) {
        var countOut = 1
        var countFood = 1
        for (i in detail.size - 1 downTo 0) {
            val detailOne: M3ProDetailRes = detail[i]
            if (detailOne.alarm_type == 4 || detailOne.alarm_type == 9 || detailOne.alarm_type == 18 || detailOne.alarm_type == 23) {
                detailOne.count = countOut++
            }
            if (detailOne.alarm_type == 5 || detailOne.alarm_type == 10 || detailOne.alarm_type == 19 || detailOne.alarm_type == 24) {
                detailOne.count = countFood++
            }
        }
    }

    /**
     * Uses index / 100 as the bucket key, so each run of 100 entries shares one query list. A
     * bucket is created at every multiple of 100, even if it gets no ids, which keeps the keys
     * contiguous from 0. With 250 entries the keys are 0, 1 and 2, and entry 230 goes into bucket
     * 2. Only entries of alarm types 1 to 5 with a non-empty picture id are queued.
     */
    private fun pictureIdToPictureNet(iotId: String, detail: List<M3ProDetailRes>, callback:() -> Unit) {
        var arr = SparseArray<ArrayList<String>>()
        detail.forEachIndexed { index, detailData ->

            if (index % 100 == 0){
                arr.put(index / 100, arrayListOf())
            }
            if (!TextUtils.isEmpty(detailData.alarm_pic_id)&&(detailData.alarm_type == 1
                    ||detailData.alarm_type == 2
                    ||detailData.alarm_type == 3
                    ||detailData.alarm_type == 4
                    ||detailData.alarm_type == 5)){
                arr.get(index / 100).add(detailData.alarm_pic_id!!)
            }
        }
        // The caller passes a non-empty list, so bucket 0 exists and this branch is taken from
        // m3ProLog.
        if (arr.size() > 0){
            lVCloudPictureList.clear()
            crateTask(arr, iotId, callback)
        }else{
            lVCloudPictureList.clear()
            m3ProLogResAndPicture(callback)
        }
    }

    private fun getQueryByIds(iotId: String, pictureIdList: ArrayList<String>, callback:() -> Unit){
        iotRep.getQueryByIds(iotId, pictureIdList, 0) { lVCloudPictureDataBean ->
            lVCloudPictureList.clear()
            lVCloudPictureDataBean?.pictureList?.let {
                lVCloudPictureList.addAll(it)
            }
            m3ProLogResAndPicture(callback)
        }
    }

    /**
     * Gives each entry the URL of the first picture whose id matches its alarm_pic_id. The
     * callback runs even if nothing matched or no pictures came back.
     */
    private fun m3ProLogResAndPicture(callback: () -> Unit){
        val detail = friendsDeviceTotalData?.detail
        if (detail != null && lVCloudPictureList.size > 0){
            detail.forEach { m3ProDetailRes->
                for (lVCloudPictureBean in lVCloudPictureList) {
                    if (!TextUtils.isEmpty(m3ProDetailRes.alarm_pic_id)&&m3ProDetailRes.alarm_pic_id == lVCloudPictureBean.pictureId){
                        m3ProDetailRes.alarm_pic_id_net = lVCloudPictureBean.pictureUrl
                        break
                    }
                }
            }
        }
        callback.invoke()
    }

    private fun getFriendsType() {
        listData.clear()
        // Missing overview values count as 0.
        val all = friendsDeviceTotalData?.overview?.total ?:0
        val out = friendsDeviceTotalData?.overview?.out ?:0
        val eat = friendsDeviceTotalData?.overview?.eat ?:0
        val appear = friendsDeviceTotalData?.overview?.appear ?:0
        val other = friendsDeviceTotalData?.overview?.other ?:0
        val typeAll = FriendsTypeRes(SysUtil.getString(R.string.M3Pro_moment_all),all,true)
        listData.add(typeAll)
        val typeOut = FriendsTypeRes(SysUtil.getString(R.string.M3Pro_moment_outFeed),out,false)
        listData.add(typeOut)
        val typeEat = FriendsTypeRes(SysUtil.getString(R.string.M3Pro_moment_eat),eat,false)
        listData.add(typeEat)
        val typeOther = FriendsTypeRes(SysUtil.getString(R.string.M3Pro_moment_other),other,false)
        listData.add(typeOther)
        friendsTypeResult.postValue(true)
    }

    /**
     * Posts the index of the last selected tab, or 0 if none is selected.
     */
    fun getOtherTypeData(){
        var position = 0
        listData.forEachIndexed { index, friendsTypeRes ->
            if (friendsTypeRes.isSelector){
                position = index
            }
        }
        friendsResult.postValue(position)
    }

    fun updateFriendsType(position: Int) {

        // A tap on the tab that is already selected changes nothing and posts nothing. A position
        // outside listData throws.
        if (listData[position].isSelector) {
            return
        }
        listData.forEachIndexed { index, friendsTypeRes ->
            friendsTypeRes.isSelector = (index == position)
        }
        // Uses setValue, so it must be called on the main thread.
        friendsTypeResult.value = true

        getOtherTypeData()
    }




    fun queryCustomTimeRecord(
        iotId: String,
        time: Long,
        event_type: Int,
        alarm_data: String,
        isDown: Boolean
    ){
        // Turns the time into milliseconds and opens a window of 300000 ms on each side. For time
        // 1000 the window is 700000 to 1300000.
        val startTime = time * 1000 - 300000
        val endTime = time * 1000 + 300000
        // When the window would start at or before zero, no query is made and no result is posted.
        if (startTime > 0){
            iotRep.recordEventQueryNoType(
                iotId,
                startTime, endTime,
                pageNum, pageSize, false, event_type
            ) {
                getEventIdFromTime(it, time, iotId, alarm_data, isDown)
            }
        }
    }

    /**
     * isDown decides which field is filled and which LiveData reports the outcome.
     */
    private fun getByEventId(iotId: String, evnetId: String, isDown:Boolean){
        iotRep.getByEventId(iotId, evnetId){
            if (it != null){
                if (isDown){
                    videoEventDown = it
                }else{
                    videoEvent = it
                }
            }
            if (isDown){
                videoEventDownResult.postValue(it != null)
            }else{
                videoEventResult.postValue(it != null)
            }
        }
    }

    /**
     * Takes the first event whose eventData equals alarm_data exactly. If no event matches, or the
     * list is null, false is posted on the same path isDown selects.
     */
    private fun getEventIdFromTime(lVCloudEventTwoList: LVCloudEventTwoList?, time: Long, iotId: String, alarm_data: String, isDown:Boolean){
        if (lVCloudEventTwoList != null){
            lVCloudEventTwoList.eventList.let {
                for(i in 0 until it.size){
                    if (alarm_data == it[i].eventData){
                        getByEventId(iotId, it[i].eventId, isDown)
                        return
                    }
                }
                if (isDown){
                    videoEventDownResult.postValue(false)
                }else{
                    videoEventResult.postValue(false)
                }
            }
        }else{
            if (isDown){
                videoEventDownResult.postValue(false)
            }else{
                videoEventResult.postValue(false)
            }
        }
    }

    fun cloudFileDownLoad(iotId: String, fileNameIot: String, context: Context){
        iotRep.cloudFileDownLoad(iotId, fileNameIot){it ->
            downLoadBean.postValue(it)
            if (it?.status == 0){
                // The current time in the name keeps each download in its own file.
                val path = FileSaveUtil.getPath(context)+ System.currentTimeMillis()+"_"+ServiceConfig.albumPathSet(iotId)+".mp4"
                val file = File(path)
                updateRepository.download(it.url)
                    .flatMap { responseBody ->
                        Flowable.create<Boolean>({ e ->
                            var inputStream: InputStream? = null
                            var outputStream: OutputStream? = null
                            try {
                                try {
                                    // Copies the body in 1 KB chunks until read returns -1.
                                    val bytes = ByteArray(1024)
                                    inputStream = responseBody.byteStream()
                                    outputStream = FileOutputStream(file)
                                    while (true) {
                                        val read = inputStream.read(bytes)
                                        if (read == -1) break
                                        if (e.isCancelled) break
                                        outputStream.write(bytes, 0, read)
                                    }

                                    // Flushes before emitting true, so the file is complete when
                                    // the subscriber checks it.
                                    outputStream.flush()

                                    e.onNext(true)
                                    e.onComplete()
                                } finally {
                                    //关闭IO
                                    closeQuietly(inputStream)
                                    closeQuietly(outputStream)
                                    // The response body is closed together with the streams once
                                    // the copy ends or fails.
                                    closeQuietly(responseBody)
                                }
                            } catch (exception: Exception) {
                                // Any failure inside the copy becomes a false value rather than an
                                // error, so the subscriber reports false.
                                e.onNext(false)
                                e.onComplete()
                            }
                        }, BackpressureStrategy.LATEST)
                    }
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        if (it == null){
                            downLoadStatus.postValue(false)
                        }else{
                            // The album save is attempted only when the copy reported true and the
                            // file exists; the result of saveVideoToAlbum becomes the status.
                            if (it&&file.exists()){
                                downLoadStatus.postValue(SaveUtils.saveVideoToAlbum(context, path))
                            }else{
                                downLoadStatus.postValue(false)
                            }
                        }
                    }, {
                        // Errors raised by the download stream itself also post false.
                        downLoadStatus.postValue(false)
                    })
            }
        }
    }

    /**
     * Builds one Observable per bucket and stores it at its key, which works because the keys run
     * from 0 to size - 1. Each Observable emits its own key once its query finishes or its list is
     * empty.
     */
    private fun crateTask(uris: SparseArray<ArrayList<String>> , iotId:String, callback: () -> Unit) {
        val observables = arrayOfNulls<Observable<Int>>(uris.size())
        for (i in 0 until uris.size()) {

            val key = uris.keyAt(i)
            val uri = uris.valueAt(i)
            observables[key] = Observable.create { e ->
                requestNet(false, {
                    // Both lambdas given to requestNet emit the key and complete.
                    e.onNext(key)
                    e.onComplete()
                }) {
                    if (uri.size > 0){
                        iotRep.getQueryByIds(iotId, uri, 0) { lVCloudPictureDataBean ->
                            lVCloudPictureDataBean?.pictureList?.let {
                                lVCloudPictureList.addAll(it)
                            }
                            e.onNext(key)
                            e.onComplete()
                        }
                    }else{
                        e.onNext(key)
                        e.onComplete()
                    }
                }
            }
        }
        // concatArray subscribes to the batches one at a time, so each batch adds its pictures
        // before the next starts.
        Observable.concatArray(*observables)
            .subscribeOn(Schedulers.io())
            .subscribe {
                val uriCount = uris.size() - 1
                // Only the last key, size - 1, triggers the URL matching. For three buckets that
                // is key 2, which comes after all the batches.
                if (it != null && it == uriCount) {
                    m3ProLogResAndPicture(callback)
                }
            }
    }

    /**
     * Runtime exceptions from close are thrown again; checked exceptions are ignored.
     */
    private fun closeQuietly(closeable: Closeable?) {
        if (null != closeable) {
            try {
                closeable.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * 设置局部字体颜色
     */
    fun getSpannable(
        contentInfo: String,
        key: String,
        colorResId: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(contentInfo)
        val stringToColor = key
        // Only the first match of key is coloured; if key is not found the text comes back without
        // a span.
        val start = builder.indexOf(stringToColor)
        if (start != -1) {
            //字体前景色
            val foregroundColorSpan = ForegroundColorSpan(SysUtil.getColor(colorResId))
            /**
             * Span.SPAN_EXCLUSIVE_EXCLUSIVE:前后都不包括。
             * Span.SPAN_EXCLUSIVE_INCLUSIVE前面不包括，后面包括。
             * Span.SPAN_INCLUSIVE_EXCLUSIVE前面包括，后面不包括。
             * Span.SPAN_INCLUSIVE_INCLUSIVE前后都包括
             */
            builder.setSpan(
                foregroundColorSpan, start, start + stringToColor.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return builder
    }
}
