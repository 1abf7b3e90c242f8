package com.belderix.petmarvel

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** The figures [ids] each start on the screen after the label before them in their row ends: they read apart. */
internal fun View.assertApart(vararg ids: Int) {
    ShadowLooper.idleMainLooper()
    val x = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[0] }
    assertEquals(listOf<String>(), ids.filterNot { id -> findViewById<View>(id).let { f -> (f.parent as ViewGroup).run { getChildAt(indexOfChild(f) - 1) }.let { x(it) + it.width < x(f) } } }.map(resources::getResourceEntryName))
}

/** The close icon sits at the dialog's top corner: its top level with or above the heading's, right of the heading. */
internal fun View.closesAtCorner() = listOf(R.id.iv_close, R.id.tv_dialog_title).map { id -> findViewById<View>(id).let { v -> IntArray(2).also { v.getLocationOnScreen(it) } + v.width } }
    .let { (c, t) -> assertTrue(c[1] <= t[1] && c[0] >= t[0] + t[2]) }

/** This title's words stand in the middle of the screen's width, as a title bar's title does. */
internal fun TextView.assertCentred() = assertTrue("$text", text.isNotBlank() && Math.abs(IntArray(2).also { getLocationOnScreen(it) }[0] + totalPaddingLeft + (layout.getLineLeft(0) + layout.getLineRight(0)) / 2 - rootView.width / 2f) <= 2)

/** Where the view lies on the screen. */
internal fun View.box() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
