/*
 * Loads the device's images and MP4 videos from MediaStore, keeps only those whose display name
 * contains the album path that ServiceConfig.albumPathSet builds for a device id, groups them by
 * date and publishes the groups through photoAndVideo. openAlbumData is the entry point: it checks
 * storage permissions, asks for them through DialogPermission and RxPermissions or sends the user
 * to the app settings page, and then calls getAllData. getAllData runs the image query and then
 * the video query on an IO thread, gathers the results into allPhotoAndVideo, sorts them newest
 * first and lets dataChangeSort split them into MediaTimeBean groups. The groups are copied into
 * photoVideData on the main thread, and changeEdittext later flips flags on that same list and
 * publishes it again.
 */
package com.belderix.petmarvel.camera.album

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.belderix.library.bean.local.MediaBean
import com.belderix.library.bean.local.MediaTimeBean
import com.belderix.library.config.ServiceConfig
import com.belderix.library.dialog.DialogCommonNew
import com.belderix.library.dialog.DialogPermission
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.R
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * 相册VM层
 */
class AlbumVM :ViewModel(){

    /**
     * Created once by showLocationDialogNew and reused, so repeated denials show the same settings
     * dialog instead of stacking new ones.
     */
    var dialogCommonNew: DialogCommonNew? = null

    /**
     * 图片和视频
     */
    val photoAndVideo = MutableLiveData<ArrayList<MediaTimeBean>>()

    /**
     * 所有图片视频
     */
    private val allPhotoAndVideo = ArrayList<MediaBean>()

    /**
     * 根据文件创建时间存储list
     */
    val photoVideData = ArrayList<MediaTimeBean>()

    /**
     * 订阅，用于取消线程
     */
    private var disposable: Disposable? = null
    /**
     * Holds the running media load; getAllData disposes the previous one before starting another,
     * and onCleared disposes the last one.
     */
    private var disposableAllData : Disposable? = null

    /**
     * 获取所有图片和视频信息
     */
    private fun getAllData(baseActivity: BaseActivity, iotId : String?){
        allPhotoAndVideo.clear()

        // Holds one entry per concatenated source (images, videos), so arr.size - 1 = 1 is the
        // value emitted by the last source.
        val arr = ArrayList<Int>()
        for (i in 0..1){
            arr.add(i)
        }

        // concatArray subscribes to the video source only after the image source completes, so the
        // images are cleared and added before the videos are appended and the final value 1
        // arrives.
        val list = Observable.concatArray(
            //拼接：图片
            Observable.create<Int> {
                // The image source resets allPhotoAndVideo itself, so the list holds only this
                // run's results even if the view model was used before.
                getAllPhotoInfo(baseActivity, iotId).also { data ->
                    allPhotoAndVideo.clear()
                    // filter is used only to reach each folder's list so it can be added; the
                    // filtered result is discarded. The map is keyed by parent folder, so entries
                    // arrive in no fixed order until the sort below.
                    data.filter { (_, value) ->
                        allPhotoAndVideo.addAll(value)
                    }
                    it.onNext(0)
                    it.onComplete()
                }
            },
            //拼接：视频
            Observable.create<Int> {
                getAllVideoInfos(baseActivity, iotId).also { data ->
                    data.filter {(_, value) ->
                        allPhotoAndVideo.addAll(value)
                    }
                    it.onNext(1)
                    it.onComplete()
                }
            }
        )

        disposableAllData?.dispose()
        // The subscriber also runs on the IO thread, which is why the result is handed to
        // replaceMediaData instead of being written to photoVideData directly.
        disposableAllData = list.subscribeOn(Schedulers.io())
            .subscribe({ p->
                if (p != null){
                    // Acts only on the value 1 from the video source, when both queries have
                    // finished; the value 0 from the image source is ignored.
                    if (p == arr.size - 1){
                        if (allPhotoAndVideo.size > 0){
                            //根据时间降序排序
                            if (allPhotoAndVideo.size > 1){
                                // Both queries are merged across folder buckets, so this sort on
                                // fileDate (taken from File.lastModified) sets the final
                                // newest-first order that dataChangeSort relies on.
                                allPhotoAndVideo.sortByDescending { it.fileDate }
                            }

                            //开始数据转换
                            dataChangeSort()
                        } else {
                            // No matching files: an empty list still goes through
                            // replaceMediaData, so an older album shown on screen is cleared.
                            replaceMediaData(ArrayList())
                        }
                        //UI
                        photoAndVideo.postValue(photoVideData)
                    }

                }
            }, { it.printStackTrace() })
    }

