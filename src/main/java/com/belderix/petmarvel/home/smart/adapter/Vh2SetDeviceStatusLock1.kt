/*
 * Forwards a view click to the adapter's onItemLockClick callback with the captured device bean,
 * reading the callback when clicked.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.view.View
import com.belderix.library.bean.res.DeviceBindInfoRes

internal class Vh2SetDeviceStatusLock1(
    private val adapter: DeviceBindNew2Adapter,
    private val bean: DeviceBindInfoRes
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.onItemLockClick.let { fn ->
            fn.invoke(bean)
        }
    }
}
