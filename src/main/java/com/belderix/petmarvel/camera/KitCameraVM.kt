/*
 * Turns a camera frame or an album photo into two uploaded images and publishes their results
 * through LiveData. For camera bytes, uploadPhoto decodes the frame, clips a centred square,
 * copies it, writes it as a JPEG into app storage and then uploads that file twice. The first
 * upload uses type 1 and fills imageFacePath. albumPetAvatars then uploads with type 2, fills
 * imageAvatarPath and posts the shared imagePathReq. selectAlbum runs the same two-step chain on a
 * chosen file path. The activity field must be set before generateUri runs, because the temp file
 * is created only when it is non-null.
 */
package com.belderix.petmarvel.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belderix.library.api.repository.OssRepository
import com.belderix.library.bean.req.ImagePathReq
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.showLoading
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.photo.PhotoChooser
import com.belderix.library.widget.crop.ClipViewLayout

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

class KitCameraVM : ViewModel() {
    var activity: BaseActivity? = null
    private val ossRepository = OssRepository()
    val imagePath = MutableLiveData<ImagePathReq>()
    /**
     * One instance is shared by all calls, and each upload writes into it. The same object is
     * posted each time, so a later request overwrites fields that an earlier observer already
     * received.
     */
    private val imagePathReq = ImagePathReq()

    /**
     * screenWidth and screenHeight are not read here.
     */
    fun uploadPhoto(screenWidth: Int, screenHeight: Int, byteData: ByteArray, activity: BaseActivity) {
        this.activity=activity
        val dstSize = 720

        val photoBitmap = ClipViewLayout.decodeSampledBitmap(byteData, dstSize, dstSize)
        // clip recycles the bitmap it receives, so it is given this copy.
        val bitmapClone = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.width, photoBitmap.height, null, true)
        // The crop area is computed from the decoded bitmap's own size
        val bitmapNew = clip(bitmapClone.width, bitmapClone.height, bitmapClone, activity)
        // If no file could be written, the method returns before the loading indicator is shown,
        // so no upload starts.
        val imageUri = generateUri(bitmapNew) ?: return

        showLoading()

        requestNet {
            imageUri?.let {
                ossRepository.uploadFile(1,it.path) { imgUrlZoom10kb ->
                    imagePathReq.imageFacePath=imgUrlZoom10kb
                    // The same local file is uploaded again under type 2. The cropped bitmap is
                    // passed along and is recycled only after that second upload completes.
                    albumPetAvatars(it.path, bitmapNew)
                }
            }
        }

    }

    fun selectAlbum(activity: BaseActivity) {
        val photoChooser = PhotoChooser(2, true, false) { path ->
            showLoading()
            requestNet {
                ossRepository.uploadFile(1,path) { facePath ->
                    imagePathReq.imageFacePath=facePath
                    // No bitmap exists for an album path, so null is passed and nothing is
                    // recycled.
                    albumPetAvatars(path,null)
                }
            }
        }
        photoChooser.openAlbum(activity)
    }

    /**
     * This runs only from inside a type-1 callback, so loading stays visible across both uploads.
     * postValue lets the callback deliver from any thread.
     */
    private fun albumPetAvatars(filePath: String, isRecycler: Bitmap?) {
        requestNet {
            ossRepository.uploadFile(2, filePath) {
                dismissLoading()
                isRecycler?.recycle()
                imagePathReq.imageAvatarPath=it
                imagePath.postValue(imagePathReq)
            }
        }
    }


    /**
     * The bitmap passed in is always recycled. If no crop was produced, the !! at the end throws.
     */
    fun clip(screenWidth: Int, screenHeight: Int, photoBitmap: Bitmap, baseActivity: BaseActivity): Bitmap {
        var zoomedCropBitmap: Bitmap? = null
        val clipRect = getClipRect(screenWidth, screenHeight, baseActivity)
        if (clipRect != null) {
            try {
                // Square of the shorter side, shifted horizontally by half the side difference
                val widthDistance = if (clipRect.width() > clipRect.height()) {
                    (clipRect.width() - clipRect.height()) / 2
                } else {
                    (clipRect.height() - clipRect.width()) / 2
                }
                val clipSize = if (clipRect.width() > clipRect.height()) {
                    clipRect.height()
                } else {
                    clipRect.width()
                }
                // Worked example with a 720x960 bitmap. getClipRect gives left 0, top 278, right
                // 720 and bottom 682, so width is 720 and height is 404. That yields widthDistance
                // 158 and clipSize 404, giving a 404x404 crop starting at x 158, y 278.
                zoomedCropBitmap = Bitmap.createBitmap(photoBitmap, clipRect.left + widthDistance, clipRect.top, clipSize, clipSize,null,true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (zoomedCropBitmap != null) {
            // The crop is redrawn into a fresh ARGB_8888 bitmap, so the result has a fixed pixel
            // config.
            zoomedCropBitmap = getRectBitmap(zoomedCropBitmap)
        }
        photoBitmap.recycle()
        return zoomedCropBitmap!!
    }

    /**
     * Copies the bitmap into a new ARGB_8888 bitmap of the same size.
     */
    fun getRectBitmap(bitmap: Bitmap): Bitmap {
        val output: Bitmap
        val left: Int = 0
        val top = 0
        val right: Int = bitmap.width
        val bottom: Int = bitmap.height
        output = Bitmap.createBitmap(right - left, bottom - top, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val src = Rect(left, top, right, bottom)
        val dst = Rect(0, 0, right - left, bottom - top)
        paint.isAntiAlias = true
        canvas.drawBitmap(bitmap, src, dst, paint)
        return output
    }

    /**
     * The band spans the full width and is vertically centred. Its height is twice
     * (screenWidth*9/16)/2, for example 404 for width 720. A Rect is always returned, never null.
     */
    fun getClipRect( screenWidth: Int,  screenHeight: Int, baseActivity: BaseActivity): Rect? {
        val rect = Rect()
        val dm = DisplayMetrics()
        baseActivity.windowManager.defaultDisplay.getMetrics(dm)
        val w = screenWidth * 9 / 16
        val centerY = screenHeight / 2
        val halfH = w / 2
        val left = 0
        val top = centerY - halfH
        val right = screenWidth
        val bottom = centerY + halfH
        rect.left = left
        rect.right = right
        rect.top = top
        rect.bottom = bottom
        return rect
    }

    private fun generateUri(zoomedCropBitmap: Bitmap?): File? {
        if (zoomedCropBitmap == null) {
            return null
        }
        var file: File? = null
        // If activity is null, file stays null and the file!! below throws a NullPointerException,
        // which the IOException handler does not catch.
        activity?.let{
            try {
                file = createImageFile(it)
            } catch (e: IOException) {
                Log.e("updateAvatar", "file=null", e)
                return null
            }
        }
        var fOut: OutputStream? = null
        try {
            fOut = FileOutputStream(file!!)
            // Written at the maximum JPEG quality of 100.
            zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
        } catch (e: IOException) {
            Log.e("updateAvatar", "Cannot open file: " + file!!.absolutePath, e)
            return null
        } finally {
            try {
                fOut?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file
    }

    /**
     * Create a path where we will place our private file on external
     * storage.
     */
    @Throws(IOException::class)
    private fun createImageFile(baseActivity: BaseActivity): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = baseActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a unique part to the timestamp prefix, so two captures in the same
        // second still get distinct names. If storageDir is null, the default temporary directory
        // is used.
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir)
    }
}
