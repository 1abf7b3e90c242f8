/*
 * Pairs event and group codes with an epoch-seconds timestamp, serialized through JsonUtil.
 */
package com.belderix.library.bean.local

import com.belderix.library.util.JsonUtil

data class BuryingBean(
    val event:Int,
    val group:Int,
    val date:Long? = System.currentTimeMillis()/1000
){
    fun toJson():String{
        return JsonUtil.toJson(this)
    }
}
