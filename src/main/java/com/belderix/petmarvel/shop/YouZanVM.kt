/*
 * Both calls work on the user info stored in ServiceConfig: getMinInfo refreshes it from the
 * repository, and loginYouzan uses it to log in to the Youzan SDK.
 */
package com.belderix.petmarvel.shop

import android.content.Context
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.requestNet
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdk.YouzanToken
import com.youzan.androidsdk.YzLoginCallback

class YouZanVM : ViewModel() {
    private val userRepository = UserRepository()
    fun loginYouzan(context: Context, callback: (YouzanToken) -> Unit) {
        // With no stored user info nothing happens and the callback is never called.
        ServiceConfig.userInfoRes?.also {
            YouzanSDK.yzlogin(
                it.phone,
                it.avatar, "",
                it.nickNameImpl(),
                it.gender.toString(),
                object : YzLoginCallback {
                    override fun onSuccess(youzanToken: YouzanToken) {
                        println("-------------->onSuccess")
                        // The token is synced into the SDK before the callback sees it, while
                        // onFail only prints.
                        YouzanSDK.sync(context, youzanToken)
                        callback(youzanToken)

                    }

                    override fun onFail(error: String) {
                        println("-------------->onFail $error")
                    }
                }
            )
        }

    }
    /**获取用户信息**/
    fun getMinInfo() {
        requestNet(false) {
            // Stored info is replaced only when the repository returns non-null.
            userRepository.getUserInfo()?.apply {
                ServiceConfig.saveUserInfoRes(this)
            }
        }
    }
}
