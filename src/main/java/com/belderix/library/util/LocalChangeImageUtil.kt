/*
 * Finds MediaStore content URIs for image and video paths and deletes media items, reporting the
 * outcome through FileUtilCallback.onResult. Single deletes call the resolver directly. On API 29
 * and later, a RecoverableSecurityException instead launches the system consent screen. Batch
 * deletes use MediaStore.createDeleteRequest on API 30 and later, and otherwise run one RxJava
 * task per URI in sequence. When a consent screen is launched, the user's answer reaches the
 * activity's onActivityResult under the given requestCode and not through the callback.
 */
package com.belderix.library.util

import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues
import android.content.IntentSender
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File

object LocalChangeImageUtil {
    /**
     * Holds the subscription of the latest fallback batch delete so dispose can cancel it; each
     * new batch overwrites it.
     */
    private var disposableAllData: Disposable? = null

    fun getFileUri(activity: AppCompatActivity, imgPath: String): Uri? {
        // Matches the DATA column against the absolute path and returns null when no row matches;
        // the !! throws if the query itself returns null.
        val cursor = MediaStore.Images.Media.query(activity.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DATA + "=?", arrayOf(imgPath), null)
        return if (cursor!!.moveToFirst()) {
            val id = cursor.getLong(0)
            val baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ContentUris.withAppendedId(baseUri, id)
        } else {
            null
        }
    }

    fun getVideoUri(activity: AppCompatActivity, videoPath: String): Uri? {
        var uri: Uri? = null
        // The projection uses the audio _ID constant, which names the same "_id" column as the
        // video table.
        val cursor: Cursor? = activity.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf<String>(MediaStore.Audio.Media._ID), MediaStore.Video.Media.DATA.toString() + "=? ",
            arrayOf<String>(videoPath), null
        )
        if (cursor != null && cursor.moveToFirst()) {
            val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            val baseUri = Uri.parse("content://media/external/video/media")
            uri = Uri.withAppendedPath(baseUri, "" + id)
        } else {
            //如果数据库没存但文件存在，则插入一条记录
            val videoFile = File(videoPath)
            // When MediaStore has no row but the file exists on disk, a new row is inserted with
            // only DATA set; otherwise the result stays null.
            if (videoFile.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Video.Media.DATA, videoPath)
                uri = activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            }
        }
        return uri
    }



    @Throws(IntentSender.SendIntentException::class)
    fun deleteFileUri(activity: AppCompatActivity, imgPathUri: Uri, requestCode: Int, callBack: FileUtilCallback) {
        try {
            val rowsDeleted = activity.contentResolver.delete(imgPathUri, null, null)
            // Reports true only when at least one row was removed.
            if (rowsDeleted > 0) {
                callBack.onResult(true)
            } else {
                callBack.onResult(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Here the item belongs to another app; the system consent screen is launched and the
            // callback is not called on this path.
            if (Build.VERSION.SDK_INT >= 29 && e is RecoverableSecurityException) {
                val intentSender = e.userAction.actionIntent.intentSender
                activity.startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null)
            } else {
                callBack.onResult(false)
            }
        }
    }

    fun deleteFilesUri(activity: AppCompatActivity, uris: ArrayList<Uri>, requestCode: Int, callBack: FileUtilCallback) {
        val resolver = activity.contentResolver
        if (Build.VERSION.SDK_INT >= 30) {
            // One system dialog covers all the URIs at once.
            val intent = MediaStore.createDeleteRequest(resolver, uris)
            try {
                activity.startIntentSenderForResult(intent.intentSender, requestCode, null, 0, 0, 0)
            } catch (e: IntentSender.SendIntentException) {
                callBack.onResult(false)
                return
            }
            // The callback receives false as soon as the dialog launches, before the user answers;
            // the real result arrives in onActivityResult.
            callBack.onResult(false)
        } else {
            crateTask(activity, uris, requestCode, callBack)
        }
    }

    private fun crateTask(activity: AppCompatActivity, uris: ArrayList<Uri>, requestCode: Int, callBack: FileUtilCallback) {
        // Builds one task per URI; copying i into index gives each lambda its own position.
        val tasks = arrayOfNulls<Observable<Int>>(uris.size)
        //circle tasks creating
        var i = 0
        while (i <= uris.size - 1) {
            val index = i
            val task: Observable<Int> = Observable.create { emitter: ObservableEmitter<Int> ->
                try {
                    val rowsDeleted = activity.contentResolver.delete(uris[index], null, null)
                    // Each task emits its index on success, and -1 when no row was deleted or any
                    // exception was thrown.
                    if (rowsDeleted <= 0) {
                        emitter.onNext(-1)
                    } else {
                        emitter.onNext(index)
                    }
                    emitter.onComplete()
                } catch (e: Exception) {
                    if (Build.VERSION.SDK_INT >= 29 && e is RecoverableSecurityException) {
                    }
                    emitter.onNext(-1)
                    emitter.onComplete()
                }
            }
            tasks[i] = task
            i++
        }

        // concatArray runs the tasks in order, each starting after the previous one completes, and
        // subscribeOn places the deletes on the main thread. With three URIs emitting 0, -1 and 2,
        // the callback receives false once and then true. An empty list emits nothing and calls no
        // callback.
        disposableAllData = Observable.concatArray(*tasks as Array<out Observable<out Int?>?>)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                //onNext对每次取消请求都接收 -1 值  最后完成判断最后一个集合对象和当前返回值相等 则证明都已经被删除 成功
                { integer ->
                    if (integer != null) {
                        if (integer == -1) {
                            callBack.onResult(false)
                        }
                    }
                    if (integer != null) {
                        if (integer == uris.size - 1) {
                            callBack.onResult(true)
                        }
                    }
                })

    }


    /**
     * Cancels a pending batch and clears the field so a later dispose call does nothing.
     */
    private fun dispose() {
        if (disposableAllData != null) {
            disposableAllData!!.dispose()
        }
        disposableAllData = null
    }
}
