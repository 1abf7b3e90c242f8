/*
 * Lets the user set a pet's weight on a ruler and choose one of three body types. Confirming then
 * takes one of three paths. In edit mode the data is saved through PetAddNewVM, and any addSuccess
 * emission closes the screen. In calculator mode the result is posted over EventBus together with
 * a close event. Otherwise petInfo is passed to the next add-pet step. The four public fields must
 * be filled before onCreate, because initData reads them to pick labels, images and starting
 * values. The selection state of the three body images and the next button is the shared state
 * that gates and supplies the saved body type.
 */
package com.belderix.petmarvel.pet.addnew.weight

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.ChoosePetSingleResult
import com.belderix.library.bean.event.CloseAddPetStepActivity
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityAddPetWeightBinding
import com.belderix.petmarvel.pet.addnew.PetAddNewVM
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @description:体重，身材
 */
class PetWeightActivity : BaseActivity() {
    private lateinit var binding: ActivityAddPetWeightBinding
    private val mVMPet: PetAddNewVM by viewModels()

    /**
     * These are the ruler bounds. The weight is saved as the displayed text times 1000, so the top
     * value 75 becomes 75000.
     */
    private val minValue = 0f
    private val maxValue = 75f

    // Filled in by PetWeightActivity$$ARouter$$Autowired
    @JvmField
    var petInfo: PetAddReq? = null

    /**
     * When true, confirming saves through upDatePetInfo instead of moving on, and the progress bar
     * is hidden.
     */
    @JvmField
    var isEdit: Boolean = false

    /**
     * Only consulted inside edit mode, where it swaps the button label and background.
     */
    @JvmField
    var isEditNew: Boolean = false

    /**
     * Only consulted when isEdit is false.
     */
    @JvmField
    var isCalculator: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityAddPetWeightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        initData()
        initObservable()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initListener() {
        binding.tvWeightNext.setOnClickListener {
            // The next button is selected only by setBodySelect, so nothing is saved until a body
            // type has been chosen.
            if (!binding.tvWeightNext.isSelected) {
                return@setOnClickListener
            }
            // For example, text "4.5" becomes 4500. If petInfo is null, these writes are skipped.
            petInfo?.weight = (binding.tvWeightValue.text.toString().toFloat() * 1000).toInt()
            petInfo?.body_type = getCurrentBody()
            if (isEdit) {
                petInfo?.let { it1 -> mVMPet.upDatePetInfo(it1) }
            } else {
                if (isCalculator){
                    // The calculator may open without petInfo, so one is created here. The weight
                    // and body type are then written again, because the writes above did nothing
                    // on null.
                    if (petInfo == null) {
                        petInfo =  PetAddReq()
                    }
                    petInfo?.weight = (binding.tvWeightValue.text.toString().toFloat() * 1000).toInt()
                    petInfo?.body_type = getCurrentBody()
                    goCalculator()
                }else{
                    // The same petInfo object goes to the next step. This screen stays open until
                    // a CloseAddPetStepActivity event reaches close().
                    ARouter.getInstance().build("/page/pet/addNew/active").withObject("petInfo", petInfo).navigation()
                }
            }
        }

        binding.rulerWeight.setOnValueChangeListener { s ->
            if (0f == s) {
                binding.tvWeightValue.text = "0.1"
            } else {
                binding.tvWeightValue.text = "${s}"
            }
        }

        binding.llPetThin.setOnClickListener {
            if (!binding.ivPetThin.isSelected) {
                // Indices 0, 1 and 2 match the values getCurrentBody returns.
                setBodySelect(0)
            }
        }

        binding.llPetMedium.setOnClickListener {
            if (!binding.ivPetMedium.isSelected) {
                setBodySelect(1)
            }
        }

        binding.llPetBig.setOnClickListener {
            if (!binding.ivPetBig.isSelected) {
                setBodySelect(2)
            }
        }

    }

