/*
 * Lets the user edit a pet's nickname and submit it through PetAddNewVM. The petInfo field is
 * filled by the ARouter injector in this package from the intent's "petInfo" extra. initData
 * pre-fills the field from it. A save tap writes the trimmed text back into that same object and
 * passes it to the view model. When addSuccess emits, the screen closes. The lifecycle overrides
 * only wrap the super calls with LaunchManager and PageManger trace calls.
 */
package com.belderix.petmarvel.pet.addnew.name

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.databinding.ActivityAddPetNameBinding
import com.belderix.petmarvel.pet.addnew.PetAddNewVM
import com.umeng.pagesdk.PageManger

class PetNameActivity : BaseActivity() {

    /**
     * Scoped to this activity, so it keeps its state across configuration changes but is not
     * shared with other screens.
     */
    private val mVM by viewModels<PetAddNewVM>()
    private lateinit var binding: ActivityAddPetNameBinding

    @JvmField
    var petInfo: PetAddReq? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityAddPetNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initListener must run before initData. Otherwise the setText in initData would not reach
        // afterTextChanged, and a pre-filled nickname would leave save unselected.
        initListener()
        initData()
        initObservable()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initListener() {
        binding.etContextName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The selected state doubles as the save gate: "  Max " trims to "Max" and enables
                // it, while "   " trims to empty and disables it.
                binding.tvNameSave.isSelected = s.toString().trim().isNotEmpty()
            }
        })
        binding.tvNameSave.setOnClickListener {
            if (binding.tvNameSave.isSelected) {
                // Mutates the injected object in place; if petInfo is null, nothing is written and
                // no update is sent.
                petInfo?.nickname = binding.etContextName.text.toString().trim()
                petInfo?.let { it1 -> mVM.upDatePetInfo(it1) }
            }
        }
        binding.ivDeleteSearch.setOnClickListener {
            // Clearing fires afterTextChanged with empty text, which also deselects the save
            // button.
            binding.etContextName.setText("")
        }
    }

    private fun initData() {
        petInfo?.let {
            binding.etContextName.setText(it.nickname)
        }
    }

    private fun initObservable() {
        // Any emission closes the screen; the emitted value itself is not checked.
        mVM.addSuccess.observe(this) {
            finish()
        }
    }

    /**
     * Each trace begin/end pair brackets only the super call, so the measured span is the base
     * lifecycle work.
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
