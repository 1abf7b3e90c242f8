/*
 * Wraps a list of cloud pictures in a single object.
 */
package com.belderix.library.bean.iot.res

data class LVCloudPictureDataBean(
    val pictureList: List<LVCloudPictureBean>
    )
