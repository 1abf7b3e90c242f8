/*
 * Edits an existing health plan. The layout binds straight to PetHealthUpdateVM, every control
 * forwards to it, and the activity finishes once updateResult emits. When typeIsCustomer emits, a
 * type page opens for a result, and the type string that page returns is fed back through
 * typeChanged.
 */
package com.belderix.petmarvel.pet.health.update

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.PetPlanBean
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.databinding.ActivityPetHealthEditBinding
import com.belderix.petmarvel.pet.health.add.AddHealthActivity

/**
 * 修改健康计划
 */
class PetHealthUpdateActivity : BaseActivity() {
    @Autowired
    @JvmField
    var planBean: PetPlanBean? = null

    @Autowired
    @JvmField
    var bean: PetRes? = null

    /**
     * The factory runs lazily when mVM is first used, which here is binding.vm in onCreate.
     * planBean and bean must therefore already be set by then. A recreated activity receives the
     * existing view model, and the factory does not run again.
     */
    private val mVM by viewModels<PetHealthUpdateVM> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PetHealthUpdateVM(planBean, bean) as T
        }
    }

    private lateinit var binding: ActivityPetHealthEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetHealthEditBinding.inflate(layoutInflater)
        binding.vm = mVM
        // Needed so LiveData used in the layout refreshes the views.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        binding.ivBack.onClick { finish() }
        binding.tvType.onClick { mVM.selectCategory(supportFragmentManager) }
        binding.tvDate.onClick { mVM.selectDate(this) }
        // Every change of the switch is forwarded, including changes made from code.
        binding.switchOpen.setOnCheckedChangeListener { _, checked -> mVM.setEnable(checked) }
        binding.btnEnsure.onClick { mVM.updatePetPlan() }
        mVM.updateResult.observe(this) { finish() }
        mVM.typeIsCustomer.observe(this) {
            ARouter.getInstance().build("/page/pet/health/van/type").navigation(this, AddHealthActivity.REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing result intent or a missing type extra leaves the category unchanged.
        if (requestCode == AddHealthActivity.REQUEST_CODE && resultCode == RESULT_CANCELED) {
            data?.getStringExtra("type")?.let { mVM.typeChanged(it) }
        }
    }
}
