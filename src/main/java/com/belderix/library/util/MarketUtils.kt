package com.belderix.library.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 跳转应用市场
 */
class MarketUtils private constructor() {

    /** 打开本应用在应用市场的详情页，没有应用市场时不做处理 */
    fun startMarket(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        private val market by lazy { MarketUtils() }
        fun getTools() = market
    }
}
