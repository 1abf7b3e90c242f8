/*
 * Describes one media file by path, size and name, with optional date, thumbnail and duration,
 * plus mutable edit and selection flags.
 */
package com.belderix.library.bean.local

data class MediaBean(
    val type:Int,
    val path:String,
    val size: Long,
    val displayName:String,
    val fileDate:Long?,
    val thumbPath:String?,
    val duration:Int?,
    var isEdittext:Boolean = false,
    var isChose:Boolean = false,
)
