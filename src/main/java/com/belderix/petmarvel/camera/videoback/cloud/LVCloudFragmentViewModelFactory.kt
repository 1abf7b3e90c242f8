/*
 * Supplies the hosting activity's default ViewModel factory on demand; invoking it before the
 * fragment is attached throws.
 */
package com.belderix.petmarvel.camera.videoback.cloud

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class LVCloudFragmentViewModelFactory<T : Fragment>(private val fragment: T) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
