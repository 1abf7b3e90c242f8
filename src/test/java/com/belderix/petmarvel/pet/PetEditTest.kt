package com.belderix.petmarvel.pet

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.bean.req.ForceUnbind
import com.belderix.petmarvel.R
import com.belderix.petmarvel.RunApp
import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.login.iconOnRow
import com.belderix.petmarvel.device.choose.DeviceAttachAty
import com.belderix.petmarvel.pet.add.PetAddActivity
import com.belderix.petmarvel.pet.addnew.PetEditActivity
import com.belderix.petmarvel.pet.addnew.gender.PetGenderActivity
import com.belderix.petmarvel.pet.addnew.name.PetNameActivity
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pet's profile, opened from its card on the pet centre: J61, J63; and the older form J62. */
@RunWith(RobolectricTestRunner::class)
class PetEditTest : PetTestBase() {
    private fun editPage(): PetEditActivity {
        val banner = petCentre().findViewById<Banner<*, *>>(R.id.banner)
        waitFor { (banner.adapter?.realCount ?: 0) > 0 }
        (banner.viewPager2.getChildAt(0) as RecyclerView).tapRow(banner.viewPager2.currentItem)
        return follow(PetEditActivity::class.java)
    }

    private fun pet() = runBlocking { pets.petList()!!.list.singleOrNull() }

    /** J61: rename the pet, then delete it; its (large) photo leaves the rows below touchable; the photo chooser closes by Cancel. */
    @Test
    fun j61_renameThenDelete() {
        addPet("Mimi", avatar = largePhoto())
        val edit = editPage()
        waitFor { edit.findViewById<TextView>(R.id.tv_pet_name).text == "Mimi" }
        edit.window.decorView.assertApart(R.id.tv_pet_name, R.id.tv_pet_weight, R.id.tv_pet_device) // "Nickname", "Weight", "Related device" read apart from their values
        assertEquals(app.getString(R.string.PPEditPet_title_editPet), edit.findViewById<TextView>(R.id.tv_title_common).text.toString())
        waitFor { edit.findViewById<ImageView>(R.id.iv_head_pet).photoLoaded() }
        RunApp.settle(300)
        edit.tap(R.id.ll_pet_gender)
        follow(PetGenderActivity::class.java)
        edit.tap(R.id.ll_pet_name)
        val name = follow(PetNameActivity::class.java)
        assertTrue(name.iconOnRow(R.id.et_context_name, R.id.iv_delete_search, R.id.tv_name_save))
        name.tap(R.id.iv_delete_search)
        assertEquals("", name.findViewById<EditText>(R.id.et_context_name).text.toString())
        name.findViewById<EditText>(R.id.et_context_name).setText(" Momo ")
        name.tap(R.id.tv_name_save)
        waitFor { pet()?.nickname == "Momo" }
        edit.tap(R.id.iv_photo_pet) // the camera badge over the head opens the photo chooser
        edit.dialog("showPhotoDialog").findViewById<View>(R.id.tv_func_cancel).touch()
        waitFor { edit.supportFragmentManager.findFragmentByTag("showPhotoDialog") == null }
        edit.tap(R.id.tv_pet_delete)
        edit.dialog("deletePet").findViewById<View>(R.id.tv_dialog_common_ensure).touch()
        waitFor { pet() == null && edit.isFinishing }
    }

    /** J62: the older form opens on its route with the pet; its layout has no fields and nothing in it submits. */
    @Test
    fun j62_oldFormOpens() {
        val mimi = addPet("Mimi")
        ARouter.getInstance().build("/page/pet/add").withObject("petRes", mimi).navigation()
        assertEquals("Mimi", follow(PetAddActivity::class.java).petRes!!.nickname)
    }

    /** J63: link a bound device to the pet. */
    @Test
    fun j63_linkDevice() {
        addPet("Mimi")
        bindDevice()
        editPage().tap(R.id.ll_pet_device)
        val attach = follow(DeviceAttachAty::class.java)
        attach.findViewById<RecyclerView>(R.id.rv_attach).tapRow(0)
        assertTrue(attach.iconOnRow(R.id.iv_device_manager, R.id.tv_device_name)); attach.window.decorView.assertApart(R.id.iv_select_device) // picture, name and tick on one row
        attach.tap(R.id.tv_title_right)
        waitFor { pet()!!.devices?.size == 1 && attach.isFinishing }
    }

    /** J63: a device unbound while the page was away leaves its list when the page comes back: no device is shown, nothing to save. */
    @Test
    fun j63_unboundDeviceLeavesList() {
        addPet("Mimi")
        val iot = bindDevice()
        editPage().tap(R.id.ll_pet_device)
        var intent: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == DeviceAttachAty::class.java.name }?.also { intent = it } != null }
        val page = Robolectric.buildActivity(DeviceAttachAty::class.java, intent).setup()
        val rv = page.get().findViewById<RecyclerView>(R.id.rv_attach)
        waitFor { rv.adapter!!.itemCount == 1 }
        page.pause().stop()
        runBlocking { DeviceRepository().forceUnbind(ForceUnbind(iotid = iot)) } // the feeder is reset and bound elsewhere
        RunApp.settle(600)
        page.restart().start().resume()
        waitFor { rv.visibility == View.GONE }
        assertEquals(View.VISIBLE, page.get().findViewById<View>(R.id.fl_no_device).visibility)
        assertEquals(View.GONE, page.get().findViewById<View>(R.id.tv_title_right).visibility)
    }
}
