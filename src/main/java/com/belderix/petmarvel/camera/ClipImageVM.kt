/*
 * Declares a ViewModel with an empty body, holding no state or logic.
 */
package com.belderix.petmarvel.camera

import androidx.lifecycle.ViewModel

class ClipImageVM : ViewModel() {
}
