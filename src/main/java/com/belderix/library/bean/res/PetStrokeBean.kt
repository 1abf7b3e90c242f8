/*
 * Carries a single isTopOrBottom flag; two beans are equal exactly when that flag matches.
 */
package com.belderix.library.bean.res

data class PetStrokeBean(val isTopOrBottom: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PetStrokeBean) {
            return false
        }

        return isTopOrBottom == other.isTopOrBottom
    }

}
