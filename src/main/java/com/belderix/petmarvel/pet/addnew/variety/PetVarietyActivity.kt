/*
 * Lets the user pick a pet breed from an A–Z list with a letter side bar, from a header grid of
 * hot breeds, or from a search page that returns a category id. PetVarietyVM supplies the list,
 * the letters and the hot tags through LiveData, and the hot tags are only requested once a
 * non-empty list arrives. Each pick writes breed and breed_name into petInfo. Then, depending on
 * the isEdit, isH5 and isCalculator flags, the choice is returned by EventBus, saved through
 * PetAddNewVM, or carried on to the gender step. The setup steps in onCreate must keep their
 * order, since later ones use adapters created by earlier ones.
 */
package com.belderix.petmarvel.pet.addnew.variety

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.belderix.library.bean.event.ChoosePetSingleResult
import com.belderix.library.bean.event.CloseAddPetStepActivity
import com.belderix.library.bean.event.RefreshVarietyPetH5
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.bean.res.PetCategory
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.I18Util
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.LinesFlexBoxLayoutManager
import com.belderix.library.widget.contact.AZItemEntity
import com.belderix.library.widget.contact.AZTitleDecoration
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityAddPetVarietyBinding
import com.belderix.petmarvel.pet.addnew.PetAddNewVM
import com.umeng.pagesdk.PageManger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//选择宠物品种页面
class PetVarietyActivity : BaseActivity() {
    private lateinit var binding: ActivityAddPetVarietyBinding

    /**
     * Pet being added or edited; it comes from the Intent, is passed on to the gender and search
     * pages, and gets its breed fields filled in on selection.
     */
    @JvmField
    var petInfo: PetAddReq? = null

    /**
     * True when editing an existing pet: the choice is saved or returned at once and the progress
     * bar is hidden.
     */
    @JvmField
    var isEdit = false

    /**
     * Only read when isEdit is true; then the pick is posted as RefreshVarietyPetH5 and the page
     * finishes instead of saving.
     */
    @JvmField
    var isH5 = false

    /**
     * Selects the second progress bar and the second hot icon, is passed to both adapters, and
     * routes a pick to goCalculator instead of the gender page.
     */
    @JvmField
    var isCalculator = false
    /**
     * Ties the search page launch to the result handled in onActivityResult.
     */
    private val REQUEST_CODE = 1000005

    private lateinit var mAdapter: ItemAdapter

    private val mVM: PetVarietyVM by viewModels()
    private lateinit var mHeadView: View
    private lateinit var mTagAdapter: TagAdapter
    private val mVMPet: PetAddNewVM by viewModels()

