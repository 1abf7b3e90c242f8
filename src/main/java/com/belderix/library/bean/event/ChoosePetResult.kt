/*
 * Holds one PetRes in a read-only property set at construction, nothing else.
 */
package com.belderix.library.bean.event

import com.belderix.library.bean.res.PetRes

class ChoosePetResult(val pet: PetRes)
