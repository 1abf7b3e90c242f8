/*
 * Holds pet attributes as nullable integers and can check that all are set and match a PetRes.
 */
package com.belderix.library.bean.req

import com.belderix.library.bean.res.PetRes

data class PetInfo(
    var weight: Int?,
    var date: Int?,
    var sterilization: Int?,
    var is_active: Int?,
    var body_type: Int?,
    var pet_type: Int?,
) {

    /**
     * True only when all six fields are non-null; a single null returns false.
     */
    fun isAllValue(): Boolean {
        return weight != null
                && date != null
                && sterilization != null
                && is_active != null
                && body_type != null
                && pet_type!=null
    }

    /**
     * Any null field fails at once via isAllValue; PetRes.date goes through toInt() before being
     * compared.
     */
    fun isEquals(pet: PetRes): Boolean {
        // 比较pet的每个字段
        return isAllValue()
                && weight == pet.weight
                && date == pet.date.toInt()
                && sterilization == pet.sterilization
                && is_active == pet.is_active
                && body_type == pet.body_type
                && pet_type == pet.pet_type
    }
}