    /**
     * Backing list first handed to ItemAdapter; the categoryData observer later replaces the
     * adapter's dataList.
     */
    private val dateList = arrayListOf<AZItemEntity<PetCategory?>>()
    /**
     * Locale string read once; whether it contains zh and TW decides which name is stored and
     * which request language is sent.
     */
    private val language = I18Util.getCurrentLanguageAndCity(SysUtil.getAppContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityAddPetVarietyBinding.inflate(layoutInflater)
        setContentView(
            binding.root
        )
        // initRV must precede initHeadView, which attaches the header to mAdapter, and both must
        // precede initListener, which registers on both adapters.
        initView()
        initRV()
        initHeadView()
        initListener()
        initData()
        initObservable()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initView() {
        // Reads isCalculator, so the Intent flags must already be set when onCreate reaches this
        // step.
        if (isCalculator) {
            binding.spbProgress.visibility = View.GONE
            binding.spbProgress2.visibility = View.VISIBLE
        }
    }

    private fun initListener() {
        binding.barList.setOnLetterChangeListener {
            // A result of -1 means no entry exists for that letter, and the tap is ignored.
            val position = mAdapter.getSortLettersFirstPosition(it)
            if (position != -1) {
                when (val layoutManager = binding.rvPetList.layoutManager) {
                    is LinearLayoutManager -> {
                        // Offset 0 puts the first item of that letter at the top of the list,
                        // rather than just scrolling it into view.
                        layoutManager.scrollToPositionWithOffset(position, 0)
                    }
                    else -> {
                        layoutManager?.scrollToPosition(position)
                    }
                }
            }
        }

        // Only one entry stays highlighted across both lists: tag and list highlights are cleared
        // before the tapped item is marked.
        mAdapter.setOnClickItemListener { position, category ->
            //清除高亮
            resetTagList()
            mTagAdapter.notifyDataSetChanged()
            resetVarietyList()
            mAdapter.dataList[position].value!!.isSelect = true
            mAdapter.notifyDataSetChanged()
            petInfo?.breed = category.id
            petInfo?.breed_name = getCategoryName(category, language)
            //H5 将数据传回
            if (isEdit) {
                if (isH5) {
                    goH5BackData(category)
                } else {
                    petInfo?.let { mVMPet.upDatePetInfo(it) }
                }
            } else {
                if (isCalculator) {
                    goCalculator()
                } else {
                    ARouter.getInstance().build("/page/pet/addNew/gender").withObject("petInfo", petInfo)
                        .navigation()
                }
            }
        }


        mTagAdapter.setOnClickItemListener { position, category ->
            petInfo?.breed = category.id
            petInfo?.breed_name = getCategoryName(category, language)
            // When editing, a tag pick is returned or saved without touching the highlights.
            if (isEdit) {
                if (isH5) {
                    goH5BackData(category)
                } else {
                    petInfo?.let { mVMPet.upDatePetInfo(it) }
                }
            } else {
                //高亮、更新列表数据
                resetVarietyList()
                mAdapter.notifyDataSetChanged()
                resetTagList()
                category.isSelect = true
                mTagAdapter.notifyDataSetChanged()
                // The 500 ms delay keeps the new highlight on screen before the next page opens.
                binding.tvTitlePetAdd.postDelayed({
                    if (isCalculator) {
                        goCalculator()
                    } else {
                        ARouter.getInstance().build("/page/pet/addNew/gender").withObject("petInfo", petInfo)
                            .navigation()
                    }
                }, 500)
            }
        }

    }

    private fun initRV() {
        binding.rvPetList.layoutManager = LinearLayoutManager(this)
        binding.rvPetList.addItemDecoration(AZTitleDecoration(AZTitleDecoration.TitleAttributes(this)))
        mAdapter = ItemAdapter(dateList, isCalculator)
        binding.rvPetList.adapter = mAdapter
    }

    private fun initHeadView() {
        // The header is inflated without a parent, so its layout params are set here.
        mHeadView = View.inflate(this, R.layout.item_adapter_petvariet_head, null)
        mHeadView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rvHot: RecyclerView = mHeadView.findViewById(R.id.rv_hot)
        val llSearch: LinearLayout = mHeadView.findViewById(R.id.ll_search_pet)
        val ivVarietyTip: ImageView = mHeadView.findViewById(R.id.iv_variety_tip)
        val layoutManager = LinesFlexBoxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            // Caps the hot tag grid at four wrapped rows.
            setMaxLines(4)
        }
        rvHot.layoutManager = layoutManager
        mTagAdapter = TagAdapter(arrayListOf(), isCalculator)
        rvHot.adapter = mTagAdapter

        // The header is shown through ItemAdapter, so mAdapter must exist before this runs.
        mAdapter.setHeaderView(mHeadView)

        llSearch.setOnClickListener {
            // Started for a result, so the chosen id comes back through onActivityResult under
            // REQUEST_CODE.
            ARouter.getInstance().build("/page/pet/addNew/variety/search")
                .withObject("petInfo", petInfo)
                .navigation(this, REQUEST_CODE)
        }
        if (isCalculator) {
            ivVarietyTip.setImageResource(R.mipmap.icon_hot_pet2)
        } else {
            ivVarietyTip.setImageResource(R.mipmap.icon_hot_pet)
        }
    }

    private fun initData() {
        petInfo?.let {
            // For example, a language containing zh and TW requests tc, zh alone requests cn, and
            // anything else requests en. No request is made when petInfo is null.
            val lang =
                if (language.contains("zh")) {
                    if (language.contains("TW")) "tc" else "cn"
                } else "en"
            mVM.getCategoryList(it.pet_type.toString(), lang)
        }

        // The progress bar and spacer are hidden while editing and shown while adding.
        val progressVisibility = if (isEdit) View.GONE else View.VISIBLE

        if (isCalculator) {
            binding.spbProgress2.visibility = progressVisibility
        } else {
            binding.spbProgress.visibility = progressVisibility
        }

        binding.viewSpace.visibility = progressVisibility
    }

