/*
 * Builds a tab view whose label comes from a fixed list: position 0 is the device title and
 * position 1 is the pet title.
 */
package com.belderix.petmarvel.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

class DataGenerator {
    companion object {
        /**
         * The strings are resolved once, when the companion object is first used. Later locale
         * changes do not update them.
         */
        private val textList = arrayListOf(
            SysUtil.getString(R.string.homepage_title_device),
            SysUtil.getString(R.string.homepage_title_pet)
        )

        fun getTabView(context: Context, position:Int): View {
            val view = LayoutInflater.from(context).inflate(R.layout.tab_layout_item, null)
            val tv:TextView = view.findViewById(R.id.tab_text)
            // Any position other than 0 or 1 throws IndexOutOfBoundsException.
            tv.text = textList[position]
            return view
        }
    }
}
