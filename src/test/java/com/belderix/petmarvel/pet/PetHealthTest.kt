package com.belderix.petmarvel.pet

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.req.AddHealthReq
import com.belderix.library.bean.res.PetRes
import com.belderix.petmarvel.R
import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.host.pullUp
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.pet.health.PetHealthActivity
import com.belderix.petmarvel.pet.health.add.AddHealthActivity
import com.belderix.petmarvel.pet.health.type.CustomerTypeActivity
import com.belderix.petmarvel.pet.health.update.PetHealthUpdateActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Health plans (J65, J66), on the plan manager's route as a device panel or a push opens it. */
@RunWith(RobolectricTestRunner::class)
class PetHealthTest : PetTestBase() {
    private fun manager(pet: PetRes): PetHealthActivity {
        ARouter.getInstance().build("/page/pet/health/manager").withInt("tabIndex", 0).withObject("bean", pet).navigation()
        return follow(PetHealthActivity::class.java)
    }

    /** J66: add a vaccine plan (kind and date picked), then switch it off on the update page. */
    @Test
    fun j66_addThenUpdatePlan() {
        val pet = addPet("Mimi")
        manager(pet).also { page -> waitFor { page.findViewById<View>(R.id.btn_add) != null } }.tap(R.id.btn_add)
        val add = follow(AddHealthActivity::class.java)
        assertTrue(add.findViewById<View>(R.id.tv_type).findViewById<View>(R.id.iv_arrow_right).run { width > 0 && height > 0 }) // the row's arrow shows
        add.findViewById<View>(R.id.tv_type).run { assertApart(R.id.tv_title_value_value, R.id.iv_arrow_right); assertEquals(width, findViewById<View>(R.id.iv_arrow_right).right) } // label, value, arrow on one row, the arrow at its end
        add.tap(R.id.tv_type)
        add.dialog("selectType").findViewById<RecyclerView>(R.id.rv_func).tapRow(3, R.id.tv_item_func) // Custom: its own kind page
        val custom = follow(CustomerTypeActivity::class.java)
        assertEquals(listOf("Custom", "Vaccine type"), listOf(custom.findViewById<TextView>(R.id.tv_title_common).text, custom.findViewById<EditText>(R.id.et_type).hint).map { it?.toString() }) // the page's title, the field's hint
        custom.findViewById<EditText>(R.id.et_type).setText("Flu")
        val at = { id: Int -> IntArray(2).also { custom.findViewById<View>(id).getLocationOnScreen(it) }[1] }
        assertTrue(at(R.id.et_type) < at(R.id.btn_ensure)) // Confirm below its field
        custom.tap(R.id.btn_ensure)
        assertTrue(custom.isFinishing)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // a moment before the next tap on the row
        add.tap(R.id.tv_type)
        add.dialog("selectType").findViewById<RecyclerView>(R.id.rv_func).tapRow(0, R.id.tv_item_func)
        add.tap(R.id.tv_date)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_finish).touch()
        waitFor { add.findViewById<View>(R.id.btn_ensure).isEnabled }
        val top = { id: Int -> IntArray(2).also { add.findViewById<View>(id).getLocationOnScreen(it) }[1] }
        assertTrue(top(R.id.tv_date) < top(R.id.tv_type) && top(R.id.tv_type) < top(R.id.btn_ensure)) // the rows, then Save
        add.tap(R.id.btn_ensure)
        val plan = { runBlocking { pets.remindMatterGetReq(pet.pet_id, 1, 1)!!.list.singleOrNull() } }
        waitFor { add.isFinishing && plan() != null }
        assertEquals(app.getString(R.string.catVaccineType_list_rabiesVaccine), plan()!!.category)
        manager(pet).findViewById<RecyclerView>(R.id.recycler_view).tapRow(0, R.id.cl_item)
        val update = follow(PetHealthUpdateActivity::class.java)
        // the title bar, back arrow and the plan's name, stands at the top, above the switch and the Save button
        val y = { id: Int -> IntArray(2).also { update.findViewById<View>(id).getLocationOnScreen(it) }[1] }
        assertTrue(y(R.id.iv_back) < y(R.id.switch_open) && y(R.id.tv_title) < y(R.id.switch_open) && y(R.id.switch_open) < y(R.id.btn_ensure))
        update.findViewById<CompoundButton>(R.id.switch_open).touch()
        update.tap(R.id.btn_ensure)
        waitFor { update.isFinishing && !plan()!!.isEnable() }
    }

    @Test
    fun listManageAndDeletePlans() {
        val pet = addPet("Mimi")
        runBlocking { pets.remindMatterAddReq(AddHealthReq(pet.pet_id, 1, "Rabies", "2026-12-20")) }
        val page = manager(pet)
        waitFor { page.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 1 }
        page.tap(R.id.tv_title_right)
        page.tap(R.id.cb_select_all)
        waitFor { page.findViewById<View>(R.id.tv_delete).isEnabled }
        page.tap(R.id.tv_delete)
        waitFor { runBlocking { pets.remindMatterGetReq(pet.pet_id, 1, 1)!!.list.isEmpty() } }
    }

    /** More plans than one page (20): the list, scrolled to its end and pulled up, loads the rest. */
    @Test
    fun listLoadsNextPage() {
        val pet = addPet("Mimi")
        runBlocking { repeat(21) { pets.remindMatterAddReq(AddHealthReq(pet.pet_id, 1, "Rabies", "2026-12-20")) } }
        val page = manager(pet)
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter?.itemCount == 20 }
        list.scrollToPosition(19)
        ShadowLooper.idleMainLooper()
        page.findViewById<View>(R.id.refresh_view).pullUp()
        waitFor { list.adapter!!.itemCount == 21 }
    }

    /** The plan manager re-created (turned, or restored after the process ended): its plan tabs come back. */
    @Test
    fun managerRecreated() {
        val pet = addPet("Mimi")
        ARouter.getInstance().build("/page/pet/health/manager").withInt("tabIndex", 0).withObject("bean", pet).navigation()
        var intent: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PetHealthActivity::class.java.name }?.also { intent = it } != null }
        val page = Robolectric.buildActivity(PetHealthActivity::class.java, intent).setup()
        waitFor { page.get().findViewById<View>(R.id.btn_add) != null }
        page.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.healthManage_button_newVaccine), page.get().findViewById<TextView>(R.id.btn_add).text.toString())
    }
}
