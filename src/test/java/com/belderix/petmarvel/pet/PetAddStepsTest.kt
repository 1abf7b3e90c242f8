/*
 * Drives the whole add-a-pet flow under Robolectric, from the pet centre's add button to the saved
 * record. Each tap starts the next step's activity, and `follow` hands that activity back for the
 * next set of checks. Layout checks compare on-screen coordinates rather than only visibility
 * flags. The breed-search result is delivered back to the variety page by hand. The test ends by
 * reading the stored pet list through `pets`.
 */
package com.belderix.petmarvel.pet

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderix.petmarvel.R
import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.login.iconOnRow
import com.belderix.petmarvel.login.onScreen
import com.belderix.petmarvel.pet.addnew.active.PetActiveActivity
import com.belderix.petmarvel.pet.addnew.birth.PetBirthActivity
import com.belderix.petmarvel.pet.addnew.gender.PetGenderActivity
import com.belderix.petmarvel.pet.addnew.head.PetHeadActivity
import com.belderix.petmarvel.pet.addnew.type.PetTypeActivity
import com.belderix.petmarvel.pet.addnew.variety.PetVarietyActivity
import com.belderix.petmarvel.pet.addnew.variety.PetVarietySearchActivity
import com.belderix.petmarvel.pet.addnew.weight.PetWeightActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J60 add a pet step by step: type, variety (found by the breed search), gender, name, birthday, weight, activity. */
@RunWith(RobolectricTestRunner::class)
class PetAddStepsTest : PetTestBase() {
    /** Whether the step's heading [heading] stands above the first of the rows or fields [first] it asks about. */
    private fun Activity.headsAbove(heading: Int, first: Int) = listOf(heading, first).map { IntArray(2).also { xy -> findViewById<View>(it).getLocationOnScreen(xy) }[1] }.let { it[0] < it[1] }

    @Test
    fun addCatThroughTheSteps() {
        petCentre().tap(R.id.sl_pet_no)
        val type = follow(PetTypeActivity::class.java)
        // The first step's title bar must carry the pet-type title string.
        assertEquals(app.getString(R.string.petAdd_title_type), type.findViewById<TextView>(R.id.tv_title_common).text.toString())
        assertTrue(type.headsAbove(R.id.tv_pet_type, R.id.ll_cat))
        type.tap(R.id.ll_cat)
        val variety = follow(PetVarietyActivity::class.java)
        variety.findViewById<RecyclerView>(R.id.rv_pet_list).tapRow(0, R.id.ll_search_pet)
        val search = follow(PetVarietySearchActivity::class.java)
        val field = search.findViewById<EditText>(R.id.et_search_context)
        assertEquals(View.GONE, search.findViewById<View>(R.id.iv_delete_search).visibility) // no clear icon while the field is empty
        assertEquals(app.getString(R.string.petAdd_hint_searchBreed), field.hint.toString())
        field.setText("xyz")
        val noData = search.findViewById<LinearLayout>(R.id.ll_no_data)
        // The results list is awaited rather than read straight after `setText`, because the
        // empty-result state is only checked once the list is GONE.
        waitFor { search.findViewById<View>(R.id.rv_result).visibility == View.GONE }
        // `isShown` together with a non-zero height proves the empty-state panel was actually laid
        // out, not only flagged visible.
        assertTrue(noData.isShown && noData.height > 0)
        // `single { it.isShown }` fails unless exactly one child TextView of the empty panel is
        // visible, and that one must carry the no-breed text.
        assertEquals(app.getString(R.string.petAdd_text_noBreedFound), (0 until noData.childCount).map { noData.getChildAt(it) }.filterIsInstance<TextView>().single { it.isShown }.text.toString())
        assertTrue(search.iconOnRow(R.id.et_search_context, R.id.iv_delete_search))
        // The back arrow's vertical centre must fall within the field's top..bottom range, and its
        // right edge must sit at or before the field's left edge.
        assertTrue(search.onScreen(R.id.iv_back).let { b -> search.onScreen(R.id.et_search_context).let { f -> b.centerY() in f.top..f.bottom && b.right <= f.left } }) // the back arrow starts the search row
        search.tap(R.id.iv_delete_search)
        // After the clear icon is tapped, the field is empty and the icon is hidden again, while
        // the no-data panel stays up.
        assertEquals("", field.text.toString())
        assertEquals(View.GONE, search.findViewById<View>(R.id.iv_delete_search).visibility)
        assertTrue(noData.isShown)
        field.setText("ragdoll")
        // Tapping row 0 picks the first ragdoll result; that same row is then checked for picture
        // and name laid out apart.
        search.findViewById<RecyclerView>(R.id.rv_result).apply { tapRow(0) }.getChildAt(0).assertApart(R.id.text_item_name) // the breed's picture beside its name
        // The search page's result code and intent are fed to the variety page's pending request,
        // because separately built activities don't pass results to each other here.
        shadowOf(variety).receiveResult(shadowOf(variety).nextStartedActivityForResult.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        val gender = follow(PetGenderActivity::class.java)
        assertTrue(gender.headsAbove(R.id.tv_pet_gender, R.id.ll_gender_gg))
        gender.tap(R.id.ll_gender_gg)
        val head = follow(PetHeadActivity::class.java)
        assertTrue(head.headsAbove(R.id.tv_head_name_title, R.id.et_context_name))
        head.tap(R.id.iv_photo_pet) // the camera badge over the head opens the photo chooser
        head.dialog("showPhotoDialog").findViewById<View>(R.id.tv_func_cancel).touch()
        // The wait lets the chooser's fragment leave the manager before the name is typed.
        waitFor { head.supportFragmentManager.findFragmentByTag("showPhotoDialog") == null }
        head.findViewById<EditText>(R.id.et_context_name).setText("  Tom ")
        head.tap(R.id.tv_name_next)
        val birth = follow(PetBirthActivity::class.java)
        assertTrue(birth.headsAbove(R.id.tv_pet_birth, R.id.fragmen_fragment))
        birth.tap(R.id.tv_age_next)
        val weight = follow(PetWeightActivity::class.java)
        assertTrue(weight.headsAbove(R.id.tv_pet_weight, R.id.ll_pet_big))
        weight.tap(R.id.ll_pet_medium)
        weight.tap(R.id.tv_weight_next)
        val active = follow(PetActiveActivity::class.java)
        assertTrue(active.headsAbove(R.id.tv_active_title, R.id.ll_active_active))
        active.tap(R.id.ll_active_normal)
        active.tap(R.id.tv_active_next)
        // All three pages are awaited finishing, so the whole flow has closed after the last step.
        waitFor { active.isFinishing && type.isFinishing && variety.isFinishing }
        // `single()` fails if no pet or more than one pet was stored, so a doubled submit would
        // fail here.
        val pet = runBlocking { pets.petList()!!.list.single() }
        assertEquals("Tom", pet.nickname)
        // Gender and activity values are those recorded for the taps on `ll_gender_gg` and
        // `ll_active_normal`.
        assertEquals(1, pet.gender)
        assertEquals(1, pet.is_active)
        assertEquals(102, pet.breed)
    }
}
