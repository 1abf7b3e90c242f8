/*
 * Builds the pets home tab, which shows a banner of the user's pets, today's eating, feeding and
 * toilet totals, the selected pet's weight, a reminders badge and shortcuts to tools. initData
 * asks the activity-scoped PetVM to load the pet list, the summary and the red-dot count, and the
 * three LiveData observers react by rebuilding the banner, redrawing the summary cards and
 * updating the badge. The same three loads run again on pull-to-refresh, on every resume after the
 * first, and when the tab is reselected while visible. pet_id remembers the pet on the selected
 * banner page so each rebuild can return to it.
 */
package com.belderix.petmarvel.pet

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.loadImageToCircle
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.FragmentHomePetNewBinding
import com.belderix.petmarvel.pet.adapter.PetInfoAdapter
import com.youth.banner.listener.OnPageChangeListener

class PetNewFragment : BaseFragment() {
    private lateinit var binding: FragmentHomePetNewBinding
    private val mVM: PetVM by activityViewModels()

    /**
     * Every label is looked up once, when the fragment is constructed, and is reused by
     * initUILanguage and by the card and weight renderers that append units.
     */
    private val addPet = SysUtil.getStringLocal(R.string.petCenter_home_addPet, "petCenter_home_addPet")
    private val addAndRecord = SysUtil.getStringLocal(R.string.petCenter_home_addAndRecord, "petCenter_home_addAndRecord")
    private val todaySummary = SysUtil.getStringLocal(R.string.petCenter_home_todaySummary, "petCenter_home_todaySummary")
    private val eating = SysUtil.getStringLocal(R.string.petCenter_home_eating, "petCenter_home_eating")
    private val goBuy = SysUtil.getStringLocal(R.string.petCenter_home_goBuy, "petCenter_home_goBuy")
    private val feeding = SysUtil.getStringLocal(R.string.petCenter_home_feeding, "petCenter_home_feeding")
    private val toilet = SysUtil.getStringLocal(R.string.petCenter_home_toilet, "petCenter_home_toilet")
    private val weight = SysUtil.getStringLocal(R.string.petCenter_home_weight, "petCenter_home_weight")
    private val unitG = SysUtil.getStringLocal(R.string.petCenter_chartUnit_g, "petCenter_chartUnit_g")
    private val unitTime = SysUtil.getStringLocal(R.string.petCenter_chartUnit_times, "petCenter_chartUnit_times")
    private val unitKg = SysUtil.getStringLocal(R.string.petCenter_chartUnit_kg, "petCenter_chartUnit_kg")
    private val portions = SysUtil.getStringLocal(R.string.petCenter_chartUnit_portions, "petCenter_chartUnit_portions")
    private val reminders = SysUtil.getStringLocal(R.string.petCenter_home_reminders, "petCenter_home_reminders")
    private val feedingCalculator = SysUtil.getStringLocal(R.string.petCenter_home_feedingCalculator, "petCenter_home_feedingCalculator")

