/*
 * Uploads one local file to an S3 bucket using temporary credentials the caller supplies, and
 * reports the result through a callback. uploadFile builds a JSON configuration with the region
 * and bucket. It wraps the key, secret and session token as session credentials, then builds a
 * TransferUtility over a new AmazonS3Client; nothing is kept between calls.
 */
package cn.com.gartator.service

import cn.com.gartator.util.SysContextUtil

import com.amazonaws.auth.AWSSessionCredentials
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client

import java.io.File

import org.json.JSONObject

class AwsRepository{


    fun uploadFile(
        region:String,
        bucketName:String,
        accessKeyId: String,
        accessKeySecret: String,
        securityToken:String,
        fileName: String,
        filePath:String,
        uploadListener: (objectKey:String?) -> Unit,
    ){
        //config
        val config = JSONObject()
        val transferUtilityConfig = JSONObject()
        // The nested object is attached before it is filled. Because it is held by reference, the
        // Region and Bucket put below still end up under S3TransferUtility.
        config.putOpt("S3TransferUtility",transferUtilityConfig)
        transferUtilityConfig.put("Region",region)
        transferUtilityConfig.put("Bucket",bucketName)

        //credentials
        val awsCredentials = object : AWSSessionCredentials{
            override fun getAWSAccessKeyId() = accessKeyId

            override fun getAWSSecretKey() = accessKeySecret

            override fun getSessionToken() = securityToken
        }

        val awsConfiguration = AWSConfiguration(config)
        val s3Client: AmazonS3Client = AmazonS3Client(awsCredentials)
        val transferUtility = TransferUtility.builder()
            .context(SysContextUtil.getAppContext())
            .s3Client(s3Client)
            .awsConfiguration(awsConfiguration)
            .build()
        val file = File(filePath)
        // fileName becomes the S3 object key and the bucket comes from the configuration. The
        // transfer is asynchronous, so uploadFile returns before the upload finishes.
        val uploadObserver = transferUtility.upload(fileName, file)
        uploadObserver.setTransferListener(object : TransferListener {

            override fun onStateChanged(id: Int, state: TransferState) {
                // Only COMPLETED reports the key; states such as PAUSED or CANCELED call nothing
                // here, and failures reach the callback as null through onError.
                if (TransferState.COMPLETED === state) {
                    uploadListener(fileName)
                }
            }

            //监听上传进度
            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}
            override fun onError(id: Int, ex: Exception) {
                uploadListener(null)
            }
        })
    }
}
