/*
 * Bundles storage credentials with a local file path and builds the upload object key from a
 * directory, optional subfolder, millisecond timestamp and file extension.
 */
package com.belderix.library.bean.req

data class OssUploadReq(
    val endpoint: String,
    val bucketName: String,
    val dir: String,
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
    val uploadFilePath: String
) {
    fun getObjectKey(functionType: Int):String{
        val arrys=uploadFilePath.split(".")
        // With no dot in the path, the whole path becomes the suffix.
        val suffix=arrys[arrys.size-1]
        val timeStamp=System.currentTimeMillis()
        return when(functionType){
            1->{
                "$dir" + "petFaces/$timeStamp.$suffix"
            }
            2->{
                "$dir" + "petAvatars/$timeStamp.$suffix"
            }
            else->{
                "$dir$timeStamp.$suffix"
            }
        }
    }
}
