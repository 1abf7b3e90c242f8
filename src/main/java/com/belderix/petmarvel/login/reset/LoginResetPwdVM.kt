/*
 * Holds the two password entries of a reset screen and sends them on. checkPwd publishes whether
 * saving is allowed. resetPwd and oneSetPwd each run checkPassword on the first entry, show
 * loading and call LoginRepository inside requestNet. resetPwd sends phone, password and code,
 * then logs into the IoT service with the result before opening the success page; oneSetPwd sends
 * only the password. A failed format check shows a toast instead.
 */
package com.belderix.petmarvel.login.reset

import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.bean.req.LoginBySetPwdReq
import com.belderix.library.bean.req.ResetPwdReq
import com.belderix.library.ext.checkPassword
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.showLoading
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R

class LoginResetPwdVM : ViewModel() {
    private val loginRepository = LoginRepository()

    //密碼
    val pwd = MutableLiveData<String>()

    //再次輸入密碼
    val pwdAgain = MutableLiveData<String>()

    /**
     * Written only by checkPwd: true when both entries are non-empty and equal.
     */
    val canSave = MutableLiveData<Boolean>()

    //是否顯示密碼eyeDrawable
    val eyeDrawable1 = MutableLiveData<Drawable>().apply {
        value = SysUtil.getDrawable(R.mipmap.icon_pwd_on)
    }
    val eyeDrawable2 = MutableLiveData<Drawable>().apply {
        value = SysUtil.getDrawable(R.mipmap.icon_pwd_on)
    }

    /**
     * 重置密碼
     */
    fun resetPwd(phone: String, verCode: String) {
        if (pwd.value == null || pwd.value!!.checkPassword()) {
            showLoading()

            // The first lambda dismisses the loading indicator shown above on the path that
            // requestNet hands to it.
            requestNet(false, {
                dismissLoading()
            }) {
                ResetPwdReq(
                    phone,
                    pwd.value!!,
                    verCode
                ).let {
                    loginRepository.resetPwd(it)
                }?.let {
                    it.phone = phone//将手机号存储
                    //登录阿里
                    IoTRepLogin().loginByAli(it, object : IoTLoginCallback {
                        override fun onSuccess() {
                            // Loading stays shown through both the reset request and the IoT
                            // login, and is cleared in either callback.
                            dismissLoading()
                            //to_success
                            ARouter.getInstance().build("/page/login/password/success").navigation()
                        }

                        override fun onFailed() {
                            dismissLoading()
                        }
                    })
                }
            }
        } else {
            ToastPet.showShort(SysUtil.getString(R.string.setPassword_toast_invalidPasswordFormat))
        }
    }

    /**
     * 一 键 设置密码
     */
    fun oneSetPwd() {
        if (pwd.value == null || pwd.value!!.checkPassword()) {
            showLoading()

            requestNet(false, {
                dismissLoading()
            }) {
                LoginBySetPwdReq(
                    pwd.value!!
                ).let {
                    loginRepository.setPwd(it)
                }
                // The success page opens once setPwd returns; its result is not checked.
                dismissLoading()
                //to_success
                ARouter.getInstance().build("/page/login/password/success").navigation()
            }
        } else {
            ToastPet.showShort(SysUtil.getString(R.string.setPassword_toast_invalidPasswordFormat))
        }
    }

    fun checkPwd() {
        // postValue lets this run from any thread. Example: pwd "a1b2c3d4" and pwdAgain "a1b2c3d4"
        // give true; an empty pwdAgain gives false.
        canSave.postValue(!pwd.value.isNullOrEmpty() && !pwdAgain.value.isNullOrEmpty() && pwd.value == pwdAgain.value)
    }
}
