package com.belderix.petmarvel.pet

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.req.AddHealthReq
import com.belderix.petmarvel.R
import com.belderix.petmarvel.pet.health.PetHealthActivity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J65 list and delete health plans, as the pet centre opens the plan manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PetHealthTest : PetTestBase() {
    @Test
    fun listManageAndDeletePlans() {
        val pet = addPet("Mimi")
        runBlocking { pets.remindMatterAddReq(AddHealthReq(pet.pet_id, 1, "Rabies", "2026-12-20")) }
        ARouter.getInstance().build("/page/pet/health/manager").withInt("tabIndex", 0).withObject("bean", pet).navigation()
        val page = follow(PetHealthActivity::class.java)
        waitFor { page.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 1 }
        page.tap(R.id.tv_title_right)
        page.tap(R.id.cb_select_all)
        waitFor { page.findViewById<View>(R.id.tv_delete).isEnabled }
        page.tap(R.id.tv_delete)
        waitFor { runBlocking { pets.remindMatterGetReq(pet.pet_id, 1, 1)!!.list.isEmpty() } }
    }
}
