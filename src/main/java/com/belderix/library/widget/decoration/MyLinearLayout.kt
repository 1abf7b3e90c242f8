/*
 * A LinearLayoutManager whose JvmOverloads constructor defaults to a vertical, non-reversed
 * layout, so Java callers may pass only a Context.
 */
package com.belderix.library.widget.decoration

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MyLinearLayout @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout)
