package com.belderix.library.widget.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belderix.library.util.SysUtil

class GridItemDecoration(
    private val spanCount: Int,
    top:Int,
    bottom:Int,
     spaceWidth:Int,
    private val offSetCount: Int? = null
) : RecyclerView.ItemDecoration() {
    private val dividerWidthTop : Int = SysUtil.getDimen(top).toInt()
    private val dividerWidthBot : Int = SysUtil.getDimen(bottom).toInt()
    private val dividerWidth = SysUtil.getDimen(spaceWidth).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var pos = parent.getChildAdapterPosition(view)
        offSetCount?.let {
            // With an offset set, position 0 and any position before the offset get no spacing,
            // and columns are counted from after the offset.
            if (pos == 0 || pos < it) return
            pos -= it
        }
        val column = pos % spanCount + 1

//          当前左边间隔 = dividerWidth *（当前列号 -1）/ spanCount
//          当前右边间隔 = dividerWidth *（spanCount - 当前列号）/ spanCount
        outRect.top = dividerWidthTop
        outRect.bottom = dividerWidthBot
        // Each item gives up dividerWidth*(spanCount-1)/spanCount, so all widths stay equal. With
        // spanCount 3 and dividerWidth 30, left/right are 0/20, 10/10 and 20/0, leaving a 30 gap
        // between neighbours.
        outRect.left = dividerWidth * (column - 1) / spanCount
        outRect.right = ((spanCount - column) * dividerWidth) / spanCount

    }

}
