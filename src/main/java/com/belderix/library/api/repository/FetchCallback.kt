/*
 * A callback with one method that receives a successful response as a BaseResp of Any.
 */
package com.belderix.library.api.repository

import com.belderix.library.bean.BaseResp

interface FetchCallback {
    fun onSuccess(obj: BaseResp<Any>)
}
