package com.belderix.library.bean.event

/**
 * Two mutable nullable image paths plus a required read-only Long named temp.
 */
class UpdateImageEvent(var imageAvatarPath: String?, var imageFacepath: String?, val temp: Long)
