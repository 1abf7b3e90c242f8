/*
 * Runs a verification-code login screen: it binds LoginEmailCodeVM to the layout, forwards clicks
 * and field changes to it, and closes itself on several signals. initView wires the agreement text
 * and the buttons, and initObserver calls checkEnable again whenever phoneNumber or verCode
 * changes. It also finishes whenever oneKeyVM's needFinish emits. A connectivity receiver is
 * registered in onCreate and unregistered in onDestroy, so those two calls must stay paired. The
 * lifecycle overrides wrap their super calls in page and launch tracing.
 */
package com.belderix.petmarvel.login.email.code

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.bean.event.LoginPasswordToCountryEvent
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityLoginSmsEmailBinding
import com.belderix.petmarvel.login.LoginOneKeyVM
import com.belderix.petmarvel.receiver.NetStatusRev
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter

class LoginEmailCodeActivity : BaseActivity() {

    // Filled from the "showBack" intent extra by the ARouter syringe
    @JvmField
    var showBack: Boolean? = true

    /**
     * Assigned in onCreate before initView and initObserver run; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLoginSmsEmailBinding
    private val mVM: LoginEmailCodeVM by viewModels()
    /**
     * Created directly rather than through viewModels, so each activity instance gets its own copy
     * and it is not retained across configuration changes.
     */
    private val oneKeyVM = LoginOneKeyVM()

    /**
     * Starts false, is flipped by ivAgree, and is passed to loginBySms so the view model can check
     * it.
     */
    private var isAgree = false
    /**
     * The same instance must be used for both register and unregister.
     */
    private val wifiReceiver: NetStatusRev = NetStatusRev()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the trace covers the base class setup as well.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityLoginSmsEmailBinding.inflate(layoutInflater).apply {
            vm = mVM
            // A lifecycle owner is needed for LiveData bindings in the layout to update.
            lifecycleOwner = this@LoginEmailCodeActivity
        }
        setContentView(binding.root)
        initView()
        initObserver()

        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(wifiReceiver, intentFilter)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(wifiReceiver)
    }

    private fun initObserver() {
        // The emitted value is ignored; any emission closes the screen.
        oneKeyVM.needFinish.observe(this) {
            finish()
        }
        mVM.phoneNumber.observe(this) {
            mVM.checkEnable()
        }
        mVM.verCode.observe(this) {
            mVM.checkEnable()
        }
    }

    private fun initView() {
        binding.tvAgreement.text =
            mVM.getSpannable(R.string.registerLoginIntl_text_agreementPrompt, R.color.color_47A0FF)
        // LinkMovementMethod lets clickable spans receive taps, and the transparent highlight
        // hides the pressed-link background.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = SysUtil.getColor(android.R.color.transparent)
        binding.btnLogin.onClick {
            // The keyboard is hidden before the login request starts.
            hideSoft()
            mVM.loginBySms(isAgree)
        }
        binding.ivAgree.onClick { 
            isAgree = !isAgree
            binding.ivAgree.setImageResource(if (isAgree) R.mipmap.icon_agreement_select else R.mipmap.icon_agreement_unselect)
        }
        binding.tvLoginAccount.onClick { 
            // Opens the other login route while this screen stays on the back stack.
            ARouter.getInstance().build("/page/login/email").navigation()
        }
        binding.tvSendVer.onClick { 
            mVM.getVerCode(2)
        }
        binding.ivDelete.onClick { 
            // Clearing to null also fires the phoneNumber observer, so checkEnable runs again.
            mVM.phoneNumber.value = null
        }
        binding.ivDeleteVer.onClick { 
            mVM.verCode.value = null
        }
        binding.tvCountry.onClick { 
            finish()
        }
        binding.etPhone.setOnFocusChangeListener { _, hasFocus ->
            mVM.phoneFocus.value = hasFocus
        }
    }

    /**
     * 完成登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFinish(loginFinishEvent: LoginFinishEvent) {
        // MAIN thread mode lets finish run on the UI thread even when the event is posted from
        // elsewhere.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFinish(loginPasswordToCountryEvent: LoginPasswordToCountryEvent) {
        finish()
    }

    override fun onPause() {
        // Begin and end traces bracket the super call so they measure only the base class work.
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

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
