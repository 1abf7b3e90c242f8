/*
 * Derives circle radii and a point from its layout bounds and holds a green paint. onLayout
 * recomputes these on every layout pass from the shorter side, splitting the largest radius into
 * radiusMaxCount equal steps.
 */
package com.belderix.library.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.belderix.library.R
import com.belderix.library.util.SysUtil

class WaterView(context: Context, attrs: AttributeSet?, def: Int)
    : View(context, attrs, def) {

    // 园的最大半径
    private var maxRadius = 0f
    private var minRadius = 0f
    private var defRadius = 0f
    private var radiusMaxCount = 10
    private var count = 1
    private var point = floatArrayOf(0f, 0f)
    private var paint = Paint()

    init {
        paint.color = SysUtil.getColor(R.color.green_4DB6AF)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Example: a 200×100 view gives size 100, maxRadius 50, defRadius 5 and minRadius 50 − 5×9
        // = 5, so the smallest radius equals one step. size/2 is integer division, so an odd size
        // of 101 also gives 50.
        val size = if (width > height) height else width
        maxRadius = (size / 2).toFloat()
        defRadius = maxRadius / radiusMaxCount
        minRadius = (maxRadius - defRadius * (radiusMaxCount - 1))
        // Measured from the top-left corner, so in a non-square view this point centres the square
        // on the shorter side, not the whole view.
        point = floatArrayOf((size / 2).toFloat(), (size / 2).toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
