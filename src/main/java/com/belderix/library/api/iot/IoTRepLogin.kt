package com.belderix.library.api.iot

import com.aliyun.alink.linksdk.channel.core.base.AError
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileRequestListener
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.event.SyncIdentityIdEvent
import com.belderix.library.bean.res.LoginRes
import com.belderix.library.config.ServiceConfig
import com.belderix.library.util.LogPet
import org.greenrobot.eventbus.EventBus

/**
 * IoT 平台登录
 */
class IoTRepLogin {

    /**
     * Opens the IoT session with the server token and saves the login. When the platform names another
     * identity than the server knows, the new one is kept and a sticky SyncIdentityIdEvent asks the main
     * screen to send it to the server.
     */
    fun loginByAli(loginRes: LoginRes, callback: IoTLoginCallback) {
        val identityId = LoginBusiness.authCodeLogin(loginRes.token, loginRes.identityid, loginRes.phone)
        if (identityId == null) {
            callback.onFailed()
            return
        }
        if (identityId != loginRes.identityid) {
            loginRes.identityid = identityId
            EventBus.getDefault().postSticky(SyncIdentityIdEvent())
        }
        ServiceConfig.loginRes = loginRes
        MobileChannel.getInstance().bindAccount(identityId, object : IMobileRequestListener {
            override fun onSuccess(data: String?) = LogPet.d("mobile channel bound")

            override fun onFailure(error: AError?) = LogPet.e("mobile channel bind failed")
        })
        callback.onSuccess()
    }

    /**
     * 同步 identityId 到服务器
     */
    suspend fun dealLoginRes() {
        ServiceConfig.loginRes?.let { UserRepository().syncIdentityId(it) }
    }
}
