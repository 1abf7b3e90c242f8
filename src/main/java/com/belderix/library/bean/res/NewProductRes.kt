/*
 * Product entry whose priceImpl swaps a null, "0", "0.0" or "0.00" price for the comingSoon string
 * from SysUtil, and otherwise returns the price text.
 */
package com.belderix.library.bean.res

import com.belderix.library.R
import com.belderix.library.util.SysUtil

/**
 * For an empty price, marketPriceIsNull returns true but priceImpl returns the empty text
 * unchanged.
 */
data class NewProductRes(
    val goodsname: String,
    val image: String,
    val is_top: Int,
    val market_price: String?, //吸顶为会员价，普通金额为原价
    val price: String?,
    val url: String?
){

    //金额为0或者为null时，显示敬请期待
    fun priceImpl() = if (price == "0.00" || price == "0.0" || price=="0") SysUtil.getString(R.string.homePage_text_comingSoon) else (price ?: SysUtil.getString(R.string.homePage_text_comingSoon))

    //price 为空、0.00、0.0 或 0 时返回 true
    fun marketPriceIsNull() = price.isNullOrEmpty() || price == "0.00" || price == "0.0" || price == "0"
}
