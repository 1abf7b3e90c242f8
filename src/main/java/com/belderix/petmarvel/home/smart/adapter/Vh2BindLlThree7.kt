/*
 * Forwards a view click to the adapter's llThree callback with the captured device bean, read at
 * click time.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.view.View
import com.belderix.library.bean.res.DeviceBindInfoRes

internal class Vh2BindLlThree7(
    private val adapter: DeviceBindNew2Adapter,
    private val bean: DeviceBindInfoRes
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.llThree.let { fn ->
            fn.invoke(bean)
        }
    }
}
