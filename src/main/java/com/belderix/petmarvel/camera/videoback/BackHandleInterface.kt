/*
 * Declares how a host activity is told which BaseFragment is currently selected.
 */
package com.belderix.petmarvel.camera.videoback

import com.belderix.library.ui.BaseFragment

interface BackHandleInterface {
    fun setSelectedFragment(baseFragment: BaseFragment?)
}
