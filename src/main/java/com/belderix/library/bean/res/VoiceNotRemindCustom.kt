/*
 * Holds a start and stop time pair as strings, plus an integer status.
 */
package com.belderix.library.bean.res

data class VoiceNotRemindCustom(
        var StartTime:String,
        var StopTime:String,
        var status:Int,
)
