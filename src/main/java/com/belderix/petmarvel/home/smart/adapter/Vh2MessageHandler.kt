/*
 * Runs on the given looper, logs every incoming player message with its what, data and args, then
 * updates the holder's play status for two codes.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.belderix.library.util.LogPet

@SuppressLint("HandlerLeak")
class Vh2MessageHandler(
    private val vh: DeviceBindNew2Adapter.VH2,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        LogPet.e("ys-handleMessage------------------>" + msg.what + "--" + msg.data + "--" + msg.arg1 + "--" + msg.arg2)
        // Player messages 102 and 103 update the play status view
        when (msg.what) {
            // Codes other than these two have no effect beyond the log line.
            102 -> {
                vh.viewPlayStatus(0)
            }
            103 -> {
                vh.viewPlayStatus(2)
            }
        }
    }
}