    /**
     * The first onResume skips reloading because onViewCreated has just called initData.
     */
    private var isFirst = true
    /**
     * Pet id of the last selected banner page, or -1 before any page is selected; isHaveCachePet
     * matches it against petData after the list reloads.
     */
    private var pet_id: Int? = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomePetNewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initObservable()
    }

    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            mVM.getPetList()
            mVM.getPetCenterSummary()
            mVM.getPetCenterRedDot()
        }
        isFirst = false
    }

    /**
     * BaseFragment hook for reselecting this tab; it reloads only when the fragment is visible, so
     * a hidden tab does not trigger requests.
     */
    override fun tabSelectBack() {
        super.tabSelectBack()
        if (isVisible) {
            mVM.getPetList()
            mVM.getPetCenterSummary()
            mVM.getPetCenterRedDot()
        }
    }

    private fun initView() {
        initUILanguage()
        initBanner()
        initListener()
        initDefaultUI()
        binding.refreshViewSmart.setEnableRefresh(true)
        binding.refreshViewSmart.setEnableLoadMore(false)
        // The spinner is finished at once rather than when the requests return; the observers
        // redraw the views when the data arrives.
        binding.refreshViewSmart.setOnRefreshListener {
            mVM.getPetList()
            mVM.getPetCenterSummary()
            mVM.getPetCenterRedDot()
            binding.refreshViewSmart.finishRefresh()
        }
    }

    private fun initUILanguage() {
        binding.tvNoPet.text = addPet
        binding.tvNoPetDes.text = addAndRecord
        binding.tvTodayDataTotal.text = todaySummary
        binding.tvPetEatTitle.text = eating
        binding.tvPetEatBuy.text = goBuy
        binding.tvPetOutFoodTitle.text = feeding
        binding.tvPetOutFoodBuy.text = goBuy
        binding.tvPetToiletTitle.text = toilet
        binding.tvPetToiletBuy.text = goBuy
        binding.tvPetWeightTitle.text = weight
        binding.tvUserReminders.text = reminders
        binding.tvPetCalculator.text = feedingCalculator
    }

    /**
     * Runs at start and after every petDataChanged event, and builds a new adapter each time from
     * the current petData. With pets, the banner is shown and the tool row gets a dp6 top margin;
     * with none, the add-pet prompt is shown, the margin drops to dp_0, and the weight card is
     * reset.
     */
    private fun initBanner() {
        val layoutParams = binding.slPetDataTool.layoutParams as ConstraintLayout.LayoutParams
        if (mVM.petData.size > 0) {
            layoutParams.topMargin = SysUtil.getDimen(R.dimen.dp6).toInt()
            binding.clBanner.visibility = View.VISIBLE
            binding.slPetNo.visibility = View.GONE
            // The first callback opens the edit page with the tapped pet. The second either moves
            // the banner to the pet at index id or, when isEdit is false, opens the add-pet type
            // page.
            val adapter = PetInfoAdapter(mVM.petData, {
                ARouter.getInstance().build("/page/pet/addNew/edit")
                    .withObject("petRes", it)
                    .navigation()
            }) { id, isEdit ->
                if (isEdit) {
                    // The looping banner's pager holds a copy of the last pet first, so pet i is page i + 1.
                    binding.banner.currentItem = id + 1
                } else {
                    ARouter.getInstance().build("/page/pet/addNew/type")
                        .navigation()
                }
            }
            binding.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
            binding.banner.adapter = adapter
            binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // The position is used directly as an index into petData; the stored pet_id lets a
                // later rebuild return to this pet.
                override fun onPageSelected(position: Int) {
                    pet_id = mVM.petData[position].pet_id
                    petWeightUI(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            // This is 0 when no pet was selected or the selected pet no longer exists, so the
            // banner stays on its first pet.
            val index = isHaveCachePet()
            // Index 0 is the banner's default page, so only a nonzero cached position needs an
            // explicit jump (to its pager page, index + 1).
            if (index > 0) {
                binding.banner.setCurrentItem(index + 1, false)
            }
            // The weight card is filled here for the restored index instead of waiting for a
            // page-change callback.
            petWeightUI(index)
        } else {
            layoutParams.topMargin = SysUtil.getDimen(R.dimen.dp_0).toInt()
            binding.clBanner.visibility = View.GONE
            binding.slPetNo.visibility = View.VISIBLE
            // -1 hides the avatar and shows a weight of 0.
            petWeightUI(-1)
        }
        binding.slPetDataTool.layoutParams = layoutParams
    }

    private fun initListener() {
        binding.slPetNo.onClick {
            ARouter.getInstance().build("/page/pet/addNew/type").navigation()
        }

        binding.ivPetDataSetting.onClick {
            ARouter.getInstance().build("/page/pet/data/setting").navigation()
        }

        // A visible buy label means the summary reported -1 for this metric, so a tap opens the
        // shop instead of the detail page; the other two cards follow the same rule.
        binding.llPetEat.onClick {
            if (binding.tvPetEatBuy.isVisible) {
                goShop()
            } else {
                ARouter.getInstance().build("/page/pet/data/eat").navigation()
            }
        }
        binding.llPetOutFood.onClick {
            if (binding.tvPetOutFoodBuy.isVisible) {
                goShop()
            } else {
                ARouter.getInstance().build("/page/pet/data/out").navigation()
            }
        }
        binding.llPetToilet.onClick {
            if (binding.tvPetToiletBuy.isVisible) {
                goShop()
            } else {
                ARouter.getInstance().build("/page/pet/data/toilet").navigation()
            }
        }
        binding.llPetWeight.onClick {
            // The pet on the looping banner's current page; with no pets it falls to the toast.
            val index = binding.banner.adapter?.getRealPosition(binding.banner.currentItem) ?: -1
            // The indices check covers an empty list and a banner with no adapter, where index is
            // -1.
            if (index in mVM.petData.indices) {
                ARouter.getInstance().build("/page/pet/addNew/weight")
                    .withBoolean("isEdit", true)
                    .withBoolean("isEditNew", true)
                    .withObject("petInfo", mVM.petData[index])
                    .navigation()
            } else {
                ToastPet.showShort(SysUtil.getStringLocal(R.string.petCenter_toast_addPetFirst, "petCenter_toast_addPetFirst"))
            }
        }
        binding.rlReminders.onClick {
            ARouter.getInstance().build("/page/pet/tools/reminders").navigation()
        }
        binding.rlCalculator.onClick {
            // Clearing the flag hides the "new" badge the next time calculatorNewIcon runs, which
            // is on the next summary update.
            SPUtils.getInstance().put("app_pet_data_center_calculator_new_show", false)
            ARouter.getInstance().build("/page/pet/tools/calculator").withBoolean("isHavePet", mVM.petData.size > 0).navigation()
        }
    }

    /**
     * Called once before any summary has arrived, when petCenterRes may be null and the cards show
     * zeros, and again after each summary update.
     */
    private fun initDefaultUI() {
        petEatUI()
        petOutFoodUI()
        petToiletUI()
        calculatorNewIcon()
    }

    private fun initData() {
        mVM.getPetList()
        mVM.getPetCenterSummary()
        mVM.getPetCenterRedDot()
    }

    private fun initObservable() {
        mVM.petDataChanged.observe(viewLifecycleOwner) {
            initBanner()
        }
        mVM.dataPetCenterSummary.observe(viewLifecycleOwner) {
            initDefaultUI()
        }
        mVM.redDotResult.observe(viewLifecycleOwner) {
            val redDot = mVM.redDot
            if (redDot != null && redDot > 0) {
                binding.tvMessage.visibility = View.VISIBLE
                // The badge is capped at 99; a count of 150 shows "99".
                binding.tvMessage.text = if (redDot > 99) "99" else redDot.toString()
            } else {
                binding.tvMessage.visibility = View.GONE
            }
        }
    }

    private fun petEatUI() {
        // The unit choice is stored per logged-in phone number. A value of 1 selects times; any
        // other value, including the default 0, selects grams.
        val kgOrCount = SPUtils.getInstance().getInt("app_pet_data_center_unit_${ServiceConfig.loginRes?.phone}", 0)
        var unit = unitG
        if (kgOrCount == 1) {
            unit = unitTime
        }
        binding.tvPetEatBuy.visibility = View.GONE
        binding.tvPetEat.visibility = View.VISIBLE
        // With no summary loaded, the card shows a zero in the chosen unit.
        if (mVM.petCenterRes == null) {
            val content = "0$unit"
            val key = "0"
            binding.tvPetEat.text = getSpannable(content, key, R.color.color_0F0F0F)
        } else {
            val eat = mVM.petCenterRes!!.eat
            // -1 means there is no value to show. The card switches to the buy label and returns
            // before setting any text.
            if (eat == -1) {
                binding.tvPetEatBuy.visibility = View.VISIBLE
                binding.tvPetEat.visibility = View.GONE
                return
            }
            // Only gram totals of 1000 or more switch to kilograms. For example, 2500 becomes
            // "2.5" with the kg unit, 800 stays "800" with g, and a count in times is never
            // converted.
            val contentGHave = if (unit == unitG && eat >= 1000) {
                unit = unitKg
                weightGtoKg(eat.toDouble())
            } else {
                eat.toString()
            }
            val content = contentGHave + unit
            // The number alone is the key, so getSpannable enlarges the figure and leaves the unit
            // in normal style.
            val key = "$contentGHave"
            binding.tvPetEat.text = getSpannable(content, key, R.color.color_0F0F0F)
        }
    }

    /**
     * Works like petEatUI but always uses portions and has no unit conversion; -1 again swaps in
     * the buy label.
     */
    private fun petOutFoodUI() {
        binding.tvPetOutFoodBuy.visibility = View.GONE
        binding.tvPetOutFood.visibility = View.VISIBLE
        if (mVM.petCenterRes == null) {
            val content = "0$portions"
            val key = "0"
            binding.tvPetOutFood.text = getSpannable(content, key, R.color.color_0F0F0F)
        } else {
            val isHave = mVM.petCenterRes!!.out
            if (isHave == -1) {
                binding.tvPetOutFoodBuy.visibility = View.VISIBLE
                binding.tvPetOutFood.visibility = View.GONE
                return
            }
            val content = isHave.toString() + portions
            val key = "$isHave"
            binding.tvPetOutFood.text = getSpannable(content, key, R.color.color_0F0F0F)
        }
    }

    /**
     * Same flow with the times unit; a toilet value of -1 shows the buy label.
     */
    private fun petToiletUI() {
        binding.tvPetToiletBuy.visibility = View.GONE
        binding.tvPetToilet.visibility = View.VISIBLE
        if (mVM.petCenterRes == null) {
            val content = "0$unitTime"
            val key = "0"
            binding.tvPetToilet.text = getSpannable(content, key, R.color.color_0F0F0F)
        } else {
            val isHave = mVM.petCenterRes!!.toilet
            if (isHave == -1) {
                binding.tvPetToiletBuy.visibility = View.VISIBLE
                binding.tvPetToilet.visibility = View.GONE
                return
            }
            val content = isHave.toString() + unitTime
            val key = "$isHave"
            binding.tvPetToilet.text = getSpannable(content, key, R.color.color_0F0F0F)
        }
    }

    /**
     * A negative index resets the card. Otherwise index must be a valid position in petData. A
     * null or negative weight from weightImpl is shown as 0, and the avatar is loaded into the
     * circular head view.
     */
    private fun petWeightUI(index: Int) {
        if (index < 0) {
            binding.flPetHead.visibility = View.GONE
            binding.tvPetWeight.text = getSpannable("0$unitKg", "0", R.color.color_0F0F0F)
        } else {
            // The head is hidden by the no-pet branch, so it is shown again as soon as a real pet
            // is displayed.
            if (binding.flPetHead.isGone) binding.flPetHead.visibility = View.VISIBLE
            val res = mVM.petData[index]
            val w = res.weightImpl()
            val weight = if (w != null && !(w < 0)) w else 0
            binding.tvPetWeight.text = getSpannable("$weight$unitKg", "$weight", R.color.color_0F0F0F)
            val context = binding.root.context
            loadImageToCircle(context, binding.ivPetHeadWeight, res.avatar)
        }
    }

    private fun calculatorNewIcon() {
        // The badge shows until the calculator has been opened once, because the flag defaults to
        // true and only the calculator tap writes false.
        val isShow = SPUtils.getInstance().getBoolean("app_pet_data_center_calculator_new_show", true)
        binding.ivNew.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Returns the position in petData of the pet whose id equals pet_id, or 0 when pet_id is unset
     * or no longer present. For example, with ids [4, 7, 9] and pet_id 7 it returns 1.
     */
    private fun isHaveCachePet(): Int {
        return if (pet_id != null && pet_id != -1) {
            for ((index, value) in mVM.petData.withIndex()) {
                if (value.pet_id == pet_id) {
                    return index
                }
            }
            0
        } else {
            0
        }
    }

    /**
     * Opens the shop route with a fixed page URL; all three summary cards call it when their buy
     * label is visible.
     */
    private fun goShop() {
        ARouter.getInstance().build("/page/main/shop").withString("url", "https://shop.example/showcase/homepage").navigation()
    }

    /**
     * Finds the first occurrence of key in contentInfo and gives that range the colour, the ft20
     * size, the bold font and bold style, leaving the rest of the text unstyled. For "2.5kg" with
     * key "2.5", the spans cover characters 0 to 3. If the key is not found, the plain text is
     * returned.
     */
    fun getSpannable(contentInfo: String, key: String, colorResId: Int): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(contentInfo)
            val index = indexOf(key)
            if (index != -1) {
                setSpan(ForegroundColorSpan(SysUtil.getColor(colorResId)), index, key.length + index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(AbsoluteSizeSpan(SysUtil.getDimen(R.dimen.ft20).toInt()), index, key.length + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ResourcesCompat.getFont(SysUtil.appContext, R.font.misansbold), index, key.length + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), index, key.length + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Converts grams to a kilogram string. Whole kilograms drop the decimals (3000 gives "3");
     * otherwise two decimals are kept, trimmed to one when the last digit is zero. For example,
     * 2500 formats to "2.50" and is trimmed to "2.5", while 1234 gives "1.23". Values under 1000
     * are rounded to whole grams. String.format uses the default locale, so the decimal separator
     * can differ.
     */
    private fun weightGtoKg(weightG: Double): String {
        return if (weightG >= 1000.00) {
            val kgWeight = weightG / 1000.00
            if (kgWeight % 1 == 0.00) {
                "${kgWeight.toInt()}"
            } else {
                val kgWeightStr = String.format("%.2f", kgWeight)
                if (kgWeightStr.endsWith("0")) String.format("%.1f", kgWeight) else kgWeightStr
            }
        } else {
            String.format("%.0f", weightG)
        }
    }

}
