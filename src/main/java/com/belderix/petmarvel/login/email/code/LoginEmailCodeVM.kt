/*
 * Backs an email verification-code login screen: the view writes the account and code into
 * LiveData, calls checkEnable to gate the next button, getVerCode to request a code and start a
 * resend countdown, and loginBySms to sign in. Construction fetches the agreement and privacy
 * document URLs, which the two span builders open when their link text is tapped. The countdown
 * Disposable is shared by startCountDown, stopCountDown and onCleared, so it is disposed either
 * when it runs out or when the ViewModel is cleared. getUserTranslate separately refreshes cached
 * translation data in MMKV.
 */
package com.belderix.petmarvel.login.email.code

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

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
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.showLoading
import com.belderix.library.ui.WebViewPreActivity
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

class LoginEmailCodeVM : ViewModel() {

    /**
     * Format pattern for the resend label; each use passes the remaining seconds as its single
     * string argument.
     */
    private var sendAgainTex: String = SysUtil.getString(R.string.verificationCode_button_getAgain_time)
    private val loginRepository = LoginRepository()
    private val updateRepository = UpdateRepository()
    private val userRep = UserRepository()
    val phoneFocus = MutableLiveData(false)

    /**
     * 国家码TXT
     */
    val country = MutableLiveData<String>()

    /**总倒计时*/
    private val countDownTimeDef = 60

    /**
     * Assigned only by startCountDown; readers check isInitialized first because it stays unset
     * until a code request succeeds.
     */
    lateinit var countDownSubscribe: Disposable

    /**
     * 手机号码
     */
    val phoneNumber = MutableLiveData<String>()

    /**
     * 验证码
     */
    val verCode = MutableLiveData<String>()

    /**
     * 是否可以点击下一步
     */
    val canNext = MutableLiveData<Boolean>()


    /**是否可以发送验证码*/
    val canSendSms = MutableLiveData(true)

    /**说明*/
    val canSendSmsDes = MutableLiveData<String>()

    /**重新发送验证码TXT*/
    // 发送验证码说明
    val sendAgainDes = MutableLiveData<String>()

    // 协议url
    private var serviceUrl: String? = ""

    // 隐私url
    private var protocolUrl: String? = ""

    /**获取发送验证码Job*/
    var getVerCodeJob: Job? = null


    /**
     * Runs once per ViewModel: it sets the initial button text, stores the push registration id,
     * loads the document URLs in the background and copies the current country name.
     */
    init {
        canSendSmsDes.postValue(SysUtil.getString(R.string.registerLoginIntl_button_getCode))
        // 获取推送标识
        MobPush.getRegistrationId {
            // Stored under "mobClientId" in shared preferences when the SDK delivers the id
            // through the callback.
            SpUtil.putString(
                SysUtil.getAppContext(),
                "mobClientId",
                it
            )
        }
        // The URLs keep their initial values if the request fails or returns null; a list lacking
        // one of the codes sets that URL to null, so taps on its link do nothing.
        requestNet(false) {
            // 获取Doc
            val docList = updateRepository.getDocList(
                listOf(
                    "Agreement",
                    "PrivacyPolicy"
                )
            )
            if (docList != null) {
                serviceUrl =
                    docList.firstOrNull { it.doc_code == "Agreement" }?.url
                protocolUrl =
                    docList.firstOrNull { it.doc_code == "PrivacyPolicy" }?.url
            }
        }

        // Uses value assignment rather than postValue, so construction must happen on the main
        // thread.
        ServiceConfig.country?.let {
            country.value = it.nameImp()
        }
    }

    /**
     * 检验可点击性
     */
    fun checkEnable() {
        // True only when both the account and the code are non-null and non-empty; for example, an
        // account with a blank code gives false.
        canNext.value = !(phoneNumber.value.isNullOrEmpty() || verCode.value.isNullOrEmpty())
    }


    /**
     * 发送验证码
     * @param scene Int
     */
    fun getVerCode(scene: Int) {
        // Validation happens before any state changes, so a rejected request leaves the send
        // button enabled.
        if (phoneNumber.value.isNullOrEmpty()) {
            ToastPet.showShort(SysUtil.getString(R.string.registerLogin_toast_checkemail))
            return
        }
        if (phoneNumber.value!!.length > 100) {
            ToastPet.showShort(SysUtil.getString(R.string.registerLogin_toast_wrongAccountFormat))
            return
        }
        // Disabled before the network call to block repeat taps; the error callback re-enables it
        // if the request fails.
        canSendSms.postValue(false)
        // 发送验证码文案
        sendAgainDes.postValue(sendAgainTex.format(countDownTimeDef.toString()))
        // The Job is kept in getVerCodeJob so callers can reach the running request.
        getVerCodeJob = requestNet(false, errorCallback = {
            canSendSms.postValue(true)
        }) {
            val verifyCodeReq =
                VerifyCodeReq(scene = scene, phone = phoneNumber.value!!, account_type = 1)
            loginRepository.getVerCode(verifyCodeReq)
            // Reached only after getVerCode returns without throwing, so the countdown starts only
            // for a code that was sent.
            startCountDown()
        }
    }

