/*
 * Toggles a holder's quick-action panel and saves the new expanded flag in SharedPreferences
 * before running the expand or collapse animation.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.belderix.library.bean.res.DeviceBindInfoRes

internal class Vh2BindQuickToggle(
    private val vh: DeviceBindNew2Adapter.VH2,
    private val bean: DeviceBindInfoRes
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Remembers the expanded state of the quick-action panel per device
        if (vh.binding.llQuickDo.visibility == View.GONE) {
            // The key is the fixed prefix plus the device iotid, so each device keeps its own
            // flag.
            SPUtils.getInstance()
                .put("app_home_vide_quick_key_" + bean.iotid, true)
            vh.expand(vh.binding.llQuickDo, vh.binding.ivQuick)
        } else {
            // Any visibility other than GONE, including INVISIBLE, lands here and collapses.
            SPUtils.getInstance()
                .put("app_home_vide_quick_key_" + bean.iotid, false)
            vh.collapse(vh.binding.llQuickDo, vh.binding.ivQuick)
        }
    }
}
