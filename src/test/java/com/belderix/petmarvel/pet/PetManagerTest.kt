/*
 * Checks the pet manager page, opened on its router route, against pets added through
 * `PetTestBase`. The `shown` lambda in the first test reads four buttons' visibility as a list in
 * a fixed order, so each state compares as one list. The Manage/Cancel title button switches the
 * page between its plain and managing modes. In managing mode, select-all and row taps stay in
 * step. A delete only goes ahead through the "deletePet" confirm dialog.
 */
package com.belderix.petmarvel.pet

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import androidx.recyclerview.widget.RecyclerView
import com.belderix.petmarvel.R
import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.pet.manager.PetManagerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J64 manage my pets. */
@RunWith(RobolectricTestRunner::class)
class PetManagerTest : PetTestBase() {
    /**
     * Navigating the route starts the activity, and `follow` returns the started
     * PetManagerActivity.
     */
    private fun open(): PetManagerActivity {
        ARouter.getInstance().build("/page/pet/manager").navigation()
        return follow(PetManagerActivity::class.java)
    }

    @Test
    fun listSelectAllAndDelete() {
        addPet("Mimi")
        addPet("Bobo")
        val page = open()
        val list = page.findViewById<RecyclerView>(R.id.rv_pet_manager)
        waitFor { list.adapter?.itemCount == 2 }
        // Row 0's holder is awaited separately, because the adapter count can be reached before
        // that row is bound.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.iv_arrow).run { isShown && width > 0 && drawable != null }) // each row carries its arrow
        val right = page.findViewById<TextView>(R.id.tv_title_right)
        // The order is Delete, select-all, `btn_add_pet`, `btn_add_pet1`, and every expected list
        // follows it.
        val shown = { listOf(R.id.btn_delete, R.id.cb_select_all, R.id.btn_add_pet, R.id.btn_add_pet1).map { page.findViewById<View>(it).isShown } }
        // `listOf(false, false, false, true)` means only `btn_add_pet1` shows.
        assertEquals("Manage" to listOf(false, false, false, true), right.text.toString() to shown()) // before Manage: only the list's add button
        page.tap(R.id.tv_title_right)
        // A non-zero width for `iv_check` proves the row ticks were laid out.
        waitFor { right.text.toString() == "Cancel" && shown() == listOf(true, true, false, false) && list.getChildAt(0).findViewById<View>(R.id.iv_check).width > 0 } // managing: Delete and select-all, no add button; ticks
        list.findViewHolderForAdapterPosition(0)!!.itemView.assertApart(R.id.iv_pet_icon, R.id.iv_arrow) // tick, picture, name / age, arrow on one row
        val all = page.findViewById<CheckBox>(R.id.cb_select_all)
        page.tap(R.id.cb_select_all)
        // Select-all ticked both pets; unticking row 0 must clear the box, and ticking it again
        // must set it.
        list.tapRow(0) // one pet unticked: the box follows
        waitFor { !all.isChecked }
        list.tapRow(0)
        waitFor { all.isChecked }
        page.tap(R.id.btn_delete)
        page.dialog("deletePet").findViewById<View>(R.id.tv_dialog_common_ensure).touch()
        // `isNullOrEmpty` accepts either a null list or an empty one as "all deleted".
        waitFor { runBlocking { pets.petList()?.list.isNullOrEmpty() } }
        // The third position alone being true means `btn_add_pet` is the only button left.
        waitFor { list.adapter?.itemCount == 0 && shown() == listOf(false, false, true, false) } // no pets: the lone add button
    }

    @Test
    fun deleteWithNothingSelectedAsksNothing() {
        addPet("Mimi")
        val page = open()
        waitFor { page.findViewById<RecyclerView>(R.id.rv_pet_manager).adapter?.itemCount == 1 }
        page.tap(R.id.tv_title_right)
        waitFor { page.findViewById<View>(R.id.btn_delete).run { isShown && !isEnabled } } // Delete can't be touched with no pet selected
        // No fragment tagged "deletePet" exists, so no confirm dialog was opened.
        assertEquals(null, page.supportFragmentManager.findFragmentByTag("deletePet"))
        // The pet is still stored.
        assertEquals(1, runBlocking { pets.petList()!!.list.size })
    }
}
