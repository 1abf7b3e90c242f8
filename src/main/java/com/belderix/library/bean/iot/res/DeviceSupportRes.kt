/*
 * Holds one supported device product from a server response, plus client-side state such as
 * selection, a linked virtual device and a banner. Display name and model are parsed from the
 * dash-separated name. Equality rests on product key, category and selection rather than on every
 * constructor field.
 */
package com.belderix.library.bean.iot.res

import android.graphics.drawable.Drawable

import com.belderix.library.R
import com.belderix.library.bean.local.HomeVirtualDeviceBean
import com.belderix.library.bean.res.AppRecdNewRes
import com.belderix.library.util.SysUtil

data class DeviceSupportRes(val categoryId: Int,
                            val categoryKey: String,
                            val categoryName: String,
                            val dataFormat: Int,
                            val accessMethod: Int,
                            val gmtCreate: Long,
                            val gmtModified: Long,
                            val image: String,
                            val productModel: String?,
                            val name: String,
                            val netType: Int,
                            val nodeType: Int,
                            val productKey: String,
                            val region: String,
                            val status: Int,
                            val tenantId: String,
) {
    var productId: String? = null
    /**
     * Selection also takes part in equals, so toggling it changes whether two entries compare
     * equal.
     */
    var selected: Boolean = false
    var virtualDevice: HomeVirtualDeviceBean? = null
    var virtualDeviceTabBanner: AppRecdNewRes? = null
    /**
     * Marks the drawable's backing field as transient so serialization leaves it out; each new
     * instance starts with the litter box mipmap.
     */
    @Transient
    var imagePath: Drawable? = SysUtil.getDrawable(R.mipmap.device_litter_box)

    // A name is either a single part or three dash-separated parts, the middle one being the display name
    fun nameImpl(): String {
        val list = name.split("-")
        return if (list.size == 1) {
            list[0]
        } else if (list.size == 3) {
            list[1]
        } else {
            // Two parts, or four or more, such as "A-B", return the whole name unchanged.
            name
        }
    }

    // The third dash-separated part of the name is the model
    fun productModelImpl(): String {
        val list = name.split("-")
        // For "X-Y-Z" this gives "Z"; any other part count, including a plain name, gives an empty
        // string.
        return if (list.size == 3) {
            list[2]
        } else {
            ""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is DeviceSupportRes) {
            // Other constructor fields, such as image or status, are ignored here.
            return other.productKey == productKey && selected == other.selected
                    && categoryName == other.categoryName && categoryKey == other.categoryKey
        }
        // Any other type falls back to the identity comparison inherited from Any.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Selection is left out of the hash, which still agrees with equals because equal entries
        // always share these three fields.
        var result = productKey.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + categoryKey.hashCode()
        return result
    }
}
