/*
 * Delete request: a required type plus optional record ids, defaulting to null.
 */
package com.belderix.library.bean.req

data class RecordDeleteReq(
    val type:Int,
    val record_ids: MutableList<Int>?=null
){
}
