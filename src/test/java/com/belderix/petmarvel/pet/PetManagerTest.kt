package com.belderix.petmarvel.pet

import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import androidx.recyclerview.widget.RecyclerView
import com.belderix.petmarvel.R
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
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.iv_arrow).run { isShown && width > 0 && drawable != null }) // each row carries its arrow
        page.tap(R.id.tv_title_right)
        page.tap(R.id.cb_select_all)
        page.tap(R.id.btn_delete)
        page.dialog("deletePet").findViewById<View>(R.id.tv_dialog_common_ensure).touch()
        waitFor { runBlocking { pets.petList()?.list.isNullOrEmpty() } }
        waitFor { list.adapter?.itemCount == 0 }
    }

    @Test
    fun deleteWithNothingSelectedAsksNothing() {
        addPet("Mimi")
        val page = open()
        waitFor { page.findViewById<RecyclerView>(R.id.rv_pet_manager).adapter?.itemCount == 1 }
        page.tap(R.id.btn_delete)
        assertEquals(null, page.supportFragmentManager.findFragmentByTag("deletePet"))
        assertEquals(1, runBlocking { pets.petList()!!.list.size })
    }
}
