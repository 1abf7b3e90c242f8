/*
 * Lets the user pick an image (or an image or video) from the gallery, or take a photo, and passes
 * the resulting file path to onResult. show offers a two-item dialog, and each public entry point
 * first installs a result listener on the BaseActivity through setListener. Permission for the
 * camera or storage is then checked, asking through a dialog and RxPermissions when it is missing,
 * before the picker or camera starts with its own request code. The listener routes results by
 * that code: camera photos and unclipped album images are compressed through FileUtil, mixed picks
 * are passed on as a file path, and clipped images come back from an ARouter clip page under
 * CROP_IMAGE. currentPhotoPath is state shared between createImageFile, which writes it, and the
 * camera branch of the listener, which reads it.
 */
package com.belderix.library.util.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.R
import com.belderix.library.dialog.DialogFunction
import com.belderix.library.dialog.DialogPermission
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.FileUtil
import com.belderix.library.util.NewFileUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException

/**
 * @param clipType 2 opens the "/page/carmera/clipimage" clip page, any other value "/page/carmera/clipimage2"
 */
class PhotoChooser(private val clipType: Int, private val needClip: Boolean, private val isNeedVideo: Boolean, internal val onResult: (String) -> Unit) {

    /**
     * Holds the pending permission request subscription and is cleared by dispose once the request
     * emits.
     */
    private var disposable: Disposable? = null

    /**
     * Content URI given to the camera as EXTRA_OUTPUT; it is set only when takePhoto manages to
     * create a file.
     */
    var photoURI: Uri? = null
    /**
     * File URI of the output from the system crop, set by cropImageUri.
     */
    var outputUri: Uri? = null

    /**
     * Position 0 opens the album, showing images and videos when isNeedVideo is set, and position
     * 1 opens the camera.
     */
    fun show(baseActivity: BaseActivity) {

        val list = listOf(
                SysUtil.getString(R.string.avatarUploadPopup_button_selectFromAlbum),
                SysUtil.getString(R.string.avatarUploadPopup_button_takePhoto))

        // setListener runs on each click before the launch, so the activity holds this chooser's
        // listener when the result returns.
        DialogFunction(null, list, 0, itemClickListener = { position, _ ->
            setListener(baseActivity)

            when (position) {
                0 -> openAlbum(isNeedVideo, baseActivity)
                1 -> openCamera(baseActivity)
            }
        })
                .show(baseActivity.supportFragmentManager, "showPhotoDialog")
    }

    /**
     * Skips the dialog and always opens the mixed image and video picker, whatever isNeedVideo
     * says.
     */
    fun openAlbumAndVideo(baseActivity: BaseActivity) {
        setListener(baseActivity)
        openAlbum(videoAndImage = true, baseActivity = baseActivity)
    }

    /**
     * Skips the dialog; the picker type follows isNeedVideo.
     */
    fun openAlbum(baseActivity: BaseActivity) {
        setListener(baseActivity)
        openAlbum(videoAndImage = isNeedVideo, baseActivity = baseActivity)
    }

