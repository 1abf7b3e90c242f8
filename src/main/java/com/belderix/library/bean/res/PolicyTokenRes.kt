/*
 * Holds upload credentials that arrive in one of two field layouts and builds an OssUploadReq for
 * a given file from them. The type field picks the layout: 0 reads the camel-case fields, and any
 * other value reads the accessid, access_secret, session_token and region fields.
 */
package com.belderix.library.bean.res

import com.belderix.library.bean.req.OssUploadReq

data class PolicyTokenRes(
    val type: Int,
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val securityToken: String?,
    val bucktName: String?,
    val endPoint: String?,
    val dir: String,
    val expire: Int?,//失效时间
    val host: String?,
    val policy: String?,
    val signature: String?,
    val bucketName: String?,//oss的桶名
    val accessid: String?,
    val access_secret: String?,
    val session_token: String?,
    val region: String?,//oss的端点
) {
    fun getUploadReq(filePath: String): OssUploadReq {
        // Null credentials, endpoint or bucket become empty strings instead of failing; dir is
        // non-null, so it passes straight through.
        return if (type == 0) {
            OssUploadReq(
                endpoint = endPoint ?: "",
                bucketName = bucktName ?: "",
                dir = dir,
                accessKeyId = accessKeyId ?: "",
                accessKeySecret = accessKeySecret ?: "",
                securityToken = securityToken ?: "",
                uploadFilePath = filePath
            )
        } else {
            // Any non-zero type takes this branch, so type 2 also uses region as the endpoint and
            // bucketName as the bucket.
            OssUploadReq(
                endpoint = region ?: "",
                bucketName = bucketName ?: "",
                dir = dir,
                accessKeyId = accessid ?: "",
                accessKeySecret = access_secret ?: "",
                securityToken = session_token ?: "",
                uploadFilePath = filePath
            )
        }
    }
}
