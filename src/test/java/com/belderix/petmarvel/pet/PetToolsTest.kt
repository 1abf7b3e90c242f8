package com.belderix.petmarvel.pet

import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.graphics.Rect
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.req.RemindersCompleteReq
import com.belderix.library.bean.req.RemindersCreateReq
import com.belderix.petmarvel.R
import com.belderix.petmarvel.RunApp
import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.box
import com.belderix.petmarvel.host.HostMediaStore
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.pet.tools.calculator.eat.EatCalculatorActivity
import com.belderix.petmarvel.pet.tools.calculator.power.CalculatorActivity
import com.belderix.petmarvel.pet.tools.calculator.result.CalculatorResultActivity
import com.belderix.petmarvel.pet.tools.petlist.PetListActivity
import com.belderix.petmarvel.pet.tools.reminders.RemindersActivity
import com.belderix.petmarvel.pet.tools.reminders.add.AddRemindersActivity
import com.belderix.petmarvel.pet.tools.reminders.add.AddRemindersVM
import com.belderix.petmarvel.pet.tools.reminders.create.CreateRemindersActivity
import com.belderix.petmarvel.pet.tools.reminders.create.pet.RelatedPetActivity
import com.belderix.petmarvel.pet.tools.reminders.history.RemindersHistoryActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The pet centre's tools: the food calculator (J71) and reminders (J72, J73). */
@RunWith(RobolectricTestRunner::class)
class PetToolsTest : PetTestBase() {
    private val user by lazy { UserRepository() }

    private fun reminders() = runBlocking { user.getReminds()!! }

    private fun history() = runBlocking { user.getRemindsHistoryData()!! }

    private fun seedReminder() = runBlocking {
        user.createRemind(RemindersCreateReq(remind_name = "Walk", tid = -1, time_zone = 0, next_remind_time = (System.currentTimeMillis() / 1000 - 60).toInt()))
        reminders().single()
    }

    private fun remindersPage(): RemindersActivity {
        petCentre().tap(R.id.rl_reminders)
        return follow(RemindersActivity::class.java)
    }

    /** Whether a view drawn after this one, with an opaque background, lies over all of it, so a user can't see it. */
    private fun View.covered(): Boolean {
        val mine = Rect().also { getGlobalVisibleRect(it) }
        var v: View = this
        while (v.parent is ViewGroup) {
            val p = v.parent as ViewGroup
            if ((p.indexOfChild(v) + 1 until p.childCount).map { p.getChildAt(it) }
                    .any { o -> o.isShown && o.background?.opacity == PixelFormat.OPAQUE && Rect().let { o.getGlobalVisibleRect(it) && it.contains(mine) } }) return true
            v = p
        }
        return false
    }

