/*
 * Draws a divider between adjacent items of a vertical or horizontal RecyclerView. The divider
 * comes from the theme's listDivider unless setDrawable replaces it. getItemOffsets reserves the
 * divider's intrinsic height below each item, or its intrinsic width to the right, skipping the
 * last adapter item. onDraw then paints the drawable into exactly that gap.
 */
package com.belderix.library.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表的分割线，只画在相邻两项之间，最后一项后面不画
 */
class LinearDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {
    /**
     * If the theme does not define listDivider, this is null, and no offsets or dividers are
     * produced.
     */
    private var divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        getDrawable(0).also { recycle() }
    }

    /**
     * Only stores the drawable; nothing here requests a new layout or redraw.
     */
    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    /**
     * Compares the view's adapter position with the adapter's last index.
     */
    private fun isLast(view: View, parent: RecyclerView) =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        if (isLast(view, parent)) return
        // Any orientation value other than VERTICAL is treated as horizontal.
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = d.intrinsicHeight else outRect.right = d.intrinsicWidth
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            if (orientation == RecyclerView.VERTICAL) {
                // Adding translationY keeps the divider attached to its item while the item is
                // translated.
                val top = child.bottom + child.translationY.toInt()
                d.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + d.intrinsicHeight)
            } else {
                val left = child.right + child.translationX.toInt()
                d.setBounds(left, parent.paddingTop, left + d.intrinsicWidth, parent.height - parent.paddingBottom)
            }
            d.draw(c)
        }
    }
}
