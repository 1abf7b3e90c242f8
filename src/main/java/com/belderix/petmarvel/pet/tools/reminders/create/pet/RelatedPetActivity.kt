/*
 * Lets the user pick pets to relate to a reminder and reports the choice through EventBus.
 * relate_pet arrives as a comma-separated id string and is split into petId. petId is used once,
 * when the pet list first arrives from PetManagerVM, to pre-tick matching pets. Each tap flips a
 * pet's selected flag and redraws the list. Confirming joins the ticked ids back into a comma
 * string, posts ChooseRelateResult and closes the screen. The lifecycle overrides only wrap the
 * super calls in page tracing.
 */
package com.belderix.petmarvel.pet.tools.reminders.create.pet

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.ChooseRelateResult
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetListRelatedBinding
import com.belderix.petmarvel.pet.manager.PetManagerVM
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus

class RelatedPetActivity : BaseActivity()  {

    private val associatePet = SysUtil.getStringLocal(R.string.reminders_edit_selectPetList,"reminders_edit_selectPetList")
    private val confirm = SysUtil.getStringLocal(R.string.reminders_edit_Listconfirm,"reminders_edit_Listconfirm")
    private val selectMutiplePet = SysUtil.getStringLocal(R.string.reminders_edit_selectMutiplePet,"reminders_edit_selectMutiplePet")
    private val noPet = SysUtil.getStringLocal(R.string.reminders_edit_noPet,"reminders_edit_noPet")

    @JvmField
    var relate_pet: String? = null
    var petId: List<String>? = null
    private val mVM: PetManagerVM by viewModels()
    private var adapter: RelatePetListAdapter? = null
    /**
     * Guards the pre-selection so it is applied on at most one data change, and later changes keep
     * the user's own ticks.
     */
    var isFist = true

    private lateinit var binding: ActivityPetListRelatedBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)

        binding = ActivityPetListRelatedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)

        // initData runs before mVM.getPetList(), so petId is already set when the requested list
        // comes back.
        initRv()
        initView()
        initObserver()
        initData()
        mVM.getPetList()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initRv() {
        adapter = RelatePetListAdapter(mVM.petData) {
            // Selection is stored on the PetRes itself, and the whole list is redrawn because the
            // clicked row's position is not known here.
            it.selected = !it.selected
            adapter?.notifyDataSetChanged()
        }
        binding.rvPetManager.adapter = adapter
    }

    private fun initView() {

        binding.tvTitlePetManager.setTvTitle(associatePet)

        binding.tvPetNext.text = confirm
        binding.tvDes.text = selectMutiplePet
        binding.tvPetNo.text = noPet
        binding.tvPetNext.onClick {
            // Joins the ids of ticked pets in list order. For example, ticking pets 3 and 7 gives
            // "3,7". With nothing ticked the result is an empty string, and it is still posted.
            var petIds=""
            mVM.petData.forEach {
                if(it.selected){
                    if(TextUtils.isEmpty(petIds)){
                        petIds=   it.pet_id.toString()
                    }else{
                        petIds=petIds+","+ it.pet_id
                    }
                }
            }

            EventBus.getDefault().post(ChooseRelateResult(petIds,false))
            finish()


        }
    }

    private fun initObserver() {
        /*当列表有数据变化*/
        mVM.petDataChanged.observe(this, {
            // All three areas are hidden first, so that exactly one state ends up visible: either
            // the list with its save bar, or the empty view.
            binding.llEmpty.visibility = View.GONE
            binding.nsvList.visibility = View.GONE
            binding.flSave.visibility = View.GONE
            if (mVM.petData.size > 0) {
                binding.nsvList.visibility = View.VISIBLE
                binding.flSave.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility = View.VISIBLE
            }

            // Ids are matched as strings, so pet_id is turned to text before comparing. For
            // example, relate_pet "3,7" ticks the pets with ids 3 and 7 and leaves the others
            // unchanged.
            if(isFist && petId!=null){
                if( petId!!.size>0){
                    mVM.petData.forEach { pet ->
                        petId!!.forEach {
                            if(pet.pet_id.toString()==it){
                                pet.selected=true
                            }
                        }
                    }
                    // Set even when no pet matched, so a later refresh never re-ticks pets the
                    // user has cleared.
                    isFist=false
                }
            }
            adapter?.notifyDataSetChanged()
        })
    }

    private fun initData() {
        relate_pet?.let {
            // split always yields at least one element. An empty relate_pet gives a single empty
            // id, which matches no pet.
            petId=it.split(",")
        }
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

}
