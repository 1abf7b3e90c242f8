/*
 * Feeds a banner with local drawable resource ids and sets each id straight onto the holder's
 * ImageView, with no image loader involved.
 */
package com.belderix.petmarvel.setting.background.adapter

import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 首页背景图片（本地图片资源）
 */
class ImageBackgroundAdapter(list: List<Int>) : BannerImageAdapter<Int>(list) {
    override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
        holder.imageView.setImageResource(data)
    }
}
