/*
 * Uploads one local file to a fixed OSS bucket and reports success as a Boolean. Each call builds
 * a fresh client with plain-text key credentials. The put is synchronous, so doUpload blocks until
 * the object is stored or an exception comes back.
 */
package com.belderix.library.oss

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest

class OssUpload {

    /** true once the object is stored; false on a client error (network, timeout) or a service error. */
    fun doUpload(context: Context, objectKey: String, uploadFilePath: String): Boolean {

        // 明文AK/SK签名方式，会暴露ACCESS KEY ID 和SECRET KEY ID
        val credentialProvider = OSSPlainTextAKSKCredentialProvider(
            "ACCESS_ID",
            "ACCESS_KEY"
        )

        val conf = ClientConfiguration()
        // Both timeouts are in milliseconds, 15 s each. A failed request is retried up to twice
        // more, so one put makes at most three attempts.
        conf.connectionTimeout = 15000
        conf.socketTimeout = 15000
        conf.maxConcurrentRequest = 8
        conf.maxErrorRetry = 2

        val endpoint = "http://oss-cn-beijing.aliyuncs.com"

        val bucketName = "example-bucket"

        val oss = OSSClient(context, endpoint, credentialProvider, conf)

        // 创建上传请求
        val put = PutObjectRequest(bucketName, objectKey, uploadFilePath)
        try {
            // Returns true only if putObject finishes without throwing.
            oss.putObject(put)
            return true
        } catch (e: ClientException) {
            // 本地异常，发生客户端异常如网络异常等
            e.printStackTrace()
        } catch (e: ServiceException) {
            // 服务异常
            Log.e("RequestId", e.requestId.orEmpty())
            // Each service-error field is logged under its own tag, and an absent field is logged
            // as an empty string.
            Log.e("ErrorCode", e.errorCode.orEmpty())
            Log.e("HostId", e.hostId.orEmpty())
            Log.e("RawMessage", e.rawMessage.orEmpty())
        }
        // Reached only after a ClientException or ServiceException is caught; any other exception
        // type propagates to the caller.
        return false
    }
}
