/*
 * First shortcut tile of a device card. The adapter keeps that tile hidden on every card, so a tap
 * never reaches it and there is nothing to do.
 */
package com.belderix.petmarvel.home.smart

import com.belderix.library.bean.res.DeviceBindInfoRes

internal class InitRv1 : (DeviceBindInfoRes) -> Unit {
    override fun invoke(bean: DeviceBindInfoRes) {
    }
}
