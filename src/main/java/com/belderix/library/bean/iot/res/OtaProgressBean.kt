package com.belderix.library.bean.iot.res

import android.graphics.drawable.Drawable
import com.belderix.library.R
import com.belderix.library.util.SysUtil

/**
 * One of the five upgrade steps, at index 0 to 4, while the upgrade is at step (1 to 5). Earlier
 * steps show done, the running one spins, later ones show nothing; a successful upgrade shows all
 * done, a failed one stops the spin.
 */
data class OtaProgressBean(
    var step: Int,
    val stepDes: String,
    val index: Int,
    val failed: Boolean,
    val updateSuccess: Boolean?,
) {
    val startRotate: Boolean
        get() = updateSuccess != true && !failed && index == step - 1

    val loadDrawable: Drawable?
        get() = when {
            updateSuccess == true || index < step - 1 -> SysUtil.getDrawable(R.mipmap.icon_success)
            startRotate -> SysUtil.getDrawable(R.drawable.bg_device_loading)
            else -> null
        }
}
