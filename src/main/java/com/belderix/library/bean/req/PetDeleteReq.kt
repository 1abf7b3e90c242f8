package com.belderix.library.bean.req

/**
 * pet_id：要删除的宠物id列表
 */
data class PetDeleteReq(val pet_id: List<Int>)
