/*
 * Mute button of a camera card playing through PlayVideoUtils: toggles the shared player's sound
 * and swaps the icon the same way the adapter draws it on bind.
 */
package com.belderix.petmarvel.home.smart

import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.util.lv.PlayVideoUtils
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemHomeDeviceBigCardBinding

internal class InitRv9 : (ItemHomeDeviceBigCardBinding, DeviceBindInfoRes) -> Unit {
    override fun invoke(binding: ItemHomeDeviceBigCardBinding, bean: DeviceBindInfoRes) {
        val player = PlayVideoUtils.getInstance()
        player.setMute(!player.isMute)
        binding.ivMute.setImageResource(if (player.isMute) R.drawable.icon_home_video_volume else R.drawable.icon_home_video_mute)
    }
}
