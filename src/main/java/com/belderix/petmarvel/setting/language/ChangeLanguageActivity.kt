/*
 * Shows the bundled language list in a RecyclerView, lets the user mark one entry, and on save
 * asks for confirmation before ChangeLanguageVM changes the language. The adapter and the
 * ViewModel share the same localLanguageData list. Selection changes are written straight into
 * that list and then redrawn with notifyDataSetChanged. initView and initObservable run before
 * getLocalLanguage, so the adapter and observers already exist when the list-change event arrives.
 * A true langResult relaunches the app so the new language takes effect, and the lifecycle
 * overrides only add page tracing around their super calls.
 */
package com.belderix.petmarvel.setting.language

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityChangeLanguageBinding
import com.umeng.pagesdk.PageManger

class ChangeLanguageActivity: BaseActivity() {
    private val mVM by viewModels<ChangeLanguageVM>()
    private lateinit var binding: ActivityChangeLanguageBinding
    private var adapter: LanguageAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.color_F6F7F9)
        binding.tvTitleChangeLanguage.setTitleViewBackground(SysUtil.getColor(R.color.color_F6F7F9))
        initView()
        initObservable()
        mVM.getLocalLanguage(this)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }


    private fun initView() {
        // Single-choice selection: tapping position 2 in a list of 4 sets isSelector true only on
        // index 2 and false on 0, 1 and 3. The size check skips the loop when the list is empty.
        adapter = LanguageAdapter(mVM.localLanguageData) { _, position ->
            if (mVM.localLanguageData.size - 1 >= 0) {
                for (index in 0..<mVM.localLanguageData.size) {
                    mVM.localLanguageData[index].isSelector = index == position
                }
            }
            adapter?.notifyDataSetChanged()
        }
        binding.rvChooseLanguage.layoutManager = LinearLayoutManager(this)
        binding.rvChooseLanguage.adapter = adapter
        binding.tvLanguageSave.onClick {
            // 保存按钮
            var locaShown = ""
            var languageName = ""
            var iso = ""
            // If more than one entry were marked, the last one in list order wins. With none
            // marked, all three values stay empty.
            mVM.localLanguageData.forEach {
                if (it.isSelector) {
                    locaShown = it.localShow
                    languageName = it.name
                    iso = it.iso
                }
            }

            // Nothing happens on save unless a selected entry has a non-empty localShow, which is
            // also the value later stored as the chosen language.
            if (!TextUtils.isEmpty(locaShown)) {
                // 选中了语言
                mVM.changeLanguageDialog(supportFragmentManager, languageName) {
                    mVM.updateLang(iso, locaShown, this)
                }
            }
        }

    }

    private fun initObservable() {
        mVM.localLanguageDataChange.observe(this) {
            adapter?.notifyDataSetChanged()
        }

        mVM.langResult.observe(this) {
            // Only true triggers the relaunch. The ViewModel posts true after the translation
            // request on both its success and error paths.
            if (it) {
                AppUtils.relaunchApp(true)
            }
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
