/*
 * Scans a QR code with the camera, posts the decoded text as a ZxingResult on the default EventBus
 * and then closes. On each onStart the camera permission is checked. If it is already granted, the
 * camera and scanning start at once; otherwise it is requested through RxPermissions, and they
 * start only if the user grants it. onStop turns the camera off and onDestroy releases the scan
 * view, so scanning restarts each time the activity returns to the foreground. Brightness
 * callbacks add or remove a dark-environment hint on the scan box tip.
 */
package com.belderix.petmarvel.zxing

import android.Manifest
import android.os.Bundle

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.ZxingResult
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.databinding.ActivityZxingBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.pagesdk.PageManger

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

class ZxingActivity : BaseActivity(), QRCodeView.Delegate {

    /**
     * Holds the pending permission-request subscription; dispose() clears it once a result
     * arrives.
     */
    private var disposable: Disposable? = null
    /**
     * Assigned in onCreate, so every callback and lifecycle method that reads it depends on
     * onCreate having run first.
     */
    private lateinit var binding: ActivityZxingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        val inflate = ActivityZxingBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        binding = inflate
        // Registers this activity to receive scan results, camera-open errors and brightness
        // changes from the view.
        inflate.zxingView.setDelegate(this)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // Appending "" turns a null result into the text "null", so the event never carries null.
        EventBus.getDefault().post(ZxingResult(result + ""))
        finish()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态
        var tipText: String = binding.zxingView.scanBoxView.tipText
        if (isDark) {
            // The contains check stops the hint from being appended again each time a dark reading
            // repeats.
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                tipText += "\n环境过暗，请打开闪光灯"
                binding.zxingView.scanBoxView.tipText = tipText
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                // Cuts the tip at the hint's start, so "Scan\n环境过暗，请打开闪光灯" becomes "Scan"; any
                // text after the hint is dropped too.
                tipText = tipText.substring(0, tipText.indexOf("\n环境过暗，请打开闪光灯"))
                binding.zxingView.scanBoxView.tipText = tipText
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        ToastPet.showLang("打开相机出错")
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        // Runs on every start, so the camera is restarted after each onStop.
        checkPermission()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        binding.zxingView.stopCamera() // 关闭摄像头预览，并且隐藏扫描框
        super.onStop()
    }

    override fun onDestroy() {
        binding.zxingView.onDestroy() // 销毁二维码扫描控件
        super.onDestroy()
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    private fun checkPermission() {
        // 申请相机权限
        if (!RxPermissions(this).isGranted(Manifest.permission.CAMERA)) {
            // If the user denies the permission, the camera stays off and no message is shown.
            disposable = RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe { isGranted: Boolean ->
                    if (isGranted) {
                        binding.zxingView.startCamera()
                        binding.zxingView.startSpotAndShowRect()
                    }
                    // The subscription is released after its first result, and the field is reset.
                    dispose()
                }
        } else {
            binding.zxingView.startCamera()
            binding.zxingView.startSpotAndShowRect()
        }
    }

    /**
     * Does nothing when no request is pending.
     */
    private fun dispose() {
        disposable?.dispose()
        disposable = null
    }
}
