/*
 * Wraps the pet, reminder and pet-center endpoints of PetService as suspend functions, so callers
 * must invoke them from a coroutine. Every method calls the matching PetService method and, when
 * that call yields a non-null response, unwraps it with convert() into the declared result type. A
 * null response skips convert() and is returned as null. The repository keeps no state beyond its
 * service instance, so its calls need no particular order.
 */
package com.belderix.library.api.repository

import com.belderix.library.api.api.PetService
import com.belderix.library.bean.BaseResp
import com.belderix.library.bean.req.AddHealthReq
import com.belderix.library.bean.req.DeleteHealthReq
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.bean.req.PetDeleteReq
import com.belderix.library.bean.req.UpdateHealthReq
import com.belderix.library.bean.res.EmptyBodyRes
import com.belderix.library.bean.res.LVBuyCloudStoragePetBean
import com.belderix.library.bean.res.PetCategoryInfo
import com.belderix.library.bean.res.PetCenterRes
import com.belderix.library.bean.res.PetListRes
import com.belderix.library.bean.res.PetPlanHealth
import com.belderix.library.bean.res.PetPlanRes
import com.belderix.library.bean.res.PetRes
import com.belderix.library.bean.res.RemindHintBean
import com.belderix.library.bean.res.RemindHintRes
import com.belderix.library.net.RetrofitManager

class PetRepository {
    /**
     * Obtained from RetrofitManager once, when the repository is constructed, and shared by every
     * method below.
     */
    private val petService = RetrofitManager.getService(PetService::class.java)

    suspend fun petList(): PetListRes? = petService.petList()?.convert()

    suspend fun getPetInfoById(pet_id: Int): PetRes? = petService.getPetInfoById(pet_id)?.convert()

    suspend fun addPet(req: PetAddReq): EmptyBodyRes? = petService.addPet(req)?.convert()

    suspend fun updatePetInfo(req: PetAddReq): EmptyBodyRes? = petService.updatePetInfo(req)?.convert()

    suspend fun deletePetById(req: PetDeleteReq): EmptyBodyRes? = petService.deletePetById(req)?.convert()

    /**
     * Fetches one page of a pet's reminders of the given type; pageNo picks the page, while the
     * page size is fixed at 20 and cannot be changed by callers.
     */
    suspend fun remindMatterGetReq(petId: Int, type: Int, pageNo: Int): PetPlanHealth? {
        // These keys are the parameter names handed to the service, so renaming one changes the
        // request that is sent.
        val map = mapOf(
            "pet_id" to petId,
            "remind_type" to type,
            "page_no" to pageNo,
            "page_size" to 20
        )
        return petService.remindMatterGetReq(map)?.convert()
    }

    suspend fun remindMatterDeleteReq(req: DeleteHealthReq): EmptyBodyRes? = petService.remindMatterDeleteReq(req)?.convert()

    suspend fun remindMatterAddReq(req: AddHealthReq): EmptyBodyRes? = petService.remindMatterAddReq(req)?.convert()

    suspend fun remindMatterUpdateReq(req: UpdateHealthReq): EmptyBodyRes? = petService.remindMatterUpdateReq(req)?.convert()

    suspend fun allMatter(pet_id: Int): PetPlanRes? = petService.allMatter(pet_id)?.convert()

    suspend fun remindRemind(): RemindHintRes? = petService.remindRemind()?.convert()

    suspend fun remindExpire(req: RemindHintBean): EmptyBodyRes? = petService.remindExpire(req)?.convert()

    /**
     * Unlike the other calls, this one converts to a list of beans rather than a single response
     * object.
     */
    suspend fun getPetInfo(iotid: String): ArrayList<LVBuyCloudStoragePetBean>?  = petService.getPetInfo(iotid)?.convert()

    suspend fun getCategoryList(petType: String, lang: String): PetCategoryInfo? = petService.getCategoryList(petType)?.convert()

    suspend fun getTopCategory(petType: String): List<Int>? = petService.getTopCategory(petType)?.convert()

    suspend fun getFuzzySearch(petType: String, keywords: String, lang: String): List<Int>? = petService.getFuzzySearch(petType, keywords)?.convert()

    /**
     * The three values go to the service in the same positional order, so swapping startTime and
     * endTime at a call site changes the request.
     */
    suspend fun getPetCenterSummary(eat_type: Int, startTime:Int, endTime:Int): PetCenterRes? = petService.getPetCenterSummary(eat_type, startTime, endTime)?.convert()

    suspend fun getPetCenterRedDot(): Int? = petService.getPetCenterRedDot()?.convert()
}
