/*
 * Email password recovery: the user enters an account and a verification code, then moves on to
 * the reset step. Everything runs through a LoginSmsVM built with argument 4. tvSendVer requests a
 * code in the modify scene, observers on phoneNumber and verCode call checkEnable after each edit,
 * and btnNext calls navigateReset. The page closes on LoginFinishEvent.
 */
package com.belderix.petmarvel.login.find

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.databinding.ActivityLoginFindEmailPasswordBinding
import com.belderix.petmarvel.login.sms.LoginSmsVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 邮箱找回密码
 */
class LoginFindEmailPwdActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginFindEmailPasswordBinding
    /**
     * The factory is needed because LoginSmsVM takes a constructor argument, here 4.
     */
    private val mVM: LoginSmsVM by viewModels { viewModelFactory { initializer { LoginSmsVM(4) } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginFindEmailPasswordBinding.inflate(layoutInflater).apply {
            vm = mVM
            lifecycleOwner = this@LoginFindEmailPwdActivity
        }
        setContentView(binding.root)
        binding.tvSendVer.onClick {
            // SCENE_MODIFY marks the code request as part of changing a password, not of signing
            // in.
            mVM.getVerCode(VerifyCodeReq.SCENE_MODIFY)
        }
        binding.btnNext.onClick {
            hideSoft()
            // The keyboard is hidden before navigateReset moves on to the reset step.
            mVM.navigateReset()
        }
        binding.ivDelete.onClick {
            // Clearing either field fires its observer below, so the next button's state is
            // recomputed.
            mVM.phoneNumber.value = null
        }
        binding.ivDeleteVer.onClick {
            mVM.verCode.value = null
        }
        binding.etPhone.setOnFocusChangeListener { _, hasFocus ->
            mVM.phoneFocus.value = hasFocus
        }
        // checkEnable runs after every edit to the account or the code.
        mVM.phoneNumber.observe(this) {
            mVM.checkEnable()
        }
        mVM.verCode.observe(this) {
            mVM.checkEnable()
        }
    }

    /**
     * This closes the screen once the flow posts LoginFinishEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFinish(loginFinishEvent: LoginFinishEvent) {
        finish()
    }
}
