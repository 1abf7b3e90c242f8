/*
 * Holds compile-time string constants, reachable without an instance through the companion object.
 */
package com.belderix.library.config

class Constants {
    companion object {
        const val RID: String = "com.belderix.petmarvel11"

        const val FILE_PROVIDER_PATH: String = "com.belderix.petmarvel.android.fileprovider"
    }
}