    /** J71: daily energy for a chosen pet, then the food amount for a food analysis; the result, shown beside the pet's (large) photo, is saved to the album. */
    @Test
    fun j71_calorieAndFoodCalculator() {
        Robolectric.setupContentProvider(HostMediaStore::class.java, MediaStore.AUTHORITY)
        addPet("Mimi", avatar = largePhoto())
        petCentre().tap(R.id.rl_calculator)
        val calc = follow(CalculatorActivity::class.java)
        calc.tap(R.id.tv_have_pet)
        follow(PetListActivity::class.java).findViewById<RecyclerView>(R.id.rv_pet_manager).apply { tapRow(0, R.id.ll_item) }.getChildAt(0).assertApart(R.id.tv_pet_age) // the pet's name apart from its age
        waitFor { calc.findViewById<TextView>(R.id.tv_result_about_value).text == "158Kcal" }
        calc.window.decorView.assertApart(R.id.tv_pet_variety_value, R.id.tv_pet_weight_value, R.id.tv_pet_active_value) // each field's name apart from the pet's value
        calc.tap(R.id.tv_pet_next)
        val eat = follow(EatCalculatorActivity::class.java)
        mapOf(R.id.et_eat_cdb to "30", R.id.et_eat_czf to "14", R.id.et_eat_cxw to "5", R.id.et_eat_chf to "10", R.id.et_eat_sf to "10")
            .forEach { (id, v) -> eat.findViewById<EditText>(id).setText(v) }
        waitFor { eat.findViewById<TextView>(R.id.tv_result_about_value).text == "48g" }
        eat.tap(R.id.tv_pet_next)
        val result = follow(CalculatorResultActivity::class.java)
        waitFor { result.findViewById<ImageView>(R.id.iv_pet_head).photoLoaded() }
        RunApp.settle(300)
        listOf(R.id.tv_calculator_one_value, R.id.tv_calculator_one_des, R.id.tv_calculator_two_value, R.id.tv_calculator_two_des)
            .forEach { assertTrue(result.findViewById<View>(it).height > 0) }
        // each result text is seen once: the copy drawn into the saved picture lies under the page, out of sight
        val seen = { text: CharSequence -> ArrayList<View>().also { result.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.count { it.getGlobalVisibleRect(Rect()) && !it.covered() } }
        listOf(R.id.tv_pet_name, R.id.tv_calculator_one_value, R.id.tv_calculator_one_des, R.id.tv_calculator_two_value, R.id.tv_calculator_two_des)
            .forEach { assertEquals(1, seen(result.findViewById<TextView>(it).text)) }
        assertTrue(result.findViewById<View>(R.id.included_img).height > 0)
        result.tap(R.id.tv_pet_save)
        val saved = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(1, it.count); it.moveToFirst(); it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) }
        val picture = BitmapFactory.decodeFile(saved)
        assertTrue(IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }.any { it != 0 })
    }

    /** J72: complete a due reminder from the list; add a reminder type of one's own. */
    @Test
    fun j72_completeReminderAndAddType() {
        seedReminder()
        val page = remindersPage()
        val due = page.findViewById<RecyclerView>(R.id.rv_overdue).apply { waitFor { childCount > 0 } }
        due.getChildAt(0).assertApart(R.id.tv_overdus_value) // the reminder's name apart from how long it is overdue
        due.tapRow(0, R.id.tv_finish)
        waitFor { reminders().isEmpty() && history().size == 1 }
        page.tap(R.id.iv_new_add)
        val types = follow(AddRemindersActivity::class.java)
        val list = types.findViewById<RecyclerView>(R.id.rv_list)
        waitFor { ViewModelProvider(types)[AddRemindersVM::class.java].remindersAddListResult.value == true } // the presets, then the server's types and the add tile
        types.window.decorView.assertApart(R.id.tv_manager) // the heading apart from "Manage"
        list.tapRow(list.adapter!!.itemCount - 1, R.id.sl_top)
        val dialog = types.dialog("showAddReminders")
        dialog.findViewById<EditText>(R.id.et_dialog_common_content).setText("Vet")
        dialog.findViewById<View>(R.id.tv_dialog_common_ensure).touch()
        waitFor { runBlocking { user.getRemindTypeData()!!.map { it.name } } == listOf("Vet") }
        runBlocking { user.createRemind(RemindersCreateReq(remind_name = "Bath", tid = -1, time_zone = 0, next_remind_time = (System.currentTimeMillis() / 1000 + 7200).toInt())) }
        runBlocking { user.createRemind(RemindersCreateReq(remind_name = "Groom", relate_device = "pk-a,pk-b", tid = -1, time_zone = 0, next_remind_time = (System.currentTimeMillis() / 1000 + 10800).toInt())) }
        val plan = remindersPage().findViewById<RecyclerView>(R.id.rv_plan).apply { waitFor { childCount > 1 } }
        plan.getChildAt(1).findViewById<RecyclerView>(R.id.rv_pet).run { assertTrue((0 until childCount).count { getChildAt(it).box().let { t -> t.left >= box().left && t.right <= box().right } } >= 2) } // the second reminder's two devices' icons side by side in its row
        val y = { id: Int -> IntArray(2).also { plan.getChildAt(0).findViewById<View>(id).getLocationOnScreen(it) }[1] }
        assertTrue(y(R.id.tv_name) < y(R.id.tv_finish)) // a planned reminder reads its name, then "Mark as done"
        plan.tapRow(0, R.id.sl_view)
        assertEquals("Bath", follow(CreateRemindersActivity::class.java).remindersCreateReq?.remind_name) // its card opens it
    }

    /** J72: a one-off reminder that fell due on an earlier day is completed from the list as well. */
    @Test
    fun j72_completeReminderDueEarlierDay() {
        runBlocking { user.createRemind(RemindersCreateReq(remind_name = "Walk", tid = -1, time_zone = 0, next_remind_time = (System.currentTimeMillis() / 1000 - 2 * 86400).toInt())) }
        remindersPage().findViewById<RecyclerView>(R.id.rv_overdue).apply { waitFor { childCount > 0 } }.tapRow(0, R.id.tv_finish)
        waitFor { reminders().isEmpty() && history().size == 1 }
    }

    /** J73: create a reminder from a preset type with a date and a related pet, then delete it from the list. */
    @Test
    fun j73_createThenDeleteReminder() {
        val mimi = addPet("Mimi")
        remindersPage().tap(R.id.iv_new_add)
        follow(AddRemindersActivity::class.java).findViewById<RecyclerView>(R.id.rv_list).tapRow(0, R.id.sl_top)
        val create = follow(CreateRemindersActivity::class.java)
        // each row the user sets carries its arrow
        listOf(R.id.iv_date_arrow, R.id.iv_time_arrow, R.id.iv_again, R.id.iv_related_pet_arrow_only).forEach { id -> assertTrue(create.findViewById<ImageView>(id).run { isShown && width > 0 && drawable != null }) }
        create.window.decorView.assertApart(R.id.tv_date_title_des, R.id.tv_date, R.id.tv_time, R.id.tv_again, R.id.tv_related_pet_only) // "Date", "Required" and each row's name apart from its value
        create.tap(R.id.ll_pet_only)
        val related = follow(RelatedPetActivity::class.java)
        related.findViewById<RecyclerView>(R.id.rv_pet_manager).apply { tapRow(0, R.id.ll_item) }.getChildAt(0).assertApart(R.id.tv_pet_age) // the pet's name apart from its age
        related.tap(R.id.tv_pet_next)
        create.tap(R.id.ll_date)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_finish).touch()
        create.tap(R.id.tv_save)
        waitFor { create.isFinishing && reminders().singleOrNull()?.relate_pet == mimi.pet_id.toString() }
        remindersPage().findViewById<RecyclerView>(R.id.rv_overdue).tapRow(0, R.id.sl_view)
        val edit = follow(CreateRemindersActivity::class.java)
        edit.tap(R.id.tv_manager)
        edit.dialog("deleteRemind").findViewById<View>(R.id.tv_dialog_common_ensure).touch()
        waitFor { reminders().isEmpty() }
    }

    /** J73: a completed reminder shows in the history, and is deleted there. */
    @Test
    fun j73_historyEntryDeleted() {
        runBlocking { user.remindsComplete(RemindersCompleteReq(seedReminder().id, 0, 0)) }
        remindersPage().tap(R.id.iv_history)
        follow(RemindersHistoryActivity::class.java).findViewById<RecyclerView>(R.id.rv_history).tapRow(0, R.id.sl_view)
        val entry = follow(CreateRemindersActivity::class.java)
        entry.tap(R.id.tv_manager)
        entry.dialog("deleteRemind").findViewById<View>(R.id.tv_dialog_common_ensure).touch()
        waitFor { history().isEmpty() }
    }
}
