/*
 * Shows a step where the user picks one of four gender and sterilization options and stores the
 * choice as codes on the PetAddReq in petInfo. onCreate inflates the binding, then initData marks
 * any stored choice, initListener wires the four options, and initObservable closes the screen
 * when the ViewModel's addSuccess emits. Each click clears all four markers, shows its own, sets
 * the codes and calls goNextPage. goNextPage branches on isEdit and then isCalculator: it sends
 * the update through the ViewModel, posts results over EventBus, or routes to the head step with
 * petInfo. The lifecycle overrides wrap their super calls in LaunchManager and PageManger traces.
 */
package com.belderix.petmarvel.pet.addnew.gender

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.ChoosePetSingleResult
import com.belderix.library.bean.event.CloseAddPetStepActivity
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.databinding.ActivityAddPetGenderBinding
import com.belderix.petmarvel.pet.addnew.PetAddNewVM
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @description 宠物性别
 */
class PetGenderActivity : BaseActivity() {
    /**
     * Assigned in onCreate before the init methods run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAddPetGenderBinding
    /**
     * Activity-scoped ViewModel that supplies upDatePetInfo for edit mode and the addSuccess
     * stream that finishes this screen.
     */
    private val mVMPet: PetAddNewVM by viewModels()

    // 当前添加的宠物信息
    @JvmField
    var petInfo: PetAddReq? = null

    // 是否是编辑
    @JvmField
    var isEdit = false

    // 是否从计算器入口添加
    @JvmField
    var isCalculator = false

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityAddPetGenderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData reads isEdit, isCalculator and petInfo, so they must already hold their
        // intended values at this point.
        initData()
        initListener()
        initObservable()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initData() {
        // 编辑模式或计算器入口时隐藏进度条
        binding.spbProgress.visibility =
            if (isEdit) View.GONE else (if (isCalculator) View.GONE else View.VISIBLE)
        // A blank request is created only for a new calculator entry (isEdit false, isCalculator
        // true). In any other case a missing petInfo stays null, and the click handlers then
        // change only the markers.
        if (this.petInfo == null) {
            if (!isEdit && isCalculator) {
                petInfo = PetAddReq()
            }
        }
        petInfo?.let {
            resetViewStatus()
            // Example: gender 2 with sterilization 1 shows viewGenderMmYes. Any other pair, such
            // as an unset value, leaves all four markers hidden after resetViewStatus.
            if (it.gender == 1 && it.sterilization == 1) {
                binding.viewGenderGgYes.visibility = View.VISIBLE
            } else if (it.gender == 1 && it.sterilization == 2) {
                binding.viewGenderGg.visibility = View.VISIBLE
            } else if (it.gender == 2 && it.sterilization == 1) {
                binding.viewGenderMmYes.visibility = View.VISIBLE
            } else if (it.gender == 2 && it.sterilization == 2) {
                binding.viewGenderMm.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Gender 1 pairs with the Gg views and gender 2 with the Mm views. Sterilization 1 pairs with
     * the Yes views and 2 with the plain ones, matching the mapping initData uses.
     */
    private fun initListener() {
        binding.llGenderMm.setOnClickListener {
            resetViewStatus()
            binding.viewGenderMm.visibility = View.VISIBLE
            petInfo?.let {
                it.gender = 2
                it.sterilization = 2
            }
            goNextPage()
        }
        binding.llGenderGg.setOnClickListener {
            resetViewStatus()
            binding.viewGenderGg.visibility = View.VISIBLE
            petInfo?.let {
                it.gender = 1
                it.sterilization = 2
            }
            goNextPage()
        }
        binding.llGenderMmYes.setOnClickListener {
            resetViewStatus()
            binding.viewGenderMmYes.visibility = View.VISIBLE
            petInfo?.let {
                it.gender = 2
                it.sterilization = 1
            }
            goNextPage()
        }
        binding.llGenderGgYes.setOnClickListener {
            resetViewStatus()
            binding.viewGenderGgYes.visibility = View.VISIBLE
            petInfo?.let {
                it.gender = 1
                it.sterilization = 1
            }
            goNextPage()
        }
    }

    // 监听添加宠物数据返回
    private fun initObservable() {
        // goNextPage does not finish or navigate in edit mode, so after an edit this observer is
        // what closes the screen.
        mVMPet.addSuccess.observe(this) {
            finish()
        }
    }

    /**
     * Called before each marker is shown, so at most one of the four is visible.
     */
    private fun resetViewStatus() {
        binding.viewGenderMm.visibility = View.GONE
        binding.viewGenderGg.visibility = View.GONE
        binding.viewGenderMmYes.visibility = View.GONE
        binding.viewGenderGgYes.visibility = View.GONE
    }

    // 下一步
    private fun goNextPage() {
        // isEdit is checked first: with both flags true, the data goes to upDatePetInfo and no
        // events are posted.
        if (isEdit) {
            petInfo?.let {
                mVMPet.upDatePetInfo(it)
            }
        } else {
            if (isCalculator) {
                goCalculator()
            } else {
                // A new add that is not from the calculator continues to the head step, carrying
                // the same petInfo with the codes just set.
                ARouter.getInstance().build("/page/pet/addNew/head")
                    .withObject("petInfo", petInfo)
                    .navigation()
            }
        }
    }

    // 计算器-添加宠物（将请求参数回调给计算器）
    private fun goCalculator() {
        // If petInfo is null, nothing is posted and the screen stays open.
        petInfo?.let {
            // 先传递需要的数据
            EventBus.getDefault().post(ChoosePetSingleResult(it))
            // 再关闭前面的所有界面
            EventBus.getDefault().post(CloseAddPetStepActivity())
        }
    }

    /**
     * Finishes on any CloseAddPetStepActivity event, including the one goCalculator posts. It
     * fires only if this instance is registered with EventBus.
     */
    @Subscribe
    fun close(event: CloseAddPetStepActivity) {
        finish()
    }

    /**
     * onStart, onPause and onResume place their super call between PageManger begin and end
     * traces. onRestart and onStop only record a LaunchManager trace before calling super.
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
