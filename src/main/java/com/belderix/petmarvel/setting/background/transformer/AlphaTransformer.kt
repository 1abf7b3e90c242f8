/*
 * Fades pages beside the current one: alpha is 1 at position 0, 0.75 at ±0.5, and 0.5 from ±1
 * outward.
 */
package com.belderix.petmarvel.setting.background.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/**
 * 两侧页面半透明，当前页不透明
 */
class AlphaTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f - 0.5f * min(abs(position), 1f)
    }
}
