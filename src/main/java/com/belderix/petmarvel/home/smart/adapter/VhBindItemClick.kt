/*
 * Forwards a view click to the adapter's onItemClick callback with the captured device bean,
 * reading the callback only when clicked.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.view.View
import com.belderix.library.bean.res.DeviceBindInfoRes

internal class VhBindItemClick(
    private val adapter: DeviceBindNew2Adapter,
    private val bean: DeviceBindInfoRes
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.onItemClick.let { fn ->
            fn.invoke(bean)
        }
    }
}
