/*
 * Shared callback of type (String, Int) -> Unit that does nothing when called.
 */
package com.belderix.petmarvel.camera.m3.play

internal object RvBeanNoOpClick : (String, Int) -> Unit {
    override fun invoke(bean: String, position: Int) {
        // No-op
    }
}
