/*
 * Wraps EZOpenSDK calls used around the Ezviz IoT login. initEzvizIotSDK fills SdkInitParams for
 * the Asia China area with the app key from NativeLib and a caller-supplied token, then starts the
 * SDK. checkAppKeyAndAccessToken tests those credentials with a small device-list query.
 * logOutEzvizIot logs out only while the SDK reports a login.
 */
package com.belderix.library.api.iot.Ezviz

import android.app.Application
import com.ezviz.sdk.configwifi.touchAp.GetTokenCallback
import com.belderix.library.ext.requestNet
import com.belderix.library.util.LogPet
import com.belderix.library.util.ToastPet
import com.belderix.nativelib.NativeLib
import com.videogo.exception.BaseException
import com.videogo.openapi.EZOpenSDK

class EzvizIotReqLogin {
    /*
    通过 SdkInitParams 设置 appkey 和 token 等信息后初始化萤石 IoT SDK
    */
    fun initEzvizIotSDK(application: Application, token: String) {
        //参数设置
        val sdkInitParams = SdkInitParams.createBy(ServerAreasEnum.ASIA_CHINA)

        // This is the same key source that EzvizRepository uses when it requests the token.
        sdkInitParams.appKey = NativeLib.getSensitiveData(NativeLib.SensitiveType.EZVIZ_ONLINE_APPKEY)

        sdkInitParams.token = token

        // 不指定设备
        sdkInitParams.specifiedDevice = ""

        SdkInitTool.initSdk(application, sdkInitParams)
        LogPet.e("ezviz iot token---------> init")
    }

    //校验 AppKey 与 AccessToken
    fun checkAppKeyAndAccessToken(): Boolean {
        try {
            // Asks for page 0 with a page size of 1, which is enough to prove the credentials
            // work; the list size is only logged.
            val list = EZOpenSDK.getInstance()
                .getDeviceList(0, 1)
            LogPet.e("ezviz iot token---------> ${list.size}")
            return true
        } catch (e: BaseException) {
            e.printStackTrace()
            LogPet.e("Error code is---------> ${e.errorCode}")
            // Error code 400031 shows the network-connection message; any other BaseException code
            // shows the invalid AppKey or AccessToken message. Either way the method falls through
            // to return false.
            val error = if (e.errorCode == 400031)
                "无法连接到服务器，请检查手机网络！"
            else
                "无效AppKey或AccessToken，请重新登录"
            ToastPet.showLang(error)
        }
        return false
    }

    fun getNewApConfigToken(callback: GetTokenCallback) {
        // Passes the callback straight to EZOpenSDK; this method adds nothing of its own.
        EZOpenSDK.getInstance().getNewApConfigToken(callback)
    }

    //SDK登出
    fun logOutEzvizIot() {
        val isLogin = EZOpenSDK.getInstance().isLogin
        LogPet.e("ezviz iot isLogin---------> $isLogin")
        // When isLogin is false, nothing is done and requestNet is never called.
        if (isLogin) {
            requestNet(false) {
                EZOpenSDK.getInstance().logout()
            }
        }
    }

}
