/*
 * A RecyclerView subclass whose three constructors pass straight to the parent and whose vertical
 * scroll check keeps the parent's behaviour.
 */
package com.belderix.library.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class FixedRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Returns exactly what RecyclerView reports for this direction; nothing is added here.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return super.canScrollVertically(direction)
    }
}