    private fun initData() {
        if (isEdit) {//编辑宠物
            binding.spbProgress.setVisibility(View.GONE)
            binding.tvWeightNext.text = getString(R.string.PPEditPet_button_save)
            if (isEditNew) {
                binding.tvWeightNext.text = SysUtil.getStringLocal(R.string.petCenter_weight_save, "petCenter_weight_save")
                binding.tvWeightNext.setBackgroundResource(R.drawable.shape_corner25_47a0ff)
            }
        } else {//添加宠物
            if (isCalculator){
                binding.spbProgress.setVisibility(View.GONE)
                binding.tvWeightNext.text = SysUtil.getStringLocal(R.string.feedingCalculator_DER_confirm, "feedingCalculator_DER_confirm")
                binding.tvWeightNext.setBackgroundResource(R.drawable.selector_corner25_47a0ff_8047a0ff)
            }else{
                binding.spbProgress.setVisibility(View.VISIBLE)
                binding.tvWeightNext.text = getString(R.string.PPAddPet_button_nextStep)
            }
        }
        // The images depend only on pet_type, so they are set before any stored body type is
        // selected.
        binding.ivPetThin.setImageResource(getCurrentPetThinRes()) //瘦
        binding.ivPetMedium.setImageResource(getCurrentPetMediumRes()) //正
        binding.ivPetBig.setImageResource(getCurrentPetBigRes())     //胖

        if (isEdit) {
            petInfo?.let {
                val weiht = it.weightImpl()
                // A stored weight below 0.1, or none at all, falls back to 1.0. If body_type is
                // null, the next button stays unselected until the user picks a type.
                if (weiht != null && weiht >= 0.1f) {
                    binding.rulerWeight.setValue(weiht, minValue, maxValue, 0.1f) // 滚动尺
                    binding.tvWeightValue.text = weiht.toString()
                } else {
                    binding.rulerWeight.setValue(1.0f, minValue, maxValue, 0.1f) // 滚动尺
                    binding.tvWeightValue.text = "1.0"
                }
                if (it.body_type != null) {
                    setBodySelect(it.body_type!!)
                }
            }
        }else if(isCalculator){ //计算器过来的
            petInfo?.let {
                val weiht = it.weightImpl()
                if (weiht != null && weiht >= 0.1f) {
                    binding.rulerWeight.setValue(weiht, minValue, maxValue, 0.1f) // 滚动尺
                    binding.tvWeightValue.text = weiht.toString()
                } else {
                    binding.rulerWeight.setValue(1.0f, minValue, maxValue, 0.1f) // 滚动尺
                    binding.tvWeightValue.text = "1.0"
                }
                if (it.body_type != null) {
                    setBodySelect(it.body_type!!)
                }
            }?: run {
                binding.rulerWeight.setValue(1.0f, minValue, maxValue, 0.1f) // 滚动尺
                binding.tvWeightValue.text = "1.0"
            }
        }else {
            binding.rulerWeight.setValue(1.0f, minValue, maxValue, 0.1f) // 滚动尺
            binding.tvWeightValue.text = "1.0"
        }
    }


    private fun initObservable() {
        // The emitted value is ignored; any emission finishes the screen.
        mVMPet.addSuccess.observe(this) {
            finish()
        }
    }

    private fun resetSelectStatus() {
        binding.ivPetThin.isSelected = false
        binding.ivPetMedium.isSelected = false
        binding.ivPetBig.isSelected = false
    }

    private fun getCurrentBody(): Int {
        // The result is -1 when no image is selected, which cannot happen on a confirm because the
        // button requires a selection.
        return if (binding.ivPetThin.isSelected) 0
        else if (binding.ivPetMedium.isSelected) 1
        else if (binding.ivPetBig.isSelected) 2
        else -1
    }

    /**
     * Clearing first keeps at most one image selected. A type outside 0..2 still enables the
     * button, but leaves getCurrentBody returning -1.
     */
    private fun setBodySelect(type: Int) {
        resetSelectStatus()
        binding.tvWeightNext.isSelected = true
        when (type) {
            0 -> binding.ivPetThin.isSelected = true   //瘦
            1 -> binding.ivPetMedium.isSelected = true //中
            2 -> binding.ivPetBig.isSelected = true    //胖
        }
    }

    /**
     * pet_type 1, or no petInfo, gives the cat drawable. Any other value gives the dog drawable,
     * and the next two methods follow the same rule.
     */
    private fun getCurrentPetThinRes(): Int {
        var res = R.drawable.selector_pet_cat_weight_thin /*猫*/
        petInfo?.let {
            if (it.pet_type != 1) {
                res = R.drawable.selector_pet_dog_weight_thin
            }
        }
        return res
    }

    private fun getCurrentPetMediumRes(): Int {
        var res = R.drawable.selector_pet_cat_weight_medium /*猫*/
        petInfo?.let {
            if (it.pet_type != 1) {
                res = R.drawable.selector_pet_dog_weight_medium
            }
        }
        return res
    }

    private fun getCurrentPetBigRes(): Int {
        var res = R.drawable.selector_pet_cat_weight_big /*猫*/
        petInfo?.let {
            if (it.pet_type != 1) {
                res = R.drawable.selector_pet_dog_weight_big
            }
        }
        return res
    }

    private fun goCalculator() {
        // The result is posted before the close event. Through close(), the close event also
        // finishes this screen.
        petInfo?.let {
            EventBus.getDefault().post(ChoosePetSingleResult(it))
            //发送信息
            EventBus.getDefault().post(CloseAddPetStepActivity())
        }
    }

    @Subscribe
    fun close(event: CloseAddPetStepActivity) {
        finish()
    }

    override fun onPause() {
        // PageManger begin and end calls bracket super here, and in onResume and onStart, so each
        // traced span includes the framework's own work.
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
