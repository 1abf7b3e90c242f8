/*
 * Holds the email login form as LiveData fields that the screen binds to. check derives canLogin
 * from the phone and password fields. loginByEmail checks agreement and password rules, sends the
 * account login, and passes the response to IoTRepLogin for a second login. On success it
 * navigates to the main page and posts LoginFinishEvent.
 */
package com.belderix.petmarvel.login.email

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.mob.pushsdk.MobPush
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.bean.req.LoginByAccountReq
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.checkPassword
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.showLoading
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R
import org.greenrobot.eventbus.EventBus

class LoginEmailVM : ViewModel() {
    val phoneNumber = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val canLogin = MutableLiveData<Boolean>()
    val country = MutableLiveData<String>()
    val phoneFocus = MutableLiveData<Boolean>(false)
    private val loginRepository = LoginRepository()
    val eyeDrawable = MutableLiveData<Drawable>()

    /**
     * Starts the eye icon in its off state and stores the push registration id in SpUtil under
     * "mobClientId" when the callback returns. It also fills the country label from the cached
     * country, if there is one.
     */
    init {
        eyeDrawable.value = SysUtil.getDrawable(R.mipmap.icon_pwd_off)
        MobPush.getRegistrationId { cid: String? ->
            SpUtil.putString(SysUtil.getAppContext(), "mobClientId", cid)
        }
        val cachedCountry = ServiceConfig.country
        if (cachedCountry != null)
            country.value = cachedCountry.nameImp()
    }

    fun loginByEmail(isAgree : Boolean) {
        if (!isAgree) {
            ToastPet.showShort(SysUtil.getString(R.string.registerLogin_toast_agreeFirst))
            return
        }
        // The rule toast shows only when the password is non-null and fails checkPassword. A
        // 101-character password that passes checkPassword still stops at the length check below.
        if (password.value?.checkPassword() == false) {
            ToastPet.showShort(SysUtil.getString(R.string.registerLogin_toast_passwordRule))
            return
        }
        if((password.value?.length ?: 0) > 100){
            ToastPet.showShort(SysUtil.getString(R.string.registerLogin_toast_wrongAccountFormat))
            return
        }
        // Loading is shown here, so requestNet is told not to show its own.
        showLoading()
        // Loading is dismissed on a failed request or in either login callback.
        requestNet(needShowLoading = false,
            errorCallback = {dismissLoading()}
        ) {
            val req = LoginByAccountReq(
                account = phoneNumber.value!!,
                password = password.value!!,
                account_type = 1,
            )
            val resData = loginRepository.loginByAccount(req)
            resData?.let {
                // The response's phone field is overwritten with the typed account before
                // loginByAli receives it.
                resData.phone = phoneNumber.value!!
                IoTRepLogin().loginByAli(resData, object : IoTLoginCallback {
                    override fun onSuccess() {
                        ARouter.getInstance().build("/page/main").navigation()
                        EventBus.getDefault().post(LoginFinishEvent())
                        dismissLoading()
                    }

                    override fun onFailed() {
                        dismissLoading()
                    }

                })
            }
        }
    }

    /**
     * Posts true only when both fields are non-null and the password has at least 6 characters.
     * For example, "12345" gives false and "123456" gives true. A null field posts false.
     */
    fun check() {
        phoneNumber.value?.also { phone ->
            password.value?.also { pwd ->
                val res = phone.isNotEmpty() && pwd.isNotEmpty() && pwd.length >= 6
                canLogin.postValue(res)
            } ?: canLogin.postValue(false)
        } ?: canLogin.postValue(false)
    }
}
