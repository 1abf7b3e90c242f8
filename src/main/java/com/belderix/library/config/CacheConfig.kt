/*
 * Keeps session data in one process-wide singleton held only in memory, so each value starts null,
 * empty or false on every launch and any caller may overwrite it.
 */
package com.belderix.library.config

import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.bean.local.CountryBean
import com.belderix.library.bean.res.LinkRes
import com.belderix.library.bean.res.LoginRes
import com.belderix.library.bean.res.UserInfoRes

object CacheConfig {
    var country: CountryBean? = null
    var userInfo: UserInfoRes? = null                     // 用户信息
    var token: LoginRes? = null
    var supportDeviceList: MutableList<DeviceSupportRes> = arrayListOf()  // 支持接入的设备列表
    var productLink: MutableList<LinkRes> = ArrayList()   // 产品相关链接
    var isConfirmUpdate: Boolean = false //是否确认过更新app
}
