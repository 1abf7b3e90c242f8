/*
 * Click handler for a row's mute button. When bean.platform is 1 it toggles sound on the holder's
 * mEZPlayer, stores the new state in beanItem and swaps the icon. Otherwise the adapter handles
 * the click.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.view.View
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.petmarvel.R

internal class VideoMuteClickListener(
    private val bean: DeviceBindInfoRes,
    private val vh: DeviceBindNew2Adapter.VH2,
    private val adapter: DeviceBindNew2Adapter
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (bean.platform == 1) {
            // A null beanItem or null isMute counts as muted, so the first tap opens sound.
            if (vh.beanItem?.isMute != false) {
                vh.mEZPlayer?.openSound()
                vh.beanItem?.isMute = false
                vh.binding.ivMute.setImageResource(R.drawable.icon_home_video_volume)
            } else {
                vh.mEZPlayer?.closeSound()
                vh.beanItem?.isMute = true
                vh.binding.ivMute.setImageResource(R.drawable.icon_home_video_mute)
            }
        } else {
            adapter.onItemVideoClickMute(vh.binding, bean)
        }
    }
}