    private fun startCountDown() {
        canSendSms.postValue(false)
        // interval emits 0, 1, 2 and so on, one per second; time = 59 - tick, so ticks 0 to 59
        // show 59 down to 0, and tick 60 gives -1, which stops the timer about 61 seconds after it
        // starts.
        countDownSubscribe = Observable
            .interval(1, TimeUnit.SECONDS)
            .subscribe {
                val time = countDownTimeDef - 1 - it
                if (time < 0) {
                    stopCountDown()
                    return@subscribe
                }
                LogPet.e("倒计时：${time}")
                sendAgainDes.postValue(sendAgainTex.format(time.toString()))
            }
    }

    /**
     * Re-enables sending and switches the button text to the get-again wording, then disposes the
     * interval so that no further ticks post labels.
     */
    private fun stopCountDown() {
        canSendSms.postValue(true)
        canSendSmsDes.postValue(SysUtil.getString(R.string.verificationCode_button_getAgain))
        if (::countDownSubscribe.isInitialized) {
            countDownSubscribe.dispose()
        }
    }

    /**
     * 使用验证码登录
     * @param isAgree Boolean
     */
    fun loginBySms(isAgree: Boolean) {
        // The agreement must be accepted before any loading indicator is shown or any request is
        // made.
        if (!isAgree) {
            ToastPet.showShort(SysUtil.getString(R.string.registerLogin_toast_agreeFirst))
            return
        }
        showLoading()
        requestNet(
            false,
            errorCallback = {
                dismissLoading()
            }
        ) {
            val req = LoginByVerCodeReq(
                account = phoneNumber.value!!,
                code = verCode.value!!
            )
            // A null response ends the block without navigation or any login callback.
            val res = loginRepository.loginByVerCodeEmail(req)
            if (res != null) {
                // Copies the entered account into the response before it is handed to the IoT
                // login.
                res.phone = phoneNumber.value!!
                // After the IoT login succeeds, first-time accounts go to password reset carrying
                // the account, the code and an isOneLogin flag; other accounts open the main page
                // and post LoginFinishEvent so that listeners can react to the finished login.
                IoTRepLogin().loginByAli(res, object : IoTLoginCallback {
                    override fun onSuccess() {
                        // 第一次登录直接跳到重置密码
                        if (res.isOneLogin())
                        {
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
        }
    }


    /**
     * 获取协议富文本
     * @param valueId Int
     */
    fun getSpannable(valueId: Int, colorId: Int? = null): SpannableStringBuilder {
        // Builds the full text from valueId, then finds the first occurrence of each link string
        // inside it; each link gets a clickable span and a color span over the same range.
        val strBuilder = SpannableStringBuilder()
        strBuilder.append(SysUtil.getString(valueId))
        // Opens the agreement URL through the in-app web route; updateDrawState removes the
        // default link underline.
        val serviceClick = object : ClickableSpan() {
            override fun onClick(p0: View) {
                serviceUrl?.run {
                    ARouter.getInstance().build("/library/web")
                        .withString(
                            "title",
                            SysUtil.getString(R.string.passwordLogin_title_userAgreement)
                        )
                        .withString("url", this)
                        .navigation()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val linkService = SysUtil.getString(R.string.registerLoginIntl_link_userAgreement)
        val serviceStart = strBuilder.indexOf(linkService)
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the span's end extends it, while text
        // inserted at its start does not.
        strBuilder.setSpan(
            serviceClick, serviceStart, serviceStart + linkService.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val privacyClick =
            object : ClickableSpan() {
                override fun onClick(p0: View) {
                    protocolUrl?.run {
                        ARouter.getInstance().build("/library/web")
                            .withString(
                                "title",
                                SysUtil.getString(R.string.passwordLogin_title_privacyPolicy)
                            )
                            .withString("url", this)
                            .navigation()
                    }
                }

                override fun updateDrawState(ds: TextPaint) { //去掉下划线
                    ds.isUnderlineText = false
                }
            }
        val linkPrivacy = SysUtil.getString(R.string.registerLoginIntl_link_privacyPolicy)
        val privacyStart = strBuilder.indexOf(linkPrivacy)

        strBuilder.setSpan(
            privacyClick, privacyStart, privacyStart + linkPrivacy.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // colorId falls back to R.color.black_56555E when it is null; the same color is applied to
        // both link ranges.
        strBuilder.setSpan(
            ForegroundColorSpan(SysUtil.getColor(colorId ?: R.color.black_56555E)),
            serviceStart,
            serviceStart + linkService.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        strBuilder.setSpan(
            ForegroundColorSpan(SysUtil.getColor(colorId ?: R.color.black_56555E)),
            privacyStart,
            privacyStart + linkPrivacy.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return strBuilder
    }


    /**
     * 获取协议富文本
     * @param context Context
     * @param valueId Int
     */
    fun getSpannablePre(
        context: Context,
        valueId: Int,
        colorId: Int? = null
    ): SpannableStringBuilder {
        // Produces the same text and spans as getSpannable, but taps start WebViewPreActivity
        // directly from the given context instead of going through the router.
        val strBuilder = SpannableStringBuilder()
        strBuilder.append(SysUtil.getString(valueId))
        val serviceClick = object : ClickableSpan() {
            override fun onClick(p0: View) {
                // 跳转到WebActivity
                serviceUrl?.run {
                    val intent = Intent(context, WebViewPreActivity::class.java)
                    intent.putExtra("url", this)
                    intent.putExtra(
                        "title",
                        SysUtil.getString(R.string.passwordLogin_title_userAgreement)
                    )
                    // The context must be able to start an activity; the span keeps that context
                    // for as long as the text is displayed.
                    context.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val linkService = SysUtil.getString(R.string.registerLoginIntl_link_userAgreement)
        val serviceStart = strBuilder.indexOf(linkService)
        strBuilder.setSpan(
            serviceClick, serviceStart, serviceStart + linkService.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val privacyClick: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(p0: View) {
                    // 跳转到WebActivity
                    protocolUrl?.run {
                        val intent = Intent(context, WebViewPreActivity::class.java)
                        intent.putExtra("url", this)
                        intent.putExtra(
                            "title",
                            SysUtil.getString(R.string.passwordLogin_title_privacyPolicy)
                        )
                        context.startActivity(intent)
                    }
                }

                override fun updateDrawState(ds: TextPaint) { //去掉下划线
                    ds.isUnderlineText = false
                }
            }
        val linkPrivacy = SysUtil.getString(R.string.registerLoginIntl_link_privacyPolicy)
        val privacyStart = strBuilder.indexOf(linkPrivacy)

        strBuilder.setSpan(
            privacyClick, privacyStart, privacyStart + linkPrivacy.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        strBuilder.setSpan(
            ForegroundColorSpan(SysUtil.getColor(colorId ?: R.color.black_56555E)),
            serviceStart,
            serviceStart + linkService.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        strBuilder.setSpan(
            ForegroundColorSpan(SysUtil.getColor(colorId ?: R.color.black_56555E)),
            privacyStart,
            privacyStart + linkPrivacy.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return strBuilder
    }

    /**
     * Skips the request when TranslateUtil reports the same data tag for this context.
     */
    fun getUserTranslate(context: Context) {
        if (!TranslateUtil.getInstance().isSameDataTag(context)) {
            // Version "0" is sent when there is no cached translation resource or version.
            var version = "0"
            TranslateUtil.getInstance().translateRes?.version?.let {
                version = it
            }
            val areaCode = TranslateUtil.getInstance().getCurrentLanguage(context)
            val kv = MMKV.defaultMMKV()
            requestNet(false) {
                val res =
                    userRep.getUserTranslate(version, areaCode, "native")
                if (res != null) {
                    //请求到版本
                    if (!TextUtils.isEmpty(res.language)) {
                        // The JSON response is cached per language area only when it carries
                        // non-empty language data; the timestamp below is written for every
                        // non-null response.
                        kv.putString("app_language_" + areaCode, GsonUtils.toJson(res))
                    }
                    kv.putString(
                        "app_language_total_" + areaCode,
                        System.currentTimeMillis().toString()
                    )
                }
            }
        }
    }


    /**
     * Disposes a running countdown so its interval stops posting to LiveData after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        if (::countDownSubscribe.isInitialized) {
            countDownSubscribe.dispose()
        }
        super.onCleared()
    }
}
