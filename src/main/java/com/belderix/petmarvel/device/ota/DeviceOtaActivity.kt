/*
 * Runs the firmware upgrade screen for one device whose ids and versions arrive as intent extras.
 * When the current version is not below the target, only a latest-version message is shown.
 * Otherwise Next asks mVM for a confirmation dialog, and a non-false confirmResult starts progress
 * polling together with a five-minute countdown. Progress arrives through mVM.otaProgressRes and
 * through ForwardEvent posts, and the adapter redraws from mVM.otaProgressData. A success or
 * failure event or any cancelResult stops the timer and finishes the screen; the timeout itself
 * only requests cancelUpdate and shows a failure toast.
 */
package com.belderix.petmarvel.device.ota

import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.ForwardEvent
import com.belderix.library.config.CacheConfig
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDeviceOtaBinding
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceOtaActivity : BaseActivity() {

    private val mVM: DeviceOtaVM by viewModels()

    private lateinit var binding: ActivityDeviceOtaBinding
    private var adapter: DeviceOtaAdapter? = null

    private var iotID: String? = null
    private var deviceName: String? = null
    private var productKey: String? = null
    private var version: String? = null
    private var currentVersion: String? = null
    private var desc: String? = null

    private var isNewVersion = false

    /**
     * 5 * 60 * 1000 = 300000 ms, so the upgrade gets five minutes after confirmation before the
     * timeout fires.
     */
    val totalTime: Long = 5 * 60 * 1000
    /**
     * One-second ticks; onTick does nothing, so only totalTime matters.
     */
    val intervalTime: Long = 1 * 1000

    private lateinit var countDownTimer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {

        LaunchManager.onTracePage(this, "page_onCreate", true)

        // The begin and end trace calls bracket all of onCreate's setup work.
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceOtaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 沉浸式
        setImmersionColor(R.color.white)

        // initTimer must run here so countDownTimer is set before startTimer or cancelTimer can be
        // reached, including from onDestroy.
        initView()
        initData()
        initObserver()
        initTimer()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onStart(){
        LaunchManager.onTracePage(this, "page_onStart", true)

        PageManger.onTracePageBegin(this, "onStart", true)

        super.onStart()

        try {
            // Looked up on every start; a missing view is skipped by ?. and any exception is
            // printed and ignored.
            findViewById<AppCompatImageView>(R.id.iv_back)?.onClick {
                onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onBackPressed() {
        // The latest-version screen has no upgrade to cancel, so back always leaves directly.
        if (isNewVersion) {
            super.onBackPressed()
            return
        }
        // Only an exact true shows the cancel dialog; null or false falls through to a normal
        // back.
        if (mVM.isUpdating.value == true) {
            mVM.showCancelDialog(supportFragmentManager, iotID, version)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the view changes below can run
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateProgress(forwardEvent: ForwardEvent) {
        // The view model gets the step first, so the list is updated before any redraw or finish
        // below.
        mVM.delOtaProgress(forwardEvent.step, forwardEvent.isSuccess)
        // Success is checked before isFailed; both paths stop the timer so the timeout cannot
        // request a cancel after the screen is gone.
        if (forwardEvent.isSuccess) {
            cancelTimer()
            finish()
            return
        } else if (forwardEvent.isFailed) {
            ToastPet.showShort(SysUtil.getString(R.string.OTA_text_upgradeFailed))
            cancelTimer()
            finish()
            return
        }
        // Only an exact false swaps in the progress heading; null or true leaves the texts as they
        // are.
        if (mVM.confirmResult.value == false) {
            binding.tvUpdateDetail.text = SysUtil.getString(R.string.OTA_text_upgradeProgress)
            binding.tvUpdateDetailContent.text = ""
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // With no extras the method returns at once, so all ids stay null and the normal upgrade
        // layout remains.
        intent?.extras?.let {
            // Each value is cast to String?, so an extra stored with another type throws
            // ClassCastException here.
            iotID = it["iotId"] as String?
            deviceName = it["deviceName"] as String?
            productKey = it["productKey"] as String?
            version = it["version"] as String?
            currentVersion = it["currentVersion"] as String?
            desc = it["desc"] as String?
        } ?: return
        // 判断是否最新版本
        if (SysUtil.strLessThan(currentVersion, version) != true) {
            // Both false and null from strLessThan count as already up to date.
            newVersionUI()
            return
        }
        // The first cached entry with a matching productKey supplies name and image; no match
        // leaves the layout defaults.
        CacheConfig.supportDeviceList.find { it.productKey == productKey }?.let {
            binding.tvProductName.text = it.nameImpl()
            loadImageToCorner(this, binding.ivProductImg, it.image)
        }
        binding.tvUpdateDetailContent.text = desc
    }

    /**
     * 最新版本UI
     */
    private fun newVersionUI() {
        // Read by onBackPressed to skip the cancel dialog.
        isNewVersion = true
        binding.otaGroup.isVisible = false
        binding.tvOtaNew.isVisible = true
        binding.btnCancel.isVisible = false
        binding.tvProductName.isVisible = false
        // The target version is substituted into the localized format string.
        binding.tvOtaNew.text =
            String.format(SysUtil.getString(R.string.OTA_text_alreadyLatestVersion), version)
    }

    /**
     * 初始化View
     */
    private fun initView() {
        binding.btnNext.onClick {
            mVM.showUpdateDialog(supportFragmentManager, iotID)
        }
        // The adapter reads mVM.otaProgressData directly, so rows show whatever that list holds
        // when notifyDataSetChanged runs.
        adapter = DeviceOtaAdapter(mVM.otaProgressData)
        binding.rvOtaProgress.adapter = adapter
    }

    private fun initObserver() {
        // Any emitted value, even false, hides Next.
        mVM.isUpdating.observe(this) {
            binding.btnNext.isVisible = false
        }
        mVM.confirmResult.observe(this) {
            // Runs for any emitted value except false. It starts progress polling and the timeout together.
            if (it == false) {
                // A false result brings Next back and starts neither polling nor the timer.
                binding.btnNext.isVisible = true
                return@observe
            }
            CacheConfig.isConfirmUpdate = true
            mVM.otaProgress(iotID, version)
            binding.tvUpdateDetail.text = SysUtil.getString(R.string.OTA_text_upgradeProgress)
            binding.tvUpdateDetailContent.text = ""
            startTimer()
            adapter?.notifyDataSetChanged()
        }
        mVM.otaProgressRes.observe(this) {
            // Every row gets the same step from the response, with a null step stored as 0.
            mVM.otaProgressData.forEach { bean ->
                bean.step = it.step ?: 0
            }
            adapter?.notifyDataSetChanged()
        }
        // Any emitted value ends the screen, whatever it holds.
        mVM.cancelResult.observe(this) {
            cancelTimer()
            finish()
        }
    }

    // 超时后取消升级并提示失败
    private fun initTimer() {
        // Built once in onCreate and only started from the confirmResult observer.
        countDownTimer = object : CountDownTimer(totalTime, intervalTime) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // The screen is not finished here; it closes when cancelResult emits.
                mVM.cancelUpdate(iotID, version)
                ToastPet.showShort(SysUtil.getString(R.string.OTA_text_upgradeFailed))
            }
        }
    }

    /**
     * 启动计时器
     */
    private fun startTimer() {
        countDownTimer.start()
    }

    private fun cancelTimer() {
        countDownTimer.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending countdown so onFinish cannot call into the view model after destruction.
        cancelTimer()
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

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

}
