/*
 * Shows the user's pets in a list so one can be picked, reloading the list from PetManagerVM on
 * each resume and redrawing the rows when the view model signals a change. The pet passed in as
 * itemPet is marked as the current choice. Tapping a row posts a ChoosePetResult on the default
 * EventBus and closes the screen. Lifecycle methods also report page timing to tracing libraries
 * around their super calls.
 */
package com.belderix.petmarvel.pet.tools.petlist

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.ChoosePetResult
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetListBinding
import com.belderix.petmarvel.pet.manager.PetManagerVM
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus

/**
 * @description ：列表选择宠物
 */
class PetListActivity : BaseActivity() {
    private lateinit var binding: ActivityPetListBinding
    private val mVM: PetManagerVM by viewModels()
    private var adapter:PetListAdapter? = null
    private val petList = SysUtil.getStringLocal(R.string.feedingCalculator_DER_petList, "feedingCalculator_DER_petList")
    /**
     * Filled from the itemPet intent extra by PetListActivity$$ARouter$$Autowired when ARouter
     * injection runs; null means no pet is preselected.
     */
    @Autowired
    @JvmField
    var itemPet:PetRes? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityPetListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        initRv()
        initView()
        initObserver()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // Reloads on every resume, so pets changed elsewhere show up when the user returns to this
        // screen.
        mVM.getPetList()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    private fun initRv() {
        // The adapter keeps the view model's list instance and the itemPet reference as it is now.
        // It sees list contents changed in place, but not a later reassignment of itemPet.
        adapter = PetListAdapter(mVM.petData, itemPet) { it ->
            //发送消息
            EventBus.getDefault().post(
                ChoosePetResult(pet = it)
            )
            // Closes right after posting, so the choice reaches only subscribers registered
            // elsewhere, such as the screen that opened this one.
            finish()
        }
        binding.rvPetManager.adapter = adapter
    }

    private fun initView() {
        binding.tvTitlePetManager.setTvTitle(petList)
    }

    private fun initObserver() {
        mVM.petDataChanged.observe(this) {
            adapter?.notifyDataSetChanged()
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
