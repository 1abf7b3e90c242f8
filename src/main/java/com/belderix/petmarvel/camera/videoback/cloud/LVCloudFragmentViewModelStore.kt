/*
 * Supplies the hosting activity's ViewModelStore, so view models obtained through it are scoped to
 * the activity.
 */
package com.belderix.petmarvel.camera.videoback.cloud

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class LVCloudFragmentViewModelStore<T: Fragment>(private val fragment: T):()-> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
