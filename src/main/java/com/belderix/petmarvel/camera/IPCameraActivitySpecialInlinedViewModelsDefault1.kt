/*
 * Supplies the activity's default ViewModelProvider.Factory on demand, reading it fresh on each
 * invoke rather than caching it.
 */
package com.belderix.petmarvel.camera

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class IPCameraActivitySpecialInlinedViewModelsDefault1(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
