/*
 * Uploads local files in two ways. Logs and images go as multipart posts through the Retrofit
 * OssService. Files passed to uploadFile are pushed straight to object storage: a policy token is
 * fetched first, then the upload goes either to AwsRepository or to a per-call Alibaba OSS client
 * built from the token's STS credentials. The resulting object key, or null, is handed to the
 * caller's callback through runUI.
 */
package com.belderix.library.api.repository

import cn.com.gartator.service.AwsRepository

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.belderix.library.api.api.OssService
import com.belderix.library.bean.req.OssUploadReq
import com.belderix.library.bean.res.PolicyTokenRes
import com.belderix.library.bean.res.UploadImageRes
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.runUI
import com.belderix.library.net.RetrofitManager
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class OssRepository {

    /**
     * One service instance is shared by all three public upload methods.
     */
    private val ossService = RetrofitManager.getService(OssService::class.java)

    private val awsRepository = AwsRepository()

    /**
     * Returns null without any network call when the file is missing, and also when the service
     * response or its conversion is null.
     */
    suspend fun uploadLog(logFilePath: String): UploadImageRes? {
        val file = File(logFilePath)
        if (!file.exists()) {
            return null
        }
        val fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)
        // Sends the logged-in user's phone as a plain-text part, or an empty body when loginRes or
        // its phone is null.
        val resBody = RequestBody.create(
            MediaType.parse("text/plain"),
            ServiceConfig.loginRes?.phone ?: ""
        )
        // The form field is "log" and the filename is always "log.log", whatever the source file
        // is called.
        val part = MultipartBody.Part.createFormData("log", "log.log", fileBody)
        val res = ossService.uploadLog(part, resBody)
        return res?.convert()
    }

    suspend fun uploadImage(imagePath: String): UploadImageRes? {
        val file = File(imagePath)
        if (!file.exists()) {
            return null
        }
        val fileBody = RequestBody.create(MediaType.parse("image/*"), file)
        // Unlike the log upload, the image keeps its own file name in the form data.
        val part = MultipartBody.Part.createFormData("image", file.name, fileBody)
        val res = ossService.uploadImage(part)
        return res?.convert()
    }

    /**
     * 上传 音视频及图片
     */
    suspend fun uploadFile(functionType: Int, filePath: String, callback: (String?) -> Unit) {
        // The check is case-sensitive and matches anywhere in the path, so "a.mp4.jpg" is treated
        // as video while "A.MP4" is treated as image.
        val type = if (filePath.contains(".mp4")) TYPE_VIDEO else TYPE_IMAGE
        val res = ossService.getPolicyToken(type)
        // If the token response or its conversion is null, the callback is never invoked.
        res?.convert()?.let { result ->
            val uploadReq = result.getUploadReq(filePath)
            // type 1: AWS, otherwise OSS
            if (result.type == 1) {
                awsRepository.uploadFile(
                    uploadReq.endpoint,
                    uploadReq.bucketName,
                    uploadReq.accessKeyId,
                    uploadReq.accessKeySecret,
                    uploadReq.securityToken,
                    uploadReq.getObjectKey(functionType),
                    uploadReq.uploadFilePath
                ) { path ->
                    if (!path.isNullOrEmpty()) {
                        runUI { callback.invoke(path) }
                    } else {
                        runUI { callback.invoke(null) }
                    }
                }
            } else {
                upload(functionType, uploadReq) {
                    runUI { callback.invoke(it) }
                }
            }
        }
    }

    /**
     * A new client is built for every upload. The timeouts are in milliseconds: 1000 * 15 = 15000.
     */
    private fun ossClient(req: OssUploadReq): OSSClient {
        val conf = ClientConfiguration().apply {
            //连接超时时间，默认15秒。
            connectionTimeout = 1000 * 15
            //Socket超时，默认15秒。
            socketTimeout = 1000 * 15
            //最大并发请求书，默认5个。
            maxConcurrentRequest = 5
            //失败后最大重试次数，默认2次。
            maxErrorRetry = 2
        }

        val credentialProvider = OSSStsTokenCredentialProvider(
            req.accessKeyId,
            req.accessKeySecret,
            req.securityToken
        )

        return OSSClient(SysUtil.getAppContext(), req.endpoint, credentialProvider, conf)
    }

    private fun upload(functionType: Int, req: OssUploadReq, uploadListener: ((objKey: String?) -> Unit)) {
        val objKey = req.getObjectKey(functionType)
        // The content type is always octet-stream, even for images and video.
        val put = PutObjectRequest(req.bucketName, objKey, req.uploadFilePath).apply {
            //设置META
            metadata = ObjectMetadata().apply {
                contentType = "application/octet-stream"
            }
        }
        try {
            val client = ossClient(req)
            // Runs as a direct call. On success the listener receives the generated object key
            // rather than a URL.
            val result = client.putObject(put)
            LogPet.d("OSS PutObject UploadSuccess")
            LogPet.d("OSS ETag:${result.eTag}")
            LogPet.d("OSS RequestId:${result.requestId}")
            uploadListener.invoke(objKey)
        } catch (e: ClientException) {
            e.printStackTrace()
            uploadListener.invoke(null)
        } catch (e: ServiceException) {
            LogPet.e("OSS RequestId", e.requestId.orEmpty())
            LogPet.e("OSS ErrorCode", e.errorCode.orEmpty())
            LogPet.e("OSS HostId", e.hostId.orEmpty())
            LogPet.e("OSS RawMessage", e.rawMessage.orEmpty())
            uploadListener.invoke(null)
        }
    }

    companion object {
        /**
         * These values are only sent as the type argument of getPolicyToken.
         */
        const val TYPE_VIDEO = 6
        const val TYPE_IMAGE = 7
    }
}