    /**
     * 数据转换
     */
    private fun dataChangeSort(){
        // Walks the sorted list once and starts a new group each time TimeUtil.isSameData says two
        // neighbours differ. Example with dates A, A, B: i=0 puts A1 in arr; i=1 matches, so arr
        // is [A1, A2]; i=2 differs, so a group (A2.fileDate, [A1, A2]) is closed and arr restarts
        // as [B1], which i=2, being last, closes as (B1.fileDate, [B1]).
        val list = ArrayList<MediaTimeBean>()
        var arr : ArrayList<MediaBean> = ArrayList()
        if (allPhotoAndVideo.size > 0){
            for (i in 0 until allPhotoAndVideo.size){
                // The first item only opens the first group; with a single item it is also the
                // last, so it closes that group at once.
                if (i == 0){
                    arr.add(MediaBean(allPhotoAndVideo[i].type,allPhotoAndVideo[i].path,allPhotoAndVideo[i].size,allPhotoAndVideo[i].displayName,
                        allPhotoAndVideo[i].fileDate,allPhotoAndVideo[i].thumbPath,allPhotoAndVideo[i].duration))

                    if (i == allPhotoAndVideo.size - 1){
                        list.add(MediaTimeBean(allPhotoAndVideo[i].fileDate, arr))
                    }

                    continue
                }

                val date1 = allPhotoAndVideo[i-1]
                val date2 = allPhotoAndVideo[i]
                // Only neighbours are compared, so the grouping is correct only because the list
                // was sorted by fileDate before this call.
                if (TimeUtil.isSameData(date1.fileDate.toString(), date2.fileDate.toString())){
                    arr.add(MediaBean(date2.type,date2.path,date2.size,date2.displayName,
                        date2.fileDate,date2.thumbPath,date2.duration))

                    if (i == allPhotoAndVideo.size - 1){
                        list.add(MediaTimeBean(date2.fileDate, arr))
                    }
                } else {
                    // The closed group is labelled with its last item's fileDate; MediaBean copies
                    // are stored, not the objects held in allPhotoAndVideo.
                    list.add(MediaTimeBean(date1.fileDate, arr))

                    // A fresh list is needed because the closed MediaTimeBean still holds the
                    // previous arr.
                    arr = ArrayList()
                    arr.add(MediaBean(date2.type,date2.path,date2.size,date2.displayName,
                        date2.fileDate,date2.thumbPath,date2.duration))

                    if (i == allPhotoAndVideo.size - 1){
                        list.add(MediaTimeBean(date2.fileDate, arr))
                    }
                }
            }
        }

        replaceMediaData(list)
    }
    /**
     * 读取视频和图片:(判断读取和写入权限)
     */
    fun openAlbumData(baseActivity: BaseActivity, iotId: String?){
        // With both permissions already granted the load starts at once, with no dialog.
        if (hasReadAndWritePermission(baseActivity)) {
            allPhotoAndVideo.clear()
            getAllData(baseActivity, iotId)
        } else {
            // Explains why storage access is needed before any system request; its callback
            // decides whether to ask the system or send the user to settings.
            DialogPermission(SysUtil.getString(R.string.storagePermission_text_description)) {
                //判断是否需要展示读取存储权限
                if (isWriteAndReadPermissionDialog(baseActivity)){
                    showLocationDialogNew(baseActivity)
                } else {
                    // Runs the system permission request; a load starts only if both permissions
                    // are granted, and the subscription is disposed after the first answer either
                    // way.
                    val rxPermissions = RxPermissions(baseActivity)
                    disposable = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                allPhotoAndVideo.clear()
                                getAllData(baseActivity, iotId)
                            }
                            disposeDialog()
                        }
                }
            }.show(baseActivity.supportFragmentManager,"openAlbum")
        }
    }

    /**
     * 判断是否已有读写相册权限
     */
    private fun hasReadAndWritePermission(aty : BaseActivity): Boolean {
        // True only when both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are granted.
        val readBoolean = RxPermissions(aty).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeBoolean = RxPermissions(aty).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return readBoolean && writeBoolean
    }

    /**
     * 判断是否需要读写存储空间权限
     */
    private fun isWriteAndReadPermissionDialog(baseActivity: BaseActivity?) : Boolean {
        // Returns true when the request should go to the app settings page instead of the system
        // prompt. With both granted it returns false. When a rationale is due it returns
        // writeBoolean, so the system prompt is used unless write is granted and read is not.
        val readBoolean = RxPermissions(baseActivity!!).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeBoolean = RxPermissions(baseActivity).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!readBoolean || !writeBoolean) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                return writeBoolean
            } else if (SpUtil.getBoolean(baseActivity, "is_app_launched_first_time", true)) {
                // The "is_app_launched_first_time" flag defaults to true, so the first denial with
                // no rationale still returns writeBoolean and asks the system; the flag is then
                // cleared, so later cases fall through to true.
                SpUtil.putBoolean(baseActivity, "is_app_launched_first_time", false)
                return writeBoolean
            }
        } else {
            return false
        }

        // Reached when permissions are missing, no rationale is due and the first-launch flag is
        // already false: the settings dialog is shown instead of a system prompt.
        return true
    }

    /**
     * 编辑按钮：改变数据状态
     */
    fun changeEdittext(model: Boolean){
        // Turning edit mode off (model false) also clears every isChose flag, while turning it on
        // keeps earlier selections; both update isEdittext on every item in place.
        if (photoVideData.size > 0){
            photoVideData.forEach {
                if (it.devices != null){
                    it.devices!!.forEach {dt ->
                        //选中
                        if (!model){
                            dt.isChose = model
                        }

                        //编辑按钮
                        dt.isEdittext = model
                    }
                }
            }
            // Posts the same list instance again, so observers get a change event even though only
            // item flags changed.
            photoAndVideo.postValue(photoVideData)
        }

    }

    /**
     * 单纯获取图片信息：不分页
     */
    private fun getAllPhotoInfo(baseActivity: BaseActivity, iotId: String?): HashMap<String, ArrayList<MediaBean>>{
        val mediaBeans = ArrayList<MediaBean>()
        val picList = HashMap<String, ArrayList<MediaBean>>()

        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val visuals =
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED)
        // Queries every column, sorted by DATE_MODIFIED descending; images are not filtered by
        // MIME type, unlike the video query.
        val cursor = baseActivity.contentResolver.query(uri, null,
            null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc")

        if (cursor != null){
            while (cursor.moveToNext()){
                val pathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                val sizeColumn = cursor.getColumnIndex(MediaStore.Images.Media.SIZE)
                val displayNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                if (pathColumn >= 0 && sizeColumn >= 0 && displayNameColumn >= 0) {
                    val path = cursor.getString(pathColumn)
                    // Size is stored in KiB with integer division, so 1500 bytes becomes 1.
                    val size = cursor.getLong(sizeColumn) / 1024
                    val displayName = cursor.getString(displayNameColumn)

                    // Only rows whose display name contains the path returned by
                    // ServiceConfig.albumPathSet(iotId) are kept; other images in MediaStore are
                    // skipped.
                    val albumPath = ServiceConfig.albumPathSet(iotId)
                    if (displayName.contains(albumPath)) {
                        mediaBeans.add(MediaBean(1,path,size,displayName, File(path).lastModified(), null,null))

                        // Items are grouped by parent folder path; type 1 marks an image, with no
                        // thumbnail or duration.
                        val key = File(path).parentFile.absolutePath
                        if (picList.containsKey(key)) {
                            picList[key]!!.add(MediaBean(1,path,size,displayName, File(path).lastModified(), null,null))
                        } else {
                            val medias = ArrayList<MediaBean>()
                            medias.add(MediaBean(1,path,size,displayName, File(path).lastModified(), null,null))
                            picList[key] = medias
                        }
                    }
                }
            }
            cursor.close()
        }
        // Only the per-folder map is returned; getAllData flattens its values.
        return picList
    }


    /**
     * 获取视频信息
     */
    private fun getAllVideoInfos(baseActivity: BaseActivity, iotId: String?): HashMap<String, ArrayList<MediaBean>> {
        val videoList = HashMap<String, ArrayList<MediaBean>>()

        //系统内容URI
        val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        //筛选列
        val visuals =
            arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED)


        // Reads only the listed columns, and only rows whose MIME type is exactly video/mp4.
        val cursor = baseActivity.contentResolver.query(uri, visuals, MediaStore.Video.Media.MIME_TYPE + "=?", arrayOf("video/mp4"),
            MediaStore.Video.Media.DATE_MODIFIED + " desc")

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                val pathColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                val durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
                val sizeColumn = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                val displayNameColumn = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)

                if (idColumn >= 0 && pathColumn >= 0 && durationColumn >= 0
                    && displayNameColumn >= 0) {
                    val id = cursor.getInt(idColumn)
                    val path = cursor.getString(pathColumn)
                    val duration = cursor.getInt(durationColumn)
                    // A negative stored size falls back to the file's own length on disk, also in
                    // KiB.
                    var size = cursor.getLong(sizeColumn) / 1024
                    if (size < 0) {
                        size = File(path).length() / 1024
                    }
                    val displayName = cursor.getString(displayNameColumn)

                    // Same display-name filter as for images, so both queries keep files for the
                    // same iotId.
                    val albumPath = ServiceConfig.albumPathSet(iotId)
                    if (displayName.contains(albumPath)) {
                        //获取缩略图
                        MediaStore.Video.Thumbnails.getThumbnail(baseActivity.contentResolver, id.toLong(), MediaStore.Video.Thumbnails.MICRO_KIND, null)
                        // getThumbnail's bitmap above is not kept; only the DATA path read from
                        // the thumbnails table for this video id is stored.
                        val projection = arrayOf(MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA)              // 字段
                        var thumbnailPath  = ""
                        val thumbnail = baseActivity.contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                            projection,
                            MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
                            arrayOf("$id"), null)
                        if (thumbnail != null) {
                            var thumbnailColumn = thumbnail.getColumnIndex(MediaStore.Video.Thumbnails.DATA)
                            if (thumbnailColumn >= 0) {
                                // If several thumbnail rows match, the last row's path wins; with
                                // none the path stays empty.
                                while (thumbnail.moveToNext()) {
                                    thumbnailPath = thumbnail.getString(thumbnailColumn)
                                }
                                thumbnail.close()

                                // The video is added only when the thumbnail cursor is non-null
                                // and has a DATA column; otherwise it is skipped. Type 2 marks a
                                // video.
                                val key = File(path).parentFile.absolutePath
                                if (videoList.containsKey(key)) {
                                    videoList[key]!!.add(MediaBean(
                                        2, path,
                                        size, displayName, File(path).lastModified(), thumbnailPath, duration))
                                } else {
                                    val medias = ArrayList<MediaBean>()
                                    medias.add(MediaBean(
                                        2, path,
                                        size, displayName, File(path).lastModified(), thumbnailPath, duration))
                                    videoList[key] = medias
                                }
                            }
                        }
                    }
                }
            }
            cursor.close()
        }
        return videoList
    }

    /**
     * The confirm button opens this app's details page in system settings through
     * startActivityForResult with request code 2, using the activity that currently hosts the
     * dialog.
     */
    fun showLocationDialogNew(aty: BaseActivity) {
        if (dialogCommonNew == null) {
            dialogCommonNew = DialogCommonNew(
                aty.getString(com.belderix.petmarvel.R.string.permissionMissing_popup_title_access),
                aty.getString(com.belderix.petmarvel.R.string.storagePermission_text_pleaseOpen),
                SysUtil.getString(com.belderix.petmarvel.R.string.permissionMissing_popup_button_cancel),
                SysUtil.getString(com.belderix.petmarvel.R.string.permissionMissing_popup_button_goToSettings)
            ) {
                dialogCommonNew?.activity?.let { host ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + host.packageName)
                    host.startActivityForResult(intent, 2)
                }
            }
        }
        // Returns early while the dialog is on screen so the same fragment is not shown twice.
        if (dialogCommonNew != null && dialogCommonNew!!.dialog != null && dialogCommonNew!!.dialog!!.isShowing) {
            return
        }
        if (dialogCommonNew != null) {
            dialogCommonNew!!.show(aty.supportFragmentManager, "showLocationDialog")
        }
    }

    /**
     * 解绑
     */
    private fun disposeDialog(){
        // Clears only the permission request subscription; the media load is disposed separately.
        disposable?.dispose()
        disposable = null
    }

    /**
     * LiveData.setValue must run on the main thread, so the replacement is posted there from the
     * IO subscriber. photoVideData is cleared and refilled in place, keeping the instance that
     * changeEdittext and getAllData later post.
     */
    private fun replaceMediaData(list: List<MediaTimeBean>) {
        Handler(Looper.getMainLooper()).post {
            photoVideData.clear()
            photoVideData.addAll(list)
            photoAndVideo.value = photoVideData
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Stops a pending permission request and any running media query so neither can post into
        // this view model after it is cleared.
        disposeDialog()

        disposableAllData?.dispose()
        disposableAllData = null
    }
}