    private fun initObservable() {
        mVM.run {
            categoryData.observe(this@PetVarietyActivity) {
                it?.apply {
                    // A null or empty result keeps the current list, and hot tags are then not
                    // fetched.
                    if (isNotEmpty()) {
                        mAdapter.dataList = it
                        petInfo?.let { it1 -> mVM.getTopCategory(it1.pet_type.toString()) }
                    }
                }
            }
            barList.observe(this@PetVarietyActivity) {
                binding.barList.setLetter(it)
            }
            hotCategoryData.observe(this@PetVarietyActivity) {
                it?.apply {
                    if (isNotEmpty()) {
                        mTagAdapter.dataList = it
                    }
                }
            }
        }

        // Finishing here completes the non-H5 edit path started by upDatePetInfo.
        mVMPet.addSuccess.observe(this) {
            finish()
        }
    }

    private fun goH5BackData(category: PetCategory?) {
        // A null category, as when the search id matched no list entry, posts nothing and leaves
        // the page open.
        category?.let {
            EventBus.getDefault().post(
                RefreshVarietyPetH5(
                    it.cn_name, it.tc_name, it.en_name, it.id
                )
            )
            finish()
        }
    }

    private fun goCalculator() {
        // Posts the chosen pet and then the close event for the add steps; close() below finishes
        // this page on that event when it is delivered here.
        petInfo?.let {
            EventBus.getDefault().post(ChoosePetSingleResult(it))
            EventBus.getDefault().post(CloseAddPetStepActivity())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing extra yields -1, which is handled like no result.
            val id = data?.getIntExtra("categoryID", -1)
            if (id != null && id != -1) {
                //清除高亮
                resetTagList()
                mTagAdapter.notifyDataSetChanged()
                var category: PetCategory? = null
                mAdapter.dataList.let {
                    // Clears every list highlight and marks the entry whose id matches; with no
                    // match, category stays null.
                    it.forEach { item ->
                        val value = item?.value
                        value?.let { v ->
                            v.isSelect = false
                            if (v.id == id) {
                                v.isSelect = true
                                category = v
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                    // breed takes the returned id even when no list entry matched, in which case
                    // breed_name becomes null.
                    petInfo?.breed = id
                    petInfo?.breed_name = getCategoryName(category, language)
                    //H5 将数据传回
                    if (isEdit) {
                        if (isH5) {
                            goH5BackData(category)
                        } else {
                            petInfo?.let { it1 -> mVMPet.upDatePetInfo(it1) }
                        }
                    } else {
                        if (isCalculator) {
                            goCalculator()
                        } else {
                            ARouter.getInstance().build("/page/pet/addNew/gender").withObject("petInfo", petInfo)
                                .navigation()
                        }
                    }
                }
            }
        }
    }

    /**
     * A language containing zh and TW gives tc_name, zh without TW gives cn_name, and anything
     * else gives en_name; a null category gives null.
     */
    private fun getCategoryName(category: PetCategory?, language: String) =
        if (language.contains("zh")) {
            if (language.contains("TW")) category?.tc_name else category?.cn_name
        } else category?.en_name


    /**
     * Clears isSelect on every list entry, skipping entries whose value is null; callers must
     * notify mAdapter themselves.
     */
    private fun resetVarietyList() {
        mAdapter.dataList.let {
            it.forEach { item ->
                val value = item?.value
                value?.let { v ->
                    v.isSelect = false
                }
            }
        }
    }

    /**
     * Clears isSelect on every hot tag; callers must notify mTagAdapter themselves.
     */
    private fun resetTagList() {
        mTagAdapter.dataList?.let {
            it.forEach { item ->
                item.value!!.isSelect = false
            }
        }
    }

    @Subscribe
    fun close(close: CloseAddPetStepActivity) {
        finish()
    }

    override fun onPause() {
        // Trace begin and end calls bracket super.onPause, following the same pattern as the other
        // lifecycle overrides.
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
