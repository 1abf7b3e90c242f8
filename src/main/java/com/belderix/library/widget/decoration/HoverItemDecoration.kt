/*
 * Groups RecyclerView items by the title string returned for each adapter position and draws a
 * header band above the first item of each group. getItemOffsets reserves headerHeight above those
 * items, and onDraw paints the headers into that space beneath the items. When sticky, onDrawOver
 * paints the group header of the first visible child over the top edge of the list. titleOf is
 * called for neighbouring positions on each layout and draw pass, so headers rely on it giving the
 * same title for a position.
 */
package com.belderix.library.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 按分组标题分段的列表：每组第一项上方画标题；isSticky 时当前组的标题悬停在顶部，
 * 被下一组标题顶上去
 */
class HoverItemDecoration(
    context: Context,
    private val isSticky: Boolean,
    private val titleOf: (Int) -> String
) : RecyclerView.ItemDecoration() {
    private val dp = context.resources.displayMetrics.density
    private val headerHeight = (32 * dp).toInt()
    private val bgPaint = Paint().apply { color = 0xFFF7F7F7.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF939393.toInt()
        textSize = 13 * dp
    }

    /**
     * A position starts a group when it is the first item or its title differs from the previous
     * one. Equal titles that are not adjacent form separate groups.
     */
    private fun isGroupFirst(position: Int) = position == 0 || titleOf(position) != titleOf(position - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view whose adapter position is NO_POSITION gets no header space.
        if (position != RecyclerView.NO_POSITION && isGroupFirst(position)) outRect.top = headerHeight
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView, bottom: Int, title: String) {
        // The header fills headerHeight directly above the given bottom edge, spanning the list's
        // inner width between its horizontal paddings.
        val top = bottom - headerHeight
        c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(), bottom.toFloat(), bgPaint)
        // Offsetting by half of ascent plus descent centers the text vertically in the band.
        val baseline = top + headerHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2
        c.drawText(title, parent.paddingLeft + 16 * dp, baseline, textPaint)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && isGroupFirst(position)) {
                // child.top is the item's top, so the header fills the offset reserved above it.
                drawHeader(c, parent, child.top, titleOf(position))
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!isSticky || parent.childCount == 0) return
        val first = parent.getChildAt(0)
        val position = parent.getChildAdapterPosition(first)
        if (position == RecyclerView.NO_POSITION) return
        // By default the sticky header sits just below the list's top padding.
        var bottom = parent.paddingTop + headerHeight
        val itemCount = parent.adapter?.itemCount ?: 0
        // When the next item starts a new group, the pinned header's bottom is capped at the first
        // child's bottom, so the incoming header pushes it up. With headerHeight 32, paddingTop 0
        // and the first bottom at 20, it is drawn from -12 to 20.
        if (position + 1 < itemCount && isGroupFirst(position + 1)) {
            bottom = minOf(bottom, first.bottom)
        }
        drawHeader(c, parent, bottom, titleOf(position))
    }
}
