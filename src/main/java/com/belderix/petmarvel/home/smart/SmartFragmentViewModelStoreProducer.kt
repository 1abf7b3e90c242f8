/*
 * Supplies the host Activity's ViewModelStore on each call, so ViewModels kept there outlive the
 * fragment and live as long as the Activity.
 */
package com.belderix.petmarvel.home.smart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 拿到Activity维度的ViewModelStore
 */
class SmartFragmentViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Calling this before the fragment is attached also throws IllegalStateException.
        return fragment.requireActivity().viewModelStore
    }
}
