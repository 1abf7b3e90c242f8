/*
 * Click handler that stops the holder's real-time play only while mStatus is 3, then refreshes the
 * whole adapter so every row redraws.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.view.View

/**
 *  停止播放
 */
internal class StopPlayClickListener(
    private val vh: DeviceBindNew2Adapter.VH2,
    private val adapter: DeviceBindNew2Adapter
) : (View) -> Unit {

    override fun invoke(it: View) {
        // 3: playing
        if (vh.mStatus == 3) {
            vh.stopRealPlay()
            adapter.notifyDataSetChanged()
        }
    }
}
