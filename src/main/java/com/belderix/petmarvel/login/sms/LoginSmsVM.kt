/*
 * Backs a verification-code screen that signs in or verifies a user by phone number or, outside
 * the zh region, by email. The view writes the input LiveData; getVerCode requests a code and
 * startCountDown then drives the resend label once a second until stopCountDown enables sending
 * again. loginBySms and navigateReset send the typed code and route with ARouter. The country from
 * ServiceConfig picks the phone or email branch, and a null country counts as zh. The agreement
 * URLs loaded in init are read only when a link built by getSpannable is clicked.
 */
package com.belderix.petmarvel.login.sms

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.blankj.utilcode.util.GsonUtils
import com.mob.pushsdk.MobPush
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.api.repository.UpdateRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.bean.req.CheckVerifyCodeReq
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.checkPhoneNum
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.showLoading
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.library.util.TranslateUtil
import com.belderix.petmarvel.R
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

/**
 * pageType chooses the button and link strings. canSend maps 1 and 4 to 7, the agreement helpers
 * map 1 to 3, and any other value falls back to the strings for 1.
 */
class LoginSmsVM(private val pageType: Int = 1) : ViewModel() {

    // 获取验证码任务
    var getVerCodeJob: Job? = null
    /**
     * Format template that takes the remaining seconds. It is read once at construction, so a
     * language change afterwards does not update it.
     */
    private var sendAgainTex = againTime()
    private val loginRepository = LoginRepository()
    private val updateRepository = UpdateRepository() // 服务协议接口
    private val userRep = UserRepository()
    /**
     * Length of the resend countdown in seconds. The first label shows 60, and the ticks then
     * count down from 59 to 0.
     */
    private val countDownTimeDef = 60 // 默认倒计时时间
    /**
     * Assigned only in startCountDown, so both stopCountDown and onCleared check isInitialized
     * before disposing it.
     */
    lateinit var countDownSubscribe: Disposable // 验证码倒计时
    val phoneFocus = MutableLiveData(false)
    val country = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>() // 手机号
    val verCode = MutableLiveData<String>() // 验证码
    val canNext = MutableLiveData<Boolean>()
    /**
     * Starts true so that the send button is enabled before any request.
     */
    val canSendSms = MutableLiveData<Boolean>().apply {
        value = true
    } // 是否可以发送验证码
    /**
     * Button label. It holds the pageType-specific "get code" text at first and switches to the
     * "get again" text when a countdown ends.
     */
    val canSendSmsDes = MutableLiveData<String>()
    val sendAgainDes = MutableLiveData<String>() // 重新发送验证码描述

    // 服务协议信息
    private var serviceUrl: String? = ""
    /**
     * Both URLs start empty. The doc-list request in init replaces them, and the clickable spans
     * read them only inside onClick.
     */
    private var protocolUrl: String? = ""

    init {
        canSendSmsDes.postValue(canSend())
        // The push registration id is stored through the companion under "mobClientId".
        MobPush.getRegistrationId { regId ->
            saveMobClientId(regId)
        }
        requestNet(false, apiFunc = {
            val bean = updateRepository.getDocList(listOf("Agreement", "PrivacyPolicy"))
            bean?.let {
                // Takes the first doc whose doc_code matches. If none matches, the URL becomes
                // null and that link's click does nothing.
                serviceUrl = bean.firstOrNull { it.doc_code == "Agreement" }?.url
                protocolUrl = bean.firstOrNull { it.doc_code == "PrivacyPolicy" }?.url
            }
        })
        // Fills the country label only when a country is configured.
        ServiceConfig.getCountry()?.let {
            country.value = it.nameImp()
        }
    }

    /**
     * 校验是否可以登录
     */
    fun checkEnable() {
        // Both fields must be non-null and non-empty. For example, a number with an empty code
        // gives false.
        canNext.value = !(phoneNumber.value.isNullOrEmpty() || verCode.value.isNullOrEmpty())
    }

