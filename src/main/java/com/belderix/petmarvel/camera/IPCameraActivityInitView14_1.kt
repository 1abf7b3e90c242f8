/*
 * Callback that turns a count into a FeedDevice event on the default EventBus.
 */
package com.belderix.petmarvel.camera

import com.belderix.library.bean.event.FeedDevice
import org.greenrobot.eventbus.EventBus

internal object IPCameraActivityInitView14_1 : (Int) -> Unit {
    override fun invoke(count: Int) {
        // Only counts of zero or more are posted; negative values are silently ignored.
        if (count >= 0) {
            EventBus.getDefault().post(FeedDevice(count, false))
        }
    }
}
