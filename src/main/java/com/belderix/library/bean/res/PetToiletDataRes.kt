/*
 * Holds toilet statistics: total duration and total count, their averages, a day count, and a
 * nullable durationDivByNum. Equality is written out field by field over all six constructor
 * properties.
 */
package com.belderix.library.bean.res

data class PetToiletDataRes(
    // 如厕总时长
    var duration : Int,
    // 平均如厕时长
    var durationAvg : Int,
    // 如厕总次数
    var num : Int,
    // 平均如厕次数
    var numAvg : Int,
    var days : Int,
    var durationDivByNum :Int?,
) {

    /**
     * Returns early on the same instance or a different type, then rejects at the first field that
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PetToiletDataRes) {
            return false
        }

        if (duration != other.duration) {
            return false
        }

        if (durationAvg != other.durationAvg) {
            return false
        }

        if (num != other.num) {
            return false
        }

        if (numAvg != other.numAvg) {
            return false
        }

        if (days != other.days) {
            return false
        }

        // A null durationDivByNum equals only another null.
        if (durationDivByNum != other.durationDivByNum) {
            return false
        }

        return true
    }
}
