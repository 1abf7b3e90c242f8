/*
 * Phone-and-code sign-in screen bound to a LoginSmsVM built by the default factory. Edits to
 * phoneNumber and verCode call checkEnable, tvSendVer requests a code, and the login button passes
 * the local consent flag to loginBySms. The account link opens the password screen on top. This
 * screen finishes on LoginFinishEvent, or on LoginPasswordToCountryEvent posted by the password
 * screens when the user goes to country selection.
 */
package com.belderix.petmarvel.login.sms

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.bean.event.LoginPasswordToCountryEvent
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityLoginSmsBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 手机号验证码登录
 */
class LoginSmsActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginSmsBinding
    /**
     * Created without a factory, so LoginSmsVM's no-argument construction is used here.
     */
    private val mVM: LoginSmsVM by viewModels()
    /**
     * Consent is kept only in the activity and resets when it is recreated.
     */
    private var isAgree = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginSmsBinding.inflate(layoutInflater).apply {
            vm = mVM
            lifecycleOwner = this@LoginSmsActivity
        }
        setContentView(binding.root)
        binding.tvAgreement.text = mVM.getSpannable(R.string.registerLoginCN_text_agreementPrompt)
        // These lines make the agreement links tappable without a colored tap highlight.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = SysUtil.getColor(android.R.color.transparent)
        binding.btnLogin.onClick {
            hideSoft()
            // Consent is passed to loginBySms as a flag instead of blocking the click.
            mVM.loginBySms(isAgree)
        }
        binding.ivAgree.onClick {
            isAgree = !isAgree
            binding.ivAgree.setImageResource(if (isAgree) R.mipmap.icon_agreement_select else R.mipmap.icon_agreement_unselect)
        }
        binding.tvLoginAccount.onClick {
            // The password screen opens on top of this one. Its SMS link finishes it, which shows
            // this screen again.
            ARouter.getInstance().build("/page/login/account").navigation()
        }
        binding.tvSendVer.onClick {
            // This request passes the literal 2 rather than a VerifyCodeReq constant.
            mVM.getVerCode(2)
        }
        binding.ivDelete.onClick {
            // Clearing either field fires its observer below, which reruns checkEnable.
            mVM.phoneNumber.value = null
        }
        binding.ivDeleteVer.onClick {
            mVM.verCode.value = null
        }
        binding.tvCountry.onClick {
            // Going to country selection just closes this screen.
            finish()
        }
        binding.etPhone.setOnFocusChangeListener { _, hasFocus ->
            mVM.phoneFocus.value = hasFocus
        }
        // Every edit to the phone number or the code recomputes the login button state.
        mVM.phoneNumber.observe(this) {
            mVM.checkEnable()
        }
        mVM.verCode.observe(this) {
            mVM.checkEnable()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFinish(loginFinishEvent: LoginFinishEvent) {
        finish()
    }

    /**
     * EventBus picks the showFinish overload by event type. This one closes the screen when a
     * password screen leaves for country selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFinish(loginPasswordToCountryEvent: LoginPasswordToCountryEvent) {
        finish()
    }
}
