/*
 * Wraps LoginService calls for verification codes, the login variants, auto login, password reset,
 * password setting and binding. Each method converts the service response and yields null when
 * none comes back. checkVerifyCode moves a non-phone account into the email field before sending,
 * and loginByVerCode runs that check before it logs in.
 */
package com.belderix.library.api.repository

import com.belderix.library.api.api.LoginService
import com.belderix.library.bean.req.AutoLoginReq
import com.belderix.library.bean.req.BindEboReq
import com.belderix.library.bean.req.CheckVerifyCodeReq
import com.belderix.library.bean.req.LoginByAccountReq
import com.belderix.library.bean.req.LoginByLenovoReq
import com.belderix.library.bean.req.LoginBySetPwdReq
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.ResetPwdReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.bean.res.AutoLoginRes
import com.belderix.library.bean.res.EmptyBodyRes
import com.belderix.library.bean.res.LoginRes
import com.belderix.library.ext.checkPhoneNum
import com.belderix.library.net.RetrofitManager

class LoginRepository {
    /**
     * One service instance is obtained per repository and shared by every method.
     */
    private val loginService = RetrofitManager.getService(LoginService::class.java)

    suspend fun getVerCode(req: VerifyCodeReq): EmptyBodyRes? {

        return loginService.getVerifyCode(req)?.convert()
    }

    /**
     * This changes the caller's request object. For example, an account that fails checkPhoneNum
     * is copied to email and phone is set to null. A null or empty phone is sent unchanged.
     */
    suspend fun checkVerifyCode(req: CheckVerifyCodeReq): EmptyBodyRes? {
        // An account that is not a phone number is sent as an e-mail address
        if (req.phone?.isNotEmpty() == true && req.phone?.checkPhoneNum() == false) {
            req.email = req.phone
            req.phone = null
        }
        return loginService.checkVerifyCode(req)?.convert()
    }

    suspend fun loginByVerCode(req: LoginByVerCodeReq): LoginRes? {
        // Verification runs on a new request built from the account and code, so the email rewrite
        // never touches the caller's login request.
        val verifyReq = CheckVerifyCodeReq(req.account, req.code)
        val res = checkVerifyCode(verifyReq)
        return loginService.loginByVerCode(req)?.convert()
    }

    /**
     * This skips the separate verification step and sends the request unchanged.
     */
    suspend fun loginByVerCodeEmail(req: LoginByVerCodeReq): LoginRes? {
        return loginService.loginByVerCode(req)?.convert()
    }

    suspend fun loginByAccount(req: LoginByAccountReq): LoginRes? {
        return loginService.loginByAccount(req)?.convert()
    }

    suspend fun loginLenovo(loginByLenovoReq: LoginByLenovoReq): LoginRes? {
        return loginService.loginByLenovo(loginByLenovoReq)?.convert()
    }

    suspend fun autoLogin(req: AutoLoginReq): AutoLoginRes? {
        return loginService.autoLogin(req)?.convert()
    }

    suspend fun resetPwd(req: ResetPwdReq): LoginRes? {
        return loginService.resetPwd(req)?.convert()
    }

    suspend fun bindEbo(req: BindEboReq): EmptyBodyRes? {
        return loginService.bindEbo(req)?.convert()
    }

    suspend fun setPwd(req: LoginBySetPwdReq): EmptyBodyRes? {
        return loginService.setPwd(req)?.convert()
    }
}
