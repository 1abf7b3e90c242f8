/*
 * Lets the user pick one of three activity levels (0, 1 or 2) for a pet, then acts on the isEdit
 * and isCalculator flags. It either sends the PetAddReq to PetAddNewVM to update or add it, or
 * posts it on EventBus and closes. onCreate wires the click listeners, then initData sets the
 * button text and images from the flags and petInfo, then the view model is observed. The selected
 * state of the three icons is the only record of the current choice, and getCurrentActive reads it
 * back. The lifecycle overrides only add tracing calls around the superclass calls.
 */
package com.belderix.petmarvel.pet.addnew.active

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.ChoosePetSingleResult
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityAddPetActiveBinding
import com.belderix.petmarvel.pet.addnew.PetAddNewVM
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus

class PetActiveActivity : BaseActivity() {

    private lateinit var binding: ActivityAddPetActiveBinding

    private val mVM: PetAddNewVM by viewModels()

    /**
     * Pet being edited or added: its pet_type picks the cat or dog images and its is_active
     * preselects an icon. When it is null, cat images are shown and, outside calculator mode, the
     * next button does nothing.
     */
    @JvmField
    var petInfo: PetAddReq? = null

    //是否是编辑状态
    @JvmField
    var isEdit = false

    //是否跳转到计算器
    @JvmField
    var isCalculator = false

    /**
     * petInfo, isEdit and isCalculator must already be set when initData runs, because it reads
     * them only once, here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityAddPetActiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        initData()
        initObservable()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }


    private fun initListener() {
        // The button acts only while it is selected, and only setActiveSelect selects it; isEdit
        // is checked first, so it wins when both flags are true.
        binding.tvActiveNext.setOnClickListener {
            if (binding.tvActiveNext.isSelected) {
                // In edit and add modes this writes into the existing petInfo, and it is skipped
                // when petInfo is null.
                petInfo?.is_active = getCurrentActive()
                if (isEdit) {
                    petInfo?.apply { mVM.upDatePetInfo(this) }
                } else if (isCalculator) {
                    // Calculator mode creates an empty request if none was passed, then writes the
                    // level again, since the earlier write did nothing on null.
                    if (petInfo == null) {
                        petInfo = PetAddReq()
                    }
                    petInfo?.is_active = getCurrentActive()
                    goCalculator()
                } else {
                    petInfo?.apply { mVM.addPetInfo(this) }
                }
            }
        }
        binding.llActiveLaz.setOnClickListener {
            // Tapping the row that is already chosen does nothing.
            if (!binding.ivActiveLaz.isSelected) {
                setActiveSelect(0)
            }
        }
        binding.llActiveNormal.setOnClickListener {
            if (!binding.ivActiveNormal.isSelected) {
                setActiveSelect(1)
            }
        }
        binding.llActiveActive.setOnClickListener {
            if (!binding.ivActiveActive.isSelected) {
                setActiveSelect(2)
            }
        }
    }

    private fun initData() {

        // Edit and calculator modes both hide the progress bar and preselect the stored level. Add
        // mode preselects nothing, so the button stays inactive until a row is tapped.
        if (isEdit) {
            binding.spbProgress.visibility = View.GONE
            binding.tvActiveNext.text = getString(R.string.PPEditPet_button_save)
            petInfo?.is_active?.let { setActiveSelect(it) }
        } else if (isCalculator) {
            petInfo?.is_active?.let { setActiveSelect(it) }
            binding.spbProgress.visibility = View.GONE
            binding.tvActiveNext.text = SysUtil.getStringLocal(R.string.feedingCalculator_DER_confirm, "feedingCalculator_DER_confirm")
            binding.tvActiveNext.setBackgroundResource(R.drawable.selector_corner25_47a0ff_8047a0ff)
        } else {
            binding.spbProgress.visibility = View.VISIBLE
            binding.tvActiveNext.text = getString(R.string.PPEditPet_button_done)
        }
        // Images are set after the mode branch and depend only on petInfo's pet_type, not on the
        // mode.
        binding.ivActiveLaz.setImageResource(getCurrentPetLazRes())
        binding.ivActiveNormal.setImageResource(getCurrentPetNormalRes())
        binding.ivActiveActive.setImageResource(getCurrentPetActiveRes())
    }

    private fun initObservable() {
        // Any emission closes the screen, whatever the mode.
        mVM.addSuccess.observe(this) {
            finish()
        }
    }


    /**
     * Keeps at most one icon selected and enables the next button. A value outside 0 to 2, such as
     * 5 from a stored is_active, still enables the button but selects no icon, so a later click
     * writes -1.
     */
    private fun setActiveSelect(value: Int) {
        resetSelectStatus()
        binding.tvActiveNext.isSelected = true
        when (value) {
            0 -> binding.ivActiveLaz.isSelected = true
            1 -> binding.ivActiveNormal.isSelected = true
            2 -> binding.ivActiveActive.isSelected = true
        }
    }


    private fun resetSelectStatus() {
        binding.ivActiveLaz.isSelected = false
        binding.ivActiveNormal.isSelected = false
        binding.ivActiveActive.isSelected = false
    }

    /**
     * Checks the icons in a fixed order and returns the first selected index, or -1 when none is.
     */
    private fun getCurrentActive(): Int {
        return when {
            binding.ivActiveLaz.isSelected -> {
                0
            }
            binding.ivActiveNormal.isSelected -> {
                1
            }
            binding.ivActiveActive.isSelected -> {
                2
            }
            else -> {
                -1
            }
        }
    }

    private fun getCurrentPetLazRes(): Int {
        // Cat image when petInfo is null or pet_type is 1; any other pet_type, null included,
        // gives the dog image; the two methods below use the same rule.
        return if (petInfo == null || petInfo?.pet_type == 1) {
            R.drawable.selector_pet_cat_active_laz
        } else {
            R.drawable.selector_pet_dog_active_laz
        }
    }

    private fun getCurrentPetNormalRes(): Int {
        return if (petInfo == null || petInfo?.pet_type == 1) {
            R.drawable.selector_pet_cat_active_normal
        } else {
            R.drawable.selector_pet_dog_active_normal
        }
    }

    private fun getCurrentPetActiveRes(): Int {
        return if (petInfo == null || petInfo?.pet_type == 1) {
            R.drawable.selector_pet_cat_active_active
        } else {
            R.drawable.selector_pet_dog_active_active
        }
    }

    private fun goCalculator() {
        // petInfo is non-null on the calculator path, because the click handler creates it first;
        // the screen closes only after posting.
        petInfo?.let {
            EventBus.getDefault().post(ChoosePetSingleResult(it))
            finish()
        }
    }

    /**
     * Each begin/end pair brackets the superclass call, so the trace covers it.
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
