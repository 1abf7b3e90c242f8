/*
 * Lets the user search pet categories for the pet being added and hands the chosen category back
 * to the caller. petInfo must be set before initData runs, because its pet_type and a language
 * code drive the view model's category load and search. Typed text flows into the view model's
 * stateFlow. Matches come back through searchCategoryData, and the observer swaps the adapter's
 * list and switches between the result list and the no-data view. Tapping a result ends the
 * activity with RESULT_OK.
 */
package com.belderix.petmarvel.pet.addnew.variety

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.bean.res.PetCategory
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.I18Util
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.contact.AZItemEntity
import com.belderix.petmarvel.databinding.ActivityAddPetVarietySearchBinding
import com.umeng.pagesdk.PageManger

class PetVarietySearchActivity : BaseActivity() {
    private lateinit var binding: ActivityAddPetVarietySearchBinding

    /**
     * Filled from the "petInfo" string extra by the autowired injector. It stays null if that
     * injection does not happen, and then initData requests nothing.
     */
    @JvmField
    var petInfo: PetAddReq? = null

    private val mVM: PetVarietyVM by viewModels()

    /**
     * Starts empty so the list shows nothing until the view model emits results.
     */
    private val dateList: ArrayList<AZItemEntity<PetCategory>> = arrayListOf()

    /**
     * Raw locale string read once when the activity is constructed. initData maps it to a short
     * language code.
     */
    private val language: String = I18Util.getCurrentLanguageAndCity(SysUtil.getAppContext())
    private lateinit var mAdapter: SearchItemAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        // Each trace begin call comes before super and each end call comes after setup, so the
        // traced span covers the whole onCreate.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityAddPetVarietySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initRV must run before initListener, because initListener registers the click handler on
        // the lateinit mAdapter, which throws if it is not yet assigned.
        initRV()
        initListener()
        initData()
        initObservable()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initRV() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvResult.layoutManager = linearLayoutManager
        mAdapter = SearchItemAdapter(dateList)
        binding.rvResult.adapter = mAdapter
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivDeleteSearch.setOnClickListener {
            binding.etSearchContext.setText("")
        }
        /**
         * 监听输入框
         */
        binding.etSearchContext.addTextChangedListener(object : TextWatcher {
            // Only the empty case changes visibility here: it hides the results and shows the
            // no-data view. For non-empty text, visibility is left to the searchCategoryData
            // observer. Whitespace-only input counts as empty.
            override fun afterTextChanged(s: Editable?) {
                s.toString().trim().let { it ->
                    val empty = it.isEmpty()
                    binding.ivDeleteSearch.visibility =
                        if (empty) View.GONE else View.VISIBLE
                    if (empty) {
                        binding.rvResult.visibility = View.GONE
                        binding.llNoData.visibility = View.VISIBLE
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.etSearchContext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Pushes the untrimmed text, so " cat" and "cat" are different values. A null
                // Editable becomes an empty string.
                mVM.stateFlow.value = s?.toString() ?: ""
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Returns only the category id to the caller, under "categoryID", and closes the screen.
        mAdapter.setOnClickItemListener { _, category ->
            val intent = Intent()
            intent.putExtra("categoryID", category.id)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun initData() {
        // Without petInfo there is no pet type, so no category load or search is started.
        val petInfo = petInfo ?: return
        val petType = petInfo.pet_type

        // A value containing both "zh" and "TW" gives "tc", one with "zh" but no "TW" gives "cn",
        // and anything else gives "en". This local shadows the field of the same name.
        val language =
            if (language.contains("zh")) {
                if (language.contains("TW")) "tc" else "cn"
            } else "en"
        mVM.getCategoryList(petType.toString(), language)
        mVM.searchFilter(petType.toString(), this, language)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // Focus is requested on every resume, so typing can start at once after returning to the
        // screen.
        binding.etSearchContext.requestFocus()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)

    }

    private fun initObservable() {
        mVM.searchCategoryData.observe(this) {
            // Null and empty lists both clear the adapter and show the no-data view.
            if (!it.isNullOrEmpty()) {
                mAdapter.setDataList(it)
                setResultView(true)
            } else {
                mAdapter.setDataList(arrayListOf())
                setResultView(false)
            }
        }
    }

    private fun setResultView(isResult: Boolean) {
        if (isResult) {
            binding.rvResult.visibility = View.VISIBLE
            binding.llNoData.visibility = View.GONE
        } else {
            binding.rvResult.visibility = View.GONE
            binding.llNoData.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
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
