/*
 * Forwards a view click to the adapter's reSettingNet callback with the captured device bean,
 * reading the callback only when clicked.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.view.View
import com.belderix.library.bean.res.DeviceBindInfoRes

internal class VhBindReset(
    private val adapter: DeviceBindNew2Adapter,
    private val bean: DeviceBindInfoRes
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.reSettingNet.let { fn ->
            fn.invoke(bean)
        }
    }
}
