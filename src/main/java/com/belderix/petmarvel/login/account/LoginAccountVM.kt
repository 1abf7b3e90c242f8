/*
 * Holds the account-login form as LiveData and runs the login. loginByAccount checks the
 * agreement, phone and password, then shows a loading indicator. It sends the account request
 * through LoginRepository inside requestNet and passes the response to IoTRepLogin for a second
 * login step. Only a successful second step navigates to "/page/main" and posts LoginFinishEvent.
 * Nothing else updates canLogin, so check must run after either field changes.
 */
package com.belderix.petmarvel.login.account

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.bean.req.LoginByAccountReq
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.checkPassword
import com.belderix.library.ext.checkPhoneNum
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.showLoading
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R
import org.greenrobot.eventbus.EventBus

class LoginAccountVM : ViewModel() {
    val phoneNumber = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    //登录可点击
    val canLogin = MutableLiveData<Boolean>()

    //国家或地区
    val country = MutableLiveData<String>()

    //手机号获取焦点
    val phoneFocus = MutableLiveData(false)

    private val loginRepository = LoginRepository()

    val eyeDrawable = MutableLiveData<Drawable>()

    init {
        // Sets the eye icon to icon_pwd_off before any view observes it.
        eyeDrawable.value = SysUtil.getDrawable(R.mipmap.icon_pwd_off)
        // When ServiceConfig returns no country, country keeps no value.
        ServiceConfig.getCountry()?.let {
            country.value = it.nameImp()
        }
    }

    /**
     * 登录
     * @param isAgree Boolean
     */
    fun loginByAccount(isAgree: Boolean) {
        // The agreement is checked first, so its toast wins even when the fields are also invalid.
        if (!isAgree) {
            ToastPet.showShort(SysUtil.getString(R.string.registerLogin_toast_agreeFirst))
            return
        }

        // Only a non-null value is format-checked; a null phone number passes this step.
        if (phoneNumber.value != null && !phoneNumber.value!!.checkPhoneNum()) {
            ToastPet.showShort(SysUtil.getString(R.string.registerLogin_toast_checkPhoneNum))
            return
        }
        // Each failed check shows one toast and returns before loading is shown.
        if (password.value != null && !password.value!!.checkPassword()) {
            ToastPet.showShort(SysUtil.getString(R.string.registerLogin_toast_passwordRule))
            return
        }
        showLoading()

        requestNet(false, {
            dismissLoading()
        }) {
            val rep = loginRepository.loginByAccount(
                LoginByAccountReq(
                    phoneNumber.value!!,
                    password.value!!
                )
            )
            // A null response skips the IoT step, so no navigation or event follows.
            rep?.run {
                // Copies the entered phone number onto the response before the IoT login uses it.
                this.phone = phoneNumber.value!!
                IoTRepLogin().loginByAli(this@run,object :IoTLoginCallback{
                    override fun onSuccess() {
                        // SelectCountryActivity subscribes to LoginFinishEvent and finishes itself
                        // when it arrives.
                        ARouter.getInstance().build("/page/main").navigation()
                        EventBus.getDefault().post(LoginFinishEvent())
                        dismissLoading()
                    }

                    // On failure only the loading is dismissed; no message is shown and the page
                    // stays.
                    override fun onFailed() {
                        dismissLoading()
                    }
                })
            }

        }

    }

    /**
     * 判断登录按钮是否可点击
     */
    fun check() {
        // Uses postValue, so the result is applied on a later main-thread pass. Phone format is
        // not checked here. For example, "138" with "12345" gives false, and "138" with "123456"
        // gives true.
        canLogin.postValue(
            !phoneNumber.value.isNullOrEmpty() && !password.value.isNullOrEmpty()
                    && (password.value?.length ?: 0) >= 6
        )
    }
}
