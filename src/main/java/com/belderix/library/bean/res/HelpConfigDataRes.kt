/*
 * Holds help contact settings: email, work hours, online service value, icon.
 */
package com.belderix.library.bean.res

data class  HelpConfigDataRes(
    var email:String,
    var workStartTime:String,
    var workEndTime:String,
    var onlineService:Int,
    var icon:String
)
