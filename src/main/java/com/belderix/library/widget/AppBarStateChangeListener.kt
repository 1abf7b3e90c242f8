/*
 * Subclasses implement onStateChanged. currentState starts as IDLE, so a first offset of 0 is
 * reported as EXPANDED.
 */
package com.belderix.library.widget

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * 把 AppBarLayout 的偏移换算成展开/折叠/中间三种状态，状态变化时才回调
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // Offsets are negative while collapsing. At -totalScrollRange the bar is fully
            // collapsed, and any offset in between counts as IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)
}
