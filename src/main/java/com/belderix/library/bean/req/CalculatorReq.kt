/*
 * Groups six nullable Int fields and an optional PetInfo into one mutable request; every argument
 * must be passed, even when null.
 */
package com.belderix.library.bean.req

data class CalculatorReq(var type: Int?,
                         var pet_id: Int?,
                         var cdb: Int?,
                         var czf: Int?,
                         var cxw: Int?,
                         var chf: Int?,
                         var sf: Int?,
                         var petInfo: PetInfo?)