    /**
     * 获取验证码
     */
    fun getVerCode(scene: Int) {
        val countryBean = ServiceConfig.getCountry()
        // Phone branch: a null country or a zh country validates the input as a phone number. The
        // else branch treats the same field as an email.
        if (countryBean == null || countryBean.isZh()) {// 判断格式
            if (phoneNumber.value?.let { it.checkPhoneNum() } == false) {
                return ToastPet.showShort(phoneCheck())
            }
            // The button is disabled and the label set to 60 before the request, so it cannot be
            // pressed again while the call is running.
            canSendSms.postValue(false)
            sendAgainDes.postValue(String.format(sendAgainTex, countDownTimeDef.toString()))
            // startCountDown runs only after getVerCode returns without throwing. The error
            // callback re-enables the button so the user can retry.
            getVerCodeJob = requestNet(false, errorCallback = {
                canSendSms.postValue(true)
            }, apiFunc = {
                loginRepository.getVerCode(VerifyCodeReq(scene, phoneNumber.value!!))
                startCountDown()
            })
        } else {
            if (phoneNumber.value.isNullOrEmpty()) {
                return ToastPet.showShort(emailCheck())
            }
            // The email is checked only for emptiness and a length of at most 100 characters.
            if (phoneNumber.value!!.length > 100) {
                return ToastPet.showShort(emailCheckFormat())
            }

            canSendSms.postValue(false)
            sendAgainDes.postValue(String.format(sendAgainTex, countDownTimeDef.toString()))
            // Same flow as the phone branch, but the input goes in the email field with
            // account_type 1.
            getVerCodeJob = requestNet(false, errorCallback = {
                canSendSms.postValue(true)
            }, apiFunc = {
                loginRepository.getVerCode(VerifyCodeReq(scene, email = phoneNumber.value!!, account_type = 1))
                startCountDown()
            })
        }
    }

    private fun startCountDown() {
        canSendSms.postValue(false)
        // interval emits 0, 1, 2… once a second, and the remaining time is 59 - it. At it = 0 the
        // label shows 59, at it = 59 it shows 0, and at it = 60 the value -1 stops the countdown
        // after about 61 seconds.
        countDownSubscribe = Observable.interval(1, TimeUnit.SECONDS)
            .subscribe {
                if (countDownTimeDef - 1 - it < 0) {
                    // Disposes the subscription from inside its own callback, so no further ticks
                    // are handled.
                    stopCountDown()
                } else {
                    LogPet.e("倒计时：${countDownTimeDef - 1 - it}")
                    sendAgainDes.postValue(String.format(sendAgainTex, (countDownTimeDef - 1 - it).toString()))
                }
            }
    }

    private fun stopCountDown() {
        canSendSms.postValue(true)
        // Re-enables sending and shows the "get again" text in place of the countdown.
        canSendSmsDes.postValue(sendAgain())
        if (this::countDownSubscribe.isInitialized) {
            countDownSubscribe.dispose()
        }
    }

    /**
     * 短信登录
     */
    fun loginBySms(isAgree: Boolean) {
        // The user must tick the agreement first; otherwise a toast is shown and no request is
        // made.
        if (isAgree.not()) return ToastPet.showShort(phoneSmsLogin())
        val countryBean = ServiceConfig.getCountry()
        // Only zh or unknown-country input is checked as a phone number. Email input goes straight
        // to the request.
        if ((countryBean == null || countryBean.isZh()) && phoneNumber.value?.let { it.checkPhoneNum() } == false) {
            return ToastPet.showShort(phoneCheck())
        }
        // Every exit path dismisses the loading indicator: the error callback, a null login
        // result, onFailed, and both success branches.
        showLoading()
        // A null result from loginByVerCode dismisses loading at once, and the ?.let then skips
        // the IoT login.
        requestNet(false, errorCallback = {
            dismissLoading()
        }, apiFunc = {
            loginRepository.loginByVerCode(LoginByVerCodeReq(phoneNumber.value!!, code = verCode.value!!))
                .also { if (it == null) dismissLoading() }
                ?.let {
                    // The typed number is copied into the login result before it is handed to the
                    // IoT login.
                    it.phone = phoneNumber.value!!
                    IoTRepLogin().loginByAli(it, object : IoTLoginCallback {
                        override fun onSuccess() {
                            // A one-login account goes to the reset-password page with the number,
                            // the code and isOneLogin set to true. Any other account opens the
                            // main page and posts LoginFinishEvent.
                            if (it.isOneLogin()) {
                                dismissLoading()
                                ARouter.getInstance().build("/page/login/password/reset")
                                    .withString("phoneNumber", phoneNumber.value!!)
                                    .withString("verCode", verCode.value!!)
                                    .withBoolean("isOneLogin", true)
                                    .navigation()
                            } else {
                                ARouter.getInstance().build("/page/main").navigation()
                                EventBus.getDefault().post(LoginFinishEvent())
                                dismissLoading()
                            }
                        }

                        override fun onFailed() {
                            dismissLoading()
                        }

                    })
                }
        })
    }

