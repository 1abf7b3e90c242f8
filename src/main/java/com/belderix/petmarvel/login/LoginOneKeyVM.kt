/*
 * Decides where the app goes at launch for login and drives that navigation. initUMVerify reads
 * the stored login token. With no token, it sends a first launch that has a saved country to
 * one-key login; any other case goes to country selection. With a token, it goes home if the IoT
 * session is already logged in, or tries loginByAli first. navigateToOneKeyLogin pushes the chosen
 * country to ServiceConfig, MobPush and IoTSmart, then routes through getDoc to SMS-style login or
 * to email-code login. Most routes that leave this flow post true to needFinish for observers.
 */
package com.belderix.petmarvel.login

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.aep.sdk.IoTSmart
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.mob.pushsdk.MobPush
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.api.repository.UpdateRepository
import com.belderix.library.bean.local.CountryBean
import com.belderix.library.bean.req.AutoLoginReq
import com.belderix.library.bean.res.AutoLoginRes
import com.belderix.library.bean.res.LoginRes
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.requestNet
import com.belderix.library.util.LogPet
import com.belderix.library.util.SizeUtils
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.App
import com.belderix.petmarvel.R
import com.belderix.petmarvel.login.country.SelectCountryActivity

class LoginOneKeyVM(private val needDocReq: Boolean = true) {
    private val getTokenTimeOut = 5000
    val needFinish = MutableLiveData<Boolean>()
    /**
     * Converted from 28dp to pixels once, at construction, using the app context.
     */
    private val marginLR = SizeUtils.dp2px(SysUtil.getAppContext(), 28F)
    /**
     * Used as TextView.textSize, which is read in sp, so the text renders at 16sp.
     */
    private val btnSize = 16
    private val btnHeight = SizeUtils.dp2px(SysUtil.getAppContext(), 42F)
    private val updateRepository = UpdateRepository()

    /**
     * Filled by getDoc from the entries whose doc_code is "Agreement" and "PrivacyPolicy". A value
     * becomes null when the response lacks that entry, and stays empty when needDocReq is false.
     */
    private var serviceUrl: String? = ""
    private var protocolUrl: String? = ""

    private var isSmsBack: Boolean? = false

    private fun getMobRId() {
        //获取mob的push设备
        MobPush.getRegistrationId {
            LogPet.d("mob rid:$it")
            SpUtil.putString(SysUtil.getAppContext(), "mobClientId", it)
        }
        // The push domain is only set when a country has already been saved.
        ServiceConfig.getCountry()?.let {
            MobPush.setDomainAbroad(it.domain)
        }
    }

    fun initUMVerify(aty: AppCompatActivity) {
        getMobRId()
        LogPet.e("initUMVerify--")
        val loginRes = ServiceConfig.getLoginRes()
        val token: String? = loginRes?.token
        // A null token and an empty token both count as not logged in.
        if(token.isNullOrEmpty()){
            val country = ServiceConfig.getCountry()
            // "loginTemp" defaults to true, so only the first launch with a saved country reaches
            // one-key login. The flag is cleared before navigating, so later token-less launches
            // go to country selection.
            if (SpUtil.getBoolean(SysUtil.getAppContext(), "loginTemp", true) && country != null) {
                SpUtil.putBoolean(SysUtil.getAppContext(), "loginTemp", false)
                navigateToOneKeyLogin(country)
            }else{
                navigateToSelectCountry(aty)
            }
        }else{
            when {
                LoginBusiness.isLogin() -> {
                    LogPet.e("LoginBusiness isLogin--")
                    navigateToHome()
                }
                else -> {
                    val repLogin = IoTRepLogin()
                    // loginRes is non-null here, because a non-empty token was read from it.
                    repLogin.loginByAli(loginRes!!,object :IoTLoginCallback{
                        override fun onSuccess() {
                            LogPet.e("loginByAli onSuccess--")
                            navigateToHome()
                        }

                        override fun onFailed() {
                            LogPet.e("loginByAli onFailed--")
                            navigateToSelectCountry(aty)
                        }
                    })

                }
            }
        }
    }

    private fun navigateToSelectCountry(aty: AppCompatActivity){
        // postValue delivers asynchronously on the main thread, so observers see it after this
        // call returns.
        needFinish.postValue(true)
        aty.startActivity(Intent(aty, SelectCountryActivity::class.java))

    }

