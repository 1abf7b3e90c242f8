/*
 * Holds one pet's data as received in a response, along with two UI flags, selected and selecting,
 * that are not constructor properties. avatarImpl and weightImpl give display-ready values derived
 * from the raw fields.
 */
package com.belderix.library.bean.res

import com.belderix.library.ext.isImageUrl

data class PetRes(
    val age: String,
    val avatar: String?,
    val date: Long,
    val gender: Int,
    val nickname: String,
    val pet_id: Int,
    val pet_type: Int,
    val sterilization: Int,
    val variety: String,
    var devices: List<Int>?,
    var weight: Int?,
    var is_active: Int?,
    var body_type: Int?,
    var breed: Int? = null,
    var breed_name: String? = null
) {

    /**
     * 标识选中态
     */
    var selected:Boolean = false
    /**
     * 标识请求选中态
     */
    var selecting:Boolean = false

    /**
     * Returns the avatar only when the isImageUrl check accepts it; otherwise returns null.
     */
    fun avatarImpl(): String? {
        return if (avatar.isImageUrl()) avatar else null
    }

    /**
     * Divides the raw integer weight by 1000 as a float, so 2500 becomes 2.5; a null weight stays
     * null.
     */
    fun weightImpl(): Float? {
        return weight?.div(1000.0f)
    }

    /**
     * Compares selected and selecting as well as every constructor property, so two pets with the
     * same data but different selection state are not equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PetRes){
            this.selected == other?.selected && this.selecting == other.selecting &&
                age == other.age && avatar == other.avatar && date == other.date &&
                gender == other.gender && nickname == other.nickname && pet_id == other.pet_id &&
                pet_type == other.pet_type && sterilization == other.sterilization &&
                variety == other.variety && devices == other.devices && weight == other.weight &&
                is_active == other.is_active && body_type == other.body_type &&
                breed == other.breed && breed_name == other.breed_name
        }else{
            // Falls back to the Any reference comparison, so an object that is not a PetRes never
            // matches.
            super.equals(other)
        }
    }
}
