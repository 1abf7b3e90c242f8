package com.belderix.petmarvel.camera.m3.play

/**
 * Keys and values of the result map of a thing-service call: RET_CODE holds SUCCESS or ERROR,
 * and on ERROR SNAPSHOT_ERROR_CODE tells why a photo failed (3: weak Wi-Fi).
 */
object Constants {
    const val RET_CODE = "retCode"
    const val SNAPSHOT_ERROR_CODE = "snapshotErrorCode"
    const val SUCCESS = 0
    const val ERROR = 1
}