    fun navigateToOneKeyLogin(countryBean: CountryBean) {
        //保存当前国家信息
        ServiceConfig.saveCountry(countryBean)
        MobPush.setDomainAbroad(countryBean.domain)

        val country = IoTSmart.Country()
        country.areaName = countryBean.area_name
        country.code = countryBean.code
        country.domainAbbreviation = countryBean.domain_abbreviation
        country.pinyin = countryBean.pinyin
        IoTSmart.setCountry(country){
            LogPet.d("IoTSmart.setCountry callback is $it")
        }

        // Countries where isZh() is true take the SMS/one-key path. Others go to the email-code
        // page with countryBean attached.
        if (countryBean.isZh()){
            oneKeyLogin()
        }else {
            needFinish.postValue(true)
            ARouter.getInstance().build("/page/login/email/code").withObject("countryBean", countryBean).navigation()
        }
    }

    fun oneKeyLogin(isSmsBack: Boolean = false) {
        getDoc {
            // The package name alone picks the login route: the "com.belderix.petmarvel11" build
            // gets the lenovo page, every other build gets the SMS page.
            if(App.instance().packageName == "com.belderix.petmarvel11"){
                ARouter.getInstance().build("/page/login/lenovo").navigation()
                needFinish.postValue(true)
            }else{
                ARouter.getInstance().build("/page/login/sms").navigation()
                needFinish.postValue(true)
            }
        }
    }

    private fun getDoc(result: () -> Unit) {
        // When needDocReq is false, result runs at once and no document request is made.
        if (needDocReq) {
            requestNet(false) {
                // result is invoked only when getDocList returns a non-null list. On null, no
                // navigation or needFinish follows.
                updateRepository.getDocList(listOf("Agreement", "PrivacyPolicy"))
                    ?.let { it ->
                        serviceUrl = it.firstOrNull { it.doc_code == "Agreement" }?.url
                        protocolUrl = it.firstOrNull { it.doc_code == "PrivacyPolicy" }?.url
                        result.invoke()
                    }
            }
        } else result.invoke()

    }

    internal fun navigateToHome() {
        // ServiceConfig URLs are re-initialised from the saved country before routing; this step
        // is skipped when no country is saved.
        ServiceConfig.getCountry()?.let { ServiceConfig.initUrl(it) }
        ARouter.getInstance().build("/page/main").navigation()
        needFinish.postValue(true)
    }

    fun getResultWithToken(token: String) {
        // A request error falls back to the SMS page. A null autoLogin response leads to no
        // navigation at all.
        requestNet(errorCallback = {
            otherLogin()
        }) {
            val repository = LoginRepository()
            val req = AutoLoginReq(token = token)
            val res: AutoLoginRes? = repository.autoLogin(req)
            if (res != null) {
                // The autoLogin response is repackaged as a LoginRes so it can feed the same
                // loginByAli path used in initUMVerify.
                val loginRes= LoginRes(res.token, res.identityid,res.phone)
                val repLogin = IoTRepLogin()
                repLogin.loginByAli(loginRes,object :IoTLoginCallback{
                    override fun onSuccess() {
                        navigateToHome()
                    }

                    override fun onFailed() {
                        // If the IoT login fails, the user is sent back through oneKeyLogin, which
                        // reloads the documents before routing.
                        oneKeyLogin()
                    }
                })
            }
        }
    }


    private fun otherLogin() {
        // Unlike the other routes, this one does not post needFinish.
        LogPet.d("切换其他登录方式")
        ARouter.getInstance().build("/page/login/sms").navigation()
    }


    /**
     * Builds a full-width, 42dp-high text button placed 330dp from the top, with 28dp side
     * margins.
     */
    private fun initSwitchView(): View {
       val view = TextView(SysUtil.getAppContext()).apply {
            layoutParams  = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, btnHeight)
           // The params are mutated and then reassigned to layoutParams, so the margins and
           // centering rule take effect.
           val params = layoutParams as RelativeLayout.LayoutParams
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.shape_corner2_stroke_green)
            params.setMargins(marginLR, SizeUtils.dp2px(SysUtil.getAppContext(), 330F), marginLR, 0)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            setText(R.string.switch_msg)
            textSize = btnSize.toFloat()
            setTextColor(SysUtil.getColor(R.color.green_4DB6AF))
            layoutParams = params
        }
        return view

    }

    private fun configAuthPage() {


    }

    fun release() {

    }

}
