/*
 * A click passes the captured device bean to adapter.onItemLockClick, which is looked up at click
 * time, not at construction.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.view.View
import com.belderix.library.bean.res.DeviceBindInfoRes

internal class VhDeviceStatusLock2(
    private val adapter: DeviceBindNew2Adapter,
    private val bean: DeviceBindInfoRes
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.onItemLockClick.let { fn ->
            fn.invoke(bean)
        }
    }
}
