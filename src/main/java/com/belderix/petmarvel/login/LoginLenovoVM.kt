/*
 * Logs in with a token: loginLenovo shows a loading indicator, sends the token through the
 * repository inside requestNet, then passes any non-null response to the IoT login. The loading
 * indicator is dismissed on a request error, on a null response, or when the IoT callback reports
 * either outcome. On success it routes to the main page and posts LoginFinishEvent so the login
 * activity finishes.
 */
package com.belderix.petmarvel.login

import androidx.lifecycle.ViewModel
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.mob.pushsdk.MobPush
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.bean.req.LoginByLenovoReq
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.showLoading
import com.belderix.library.util.SysUtil
import org.greenrobot.eventbus.EventBus

class LoginLenovoVM : ViewModel() {
    private val loginRepository = LoginRepository()

    /**
     * The write happens inside the callback, so the value is stored only if and when MobPush
     * delivers an id.
     */
    init {
        // Store the push registration id for later use
        MobPush.getRegistrationId {
            SpUtil.putString(SysUtil.appContext, "mobClientId", it)
        }
    }

    fun loginLenovo(lenovoToken: String) {
        showLoading()
        // errorCallback clears the loading indicator when the request fails, because none of the
        // dismiss calls in the block below run in that case.
        requestNet(
                false,
                errorCallback = { dismissLoading() }
        ) {
            val res = loginRepository.loginLenovo(loginByLenovoReq = LoginByLenovoReq(lenovoToken))
            // The loading indicator stays up until one of this callback's methods fires.
            res?.let { IoTRepLogin().loginByAli(it,
                    object : IoTLoginCallback {
                        override fun onSuccess() {
                            // Navigation comes before the event, so the main page is opened before
                            // the login screen finishes.
                            ARouter.getInstance().build("/page/main").navigation()
                            EventBus.getDefault().post(LoginFinishEvent())
                            dismissLoading()
                        }

                        override fun onFailed() {
                            dismissLoading()
                        }
                    }
            )}
            // A null response never reaches the IoT callback, so without this line the loading
            // indicator would stay visible.
            if (res == null) dismissLoading()
        }
    }

}