    private fun setListener(baseActivity: BaseActivity) {
        baseActivity.setOnResultListener(object : IOnResultListener {
            override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                // Results are dispatched by requestCode; resultCode is checked for the camera.
                when (requestCode) {
                    CAMERA_REQUEST_CODE -> {
                        // The camera returns no data, so the path saved by createImageFile is
                        // used, and only on RESULT_OK; a cancelled capture produces no callback.
                        currentPhotoPath?.takeIf { resultCode == Activity.RESULT_OK }?.let { path ->
                            FileUtil.compress(baseActivity, path) {
                                onResult(it)
                            }
                        }

                    }
                    // resultCode is not checked here; a missing data URI, for example after a
                    // cancel, produces nothing.
                    ALBUM_REQUEST_CODE -> {
                        data?.data?.let { uri ->
                            if (needClip) {
                                customCropImageUri(baseActivity, uri)
                            } else {
                                // The file is passed as the third argument with a null path,
                                // unlike the camera branch, which passes a path.
                                FileUtil.compress(baseActivity, null, NewFileUtil.getFileFromUri(uri, baseActivity)) {
                                    onResult(it)
                                }
                            }
                        }
                    }
                    // Mixed picks are not compressed; the absolute path goes out unchanged, or
                    // nothing happens when getFileFromUri returns null.
                    ALBUM_REQUEST_VIDEO_CODE -> {
                        data?.data?.let { uri ->
                            NewFileUtil.getFileFromUri(uri, baseActivity)?.absolutePath?.let {
                                onResult(it)
                            }
                        }
                    }
                    // Reads the output path from the "path" extra of the returned intent.
                    CROP_IMAGE -> {
                        if (data != null) {
                            onResult(data.extras?.get("path") as String)
                        }

                    }

                }
            }

        })
    }

    /**
     * Clearing the field after disposing lets a later request store a fresh subscription.
     */
    private fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * When CAMERA is already granted, capture starts at once; otherwise an explanation dialog
     * comes first and the system request runs only if the user confirms it, and a denial ends
     * silently.
     */
    private fun openCamera(baseActivity: BaseActivity) {
        val granted = RxPermissions(baseActivity).isGranted(Manifest.permission.CAMERA)
        if (!granted) {
            DialogPermission(description = SysUtil.getString(R.string.cameraPermission_text_description),
                    onOkClick = {
                        disposable = RxPermissions(baseActivity)
                                .request(Manifest.permission.CAMERA)
                                .subscribe {
                                    if (it) {
                                        takePhoto(baseActivity)
                                    }
                                    // Runs after the first emission, whether it was granted or
                                    // denied.
                                    dispose()
                                }
                    })
                    .show(baseActivity.supportFragmentManager, "openCamera")
        } else {
            takePhoto(baseActivity)
        }
    }

    /**
     * Same flow as openCamera but for READ_EXTERNAL_STORAGE; videoAndImage chooses between the
     * mixed picker and the image picker.
     */
    private fun openAlbum(videoAndImage: Boolean, baseActivity: BaseActivity) {
        val granted = RxPermissions(baseActivity).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (!granted) {
            DialogPermission(description = SysUtil.getString(R.string.storagePermission_text_description),
                    onOkClick = {
                        disposable = RxPermissions(baseActivity)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe {
                                    if (it) {
                                        if (videoAndImage) choosePhotoAndVideo(baseActivity) else choosePhoto(baseActivity)
                                    }
                                    dispose()
                                }
                    })
                    .show(baseActivity.supportFragmentManager, "openAlbum")
        } else {
            if (videoAndImage) choosePhotoAndVideo(baseActivity) else choosePhoto(baseActivity)
        }
    }

    /**
     * Path of the latest file created by createImageFile; customCropImageUri also overwrites it,
     * so it always names the most recently created file.
     */
    private var currentPhotoPath: String? = null

    /**
     * Proceeds only when some app resolves ACTION_IMAGE_CAPTURE; otherwise nothing happens and no
     * result arrives.
     */
    private fun takePhoto(baseActivity: BaseActivity) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(baseActivity.packageManager) != null) {

            val photoFile: File? = try {
                createImageFile(baseActivity)
            } catch (ex: IOException) {
                null
            }

            // If the file cannot be created, the camera is not started.
            if (photoFile == null) return
            photoFile?.also {
                // getUriForFile requires this authority to match a declared provider whose
                // configured paths cover the external Pictures directory.
                photoURI = FileProvider.getUriForFile(
                        baseActivity,
                        "com.belderix.petmarvel.android.fileprovider",
                        it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            }
            // The image is written into photoFile, which is why the camera branch of the listener
            // reads currentPhotoPath.
            baseActivity.startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
        }
    }

    private fun choosePhoto(baseActivity: BaseActivity) {
        try {
            // ACTION_PICK on the images collection lists only images; a failure to start is caught
            // and a toast is shown.
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_TYPE)
            baseActivity.startActivityForResult(intent, ALBUM_REQUEST_CODE)
        } catch (e: Exception) {
            ToastPet.showShort("")
        }
    }

    private fun choosePhotoAndVideo(baseActivity: BaseActivity) {
        try {
            // ACTION_GET_CONTENT with the broad type, narrowed by EXTRA_MIME_TYPES, offers images
            // and videos together.
            val intent = Intent(Intent.ACTION_GET_CONTENT, null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_VIDEO_TYPE)
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            baseActivity.startActivityForResult(intent, ALBUM_REQUEST_VIDEO_CODE)
        } catch (e: Exception) {
            ToastPet.showShort("")
        }
    }

    /**
     * Starts the system crop action for a 1:1 crop scaled to 200x200 and written to a new file;
     * its result arrives under CROP_IMAGE.
     */
    fun cropImageUri(baseActivity: BaseActivity, oriUri: Uri) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.setDataAndType(oriUri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 200)
        intent.putExtra("outputY", 200)
        intent.putExtra("scale", true)
        // Creating this file also replaces currentPhotoPath.
        val file: File = createImageFile(baseActivity)
        outputUri = Uri.fromFile(file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        intent.putExtra("return-data", true)
        baseActivity.startActivityForResult(intent, CROP_IMAGE)
    }

    /**
     * Opens an in-app clip page through ARouter with the source URI and a new output file URI;
     * clipType 2 picks the first route, and any other value picks the second.
     */
    fun customCropImageUri(baseActivity: BaseActivity, oriUri: Uri) {
        if (clipType == 2) {
            ARouter.getInstance().build("/page/carmera/clipimage")
                    .withParcelable("uri", oriUri)
                    .withParcelable("outputUri", Uri.fromFile(createImageFile(baseActivity)))
                    .navigation(baseActivity, CROP_IMAGE)
        } else {
            ARouter.getInstance().build("/page/carmera/clipimage2")
                    .withParcelable("uri", oriUri)
                    .withParcelable("outputUri", Uri.fromFile(createImageFile(baseActivity)))
                    .navigation(baseActivity, CROP_IMAGE)
        }

    }

    /**
     * Creates an empty, uniquely named file named like JPEG_<millis>_<random>.jpg; when
     * getExternalFilesDir returns null, createTempFile uses the default temporary directory.
     */
    private fun createImageFile(baseActivity: BaseActivity): File {
        // Create an image file name
        val timeStamp: String = System.currentTimeMillis().toString()
        val storageDir: File? = baseActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            // Remember the path for the camera result
            currentPhotoPath = absolutePath
        }
    }

    /**
     * These request codes are the keys the listener switches on; CROP_IMAGE is the only public
     * one.
     */
    companion object {
        private const val CAMERA_REQUEST_CODE = 257
        private const val ALBUM_REQUEST_CODE = 258
        private const val ALBUM_REQUEST_VIDEO_CODE = 260
        const val CROP_IMAGE = 1001
        private const val IMAGE_TYPE = "image/*"
        private const val IMAGE_VIDEO_TYPE = "*/*"
    }

}
