/*
 * A vertical nested scrolling parent that scrolls itself by up to headerRange, pushing the header
 * out before the inner scrolling child moves. onMeasure stretches the last child to fill the space
 * the header leaves. Without setHeader nothing scrolls, because headerRange is 0. scrollListener
 * fires on each change to this view's own scroll and whenever the child consumes vertical scroll.
 */
package com.belderix.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat

/**
 * 竖排容器：内层列表上滑时先把头部滚出，列表回到顶后下拉再把头部拉回；
 * 最后一个子 View 的高度补到头部滚出后正好铺满本容器
 */
class NestedScrollingParent2LayoutImpl2(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    NestedScrollingParent2 {
    private val helper = NestedScrollingParentHelper(this)
    private var header: View? = null
    private var scrollListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setHeader(header: View) {
        this.header = header
    }

    fun setScrollViewListener(listener: () -> Unit) {
        scrollListener = listener
    }

    /** 头部底边在本容器中的位置，即可滚动的距离 */
    private fun headerRange(): Int {
        // Adds up the tops along the parent chain, so the header may be nested. A 200px header at
        // top 0 inside a child placed at top 40 gives 240. A chain that never reaches this view
        // gives 0.
        var v = header ?: return 0
        var bottom = v.height
        while (v.parent !== this) {
            bottom += v.top
            v = v.parent as? View ?: return 0
        }
        return bottom + v.top
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount < 2) return
        val last = getChildAt(childCount - 1)
        var others = 0
        for (i in 0 until childCount - 1) {
            val child = getChildAt(i)
            // The header and its ancestors are left out because they scroll away. A 600px
            // container with a 100px toolbar therefore gives the last child 500px.
            if (child.visibility != GONE && !isHeaderOrAncestor(child)) others += child.measuredHeight
        }
        last.measure(
            getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, last.layoutParams.width),
            MeasureSpec.makeMeasureSpec(maxOf(measuredHeight - others, 0), MeasureSpec.EXACTLY)
        )
    }

    private fun isHeaderOrAncestor(child: View): Boolean {
        var v: View? = header
        while (v != null && v !== this) {
            if (v === child) return true
            v = v.parent as? View
        }
        return false
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int) =
        axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) =
        helper.onNestedScrollAccepted(child, target, axes, type)

    override fun onStopNestedScroll(target: View, type: Int) = helper.onStopNestedScroll(target, type)

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val range = headerRange()
        val hide = dy > 0 && scrollY < range
        // Pulling down brings the header back only once the target can no longer scroll up,
        // meaning its content is at the top.
        val show = dy < 0 && scrollY > 0 && !target.canScrollVertically(-1)
        if (hide || show) {
            // Clamped to the range 0 to range. With scrollY 180, range 200 and dy 50, only 20 is
            // consumed here, leaving 30 for the target.
            val y = (scrollY + dy).coerceIn(0, range)
            consumed[1] = y - scrollY
            scrollTo(0, y)
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        if (dyConsumed != 0) scrollListener?.invoke()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.invoke()
    }
}
