/*
 * Shows a camera screen where the user can take a photo or pick one from the album, and passes
 * either to the view model. When the view model publishes image paths, the screen posts them on
 * the EventBus with a timestamp in seconds, then closes. The camera preview starts from onStart
 * only once the CAMERA permission is granted. Without it, a rationale dialog leads either to the
 * system permission request or to a dialog that opens the app's settings page. The camera view's
 * onResume, onPause and onStop calls are forwarded from the matching activity lifecycle methods.
 */
package com.belderix.petmarvel.camera

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.UpdateImageEvent
import com.belderix.library.dialog.DialogCommonNew
import com.belderix.library.dialog.DialogPermission
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.ImagePickerComUtils
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityKitCameraBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.pagesdk.PageManger
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class KitCameraActivity : BaseActivity() {

    private val vm by viewModels<KitCameraVM>()

    private lateinit var binding: ActivityKitCameraBinding

    var dialogCommonNew: DialogCommonNew? = null
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityKitCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initObserver()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * Runs on every onStart, so the permission is checked again each time the screen comes back
     * into view, including after a visit to the settings page.
     */
    private fun permissionsGrand() {
        if (!RxPermissions(this).isGranted(Manifest.permission.CAMERA)) {
            val dialogPermission: DialogPermission = DialogPermission(
                SysUtil.getString(R.string.cameraPermission_text_description)
            ) {
                if (isWriteAndReadPermissionDialog()) {
                    showPhotoDialogNew()
                } else {
                    // The subscription is kept so dispose() can release it after the first result,
                    // and the preview starts only when that result is true.
                    disposable = RxPermissions(this).request(Manifest.permission.CAMERA)
                        .subscribe({
                            if (it) {
                                binding.cameraView.onStart()
                            }
                            dispose()
                        })
                }
            }
            dialogPermission.show(supportFragmentManager, "openCamera")
        } else {
            binding.cameraView.onStart()
        }
    }

    /**
     * Returns true only when CAMERA is denied, no rationale is due, and the stored flag has
     * already been cleared. The first such check clears the flag and returns false, so the system
     * prompt is tried once before the user is sent to settings.
     */
    private fun isWriteAndReadPermissionDialog(): Boolean {
        val granted = RxPermissions(this).isGranted(Manifest.permission.CAMERA)
        if (!granted) {
            // 当拒绝了某权限权限或者权限被禁止，不再提示就会返回false
            // 单次拒绝某权限，或者第一次申请某权限，就会返回true。依次作为是否可以开启权限弹窗的条件
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                return false
            }
            // A missing flag defaults to true, so it counts as the first time.
            if (SpUtil.getBoolean(this, "is_app_launched_photo", true)) {
                SpUtil.putBoolean(this, "is_app_launched_photo", false)
                return false
            }
            return true
        }
        return false
    }

    private fun showPhotoDialogNew() {
        // The dialog is built once and then reused, and the early return stops it from being shown
        // twice under the same tag.
        if (this.dialogCommonNew == null) {
            this.dialogCommonNew = DialogCommonNew(
                getString(R.string.permissionMissing_popup_title_access),
                getString(R.string.cameraPermission_text_pleaseOpen),
                SysUtil.getString(R.string.permissionMissing_popup_button_cancel),
                SysUtil.getString(R.string.permissionMissing_popup_button_goToSettings)
            ) {
                val localIntent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:$packageName")
                )
                // After settings closes, onStart runs permissionsGrand again, which checks the
                // permission once more.
                startActivityForResult(localIntent, 2)
            }
        } else {
            if (this.dialogCommonNew?.dialog != null && this.dialogCommonNew!!.dialog!!.isShowing) {
                return
            }
        }
        this.dialogCommonNew?.show(supportFragmentManager, "showPhotoDialogNew")
    }

    /**
     * Clearing the field makes a second call do nothing.
     */
    private fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    fun initView() {
        // The message panel is shown each time the screen is created, until its button hides it.
        binding.kitcarmeraMessageView.visibility = View.VISIBLE
        // The status bar height is taken off the view height sent with the photo. For example, a
        // 2000px-tall view with an 80px bar is sent as 1920.
        val statusBarHeight = ImagePickerComUtils.getStatusBarHeight(this)
        binding.takePhotoButton.setOnClickListener {
            binding.cameraView.captureImage { cameraView, photo ->
                vm.uploadPhoto(
                    cameraView.width, cameraView.height - statusBarHeight, photo, this
                )
            }
        }

        binding.selectAlbum.setOnClickListener {
            vm.selectAlbum(this)
        }

        binding.kitcarmeraViewBtn.setOnClickListener {
            binding.kitcarmeraMessageView.visibility = View.GONE
        }

    }

    fun initObserver() {
        // Each emission posts one event, with the time in seconds (1234567 ms becomes 1234), and
        // then closes the screen.
        vm.imagePath.observe(this) {
            val now = System.currentTimeMillis() / 1000L
            EventBus.getDefault()
                .post(UpdateImageEvent(it.imageAvatarPath, it.imageFacePath, now))
            finish()
        }
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        permissionsGrand()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        binding.cameraView.onResume()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        // The camera view is paused before super.onPause, while the activity is still in its
        // resumed state.
        binding.cameraView.onPause()
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        // Stops the camera view, the counterpart of the onStart call made in permissionsGrand.
        binding.cameraView.onStop()
        super.onStop()
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }
}
