/*
 * Screen for setting up a reminder, or for showing one read-only when isEdit is true. Its inputs
 * are the fields itemReminders, remindersCreateReq and isEdit, which the ARouter Autowired
 * injector fills from intent extras; setRemindTop then draws every row from them. Picker callbacks
 * (setRemindDate, setRemindTime, setRemindInterval) and ChooseRelateResult events write into the
 * shared remindersCreateReq and redraw the matching row through the set...UI methods. The
 * -1-initialised long fields hold the picked date and time between those calls. Save hands the
 * request to CreateRemindersVM, and any result it posts closes the screen.
 */
package com.belderix.petmarvel.pet.tools.reminders.create

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.ChooseRelateResult
import com.belderix.library.bean.event.FinishCreateRemindResult
import com.belderix.library.bean.req.RemindersCreateReq
import com.belderix.library.bean.res.RemindersAddRes
import com.belderix.library.dialog.DateRemindDialog
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtcUtil
import com.belderix.library.util.TimeUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetToolsRemindersNewBinding
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateRemindersActivity : BaseActivity() {

    /**
     * Filled from the "itemReminders" extra. When present, setRemindTop copies its id and name
     * into remindersCreateReq, and a finished save also posts FinishCreateRemindResult.
     */
    @JvmField
    var itemReminders: RemindersAddRes? = null

    /**
     * The request that every picker and relate callback writes into and Save sends. While it is
     * null, those writes are skipped by the safe calls; setRemindTop creates one only when
     * itemReminders is present.
     */
    @JvmField
    var remindersCreateReq: RemindersCreateReq? = null

    /**
     * When true, every picker and relate row ignores clicks, the arrows and save bar are hidden,
     * and most empty values read notSet.
     */
    @JvmField
    var isEdit: Boolean = false

    private lateinit var binding: ActivityPetToolsRemindersNewBinding

    /**
     * Each label is taken from SysUtil.getStringLocal, given a resource id and the same key as a
     * string, once when the activity object is constructed.
     */
    private val every = SysUtil.getStringLocal(R.string.reminders_general_every, "reminders_general_every")
    private val daySingle = SysUtil.getStringLocal(R.string.reminders_general_day_single, "reminders_general_day_single")
    private val weekSingle = SysUtil.getStringLocal(R.string.reminders_general_week_single, "reminders_general_week_single")
    private val monthSingle = SysUtil.getStringLocal(R.string.reminders_general_month_single, "reminders_general_month_single")
    private val yearSingle = SysUtil.getStringLocal(R.string.reminders_general_year_single, "reminders_general_year_single")
    private val reminders = SysUtil.getStringLocal(R.string.reminders_edit_reminders, "reminders_edit_reminders")
    private val date = SysUtil.getStringLocal(R.string.reminders_edit_date, "reminders_edit_date")
    private val required = SysUtil.getStringLocal(R.string.reminders_edit_required, "reminders_edit_required")
    private val time = SysUtil.getStringLocal(R.string.reminders_edit_time, "reminders_edit_time")
    private val repeat = SysUtil.getStringLocal(R.string.reminders_edit_repeat, "reminders_edit_repeat")
    private val associatePet = SysUtil.getStringLocal(R.string.reminders_edit_associatePet, "reminders_edit_associatePet")
    private val associateDevice = SysUtil.getStringLocal(R.string.reminders_edit_associateDevice, "reminders_edit_associateDevice")
    private val remarks = SysUtil.getStringLocal(R.string.reminders_edit_remarks, "reminders_edit_remarks")
    private val addRemarks = SysUtil.getStringLocal(R.string.reminders_edit_addRemarks, "reminders_edit_addRemarks")
    private val save = SysUtil.getStringLocal(R.string.reminders_edit_save, "reminders_edit_save")
    private val selectDate = SysUtil.getStringLocal(R.string.reminders_edit_selectDate, "reminders_edit_selectDate")
    private val selectTime = SysUtil.getStringLocal(R.string.reminders_edit_selectTime, "reminders_edit_selectTime")
    private val selectRepeat = SysUtil.getStringLocal(R.string.reminders_edit_selectRepeat, "reminders_edit_selectRepeat")
    private val cancel = SysUtil.getStringLocal(R.string.reminders_edit_cancel, "reminders_edit_cancel")
    private val confirm = SysUtil.getStringLocal(R.string.reminders_edit_confirm, "reminders_edit_confirm")
    private val noSetting = SysUtil.getStringLocal(R.string.reminders_edit_noSetting, "reminders_edit_noSetting")
    private val notSet = SysUtil.getStringLocal(R.string.reminders_history_notSet, "reminders_history_notSet")
    private val select = SysUtil.getStringLocal(R.string.reminders_edit_select, "reminders_edit_select")
    private val timeTooEarly = SysUtil.getStringLocal(R.string.reminders_toast_timeTooEarly, "reminders_toast_timeTooEarly")

    private val mVM: CreateRemindersVM by viewModels()

    /**
     * The range picker's first column holds this one entry, so showRange is always given 0 as its
     * first selection.
     */
    private val option: List<String> = listOf(every)
    private val option2: List<String>
    /**
     * Unit column: a selected index i is stored as unit i + 1, so daySingle through yearSingle map
     * to units 1 through 4.
     */
    private val option3: List<String> = listOf(daySingle, weekSingle, monthSingle, yearSingle)

    /**
     * Indices into option2 and option3 last confirmed in the range picker, passed back as its
     * initial selection; setRemindIntervalUI back-fills them from a stored interval.
     */
    var option2Select: Int = 0
    var option3Select: Int = 0

    private val colorRightText: Int = SysUtil.getColor(R.color.black)
    private val colorRightTextDefault: Int = SysUtil.getColor(R.color.color_8A8A8E)

    /**
     * -1 means no date yet. Otherwise this holds the millisecond stamp set by setRemindDate or
     * re-derived in setRemindDateUI.
     */
    var longDateTem: Long = -1
    /**
     * Raw time from the time picker. It is passed back to showHM as the start value, and when not
     * -1 it arms the too-early check on save.
     */
    var longTimeTemMax: Long = -1
    /**
     * Hour-minute part from TimeUtil.dateToStampLongHM, added to longDateTem to form
     * next_remind_time.
     */
    var longTimeTem: Long = -1
    /**
     * Formatted hour-minute text that is stored as remind_content.
     */
    var stringTimeTem: String = ""

    /**
     * Decides which relate rows are shown; it is recomputed from the template id in
     * setRemindTopUI.
     */
    var relateStatus: CreateRemindersVM.RelateStatus = CreateRemindersVM.RelateStatus.PET_DEVICE

    init {
        // option2[i] is the text of i + 1, so index 0 is "1" and index 364 is "365".
        option2 = (1..365).map {
            "${it}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState)
        // Inflated before the init calls because each of them reads binding.
        binding = ActivityPetToolsRemindersNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        initView()
        initListener()
        initData()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * Receives relate choices on the main thread. isDevice decides whether relate_device or
     * relate_pet takes choose.relateResult. The rows are redrawn even when remindersCreateReq is
     * null and nothing was stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chooseRelatePetResult(choose: ChooseRelateResult) {
        if (choose.isDevice) {
            remindersCreateReq?.relate_device = choose.relateResult
            setRelateUI()
        } else {
            remindersCreateReq?.relate_pet = choose.relateResult
            setRelateUI()
        }
    }

    private fun initView() {
        binding.tvTitle.text = reminders
        binding.tvDateTitle.text = date
        binding.tvDateTitleDes.text = required
        binding.tvTimeTitle.text = time
        binding.tvAgainTitle.text = repeat
        binding.tvRelatedPetTitle.text = associatePet
        binding.tvRelatedPetOnlyTitle.text = associatePet
        binding.tvRelatedDeviceTitle.text = associateDevice
        binding.tvRelatedDeviceOnlyTitle.text = associateDevice
        binding.tvRemarkTitle.text = remarks
        binding.etRemark.hint = addRemarks
        binding.tvSave.text = save
    }

    private fun initListener() {
        binding.ivBackCustom.onClick {
            finish()
        }
        binding.llDate.onClick {
            // Each picker returns early in edit mode, so a shown reminder cannot be changed here.
            if (isEdit) return@onClick
            // The date picker opens at longDateTem, or with null when no date is known yet.
            DateRemindDialog { time ->
                setRemindDate(time)
            }.showYMD(this@CreateRemindersActivity, false, if (longDateTem == -1L) null else longDateTem, selectDate)
        }
        binding.llTime.onClick {
            if (isEdit) return@onClick
            DateRemindDialog { time ->
                setRemindTime(time)
            }.showHM(this@CreateRemindersActivity, false, if (longTimeTemMax == -1L) null else longTimeTemMax, selectTime)
        }
        binding.llRange.onClick {
            if (isEdit) return@onClick
            // The dialog's own callback is empty; the chosen column indices arrive through the
            // trailing lambda given to showRange.
            DateRemindDialog {

            }.showRange(
                this@CreateRemindersActivity,
                selectRepeat,
                cancel,
                confirm,
                option,
                option2,
                option3,
                0,
                option2Select,
                option3Select
            ) { optionSelect2, optionSelect3 ->
                setRemindInterval(optionSelect2, optionSelect3)
            }
        }
        binding.llPetOnly.onClick { goPetPage() }
        binding.llDeviceOnly.onClick { goDevicePage() }
        binding.llPet.onClick { goPetPage() }
        binding.llDevice.onClick { goDevicePage() }
        binding.tvSave.onClick {
            // setSaveUI sets alpha 1 only when next_remind_time exists, so this alpha test is the
            // gate for saving.
            if (binding.tvSave.alpha == 1F) {
                // A blank remark leaves any earlier description untouched.
                val des = binding.etRemark.text.toString()
                if (!TextUtils.isEmpty(des)) {
                    remindersCreateReq?.description = des
                }
                remindersCreateReq?.let {
                    // Both sides are in seconds. With now at 1_700_000_000, a next_remind_time of
                    // 1_699_999_000 shows timeTooEarly. When no time was picked (longTimeTemMax is
                    // -1), the request is sent without this check.
                    if (longTimeTemMax != -1L && it.next_remind_time!! < (System.currentTimeMillis() / 1000)) {
                        ToastPet.showLang(timeTooEarly)
                    } else {
                        mVM.createRemind(it)
                    }
                }
            }
        }
        binding.tvManager.onClick {
            // Delete acts only when the request carries an id, the same case in which
            // setRemindTitleUI shows this view.
            remindersCreateReq?.id?.let {
                mVM.deleteRemind(
                    supportFragmentManager,
                    it,
                    isEdit
                )
            }
        }
        // Keeps the remark to at most three lines by dropping the character just typed
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.etRemark.lineCount > 3) {
                    val keyword = s.toString()
                    val index = binding.etRemark.selectionStart
                    // When the caret is a single point inside the text, the character before it is
                    // cut: "abcd" with the caret at 3 becomes "ab" + "d" = "abd". A selection, or
                    // a caret at 0 or at the end, drops the last character instead.
                    val keyword2: String = if (index == binding.etRemark.selectionEnd && index < keyword.length && index >= 1) {
                        val forward = keyword.substring(0, index - 1)
                        val backward = keyword.substring(index)
                        forward + backward
                    } else {
                        keyword.substring(0, s!!.length - 1)
                    }
                    binding.etRemark.setText(keyword2)
                    // After the cut, the caret goes to the end rather than back to where it was.
                    binding.etRemark.setSelection(binding.etRemark.text.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Any emitted value closes the screen. Only a reminder opened with itemReminders also
        // posts FinishCreateRemindResult first.
        mVM.remindersAddListResult.observe(this) {
            if (itemReminders != null) {
                EventBus.getDefault().post(FinishCreateRemindResult())
            }
            finish()
        }
    }


    private fun initData() {
        setRemindTop()
    }

    /**
     * Both blocks may run. With a request and an item both present, the rows are drawn twice, and
     * the second pass takes icon, name and relate status from item.id and item.name. When
     * remindersCreateReq is null, the item block draws empty states first. Only afterwards is a
     * fresh request created that carries the item's name and id as remind_name and tid.
     */
    private fun setRemindTop() {
        remindersCreateReq?.let { createRemind ->
            setRemindTitleUI()
            setRemindTopUI(createRemind.tid, createRemind.remind_name)
            setRemindDateUI()
            setRemindTimeUI()
            setRemindIntervalUI()
            setRelateUI()
            setDesUI()
            setSaveUI()
        }
        itemReminders?.let { item ->
            setRemindTitleUI()
            setRemindTopUI(item.id, item.name)
            setRemindDateUI()
            setRemindTimeUI()
            setRemindIntervalUI()
            setRelateUI()
            setDesUI()
            setSaveUI()
            if (remindersCreateReq == null) {
                remindersCreateReq = RemindersCreateReq()
            }
            remindersCreateReq?.remind_name = item.name
            remindersCreateReq?.tid = item.id
        }
    }

    /**
     * Rebuilds next_remind_time in seconds. With longDateTem 1_700_000_000_000 and longTimeTem
     * 30_600_000, it becomes 1_700_030_600; with no time yet, the date alone is used. The time
     * zone is refreshed on each pick. setSaveUI runs because this is the step that can first make
     * next_remind_time non-null.
     */
    fun setRemindDate(time: Long) {
        longDateTem =
            TimeUtil.dateToStampLongYMD(
                TimeUtil.formatTime5(time)
            )
        if (longTimeTem == -1L) {
            remindersCreateReq?.next_remind_time = (longDateTem / 1000).toInt()
        } else {
            remindersCreateReq?.next_remind_time =
                ((longDateTem + longTimeTem) / 1000).toInt()
            remindersCreateReq?.remind_content =
                stringTimeTem
        }
        remindersCreateReq?.time_zone = TimeUtcUtil.getTimeZone()
        setRemindDateUI()
        setSaveUI()
    }

    /**
     * Without a date, only remind_content is stored; next_remind_time is filled once setRemindDate
     * runs. setSaveUI is not called here, so a time pick alone leaves the save alpha unchanged.
     */
    fun setRemindTime(time: Long) {
        longTimeTemMax = time
        stringTimeTem = TimeUtil.formatTime6(time)
        longTimeTem = TimeUtil.dateToStampLongHM(
            TimeUtil.formatTime6(
                time
            )
        )
        if (longDateTem != -1L) {
            remindersCreateReq?.next_remind_time =
                ((longDateTem + longTimeTem) / 1000).toInt()
            remindersCreateReq?.remind_content =
                stringTimeTem
        } else {
            remindersCreateReq?.remind_content =
                stringTimeTem
        }
        setRemindTimeUI()
    }

    /**
     * Example: indices 4 and 1 give option2[4] = "5" and unit 2, and remind_interval comes from
     * mVM.getRemindInterval(5, 1).
     */
    fun setRemindInterval(optionSelect2: Int, optionSelect3: Int) {
        this.option2Select = optionSelect2
        this.option3Select = optionSelect3
        remindersCreateReq?.remind_interval =
            mVM.getRemindInterval(option2[optionSelect2].toInt(), option3Select)
        remindersCreateReq?.unit = option3Select + 1
        setRemindIntervalUI()
    }

    private fun setRemindTitleUI() {
        // INVISIBLE rather than GONE keeps the button's space in the title row whether or not it
        // shows.
        binding.tvManager.visibility = View.INVISIBLE
        remindersCreateReq?.id?.let { binding.tvManager.visibility = View.VISIBLE }
    }

    private fun setRemindTopUI(id: Int?, name: String?) {
        // The relate status is set from id here, so setRelateUI, which setRemindTop calls
        // afterwards, shows the right rows.
        binding.ivIcon.setImageResource(mVM.loadIcon(id))
        binding.tvName.text = name
        setRelateDeviceOrPetStatus(id)
    }

    private fun setRemindDateUI() {
        remindersCreateReq?.next_remind_time?.let {
            binding.tvDate.text = TimeUtil.formatTime5(it * 1000L)
            // Re-deriving longDateTem from the stored seconds lets a later setRemindTime combine
            // with a date that came with the request instead of seeing -1.
            longDateTem =
                TimeUtil.dateToStampLongYMD(
                    TimeUtil.formatTime5(it * 1000L)
                )
            binding.tvDate.setTextColor(colorRightText)
        } ?: let {
            binding.tvDate.text = kotlin.run {
                if (isEdit) notSet else select
            }
            binding.tvDate.setTextColor(colorRightTextDefault)
        }
        binding.ivDateArrow.visibility = kotlin.run {
            if (isEdit) View.GONE else View.VISIBLE
        }
    }

    private fun setRemindTimeUI() {

        remindersCreateReq?.let {
            val remindContent = it.remind_content
            // Empty content shows the placeholder even when next_remind_time is set.
            if (remindContent.isNullOrEmpty()) {
                binding.tvTime.text = kotlin.run {
                    if (isEdit) notSet else noSetting
                }
                binding.tvTime.setTextColor(colorRightTextDefault)
            } else {
                var timeText = remindContent
                // Opened with stored content but no picked time: the text comes from
                // next_remind_time. longTimeTemMax becomes today plus that hour-minute, so the
                // picker opens there and the save check is armed. longTimeTem keeps that
                // hour-minute so a later date pick combines with it.
                if (longTimeTemMax == -1L) {
                    timeText = TimeUtil.formatTime6(it.next_remind_time!! * 1000L)
                    stringTimeTem = timeText
                    longTimeTem = TimeUtil.dateToStampLongHM(timeText)
                    longTimeTemMax = TimeUtil.dateToStampLongYMD(
                        TimeUtil.formatTime5(
                            System.currentTimeMillis()
                        )
                    ) + TimeUtil.dateToStampLongHM(timeText)
                }
                binding.tvTime.text = timeText
                binding.tvTime.setTextColor(colorRightText)
            }
        } ?: let {
            binding.tvTime.text = kotlin.run {
                if (isEdit) notSet else noSetting
            }
            binding.tvTime.setTextColor(colorRightTextDefault)
        }
        binding.ivTimeArrow.visibility = kotlin.run {
            if (isEdit) View.GONE else View.VISIBLE
        }
    }

    private fun setRemindIntervalUI() {
        val remindInterval = remindersCreateReq?.remind_interval
        val unit = remindersCreateReq?.unit
        // A null, zero or negative interval or unit counts as not set.
        if (remindInterval == null || remindInterval <= 0 || unit == null || unit <= 0) {
            binding.tvAgain.text = kotlin.run {
                if (isEdit) notSet else noSetting
            }
            binding.tvAgain.setTextColor(colorRightTextDefault)
        } else {
            binding.tvAgain.text = mVM.getRemindIntervalText(remindInterval, unit)
            // Back-fill runs while either index is still 0. A stored unit 3 gives option3Select 2,
            // and option2Select becomes one less than mVM.getRemindIntervalTextNumber. Because 0
            // is also a real index, a picked day unit leads to the same recomputation on redraw.
            if (option2Select == 0 || option3Select == 0) {
                option2Select = mVM.getRemindIntervalTextNumber(remindInterval, unit) - 1
                option3Select = unit - 1
            }
            binding.tvAgain.setTextColor(colorRightText)
        }
        binding.ivAgain.visibility = kotlin.run {
            if (isEdit) View.GONE else View.VISIBLE
        }
    }

    private fun setRelateUI() {
        // This method only makes rows visible and never hides any.
        when (relateStatus) {
            CreateRemindersVM.RelateStatus.PET_ONLY -> {
                binding.slRemindersRelatedPet.visibility = View.VISIBLE
                setRelatedPetUI(true)
            }
            CreateRemindersVM.RelateStatus.DEVICE_ONLY -> {
                binding.slRemindersRelatedDevice.visibility = View.VISIBLE
                setRelatedDeviceUI(true)
            }
            else -> {
                binding.slRemindersRelated.visibility = View.VISIBLE
                setRelatedPetUI(false)
                setRelatedDeviceUI(false)
            }
        }
    }


    /**
     * Shows the count of comma-separated entries, so "3,8,12" shows 3. With none, "0" in the dark
     * colour shows in edit mode or for a new reminder, while noSetting in grey shows when
     * itemReminders is present outside edit mode.
     */
    private fun setRelatedPetUI(isOnlyPet: Boolean) {
        val relatePet = remindersCreateReq?.relate_pet
        if (!relatePet.isNullOrEmpty()) {
            val size = relatePet.split(",").size.toString()
            if (isOnlyPet) {
                binding.tvRelatedPetOnly.text = size
                binding.tvRelatedPetOnly.setTextColor(colorRightText)
            } else {
                binding.tvRelatedPet.text = size
                binding.tvRelatedPet.setTextColor(colorRightText)
            }
        } else {
            val text =
                kotlin.run {
                    if (isEdit) "0"
                    else {
                        if (itemReminders != null) noSetting else "0"
                    }
                }
            val textColor =
                kotlin.run { if (text == "0") colorRightText else colorRightTextDefault }
            if (isOnlyPet) {
                binding.tvRelatedPetOnly.text = text
                binding.tvRelatedPetOnly.setTextColor(textColor)
            } else {
                binding.tvRelatedPet.text = text
                binding.tvRelatedPet.setTextColor(textColor)
            }
        }
        val arrowVis = kotlin.run { if (isEdit) View.GONE else View.VISIBLE }
        if (isOnlyPet) {
            binding.ivRelatedPetArrowOnly.visibility = arrowVis
        } else {
            binding.ivRelatedPetArrow.visibility = arrowVis
        }
    }

    /**
     * Same rules as setRelatedPetUI, applied to relate_device and the device rows.
     */
    private fun setRelatedDeviceUI(isOnlyDevice: Boolean) {
        val relateDevice = remindersCreateReq?.relate_device
        if (!relateDevice.isNullOrEmpty()) {
            val size = relateDevice.split(",").size.toString()
            if (isOnlyDevice) {
                binding.tvRelatedDeviceOnly.text = size
                binding.tvRelatedDeviceOnly.setTextColor(colorRightText)
            } else {
                binding.tvRelatedDevice.text = size
                binding.tvRelatedDevice.setTextColor(colorRightText)
            }
        } else {
            val text =
                kotlin.run {
                    if (isEdit) "0"
                    else {
                        if (itemReminders != null) noSetting else "0"
                    }
                }
            val textColor =
                kotlin.run { if (text == "0") colorRightText else colorRightTextDefault }
            if (isOnlyDevice) {
                binding.tvRelatedDeviceOnly.text = text
                binding.tvRelatedDeviceOnly.setTextColor(textColor)
            } else {
                binding.tvRelatedDevice.text = text
                binding.tvRelatedDevice.setTextColor(textColor)
            }
        }
        val arrowVis = kotlin.run { if (isEdit) View.GONE else View.VISIBLE }
        if (isOnlyDevice) {
            binding.ivRelatedDeviceArrowOnly.visibility = arrowVis
        } else {
            binding.ivRelatedDeviceArrow.visibility = arrowVis
        }
    }

    private fun setDesUI() {
        remindersCreateReq?.description?.let {
            if (it.isNotEmpty()) {
                // In edit mode, an empty or missing description is written into the field as
                // notSet text, not as a hint.
                binding.etRemark.setText(it)
            } else {
                if (isEdit) {
                    binding.etRemark.setText(notSet)
                }
            }
        } ?: kotlin.run {
            if (isEdit) {
                binding.etRemark.setText(notSet)
            }
        }
        // Touch focus is off in edit mode, so the remark cannot be typed into.
        binding.etRemark.isFocusableInTouchMode = !isEdit
    }

    private fun setSaveUI() {
        // Half alpha marks Save as inactive, because the click handler acts only at alpha 1.
        binding.tvSave.alpha = if (remindersCreateReq?.next_remind_time != null) {
            1F
        } else {
            0.5F
        }
        binding.flSave.visibility = kotlin.run {
            if (isEdit) View.GONE else View.VISIBLE
        }
    }

    // Template ids -1..-6 relate to pets only, -7..-12 to devices only
    private fun setRelateDeviceOrPetStatus(id: Int?) {
        // Example: -3 gives PET_ONLY, -9 gives DEVICE_ONLY, and null or 0 gives PET_DEVICE.
        relateStatus = if (id != null && id in -6..-1) {
            CreateRemindersVM.RelateStatus.PET_ONLY
        } else {
            if (id != null && id in -12..-7) {
                CreateRemindersVM.RelateStatus.DEVICE_ONLY
            } else {
                CreateRemindersVM.RelateStatus.PET_DEVICE
            }
        }
    }

    /**
     * Opens the pet chooser with the current relate_pet value and does nothing in edit mode.
     */
    private fun goPetPage() {
        if (isEdit) return
        ARouter.getInstance().build("/page/pet/tools/reminders/pet")
            .withString("relate_pet", remindersCreateReq?.relate_pet)
            .navigation()
    }

    /**
     * The current relate_device value is sent under the key relate_pk.
     */
    private fun goDevicePage() {
        if (isEdit) return
        ARouter.getInstance().build("/page/pet/tools/reminders/device")
            .withString("relate_pk", remindersCreateReq?.relate_device)
            .navigation()
    }


    /**
     * Each lifecycle override brackets its super call with PageManger begin and end traces, a
     * LaunchManager trace point, or both.
     */
    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    /**
     * Here LaunchManager is traced after super.onResume, with false, unlike onStart and onStop,
     * which trace it before super.
     */
    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

}
