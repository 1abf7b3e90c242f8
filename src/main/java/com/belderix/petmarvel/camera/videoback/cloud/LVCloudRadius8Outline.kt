/*
 * Gives a view an outline over its full bounds with corners rounded by 8 dp converted to pixels
 * for the given context; a null view yields a 0 by 0 outline.
 */
package com.belderix.petmarvel.camera.videoback.cloud

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

import com.belderix.library.util.SizeUtils

class LVCloudRadius8Outline(private val context: Context) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(
            0,
            0,
            view?.width ?: 0,
            view?.height ?: 0,
            SizeUtils.dp2px(context, 8f).toFloat()
        )
    }
}
