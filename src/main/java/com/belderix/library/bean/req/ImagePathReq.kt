/*
 * Holds two independent image paths, each defaulting to null.
 */
package com.belderix.library.bean.req

data class ImagePathReq(
    var imageAvatarPath: String? = null, // 表示用户头像图片
    var imageFacePath: String? = null  // 表示人脸图片
)
