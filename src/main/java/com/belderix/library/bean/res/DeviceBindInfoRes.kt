/*
 * Holds one bound device as returned to the app, with helpers that turn its integer flags into
 * booleans, online text and a page URL. getUrl assembles that URL from iotid, product_key,
 * is_share and isPanel, so these must be set before it is called. Equality and hashing are
 * narrowed to eight fields, including the mutable selection flags, so changing shareSelect or
 * shareSelecting changes whether two records compare equal.
 */
package com.belderix.library.bean.res

import com.belderix.library.R
import com.belderix.library.config.MXPreference
import com.belderix.library.util.SysUtil

data class DeviceBindInfoRes(
    var id: Int,
    var device_name: String,
    var iotid: String,
    var product_id: Int,
    var product_name: String,
    var product_key: String,
    var product_variety: Int,
    var icon: String,
    var user_id: Int,
    var name: String? = null,
    var device_online: Int,
    var active_time: Long = -1,
    var is_disturb: Int,
    var is_share: Int,
    var isIndex: Int = 0,
    var type: Int = 0,
    var device_type: Int = -1,
    var data_preview: DataPreview? = null,
    var is_lock: Int = -1,
) {
    var iconSupport: String? = null
    var shareSelect: Boolean = false
    var shareSelecting: Boolean? = false
    var isPanel: Int? = null
    var platform: Int? = null
    var new_data_preview: NewDataPreview? = null
    var isMute: Boolean = true
    var hotQuestionTitleKey: String? = null
    var hotQuestionContentKey: String? = null

    fun isNotDisturbDevice(): Boolean {
        return this.is_disturb == 1
    }

    fun noticeMode(): String {
        return if (this.is_disturb == 1) "MESSAGE_AND_NOTICE" else "NONE"
    }

    fun isLock(): Boolean {
        return this.is_lock == 1
    }

    fun deviceOnlineDes(): String {
        // Only the value 1 counts as online; 0 or any other value shows the offline text.
        return if (this.device_online == 1) SysUtil.getString(R.string.deviceManage_text_online) else SysUtil.getString(R.string.deviceManage_text_offline)
    }

    var testUrl: String? = null
    var path: String? = null

    var showLine: Boolean = false

    // A test URL is used as given; otherwise non-http pages are loaded as local files
    fun getUrl(mainPage: String): String {
        // isOwner is the inverse of is_share: is_share 0 gives 1, while 1 or any other value gives
        // 0.
        val isOwner = if (this.is_share == 0) 1 else 0
        if (testUrl == null) {
            var url: String = if (this.isIndex == 0) {
                // A null isPanel is sent as 1.
                mainPage +
                        "?iotId=" + this.iotid +
                        "&productKey=" + this.product_key +
                        "&isOwner=" + isOwner +
                        "&isPanel=" + (this.isPanel ?: 1)
            } else {
                mainPage +
                        "#/" + this.path +
                        "?iotId=" + this.iotid +
                        "&productKey=" + this.product_key +
                        "&isOwner=" + isOwner +
                        "&isPanel=" + (this.isPanel ?: 1)
            }
            // The prefix test also matches "https" URLs, so those stay unchanged.
            if (!url.startsWith("http")) {
                url = "file://$url"
            }
            return url
        }
        // This branch ignores isIndex and path, so no hash route is added.
        return testUrl +
                "?iotId=" + this.iotid +
                "&productKey=" + this.product_key +
                "&isOwner=" + isOwner +
                "&isPanel=" + (this.isPanel ?: 1)
    }

    fun getUUID(): String {
        return MXPreference.getUUIDByIotId(this.iotid)
    }

    fun isShareDevice(): Boolean {
        return this.is_share == 1
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is DeviceBindInfoRes) {
            with(other) {
                // Only these eight fields are compared, so two records differing in, say,
                // product_name or active_time are still equal.
                return this.shareSelect == this@DeviceBindInfoRes.shareSelect &&
                        this.shareSelecting == this@DeviceBindInfoRes.shareSelecting &&
                        this.is_share == this@DeviceBindInfoRes.is_share &&
                        this.iotid == this@DeviceBindInfoRes.iotid &&
                        this.icon == this@DeviceBindInfoRes.icon &&
                        this.iconSupport == this@DeviceBindInfoRes.iconSupport &&
                        this.name == this@DeviceBindInfoRes.name &&
                        this.device_online == this@DeviceBindInfoRes.device_online
            }
        }
        // Reached only for null or non-DeviceBindInfoRes values, where the inherited identity
        // comparison returns false.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields that equals compares, so equal records hash alike.
        return listOf(shareSelect, shareSelecting, is_share, iotid, icon, iconSupport, name, device_online).hashCode()
    }

}
