/*
 * Returns the activity's ViewModelStore each time it is invoked, so the store is read only when
 * needed.
 */
package com.belderix.petmarvel.camera

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class IPCameraActivitySpecialInlinedViewModelsDefault2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
