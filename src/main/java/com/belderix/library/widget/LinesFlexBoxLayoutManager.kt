/*
 * Trims the list returned by FlexboxLayoutManager's getFlexLinesInternal in place, so layout sees
 * at most maxLines lines.
 */
package com.belderix.library.widget

import android.content.Context
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 只排出前 maxLines 行的 FlexboxLayoutManager，多出的行不显示
 */
class LinesFlexBoxLayoutManager(context: Context) : FlexboxLayoutManager(context) {
    private var maxLines = Int.MAX_VALUE

    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
    }

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val lines = super.getFlexLinesInternal()
        // Clearing the subList removes lines from the backing list itself. For example, 5 lines
        // with maxLines 2 keep only the first 2.
        if (lines.size > maxLines) lines.subList(maxLines, lines.size).clear()
        return lines
    }
}
