package com.belderix.petmarvel.camera.m3.play

/**
 * Identifiers of the camera's thing-model services.
 */
object SmartCamera {
    /** The camera takes a photo itself. */
    const val PHOTO_TAKING_NATIVE = "PhotoTaking"
}
