/*
 * Email-and-password sign-in screen that mirrors the phone-password one. LoginEmailVM is bound
 * through data binding, and the email is kept in its phoneNumber field. Observers on that field
 * and on password call check after each edit, and the login button passes the local consent flag
 * to loginByEmail. A LoginSmsVM built with 2 supplies only the agreement text. The screen closes
 * on LoginFinishEvent, or right after posting LoginPasswordToCountryEvent from the country option.
 */
package com.belderix.petmarvel.login.email

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.bean.event.LoginPasswordToCountryEvent
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityLoginEmailBinding
import com.belderix.petmarvel.login.sms.LoginSmsVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 邮箱密码登录
 */
class LoginEmailActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginEmailBinding
    private val mVM: LoginEmailVM by viewModels()
    /**
     * Built through a factory only to produce the agreement spannable for this screen.
     */
    private val agreementVM: LoginSmsVM by viewModels { viewModelFactory { initializer { LoginSmsVM(2) } } }
    /**
     * Plain activity state, so the agreement checkbox starts unchecked again after any recreation.
     */
    private var isAgree = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginEmailBinding.inflate(layoutInflater).apply {
            vm = mVM
            lifecycleOwner = this@LoginEmailActivity
        }
        setContentView(binding.root)
        binding.tvAgreement.text = agreementVM.getSpannable(R.string.passwordLoginIntl_text_agreementPrompt)
        // These two lines make the agreement links tappable without a colored highlight on touch.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = SysUtil.getColor(android.R.color.transparent)
        binding.btnLogin.onClick {
            hideSoft()
            // Consent is handed over as a flag; this click handler never blocks on it.
            mVM.loginByEmail(isAgree)
        }
        binding.ivAgree.onClick {
            isAgree = !isAgree
            binding.ivAgree.setImageResource(if (isAgree) R.mipmap.icon_agreement_select else R.mipmap.icon_agreement_unselect)
        }
        // The selected state of ivPwdShow decides between plain and masked password text.
        binding.ivPwdShow.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.etPassword.transformationMethod = if (it.isSelected) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
            // The cursor is restored to the end of the password after the transformation change.
            // This is skipped if the password is null.
            mVM.password.value?.let { pwd -> binding.etPassword.setSelection(pwd.length) }
            mVM.eyeDrawable.value = SysUtil.getDrawable(if (it.isSelected) R.mipmap.icon_pwd_on else R.mipmap.icon_pwd_off)
        }
        binding.tvForgetPassword.onClick {
            // This recovery route is the email one, not the phone route used by the account
            // screen.
            ARouter.getInstance().build("/page/login/password/email/find").navigation()
        }
        binding.tvLoginBySms.onClick {
            finish()
        }
        binding.ivDeleteEmail.onClick {
            // The email address is stored in the view model's phoneNumber, so this empties the
            // email input and the observer below runs check.
            mVM.phoneNumber.value = null
        }
        binding.tvCountry.onClick {
            EventBus.getDefault().post(LoginPasswordToCountryEvent())
            finish()
        }
        // Focus on the email field is also reported through phoneFocus.
        binding.etEmail.setOnFocusChangeListener { _, hasFocus ->
            mVM.phoneFocus.value = hasFocus
        }
        // phoneNumber holds the email here, so email edits and password edits both call check.
        mVM.phoneNumber.observe(this) {
            mVM.check()
        }
        mVM.password.observe(this) {
            mVM.check()
        }
    }

    /**
     * This closes the screen once the login flow posts LoginFinishEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFinish(loginFinishEvent: LoginFinishEvent) {
        finish()
    }
}