    /**
     * 获取相关 Spannable
     */
    fun getSpannable(@StringRes valueId: Int, @ColorRes colorId: Int? = null): SpannableStringBuilder {
        // Precondition: the text for valueId must contain both link strings for the current
        // pageType. indexOf returns -1 for a missing string, and setSpan rejects a negative start.
        val inputValue = SpannableStringBuilder()
        inputValue.append(SysUtil.getString(valueId))
        val userClickAble = object : ClickableSpan() {
            override fun onClick(view: View) {
                serviceUrl?.let {
                    ARouter.getInstance().build("/library/web").withString("title", agreementServiceProtocol2())
                        .withString("url", it)
                        .navigation()
                }
            }

            // Only removes the underline. The link colour comes from the ForegroundColorSpan added
            // below.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 取消下划线
            }
        }
        val userProtocol = agreementServiceProtocol()
        // Only the first occurrence of the link text becomes clickable.
        val indexOfUserProtocol = inputValue.indexOf(userProtocol)
        // EXCLUSIVE_INCLUSIVE also extends the span over any text inserted right at its end.
        inputValue.setSpan(userClickAble, indexOfUserProtocol, indexOfUserProtocol + userProtocol.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val privacyClickAble = object : ClickableSpan() {
            override fun onClick(view: View) {
                protocolUrl?.let {
                    ARouter.getInstance().build("/library/web").withString("title", agreementPrivacyPolicy2())
                        .withString("url", it)
                        .navigation()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 取消下划线
            }
        }
        val privacyPolicy = agreementPrivacyPolicy()
        val indexOfPrivacyPolicy = inputValue.indexOf(privacyPolicy)
        inputValue.setSpan(privacyClickAble, indexOfPrivacyPolicy, indexOfPrivacyPolicy + privacyPolicy.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // Both links get the same colour: colorId if it is given, otherwise black_56555E.
        inputValue.setSpan(ForegroundColorSpan(SysUtil.getColor(colorId ?: R.color.black_56555E)),
            indexOfUserProtocol, indexOfUserProtocol + userProtocol.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        inputValue.setSpan(ForegroundColorSpan(SysUtil.getColor(colorId ?: R.color.black_56555E)),
            indexOfPrivacyPolicy, indexOfPrivacyPolicy + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return inputValue
    }

    /**
     * Stops the interval so that it cannot keep posting to LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        if (this::countDownSubscribe.isInitialized) {
            countDownSubscribe.dispose()
        }
        super.onCleared()
    }

    /**
     * 重置密码
     */
    fun navigateReset() {
        val countryBean = ServiceConfig.getCountry()
        // The code is checked on the server first. If checkVerifyCode throws, the navigation in
        // the same block is skipped.
        if (countryBean == null || countryBean.isZh())  {
            if (phoneNumber.value?.let { it.checkPhoneNum() } == false) {
                return ToastPet.showShort(phoneCheck())
            }
            requestNet(false, apiFunc = {
                loginRepository.checkVerifyCode(CheckVerifyCodeReq(phoneNumber.value!!,
                    code = verCode.value!!))
                ARouter.getInstance().build("/page/login/password/reset")
                    .withString("phoneNumber", phoneNumber.value!!)
                    .withString("verCode", verCode.value!!)
                    .navigation()
            })
        } else {
            // The email branch sends the input as email, but the reset page still receives it
            // under the "phoneNumber" extra.
            requestNet(false, apiFunc = {
                loginRepository.checkVerifyCode(CheckVerifyCodeReq(email = phoneNumber.value!!,
                    code = verCode.value!!))
                ARouter.getInstance().build("/page/login/password/reset")
                    .withString("phoneNumber", phoneNumber.value!!)
                    .withString("verCode", verCode.value!!)
                    .navigation()
            })
        }
    }


    /**
     * 根据当前语言，以及现有Tag请求获取翻译
     */
    fun getUserTranslate(context: Context) {
        // Fetches only when the stored data tag differs from the current one.
        if (!TranslateUtil.getInstance().isSameDataTag(context)) {
            // Sends the cached translation version, or "0" when nothing is cached, together with
            // the current language.
            val localTag = TranslateUtil.getInstance().translateRes?.version ?: "0"
            val currentLanguage = TranslateUtil.getInstance().getCurrentLanguage(context)
            val mmkv = MMKV.defaultMMKV()

            requestNet(false, apiFunc = {
                val res = userRep.getUserTranslate(localTag, currentLanguage, "native")
                res.let { body ->
                    body?.let {
                        // The translation JSON is stored only when the language field is
                        // non-empty. The timestamp under app_language_total_ is written for any
                        // non-null body.
                        if (!TextUtils.isEmpty(body.language)) {
                            mmkv.putString("app_language_" + currentLanguage,
                                GsonUtils.toJson(it))
                        }

                        mmkv.putString("app_language_total_" + currentLanguage,
                            System.currentTimeMillis().toString())

                    }
                }
            })
        }

    }


    /**
     * 相关国际化文本获取
     */
    private fun againTime(): String {
        return SysUtil.getString(R.string.verificationCode_button_getAgain_time)
    }

    private fun sendAgain(): String {
        return SysUtil.getString(R.string.verificationCode_button_getAgain)
    }

    private fun canSend(): String {
        // For example, pageType 6 gives the delete-account button text and an unknown value gives
        // the default login text.
        val id = when (pageType) {
            1 -> {
                R.string.registerLoginCN_button_getCode
            }
            4 -> {
                R.string.fogetPasswordIntl_button_getCode
            }
            5 -> {
                R.string.fogetPasswordCN_button_getCode
            }
            6 -> {
                R.string.deleteAccountVerifyPhone_button_getCode
            }
            7 -> {
                R.string.verifyPhoneCN_button_getCode
            }
            else -> R.string.registerLoginCN_button_getCode
        }
        return SysUtil.getString(id)
    }

    private fun phoneCheck(): String {
        return SysUtil.getString(R.string.registerLogin_toast_checkPhoneNum)
    }

    private fun emailCheck(): String {
        return SysUtil.getString(R.string.registerLogin_toast_checkemail)
    }

    private fun emailCheckFormat(): String {
        return SysUtil.getString(R.string.registerLogin_toast_wrongAccountFormat)
    }

    private fun agreementServiceProtocol(): String {
        // Must return the exact substring that getSpannable looks for in the text of valueId.
        val id = when (pageType) {
            1 -> {
                R.string.registerLoginCN_link_userAgreement
            }
            2 -> {
                R.string.passwordLoginIntl_link_userAgreement
            }
            3 -> {
                R.string.passwordLoginCN_link_userAgreement
            }
            else -> R.string.registerLoginCN_link_userAgreement
        }
        return SysUtil.getString(id)
    }

    /**
     * The web page title is the same for every pageType.
     */
    private fun agreementServiceProtocol2(): String {
        val id = R.string.passwordLogin_title_userAgreement

        return SysUtil.getString(id)
    }

    private fun agreementPrivacyPolicy(): String {
        val id = when (pageType) {
            1 -> {
                R.string.registerLoginCN_link_privacyPolicy
            }
            2 -> {
                R.string.passwordLoginIntl_link_privacyPolicy
            }
            3 -> {
                R.string.passwordLoginCN_link_privacyPolicy
            }
            else -> R.string.registerLoginCN_link_privacyPolicy
        }
        return SysUtil.getString(id)
    }

    private fun agreementPrivacyPolicy2(): String {
        return SysUtil.getString(R.string.passwordLogin_title_privacyPolicy)
    }

    private fun phoneSmsLogin(): String {
        return SysUtil.getString(R.string.registerLogin_toast_agreeFirst)
    }


    companion object {
        /**
         * s may be null, and it is passed to SpUtil unchanged.
         */
        private fun saveMobClientId(s: String?) {
            SpUtil.putString(SysUtil.getAppContext(), "mobClientId", s)
        }
    }
}
