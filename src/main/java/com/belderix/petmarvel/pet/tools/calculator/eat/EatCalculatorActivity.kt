/*
 * An Android screen where the user types five percentages for a food (protein, fat, fiber, ash and
 * moisture by its labels) and gets a feeding amount in grams from CalculatorVM. Every edit runs
 * checkInputValue, which clears the result area and sets isInputFinish only when all five fields
 * are filled and sum to at most 100. calculator then copies the values into the routed
 * CalculatorReq and asks the view model to compute. The calculatorResult observer switches the
 * result area between a grey "--" and a gram value, and the next-step button's alpha doubles as
 * its enabled flag.
 */
package com.belderix.petmarvel.pet.tools.calculator.eat

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.CalculatorFinish
import com.belderix.library.bean.req.CalculatorReq
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetToolsEatCalculatorBinding
import com.belderix.petmarvel.pet.tools.calculator.CalculatorVM
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EatCalculatorActivity : BaseActivity() {
    /**
     * Inflated in onCreate before initView, initListener and initObservable, which all read it.
     */
    private lateinit var binding: ActivityPetToolsEatCalculatorBinding

    @Autowired
    @JvmField
    var calculatorReq: CalculatorReq? = null

    // Set while the fields are filled programmatically, so the text watchers skip recalculating
    private var isAllFinish: Boolean = false
    /**
     * True only when the last checkInputValue found all five fields non-empty and summing to 100
     * or less. It gates both sending a request and showing a result.
     */
    private var isInputFinish: Boolean = false

    /**
     * Not read here; it is passed unchanged to the result page as "petImg".
     */
    @Autowired
    @JvmField
    var petImg: PetRes? = null
    private val dfa: String =
        SysUtil.getStringLocal(R.string.feedingCalculator_DFA_DFA, "feedingCalculator_DFA_DFA")
    private val dfaDescription: String = SysUtil.getStringLocal(
        R.string.feedingCalculator_DFA_description,
        "feedingCalculator_DFA_description"
    )
    private val inputIngredientInfo = SysUtil.getStringLocal(
        R.string.feedingCalculator_DFA_inputIngredientInfo,
        "feedingCalculator_DFA_inputIngredientInfo"
    )
    private val useCommonRatio =
        SysUtil.getStringLocal(
            R.string.feedingCalculator_DFA_useCommonRatio,
            "feedingCalculator_DFA_useCommonRatio"
        )
    private val crudeProtein =
        SysUtil.getStringLocal(
            R.string.feedingCalculator_DFA_crudeProtein,
            "feedingCalculator_DFA_crudeProtein"
        )
    private val crudeFat =
        SysUtil.getStringLocal(R.string.feedingCalculator_DFA_crudeFat, "feedingCalculator_DFA_crudeFat")
    private val crudeFiber =
        SysUtil.getStringLocal(R.string.feedingCalculator_DFA_crudeFiber, "feedingCalculator_DFA_crudeFiber")
    private val crudeAsh =
        SysUtil.getStringLocal(R.string.feedingCalculator_DFA_crudeAsh, "feedingCalculator_DFA_crudeAsh")
    private val moisture =
        SysUtil.getStringLocal(R.string.feedingCalculator_DFA_moisture, "feedingCalculator_DFA_moisture")
    private val enter = SysUtil.getStringLocal(R.string.feedingCalculator_DFA_enter, "feedingCalculator_DFA_enter")
    private val nextStep = SysUtil.getStringLocal(R.string.feedingCalculator_general_nextStep, "feedingCalculator_general_nextStep")
    private val more100 = SysUtil.getStringLocal(R.string.feedingCalculator_toast_cannotExceed100, "feedingCalculator_toast_cannotExceed100")

    /**
     * CalculatorVM scoped to this activity. calculatorResult signals a new computation and
     * calculatorResultBack holds the gram value.
     */
    private val mVM: CalculatorVM by viewModels()

    /**
     * Route value forwarded as "calculatorOne" to the result page; it stays -1 when the route does
     * not supply it.
     */
    @Autowired
    @JvmField
    var calculatorOne = -1
    /**
     * Grey for the empty "--" state, black for a computed gram value.
     */
    private val resultNoColor = SysUtil.getColor(R.color.color_D4D4D4)
    private val chooseBlackColor = SysUtil.getColor(R.color.black)

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this@EatCalculatorActivity, "page_onCreate", true)
        PageManger.onTracePageBegin(this@EatCalculatorActivity, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityPetToolsEatCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
        initObservable()
        PageManger.onTracePageEnd(this@EatCalculatorActivity, "onCreate", true)
    }

    private fun initView() {
        binding.tvTitleDes1.text = dfa
        binding.tvTitleDes2.text = dfaDescription
        // The "≈" prefix is hidden until a result exists (see resultValueYes).
        binding.tvResultAbout.text = "≈"
        // Starts in the no-result state, so the next-step button is dimmed and inactive.
        resultValueNO()
        binding.tvResultDes.text = inputIngredientInfo
        binding.tvHavePet.text = useCommonRatio
        binding.tvEatCdb.text = crudeProtein
        binding.etEatCdb.hint = enter
        binding.tvEatCzf.text = crudeFat
        binding.etEatCzf.hint = enter
        binding.tvEatCxw.text = crudeFiber
        binding.etEatCxw.hint = enter
        binding.tvEatChf.text = crudeAsh
        binding.etEatChf.hint = enter
        binding.tvEatSf.text = moisture
        binding.etEatSf.hint = enter
        binding.tvPetNext.text = nextStep
    }

    private fun initListener() {
        binding.ivBackCustom.onClick {
            finish()
        }

        // All five watchers are identical. Any edit re-validates the whole form and, if valid,
        // sends a new request.
        binding.etEatCdb.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isAllFinish) {
                    return
                }
                checkInputValue()
                calculator()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.etEatCzf.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isAllFinish) {
                    return
                }
                checkInputValue()
                calculator()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.etEatCxw.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isAllFinish) {
                    return
                }
                checkInputValue()
                calculator()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.etEatChf.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isAllFinish) {
                    return
                }
                checkInputValue()
                calculator()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.etEatSf.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isAllFinish) {
                    return
                }
                checkInputValue()
                calculator()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.tvPetNext.onClick {
            // Only resultValueYes sets alpha to 1.0, so navigation happens only while a valid
            // result is shown. The computed grams travel as "calculatorTwo".
            if (binding.tvPetNext.alpha == 1.0f) {
                ARouter.getInstance().build("/page/pet/tools/calculator/result")
                    .withInt("calculatorOne", calculatorOne)
                    .withInt("calculatorTwo", mVM.calculatorResultBack)
                    .withObject("petImg", petImg)
                    .navigation()
            }
        }

        binding.tvHavePet.onClick {
            calculatorReq?.let { req ->
                isAllFinish = true
                binding.etEatCdb.setText("0")
                binding.etEatCzf.setText("0")
                binding.etEatCxw.setText("0")
                binding.etEatChf.setText("0")
                binding.etEatSf.setText("0")
                // Fill in the common nutrient ratio for the pet type
                if (req.petInfo?.pet_type == 1) {
                    binding.etEatCdb.setText("40")
                    binding.etEatCzf.setText("18")
                    binding.etEatCxw.setText("4")
                    binding.etEatChf.setText("9")
                    binding.etEatSf.setText("10")
                } else {
                    binding.etEatCdb.setText("30")
                    binding.etEatCzf.setText("14")
                    binding.etEatCxw.setText("5")
                    binding.etEatChf.setText("10")
                    binding.etEatSf.setText("10")
                }
                // One explicit check and request after the fill. Because the preset is valid and
                // req is non-null, calculator() also clears isAllFinish, which re-enables the
                // watchers.
                checkInputValue()
                calculator()

            }
        }
    }

    private fun initObservable() {
        // The emitted value is ignored; the decision uses calculatorResultBack and the current
        // isInputFinish.
        mVM.calculatorResult.observe(this) {
            // -1 or below, or input that no longer passes the check, means no usable result. Any
            // other value is shown in grams and forwarded as calculatorTwo.
            if (isInputFinish && mVM.calculatorResultBack > -1) {
                resultValueYes()
            } else {
                resultValueNO()
            }
        }
    }

    /**
     * Closes this screen when a CalculatorFinish event is posted, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishCalculator(finish: CalculatorFinish) {
        finish()
    }

    /**
     * The no-result state: hides "≈", shows a grey "--" and dims the next-step button to 0.5,
     * which also disables it.
     */
    private fun resultValueNO() {
        binding.tvResultAbout.visibility = View.GONE
        binding.tvResultAboutValue.text = "--"
        binding.tvResultAboutValue.setTextColor(resultNoColor)
        binding.tvPetNext.alpha = 0.5f
    }

    /**
     * For example, a calculatorResultBack of 120 shows "≈ 120g" in black, and the next-step button
     * becomes active.
     */
    private fun resultValueYes() {
        binding.tvResultAbout.visibility = View.VISIBLE
        binding.tvResultAboutValue.text = "${mVM.calculatorResultBack}g"
        binding.tvResultAboutValue.setTextColor(chooseBlackColor)
        binding.tvPetNext.alpha = 1.0f
    }

    private fun checkInputValue() {
        // Clears any earlier result first, so a stale amount is never shown while the form changes
        // or is invalid.
        resultValueNO()
        val cdb = binding.etEatCdb.text.toString()
        val czf = binding.etEatCzf.text.toString()
        val cxw = binding.etEatCxw.text.toString()
        val chf = binding.etEatChf.text.toString()
        val sf = binding.etEatSf.text.toString()
        // With any field empty, the check ends here with isInputFinish false and no toast.
        isInputFinish = false
        if (!TextUtils.isEmpty(cdb) && !TextUtils.isEmpty(czf) && !TextUtils.isEmpty(cxw) && !TextUtils.isEmpty(
                chf
            ) && !TextUtils.isEmpty(sf)
        ) {
            // For example, 40+18+4+9+30 = 101 shows the cannot-exceed-100 toast and leaves
            // isInputFinish false. The toast repeats on every edit while the sum stays above 100.
            if ((cdb.toInt() + czf.toInt() + cxw.toInt() + chf.toInt() + sf.toInt()) <= 100) {
                isInputFinish = true
            } else {
                ToastPet.showShort(more100)
            }
        }
    }

    private fun calculator() {
        // Does nothing unless checkInputValue just passed, so only complete inputs within the
        // limit reach the view model.
        if (isInputFinish) {
            val cdb = binding.etEatCdb.text.toString()
            val czf = binding.etEatCzf.text.toString()
            val cxw = binding.etEatCxw.text.toString()
            val chf = binding.etEatChf.text.toString()
            val sf = binding.etEatSf.text.toString()
            // Writes into the routed request object itself rather than a copy, setting type to 1
            // along with the five parsed values.
            calculatorReq?.apply {
                type = 1
                this.cdb = cdb.toInt()
                this.czf = czf.toInt()
                this.cxw = cxw.toInt()
                this.chf = chf.toInt()
                this.sf = sf.toInt()
                // This is where the preset fill's suppression flag is dropped, after its single
                // calculation has been started.
                if (isAllFinish) {
                    isAllFinish = false
                }
                mVM.getCalcData(this)
            }
        }
    }

    override fun onPause() {
        // Each traced callback brackets super with begin and end trace calls under the callback's
        // name.
        PageManger.onTracePageBegin(this@EatCalculatorActivity, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this@EatCalculatorActivity, "onPause", true)
    }

    override fun onRestart() {
        // Only a launch-trace mark is recorded here, before super, with no page begin or end pair.
        LaunchManager.onTracePage(this@EatCalculatorActivity, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this@EatCalculatorActivity, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this@EatCalculatorActivity, "onResume", true)
        // This launch-trace mark comes after super and passes false, unlike the other callbacks,
        // which pass true.
        LaunchManager.onTracePage(this@EatCalculatorActivity, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this@EatCalculatorActivity, "page_onStart", true)
        PageManger.onTracePageBegin(this@EatCalculatorActivity, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this@EatCalculatorActivity, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this@EatCalculatorActivity, "page_onStop", true)
        super.onStop()
    }
}
