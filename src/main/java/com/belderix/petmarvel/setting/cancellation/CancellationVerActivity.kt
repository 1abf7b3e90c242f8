/*
 * Confirms account cancellation with an SMS code sent to the logged-in phone. LoginSmsVM drives
 * the code request, the code field and the button state through data binding. CancellationVerVM
 * checks the entered code. Both use the phone number taken from ServiceConfig.loginRes.
 */
package com.belderix.petmarvel.setting.cancellation

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityCancellationVerBinding
import com.belderix.petmarvel.login.sms.LoginSmsVM

/**
 * 注销账号：验证码确认
 */
class CancellationVerActivity : BaseActivity() {

    private lateinit var binding: ActivityCancellationVerBinding
    /**
     * Built through an initializer because LoginSmsVM takes a constructor argument that the
     * default factory cannot supply.
     */
    private val smsVM: LoginSmsVM by viewModels { viewModelFactory { initializer { LoginSmsVM(6) } } }
    private val mVM: CancellationVerVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancellationVerBinding.inflate(layoutInflater).apply {
            vm = smsVM
            lifecycleOwner = this@CancellationVerActivity
        }
        setContentView(binding.root)
        val phone = ServiceConfig.loginRes?.phone
        smsVM.phoneNumber.value = phone
        binding.tvVerHint.text = getString(R.string.deleteAccountPopupCN_text_sendCodePrompt, phone)
        // The code is requested with the modify scene rather than the login scene.
        binding.tvSendVer.onClick {
            smsVM.getVerCode(VerifyCodeReq.SCENE_MODIFY)
        }
        binding.btnNext.onClick {
            hideSoft()
            // Passes whatever verCode holds, which is null after the clear button has been used.
            mVM.verSms(phone, smsVM.verCode.value)
        }
        binding.ivDeleteVer.onClick {
            smsVM.verCode.value = null
        }
        // Each change of the code, including the clear above, reruns the enable check.
        smsVM.verCode.observe(this) {
            smsVM.checkEnable()
        }
    }
}
