/*
 * Holds one cloud picture's identifiers, capture times, full image URL and thumbnail URL.
 */
package com.belderix.library.bean.iot.res

data class LVCloudPictureBean(
    val iotId: String,
    val pictureId: String,
    val pictureTime: String,
    val pictureTimeUTC: String,
    val pictureUrl: String,
    val thumbUrl: String,

    )
