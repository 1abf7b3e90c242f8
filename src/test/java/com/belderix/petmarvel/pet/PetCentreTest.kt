package com.belderix.petmarvel.pet

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud
import com.belderix.petmarvel.R
import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.pet.addnew.weight.PetWeightActivity
import com.belderix.petmarvel.pet.data.eat.EatFoodSumFragment
import com.belderix.petmarvel.pet.data.eat.PetEatDataActivity
import com.belderix.petmarvel.pet.data.instructions.DeviceInstructionsActivity
import com.belderix.petmarvel.pet.data.out.PetOutFoodDataActivity
import com.belderix.petmarvel.pet.data.toilet.PetToiletDataActivity
import com.belderix.petmarvel.pet.setting.PetCenterDataSettingActivity
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendServer
import com.belderix.petmarvel.host.swipeLeft
import com.belderix.petmarvel.host.touch

/** The pet centre (Pets tab of home) and the data pages it leads to: J59, J67-J70. */
@RunWith(RobolectricTestRunner::class)
class PetCentreTest : PetTestBase() {
    private fun centreWith(kind: String, value: Int): View {
        BackendServer.deviceEvent(bindDevice(), kind, value)
        return petCentre()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** How far down the screen the view [id] starts. */
    private fun Activity.y(id: Int) = IntArray(2).also { findViewById<View>(id).getLocationOnScreen(it) }[1]

    /** The label [label] ends before its figure [figure] starts on the screen: they read apart. */
    private fun View.apart(label: Int, figure: Int): Boolean {
        val (l, f) = listOf(label, figure).map { id -> IntArray(2).also { findViewById<View>(id).getLocationOnScreen(it) }[0] }
        return l + findViewById<View>(label).width < f
    }

    /** J59: the pet banner and today's data from the bound devices; the next-pet arrow turns to the next pet, whose weight the tile opens. */
    @Test
    fun j59_petCentre() {
        addPet("Mimi")
        addPet("Bobo")
        val names = runBlocking { pets.petList()!!.list.map { it.nickname } }
        val centre = centreWith("eat", 150)
        waitFor { centre.text(R.id.tv_pet_eat).startsWith("150") }
        assertEquals("0 portions" to "0 times", centre.text(R.id.tv_pet_out_food) to centre.text(R.id.tv_pet_toilet)) // a count and its unit read apart
        assertTrue(!centre.findViewById<View>(R.id.sl_pet_no).isVisible)
        assertTrue(centre.apart(R.id.tv_pet_eat_title, R.id.tv_pet_eat) && centre.apart(R.id.tv_pet_out_food_title, R.id.tv_pet_out_food))
        // the tools' icons and the calculator's "new" badge show
        listOf(R.id.iv_reminders, R.id.iv_calculator, R.id.iv_new).forEach { id -> assertTrue(centre.findViewById<ImageView>(id).run { isShown && width > 0 && drawable != null }) }
        val banner = centre.findViewById<Banner<*, *>>(R.id.banner)
        val page = { (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView }
        waitFor { page().text(R.id.tv_pet_name) == names[0] }
        page().tap(R.id.iv_next_pet)
        waitFor { page().text(R.id.tv_pet_name) == names[1] }
        centre.tap(R.id.ll_pet_weight)
        assertEquals(names[1], follow(PetWeightActivity::class.java).petInfo!!.nickname)
        banner.swipeLeft() // past the last pet the loop wraps back to the first
        waitFor { page().text(R.id.tv_pet_name) == names[0] }
        centre.tap(R.id.ll_pet_weight)
        assertEquals(names[0], follow(PetWeightActivity::class.java).petInfo!!.nickname)
    }

    /** J67: eating stats, today's average in grams. */
    @Test
    fun j67_eatingStats() {
        centreWith("eat", 150).tap(R.id.ll_pet_eat)
        val page = follow(PetEatDataActivity::class.java)
        waitFor { page.window.decorView.text(R.id.tv_day_data) == "150" }
        // each figure beside its label, the trend heading above the comparison it heads
        with(page) { assertTrue(y(R.id.tv_day_title) == y(R.id.tv_day_data) && y(R.id.tv_will_title) < y(R.id.tv_pet_will_data_des)) }
        assertTrue(page.window.decorView.run { apart(R.id.tv_day_title, R.id.tv_day_data) && apart(R.id.tv_pet_will_data_yesterday, R.id.tv_pet_will_data_yesterday_total) })
        // the comparison bars are thin strips, so the 30-day row and the 7-day card below them keep their room on the screen
        val screen = page.window.decorView.height
        with(page) { assertTrue(findViewById<View>(R.id.cpb_yesterday).height in 1..60 && findViewById<View>(R.id.ce_bar).height in 1 until screen / 3 && listOf(R.id.tv_pet_will_data_average, R.id.sl_pet_will_data2).all { findViewById<View>(it).height > 0 && y(it) < screen }) }
    }

    /** J67: after the phone turns, the times tab shows the times page alone. */
    @Test
    fun j67_eatingTabsAfterTurn() {
        val page = Robolectric.buildActivity(PetEatDataActivity::class.java).setup().recreate().get()
        page.tap(R.id.ll_eat_sum)
        waitFor { page.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass } == listOf(EatFoodSumFragment::class.java) }
    }

    /** J68: dispensed-food stats. */
    @Test
    fun j68_dispensedFoodStats() {
        IoTCloud.addProduct("a12xNw26I8x", "1", "Mini Feeder", "feeder", "img") // a product the help page lists
        centreWith("out", 3).tap(R.id.ll_pet_out_food)
        val page = follow(PetOutFoodDataActivity::class.java)
        // before the figures come, neither the consumption line nor the food card shows (each shows in one state only)
        assertTrue(!page.findViewById<View>(R.id.tv_out_food_moth2).isShown && !page.findViewById<View>(R.id.fl_goods).isShown)
        waitFor { page.window.decorView.text(R.id.tv_day_data) == "3" }
        // the consumption figure belongs to the hidden food card: no lone "0" row
        assertTrue(!page.findViewById<View>(R.id.tv_out_food_moth_eat).isShown && page.window.decorView.run { apart(R.id.tv_day_title, R.id.tv_day_data) && apart(R.id.tv_out_food_week, R.id.tv_out_food_week_total) && apart(R.id.tv_out_food_week_total, R.id.tv_out_food_week_count) })
        page.tap(R.id.iv_image_right)
        val help = follow(DeviceInstructionsActivity::class.java)
        assertEquals(1, help.pageType)
        assertTrue(help.window.decorView.text(R.id.tv_title_1).contains(app.getString(R.string.petCenter_feeding_portions)))
        assertTrue(help.findViewById<View>(R.id.rv_device_list_1).isShown && !help.findViewById<View>(R.id.rv_device_list_2).isShown)
        waitFor { help.findViewById<View>(R.id.tv_device_name) != null }; help.window.decorView.assertApart(R.id.tv_device_name) // the product's picture beside its name, on one row
    }

    /** J69: toilet stats, visits a day. */
    @Test
    fun j69_toiletStats() {
        centreWith("toilet", 60).tap(R.id.ll_pet_toilet)
        val page = follow(PetToiletDataActivity::class.java)
        waitFor { page.window.decorView.text(R.id.tv_day_data) == "1" }
        // the title in the title bar above the figures, the trend heading above the comparisons it heads
        with(page) { assertTrue(y(R.id.tv_toilet_title) < y(R.id.tv_day_title) && y(R.id.tv_will_title) < y(R.id.tv_yesterday_toilet_title)) }
        assertTrue(page.window.decorView.run { apart(R.id.tv_day_title, R.id.tv_day_data) && apart(R.id.tv_yesterday_toilet_compare_des, R.id.tv_yesterday_toilet_compare_count) })
        page.tap(R.id.iv_image_right)
        val help = follow(DeviceInstructionsActivity::class.java)
        assertEquals(2, help.pageType)
        assertTrue(help.window.decorView.text(R.id.tv_title_1).contains(app.getString(R.string.petCenter_home_toilet)))
    }

    /** J70: the eating unit setting (times), and the data help page of the stats. */
    @Test
    fun j70_dataUnitAndHelp() {
        val centre = centreWith("eat", 150)
        centre.tap(R.id.iv_pet_data_setting)
        val setting = follow(PetCenterDataSettingActivity::class.java)
        setting.tap(R.id.ll_sum)
        assertTrue(setting.findViewById<View>(R.id.iv_eat_sum_selector).isVisible && !setting.findViewById<View>(R.id.iv_eat_g_selector).isVisible)
        main.pause().resume()
        waitFor { centre.text(R.id.tv_pet_eat) == "1" + app.getString(R.string.petCenter_chartUnit_times) }
        centre.tap(R.id.ll_pet_eat)
        val eat = follow(PetEatDataActivity::class.java)
        var sum: View? = null
        waitFor { eat.supportFragmentManager.fragments.filterIsInstance<EatFoodSumFragment>().singleOrNull()?.takeIf { it.isVisible }?.view?.also { sum = it } != null }
        assertTrue(sum!!.apart(R.id.tv_day_title, R.id.tv_day_data))
        eat.tap(R.id.iv_image_right)
        val help = follow(DeviceInstructionsActivity::class.java)
        assertTrue(help.window.decorView.text(R.id.tv_title_1).contains(app.getString(R.string.petCenter_data_eatingGrams)))
        assertTrue(help.window.decorView.text(R.id.tv_title_2).contains(app.getString(R.string.petCenter_data_eatingTimes)))
        // the page's title in the title bar at the top, each list under its heading
        with(help) { assertTrue(y(R.id.tv_data_instructions) < y(R.id.tv_title_1) && y(R.id.tv_title_1) < y(R.id.rv_device_list_1) && y(R.id.rv_device_list_1) <= y(R.id.tv_title_2) && y(R.id.tv_title_2) < y(R.id.rv_device_list_2)) }
    }

    /** J68: a kilogram of food dispensed over the last 30 days shows the consumption card with the food offer. */
    @Test
    fun j68_monthlyConsumptionCard() {
        BackendServer.deviceEvent(bindDevice(), "out", 100, System.currentTimeMillis() / 1000 - 5 * 86400, 0)
        petCentre().findViewById<View>(R.id.ll_pet_out_food).touch()
        val page = follow(PetOutFoodDataActivity::class.java)
        waitFor { page.findViewById<View>(R.id.fl_goods).isShown }
        val (card, line) = listOf(R.id.fl_goods, R.id.tv_out_food_moth_eat).map { id -> Rect().also { page.findViewById<View>(id).getGlobalVisibleRect(it) } }
        assertTrue(card.contains(line)) // the consumption figure sits within the food card
        assertTrue(!page.findViewById<View>(R.id.tv_out_food_moth2).isVisible)
    }
}
