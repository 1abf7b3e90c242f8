package com.belderix.library.bean.event

/**
 * Four read-only fields, three name strings and an integer id, unvalidated.
 */
class  RefreshVarietyPetH5(val cnname: String,val tcname: String,val ennam: String,val id: Int)
