/*
 * Loads drawable resources through the application instance and applies a solid colour tint to
 * them. tintThemeColor and tintColor resolve resources into a drawable and a colour, then pass
 * both to tintDrawable, which sets the tint.
 */
package com.belderix.library.util

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.aliyun.iot.aep.sdk.framework.AApplication
import com.belderix.library.R

class BitmapUtil {

    companion object {
        fun tintThemeColor(imgResId: Int): Drawable? {
            // Uses the colour resource green_4DB6AF as the theme tint.
            return tintColor(imgResId, R.color.green_4DB6AF)
        }

        /**
         * Here i is a colour resource id, resolved to a colour value before tinting. mutate gives
         * this drawable its own state, so the tint does not spread to other drawables loaded from
         * the same resource.
         */
        fun tintColor(imgResId: Int, i: Int): Drawable? {
            val selectColor = ContextCompat.getColor(AApplication.getInstance(), i)
            val drawable = ContextCompat.getDrawable(AApplication.getInstance(), imgResId)
                ?.let { DrawableCompat.wrap(it).mutate() }
            return tintDrawable(drawable, selectColor)
        }

        /**
         * Here i is an already-resolved colour value, not a resource id. A null drawable, such as
         * an unknown resource in tintColor, returns null with no tint applied.
         */
        fun tintDrawable(drawable: Drawable?, i: Int): Drawable? {
            if (drawable == null) {
                return null
            }
            // The tint is applied to the drawable passed in, and that same object is returned.
            DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(drawable, i)
            return drawable
        }
    }
}
