/*
 * Invoking it calls addFoodsStatusTip(0) on the given PlayDeviceFragment.
 */
package com.belderix.petmarvel.camera.m3.play

internal class AddFoodsStatusTipTwo(val fragment: PlayDeviceFragment) : () -> Unit {
    override fun invoke() {
        fragment.addFoodsStatusTip(0)
    }
}
