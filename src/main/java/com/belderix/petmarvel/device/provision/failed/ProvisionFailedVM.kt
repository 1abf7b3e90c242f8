/*
 * Holds per-product reset descriptions for the failure screen and offers a text-coloring helper.
 * getPkDeviceDes appends the ProductKeyConfig descriptions to deviceSupportDes and then sets
 * deviceSupportDesFinish to true, so observers read an already filled list.
 */
package com.belderix.petmarvel.device.provision.failed

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.bean.local.DeviceConnectResetBean
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

class ProvisionFailedVM : ViewModel() {
    /**
     * getPkDeviceDes only appends, so a second call leaves earlier entries at the front.
     */
    val deviceSupportDes = mutableListOf<DeviceConnectResetBean>()
    val deviceSupportDesFinish = MutableLiveData<Boolean>()

    fun getPkDeviceDes(pk: String, content: Context) {
        deviceSupportDes.addAll(
            ProductKeyConfig.getPkDeviceResetConnect(
                pk,
                content,
                true
            )
        )
        // Setting value directly must happen on the main thread.
        deviceSupportDesFinish.value = true
    }

    fun getSpannable(source: String, target: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        spannable.append(source)
        // target must occur in source; only its last occurrence is colored, e.g. source "a-b-a"
        // with target "a" colors index 4 to 5.
        val startIndex = spannable.lastIndexOf(target)
        // INCLUSIVE_INCLUSIVE also colors text later inserted at either edge of the span.
        spannable.setSpan(
            ForegroundColorSpan(SysUtil.getColor(R.color.color_47A0FF)),
            startIndex,
            startIndex + target.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannable
    }
}
