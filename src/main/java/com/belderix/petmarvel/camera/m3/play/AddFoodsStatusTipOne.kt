/*
 * Callback that calls addFoodsStatusTip(0) on the given PlayDeviceFragment when invoked.
 */
package com.belderix.petmarvel.camera.m3.play

internal class AddFoodsStatusTipOne(val fragment: PlayDeviceFragment) : () -> Unit {
    override fun invoke() {
        fragment.addFoodsStatusTip(0)
    }
}
