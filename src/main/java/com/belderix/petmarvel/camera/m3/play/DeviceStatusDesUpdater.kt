/*
 * Forwards status texts, colours and icons to the fragment's device-status view through
 * setDatasWithDrawableIcon.
 */
package com.belderix.petmarvel.camera.m3.play

import android.graphics.drawable.Drawable

internal class DeviceStatusDesUpdater(private val fragment: PlayDeviceFragment) :
    (ArrayList<String>, ArrayList<Int>, ArrayList<Drawable>) -> Unit {
    override fun invoke(
        content: ArrayList<String>,
        colorId: ArrayList<Int>,
        drawables: ArrayList<Drawable>
    ) {
        // The lists are passed as content, drawables, colours, which is not the order of this
        // function's own parameters.
        fragment.binding.tvDeviceStatusDesUser.setDatasWithDrawableIcon(
            content,
            drawables,
            colorId,
            18,
            3
        )
    }

}
