/*
 * Screen for adding one health record to a pet: the record kind is held in type and the pet in
 * bean, and both are filled from the launching intent by the companion injector class. Setup in
 * onCreate inflates the binding, then builds the labels, click handlers and observers in that
 * order. Clicks hand the work to AddHealthVM, which holds the pending request in addHealthReq. Its
 * LiveData values drive the screen back: they refresh the shown values, toggle the confirm button,
 * open the type picker or close the screen.
 */
package com.belderix.petmarvel.pet.health.add

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetHealthAddBinding
import com.umeng.pagesdk.PageManger

class AddHealthActivity : BaseActivity() {
    companion object {
        const val TYPE_HEALTH_VAN = 1
        const val TYPE_HEALTH_DEC = 2
        /**
         * Marks the type picker's reply in onActivityResult; it shares the value 2 with
         * TYPE_HEALTH_DEC, but the two are never compared with each other.
         */
        const val REQUEST_CODE = 2
    }

    @JvmField
    var bean: PetRes? = null

    /**
     * Chooses the label strings in initView and is passed to selectCategory and ensure; any value
     * other than the two constants leaves all three labels empty.
     */
    @JvmField
    var type = TYPE_HEALTH_VAN

    private val mVM: AddHealthVM by viewModels()

    private lateinit var binding: ActivityPetHealthAddBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityPetHealthAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Binding must be inflated first, since every init method reads it; initView also reads
        // type, so type must already hold its final value here.
        initView()
        initClick()
        initObserver()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initObserver() {
        // finish runs for every emitted value; a false result first re-enables the confirm button.
        mVM.addResult.observe(this) {
            if (it == false) {
                binding.btnEnsure.isEnabled = true
            }
            finish()
        }

        // Each emission both toggles the button and reloads category and date from addHealthReq,
        // so the shown values follow the request, with null shown as an empty string.
        mVM.canCommit.observe(this) {
            binding.btnEnsure.isEnabled = it
            binding.tvType.setTvValue(mVM.addHealthReq.category ?: "")
            binding.tvDate.setTvValue(mVM.addHealthReq.rtime ?: "")
        }

        // The emitted value is ignored; any emission opens the type picker route for a result
        // tagged with REQUEST_CODE.
        mVM.typeIsCustomer.observe(this) {
            ARouter.getInstance().build("/page/pet/health/van/type")
                .navigation(this, REQUEST_CODE)
        }
    }

    private fun initClick() = binding.apply {
        tvDate.onClick {
            mVM.selectDate(this@AddHealthActivity)
        }

        tvType.onClick {
            mVM.selectCategory(type, bean, supportFragmentManager)
        }

        btnEnsure.onClick {
            // Disabled before ensure so repeated taps cannot send a second request; if bean is
            // null, no request is made.
            btnEnsure.isEnabled = false
            bean?.let {
                mVM.ensure(it.pet_id, type)
            }
        }
    }

    private fun initView() = binding.apply {
        val title: String
        val typeTitle: String
        val dateTitle: String
        when (type) {
            TYPE_HEALTH_VAN -> {
                title = SysUtil.getString(R.string.newVaccineItem_title_newVaccine)
                typeTitle = SysUtil.getString(R.string.newVaccineItem_text_vaccineCategory)
                dateTitle = SysUtil.getString(R.string.newVaccineItem_text_vaccinationDate)
            }
            TYPE_HEALTH_DEC -> {
                title = SysUtil.getString(R.string.newDewormingItem_title_newVaccineItem)
                typeTitle = SysUtil.getString(R.string.newDewormingItem_text_dewormingType)
                dateTitle = SysUtil.getString(R.string.newDewormingItem_text_dewormingDate)
            }
            else -> {
                title = ""
                typeTitle = ""
                dateTitle = ""
            }
        }
        tvTitle.setTvTitle(title)
        tvType.setTvTitle(typeTitle)
        tvDate.setTvTitle(dateTitle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a canceled reply that carries data with a "type" string reaches typeChanged; every
        // other reply is ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED && data != null) {
            val typeStr = data.getStringExtra("type")
            typeStr?.let {
                mVM.typeChanged(it)
            }
        }
    }

    /**
     * These lifecycle overrides only wrap the super call in begin and end trace markers, or log a
     * single trace point.
     */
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
