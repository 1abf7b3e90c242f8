/*
 * Returns the host activity's ViewModelStore on each call, so ViewModels kept in it are scoped to
 * the activity.
 */
package com.belderix.petmarvel.camera.m3.play

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
