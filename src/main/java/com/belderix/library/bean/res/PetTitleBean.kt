/*
 * Holds a title entry's name, description, optional date, optional image and tab index. Equality
 * is written out field by field over all five properties.
 */
package com.belderix.library.bean.res

import android.graphics.drawable.Drawable

data class PetTitleBean(
    val name: String,
    val des: String,
    val date: String? = null,
    val image: Drawable? = null,
    val tabIndex: Int? = 0,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PetTitleBean) {
            return false
        }

        if (name != other.name) {
            return false
        }

        if (des != other.des) {
            return false
        }

        if (date != other.date) {
            return false
        }

        // The Drawable objects are compared through their own equals.
        if (image != other.image) {
            return false
        }
        if (tabIndex != other.tabIndex) {
            return false
        }

        return true
    }
}
