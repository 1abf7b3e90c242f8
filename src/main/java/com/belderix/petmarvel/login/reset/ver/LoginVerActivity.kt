/*
 * Verifies the signed-in account by code before a password change. The account comes from the
 * intent and is fixed, shown only in the hint text, so only the code field is editable. A
 * LoginSmsVM built with 7 requests the code in the modify scene. checkEnable runs on every code
 * edit, and navigateReset is called on next. The screen closes on LoginFinishEvent.
 */
package com.belderix.petmarvel.login.reset.ver

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityLoginVerBinding
import com.belderix.petmarvel.login.sms.LoginSmsVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 修改密码前验证账号（手机号或邮箱）
 */
class LoginVerActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginVerBinding
    private val mVM: LoginSmsVM by viewModels { viewModelFactory { initializer { LoginSmsVM(7) } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginVerBinding.inflate(layoutInflater).apply {
            vm = mVM
            lifecycleOwner = this@LoginVerActivity
        }
        setContentView(binding.root)
        // The phoneNumber extra wins unless it is absent or empty, in which case the email extra
        // is used, and that can also be null. For example, an empty phoneNumber with a set email
        // yields the email.
        val account = intent.getStringExtra("phoneNumber").takeUnless { it.isNullOrEmpty() } ?: intent.getStringExtra("email")
        // The view model keeps the account in phoneNumber whether it is a phone number or an
        // email.
        mVM.phoneNumber.value = account
        // The same prompt text is used for both phone and email accounts.
        binding.tvVerHint.text = getString(R.string.verifyPhoneCN_text_sendCodePrompt, account)
        binding.tvSendVer.onClick {
            mVM.getVerCode(VerifyCodeReq.SCENE_MODIFY)
        }
        binding.btnNext.onClick {
            hideSoft()
            mVM.navigateReset()
        }
        binding.ivDeleteVer.onClick {
            mVM.verCode.value = null
        }
        // The account is set once and not edited here, so only verCode is observed.
        mVM.verCode.observe(this) {
            mVM.checkEnable()
        }
    }

    /**
     * This closes the screen when the flow posts LoginFinishEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFinish(loginFinishEvent: LoginFinishEvent) {
        finish()
    }
}
