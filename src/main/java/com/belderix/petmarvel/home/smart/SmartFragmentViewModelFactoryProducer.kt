/*
 * Supplies the host Activity's default ViewModel factory on each call, for building ViewModels at
 * Activity scope.
 */
package com.belderix.petmarvel.home.smart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 拿到Activity维度的Factory
 */
class SmartFragmentViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if called before the fragment is attached to an Activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
