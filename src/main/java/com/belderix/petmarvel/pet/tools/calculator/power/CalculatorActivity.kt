/*
 * Lets the user pick a saved pet or fill in breed, gender, birth date, weight and activity level,
 * builds a CalculatorReq from those choices, and asks CalculatorVM for a calorie figure shown in
 * the result row. Selections arrive through the @Subscribe methods on the main thread; each one
 * runs dataChange, then checkPetChange, then goCalculator. currentNativePet mirrors the values on
 * screen and is handed to every editor screen. calculatorReq is what gets sent, and its pet_id is
 * cleared whenever an edit differs from the mirror. The next-step button counts as enabled only
 * when the result observer has set its alpha to 1.
 */
package com.belderix.petmarvel.pet.tools.calculator.power

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.CalculatorFinish
import com.belderix.library.bean.event.ChoosePetResult
import com.belderix.library.bean.event.ChoosePetSingleResult
import com.belderix.library.bean.req.CalculatorReq
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.bean.req.PetInfo
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetToolsCalculatorBinding
import com.belderix.petmarvel.pet.tools.calculator.CalculatorVM
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalculatorActivity : BaseActivity() {
    private lateinit var binding: ActivityPetToolsCalculatorBinding

    /**
     * Filled from the "isHavePet" intent extra by CalculatorActivity$$ARouter$$Autowired; false
     * hides the pick-a-pet row in checkPetChange.
     */
    @Autowired
    @JvmField
    var isHavePet = false

    /**
     * Request handed to the view model; null until the first selection event. A non-null pet_id
     * ties it to a saved pet, while a null pet_id leaves it relying on petInfo alone.
     */
    var calculatorReq: CalculatorReq? = null

    /**
     * Saved pet from the last ChoosePetResult; it is kept even after edits clear pet_id, but it is
     * forwarded to other screens only while calculatorReq still has a pet_id.
     */
    var pet: PetRes? = null
    /**
     * Label texts are resolved once, when the activity object is constructed, each with its key
     * name as the second argument.
     */
    private val der = SysUtil.getStringLocal(R.string.feedingCalculator_DER_DER, "feedingCalculator_DER_DER")

    private val derDescription =
        SysUtil.getStringLocal(R.string.feedingCalculator_DER_description, "feedingCalculator_DER_description")

    private val selectPet =
        SysUtil.getStringLocal(R.string.feedingCalculator_DER_selectPet, "feedingCalculator_DER_selectPet")

    private val breed = SysUtil.getStringLocal(R.string.feedingCalculator_DER_breed, "feedingCalculator_DER_breed")

    private val gender = SysUtil.getStringLocal(R.string.feedingCalculator_DER_gender, "feedingCalculator_DER_gender")

    private val birthday =
        SysUtil.getStringLocal(R.string.feedingCalculator_DER_birthday, "feedingCalculator_DER_birthday")

    private val weight = SysUtil.getStringLocal(R.string.feedingCalculator_DER_weight, "feedingCalculator_DER_weight")

    private val activityLevel =
        SysUtil.getStringLocal(R.string.feedingCalculator_DER_activityLevel, "feedingCalculator_DER_activityLevel")

    /**
     * Placeholder shown in every value row until that row has data; changePetContent compares row
     * text against it to choose grey or black.
     */
    private val select =
        SysUtil.getStringLocal(R.string.reminders_edit_select, "reminders_edit_select")

    private val nextStep =
        SysUtil.getStringLocal(R.string.feedingCalculator_general_nextStep, "feedingCalculator_general_nextStep")

    private val mVM by viewModels<CalculatorVM>()
    /**
     * Mirror of the values on screen, passed as petInfo to each editor and compared with incoming
     * edits to detect changes; null until the first event.
     */
    private var currentNativePet: PetAddReq? = null
    /**
     * Grey for the empty result, a second grey for unfilled rows, black for filled rows and a real
     * result.
     */
    private val resultNoColor = SysUtil.getColor(R.color.color_D4D4D4)
    private val chooseColor = SysUtil.getColor(R.color.color_8A8A8E)
    private val chooseBlackColor = SysUtil.getColor(R.color.black)


    /**
     * Binding must be inflated and set before the init calls, because each of them writes to
     * views; initData also depends on isHavePet having already been injected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityPetToolsCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
        initData()
        initObservable()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * Puts every row in its empty state: grey placeholders, a hidden "≈" sign, "--" as the result,
     * and the next button at half alpha.
     */
    private fun initView() {
        binding.tvTitleDes1.text = der
        binding.tvTitleDes2.text = derDescription
        binding.tvResultAbout.text = "≈"
        binding.tvResultAbout.visibility = View.GONE
        binding.tvResultAboutValue.text = "--"
        binding.tvResultAboutValue.setTextColor(resultNoColor)
        binding.tvHavePet.text = selectPet
        binding.tvPetVariety.text = breed
        binding.tvPetVarietyValue.text = select
        binding.tvPetVarietyValue.setTextColor(chooseColor)
        binding.tvPetGender.text = gender
        binding.tvPetGenderValue.text = select
        binding.tvPetGenderValue.setTextColor(chooseColor)
        binding.tvPetBirth.text = birthday
        binding.tvPetBirthValue.text = select
        binding.tvPetBirthValue.setTextColor(chooseColor)
        binding.tvPetWeight.text = weight
        binding.tvPetWeightValue.text = select
        binding.tvPetWeightValue.setTextColor(chooseColor)
        binding.tvPetActive.text = activityLevel
        binding.tvPetActiveValue.text = select
        binding.tvPetActiveValue.setTextColor(chooseColor)
        binding.tvPetNext.text = nextStep
        // The alpha doubles as the enabled flag read by the tvPetNext click handler.
        binding.tvPetNext.alpha = 0.5f
    }

    private fun initListener() {
        binding.ivBackCustom.onClick {
            finish()
        }
        // Passes the chosen pet only while calculatorReq holds a pet_id, so once an edit has
        // cleared pet_id the list opens with nothing preselected.
        binding.tvHavePet.onClick {
            ARouter.getInstance().build("/page/pet/tools/list")
                .withObject(
                    "itemPet",
                    if (calculatorReq == null || calculatorReq?.pet_id == null) null else pet
                )
                .navigation()
        }
        // Every editor route receives the current mirror plus isCalculator=true; values coming
        // back as ChoosePetSingleResult are merged by choosePet2.
        binding.llVariety.onClick {
            ARouter.getInstance().build("/page/pet/addNew/type")
                .withBoolean("isCalculator", true)
                .withObject("petInfo", currentNativePet)
                .navigation()
        }
        binding.llGender.onClick {
            ARouter.getInstance().build("/page/pet/addNew/gender")
                .withObject("petInfo", currentNativePet)
                .withBoolean("isCalculator", true)
                .navigation()
        }
        binding.llBirth.onClick {
            ARouter.getInstance().build("/page/pet/addNew/birth")
                .withObject("petInfo", currentNativePet)
                .withBoolean("isCalculator", true)
                .navigation()
        }
        binding.llWeight.onClick {
            ARouter.getInstance().build("/page/pet/addNew/weight")
                .withObject("petInfo", currentNativePet)
                .withBoolean("isCalculator", true)
                .navigation()
        }
        binding.llActive.onClick {
            ARouter.getInstance().build("/page/pet/addNew/active")
                .withObject("petInfo", currentNativePet)
                .withBoolean("isCalculator", true)
                .navigation()
        }

        binding.tvPetNext.onClick {
            // Only enabled (full alpha) once a calculation result is available
            if (binding.tvPetNext.alpha == 1f) {
                // calculatorOne carries the computed value; petImg is the saved pet only while
                // calculatorReq has a pet_id and pet is set.
                ARouter.getInstance().build("/page/pet/tools/eat/calculator")
                    .withInt("calculatorOne", mVM.calculatorResultBack)
                    .withObject(
                        "petImg",
                        if (calculatorReq == null || calculatorReq?.pet_id == null || pet == null) null else pet
                    )
                    .withObject("calculatorReq", calculatorReq)
                    .navigation()
            }
        }
    }

    /**
     * On first launch both pet and calculatorReq are null, so this only shows or hides the pick
     * row with its placeholder text.
     */
    private fun initData() {
        checkPetChange()
    }

    private fun initObservable() {
        // The emitted value is ignored and calculatorResultBack is read instead, where any
        // negative number means no result. Example: 312 shows "312Kcal" in black and enables next
        // step, while -1 restores "--" and half alpha.
        mVM.calculatorResult.observe(this) { result ->

            if (mVM.calculatorResultBack > -1) {
                binding.tvResultAbout.visibility = View.VISIBLE
                binding.tvResultAboutValue.text = mVM.calculatorResultBack.toString() + "Kcal"
                binding.tvResultAboutValue.setTextColor(chooseBlackColor)
                binding.tvPetNext.alpha = 1f
            } else {
                binding.tvResultAbout.visibility = View.GONE
                binding.tvResultAboutValue.text = "--"
                binding.tvResultAboutValue.setTextColor(resultNoColor)
                binding.tvPetNext.alpha = 0.5f
            }
        }
    }


    /**
     * A saved pet was picked: pet is stored, then dataChange rebuilds the mirror and the request,
     * including the pet's pet_id. checkPetChange and goCalculator must run afterwards because both
     * read the calculatorReq that dataChange just built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun choosePet(choosePet: ChoosePetResult) {
        pet = choosePet.pet
        dataChange(null, choosePet.pet)
        checkPetChange()
        goCalculator()

    }

    /**
     * A single editor returned. dataChange merges only the field groups that are non-null and
     * clears pet_id when any of them differ, so checkPetChange may switch the label back to the
     * placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun choosePet2(choosePet: ChoosePetSingleResult) {
        dataChange(choosePet.pet, null)
        checkPetChange()
        goCalculator()
    }

    /**
     * Closes this screen whenever a CalculatorFinish event is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishCalculator(finish: CalculatorFinish) {
        finish()
    }


    /**
     * The !! holds because checkPetInfoAll returns true only when calculatorReq is non-null.
     */
    private fun goCalculator() {
        if (checkPetInfoAll()) {
            mVM.getCalcData(calculatorReq!!)
        }
    }

    /**
     * The request is ready when it has a pet_id, or, lacking one, when its petInfo reports
     * isAllValue. Example: choosing a saved pet and then editing only the weight clears pet_id, so
     * the answer comes from petInfo, which was seeded from that pet. A null request, or a null
     * pet_id together with a null petInfo, gives false.
     */
    private fun checkPetInfoAll(): Boolean {
        if (calculatorReq != null) {
            if (calculatorReq?.pet_id == null && calculatorReq?.petInfo != null) {
                return calculatorReq!!.petInfo!!.isAllValue()
            }
            if (calculatorReq!!.pet_id != null) {
                return true
            }
            return false
        }
        return false
    }

    /**
     * Shows the nickname plus " >" when petInfo is null, or when petInfo isEquals the pet and
     * pet_id is still set. Any edit that cleared pet_id therefore brings back the placeholder even
     * though pet is kept.
     */
    private fun checkPetChange() {
        if (isHavePet) {
            binding.tvHavePet.visibility = View.VISIBLE
            if (pet == null) {
                binding.tvHavePet.text = selectPet
            } else {
                if (calculatorReq == null || calculatorReq?.petInfo == null) {
                    binding.tvHavePet.text =
                        pet!!.nickname + " >"
                } else if (!calculatorReq!!.petInfo!!.isEquals(pet!!) ||
                    (calculatorReq!!.pet_id == null)
                ) {
                    binding.tvHavePet.text = selectPet
                } else {
                    binding.tvHavePet.text =
                        pet!!.nickname + " >"
                }
            }
        } else {
            binding.tvHavePet.visibility = View.GONE
        }
    }


    /**
     * Acts only when exactly one argument is non-null: currentPet comes from an editor, choose
     * from the pet list. If both or neither are non-null, nothing changes.
     */
    private fun dataChange(currentPet: PetAddReq?, choose: PetRes?) {
        if (choose == null && currentPet != null) {
            // The first editor result with no pet chosen yet creates a request whose pet_id and
            // every petInfo field are null; later groups fill those fields in.
            if (calculatorReq == null) {
                calculatorReq = CalculatorReq(
                    0, null, 0, 0, 0, 0, 0,
                    PetInfo(null, null, null, null, null, null)
                )
            }
            if (currentNativePet == null) {
                currentNativePet = PetAddReq()
            }
            // Fields are applied in groups, and a group is used only when all its fields are
            // non-null. Any difference from the mirror clears pet_id. Example: mirror weight 5
            // with incoming 6 clears pet_id, while incoming 5 leaves it untouched.
            if (currentPet.weight != null && currentPet.body_type != null) {
                if (currentPet.weight != currentNativePet!!.weight ||
                    currentPet.body_type != currentNativePet!!.body_type
                ) {
                    calculatorReq!!.pet_id = null
                }
                // Request, mirror and label are all updated, so the next comparison runs against
                // this value.
                calculatorReq!!.petInfo!!.weight = currentPet.weight
                calculatorReq!!.petInfo!!.body_type = currentPet.body_type

                currentNativePet!!.weight = currentPet.weight
                currentNativePet!!.body_type = currentPet.body_type
                binding.tvPetWeightValue.text = mVM.getWeightImpl(currentPet.weightImpl())
                binding.tvPetWeightValue.setTextColor(chooseBlackColor)
            }

            if (currentPet.date != null) {
                if (currentPet.date != currentNativePet!!.date) {
                    calculatorReq!!.pet_id = null
                }
                // The request stores the date as an Int, converted here with toInt().
                calculatorReq!!.petInfo!!.date = currentPet.date!!.toInt()
                currentNativePet!!.date = currentPet.date
                binding.tvPetBirthValue.text = mVM.getBirth(currentPet.date)
                binding.tvPetBirthValue.setTextColor(chooseBlackColor)
            }

            // Only sterilization reaches the request from this group; gender goes to the mirror
            // and the label.
            if (currentPet.sterilization != null && currentPet.gender != null) {
                if (currentPet.sterilization != currentNativePet!!.sterilization ||
                    currentPet.gender != currentNativePet!!.gender
                ) {
                    calculatorReq!!.pet_id = null
                }
                calculatorReq!!.petInfo!!.sterilization = currentPet.sterilization
                currentNativePet!!.sterilization = currentPet.sterilization
                currentNativePet!!.gender = currentPet.gender
                binding.tvPetGenderValue.text =
                    mVM.getGender(currentPet.gender, currentPet.sterilization)
                binding.tvPetGenderValue.setTextColor(chooseBlackColor)
            }

            if (currentPet.is_active != null) {
                if (currentPet.is_active != currentNativePet!!.is_active
                ) {
                    calculatorReq!!.pet_id = null
                }
                calculatorReq!!.petInfo!!.is_active = currentPet.is_active
                currentNativePet!!.is_active = currentPet.is_active
                binding.tvPetActiveValue.text = mVM.getActiveImpl(currentPet.is_active)
                binding.tvPetActiveValue.setTextColor(chooseBlackColor)
            }

            // The request receives pet_type only; breed_name goes to the mirror and the label.
            if (currentPet.pet_type != null && currentPet.breed_name != null) {
                if (currentPet.pet_type != currentNativePet!!.pet_type ||
                    currentPet.breed_name != currentNativePet!!.breed_name
                ) {
                    calculatorReq!!.pet_id = null
                }
                calculatorReq!!.petInfo!!.pet_type = currentPet.pet_type
                currentNativePet!!.pet_type = currentPet.pet_type
                currentNativePet!!.breed_name = currentPet.breed_name
                binding.tvPetVarietyValue.text = currentPet.breed_name
                binding.tvPetVarietyValue.setTextColor(chooseBlackColor)
            }
        }
        // A saved pet overwrites the mirror field by field, and the request is rebuilt outright
        // with the pet's pet_id, discarding any earlier edits.
        if (choose != null && currentPet == null) {
            if (currentNativePet == null) {
                currentNativePet = PetAddReq()
            }
            currentNativePet!!.breed_name = choose.breed_name
            currentNativePet!!.variety = choose.variety
            currentNativePet!!.sterilization = choose.sterilization
            currentNativePet!!.gender = choose.gender
            currentNativePet!!.date = choose.date
            currentNativePet!!.weight = choose.weight
            currentNativePet!!.is_active = choose.is_active
            currentNativePet!!.body_type = choose.body_type
            currentNativePet!!.pet_type = choose.pet_type
            // Only the mirror is read here, so the labels refresh from the values just copied.
            changePetContent()

            calculatorReq = CalculatorReq(
                0, choose.pet_id, 0, 0, 0, 0, 0,
                PetInfo(
                    choose.weight, choose.date.toInt(), choose.sterilization,
                    choose.is_active, choose.body_type, choose.pet_type
                )
            )
        }

    }

    /**
     * Refreshes all five value rows from the mirror, colouring each row grey when its text equals
     * the select placeholder and black otherwise.
     */
    private fun changePetContent() {
        binding.tvPetVarietyValue.text =
            if (currentNativePet!!.breed_name.isNullOrEmpty())
                // Variety row falls back from breed_name to variety to the placeholder. Example:
                // an empty breed_name with variety set shows the variety in black.
                if (currentNativePet!!.variety.isNullOrEmpty())
                    select
                else currentNativePet!!.variety
            else currentNativePet!!.breed_name

        binding.tvPetVarietyValue.setTextColor(if (binding.tvPetVarietyValue.text == select) chooseColor else chooseBlackColor)

        binding.tvPetGenderValue.text = mVM.getGender(
            currentNativePet!!.gender, currentNativePet!!.sterilization
        )

        binding.tvPetGenderValue.setTextColor(if (binding.tvPetGenderValue.text == select) chooseColor else chooseBlackColor)

        binding.tvPetBirthValue.text = mVM.getBirth(currentNativePet!!.date)
        binding.tvPetBirthValue.setTextColor(if (binding.tvPetBirthValue.text == select) chooseColor else chooseBlackColor)
        binding.tvPetWeightValue.text = mVM.getWeightImpl(currentNativePet!!.weightImpl())

        binding.tvPetWeightValue.setTextColor(if ( binding.tvPetWeightValue.text == select) chooseColor else chooseBlackColor)

        binding.tvPetActiveValue.text = mVM.getActiveImpl(currentNativePet!!.is_active)
        binding.tvPetActiveValue.setTextColor(if (binding.tvPetActiveValue.text == select) chooseColor else chooseBlackColor)


    }


    /**
     * Each lifecycle override wraps its super call in begin and end page traces that share the
     * stage name.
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
        // The resume launch trace is reported after super with false, while the other stages
        // report with true.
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
