/*
 * Forwards a click to the adapter's onItemVideoClick with the bean, the holder's binding, the
 * position and the holder, all fixed at creation.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.view.View
import com.belderix.library.bean.res.DeviceBindInfoRes

internal class Vh2SetVideoMode1(
    private val adapter: DeviceBindNew2Adapter,
    private val bean: DeviceBindInfoRes,
    private val vh: DeviceBindNew2Adapter.VH2,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.onItemVideoClick.let { fn ->
            fn.invoke(bean, vh.binding, position, vh)
        }
    }
}
