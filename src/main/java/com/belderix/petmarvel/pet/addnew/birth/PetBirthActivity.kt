/*
 * Lets the user pick a pet's birth date on a date wheel and passes it on, depending on the flow
 * the screen was opened for. onCreate builds the picker from petInfo.date before initData sets up
 * the button for edit, feeding-calculator or add-new mode. So petInfo, isEdit and isCalculator
 * must be filled before onCreate runs. Each wheel change updates currentTime, in milliseconds, and
 * the day label. The button then writes that time back to petInfo, in seconds, and saves, posts
 * events to the calculator, or routes to the weight step.
 */
package com.belderix.petmarvel.pet.addnew.birth

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.ChoosePetSingleResult
import com.belderix.library.bean.event.CloseAddPetStepActivity
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.library.widget.pickerview.pickerview.builder.TimePickerBuilder
import com.belderix.library.widget.pickerview.pickerview.view.TimePickerView
import com.belderix.library.widget.pickerview.wheelview.view.WheelView
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityAddPetBirthBinding
import com.belderix.petmarvel.pet.addnew.PetAddNewVM
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PetBirthActivity : BaseActivity() {

    private lateinit var binding: ActivityAddPetBirthBinding
    private val mVMPet: PetAddNewVM by viewModels()

    /**
     * Request object carried through the add-pet steps; its date is read in seconds by
     * initTimePicker and written in seconds by the button, and when it is null the date is neither
     * read nor written.
     */
    @JvmField
    var petInfo: PetAddReq? = null

    //是否编辑模式
    @JvmField
    var isEdit = false

    @JvmField
    var isCalculator = false

    /**
     * Selected birth time in milliseconds; it starts at now and is replaced by petInfo.date in
     * initTimePicker when that date is positive.
     */
    private var currentTime = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityAddPetBirthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The picker must be built before initData, because setDay there reads currentTime, which
        // initTimePicker may have replaced with the stored birth date.
        initTimePicker()
        initListener()
        initObservable()
        initData()
        binding.tvAgeNext.isSelected = true
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initData() {
        if (isEdit) {//编辑模式
            binding.spbProgress.visibility = View.GONE
            binding.tvAgeNext.text = this.getString(R.string.PPEditPet_button_save)//"保存"
        } else {
            if (isCalculator) {//饲料计算新增宠物
                // Without an object here, the let in goCalculator would skip both events and the
                // confirm button would do nothing.
                if (petInfo == null) {
                    petInfo = PetAddReq()
                }
                binding.spbProgress.visibility = View.GONE
                binding.tvAgeNext.text =
                    SysUtil.getStringLocal(R.string.feedingCalculator_DER_confirm, "feedingCalculator_DER_confirm")//"确认"
                binding.tvAgeNext.setBackgroundResource(R.drawable.shape_corner25_47a0ff)
            } else {
                binding.spbProgress.visibility = View.VISIBLE
                binding.tvAgeNext.text = this.getString(R.string.PPAddPet_button_nextStep)//"下一步"
            }
        }
        setDay(Date(currentTime))
    }

    private fun initListener() {
        binding.tvAgeNext.setOnClickListener {
            // Converts milliseconds to the seconds the request stores, e.g. 86400000 becomes
            // 86400; with a null petInfo the assignment is skipped.
            petInfo?.date = currentTime / 1000
            if (isEdit) {
                petInfo?.let { mVMPet.upDatePetInfo(it) }
            } else {
                if (isCalculator) {
                    goCalculator()
                } else {
                    // The add-new flow continues to the weight step, passing petInfo with the
                    // birth date just set.
                    ARouter.getInstance().build("/page/pet/addNew/weight")
                        .withObject("petInfo", petInfo)
                        .navigation()
                }
            }
        }
    }

    private fun initObservable() {
        // Closes the screen whenever the view model's addSuccess emits.
        mVMPet.addSuccess.observe(this) {
            finish()
        }
    }

    private fun initTimePicker() {
        //时间选择器
        val startDate = Calendar.getInstance()
        val birthday = petInfo?.date
        if (birthday != null && birthday > 0) {
            // Seconds to milliseconds: a stored 86400 becomes 86400000, which also becomes the
            // picker's first selection.
            val birDate = Date(birthday * 1000)
            currentTime = birDate.getTime()
            startDate.timeInMillis = currentTime
        }

        val endDate = Calendar.getInstance()
        // Kotlin turns this into Calendar.set(year, month, day), and month index 0 is January; so
        // the range runs from the first day of 1980 up to the present moment held in end.
        endDate[1980, 0] = 1
        val end = Calendar.getInstance()
        end.time = Date()

        //时间选择器 ，自定义布局
        val pvTime: TimePickerView = TimePickerBuilder(this) { date, v ->

        }
            .setLayoutRes(R.layout.pickerview_custom_time) { v ->
            }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("", "", "", "", "", "").setDividerColor(getColor(R.color.color_F6F8FF))
            .setContentTextSize(22).setDate(startDate).setRangDate(endDate, end)
            .setDecorView(binding.fragmenFragment as ViewGroup)
            .setOutSideColor(Color.TRANSPARENT).setOutSideCancelable(false)
            .isAlphaGradient(true).setDividerType(WheelView.DividerType.BACKGROUNDCIRCLE)
            .setTimeSelectChangeListener { date ->
                currentTime = date.time
                // Keeps the day label in step with the wheel, but nothing is written to petInfo
                // until the button is tapped.
                setDay(date)
            }.setTextXOffset(10, 10, 10, 10, 10, 10).build()
        pvTime.setKeyBackCancelable(false)
        pvTime.show(false)
    }


    private fun setDay(date: Date) {
        // Formats the date as yyyy-MM-dd text, so TimeUtil receives only the calendar day and not
        // the time of day.
        val day = TimeUtil.getTwoTimeBeforeDay(SimpleDateFormat("yyyy-MM-dd").format(date), this)
        binding.tvDay.text = day
    }

    private fun goCalculator() {
        petInfo?.let {
            // The result event carries the pet to its subscriber. The close event then lets each
            // subscribed step screen finish, including this one through close.
            EventBus.getDefault().post(ChoosePetSingleResult(it))
            EventBus.getDefault().post(CloseAddPetStepActivity())
        }
    }

    @Subscribe
    fun close(event: CloseAddPetStepActivity) {
        finish()
    }

    override fun onPause() {
        // Begin is recorded before the super call and End after it, so the traced span covers the
        // framework's own work; onResume and onStart follow the same pattern.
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
