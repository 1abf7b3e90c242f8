/*
 * Loads the bundled language list, marks the language saved in preferences, and carries out a
 * language change in two network steps: sending the new ISO code to the server, then refreshing
 * the cached translation pack. localLanguageData is the list the Activity's adapter reads, and the
 * Activity observes localLanguageDataChange and langResult. The last step, getUserTranslate, posts
 * true to langResult on both its success and error paths, and the Activity relaunches the app on
 * that signal.
 */
package com.belderix.petmarvel.setting.language

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.res.LanguageBeanRes
import com.belderix.library.bean.res.TranslateRes
import com.belderix.library.dialog.DialogCommonBottomNew
import com.belderix.library.ext.requestNet
import com.belderix.library.util.AssetsUtil
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

class ChangeLanguageVM: ViewModel() {
    private val userRepository = UserRepository()
    val localLanguageData = arrayListOf<LanguageBeanRes>()
    val localLanguageDataChange = MutableLiveData<Boolean>()
    val langResult = MutableLiveData<Boolean>()

    /**
     * 读取本地语言列表并标记当前语言
     */
    fun getLocalLanguage(mContext: Context) {
        val jsonStr =
            AssetsUtil.getJson(SysUtil.getAppContext(), "LocalLanguageList.json")
        val lang = SpUtil.getString(mContext, "app_local_language_info")
        val type: Type = object : TypeToken<List<LanguageBeanRes>>() {}.type
        val listBean = JsonUtil.fromJson<List<LanguageBeanRes>>(jsonStr, type)
        listBean.forEach {
            // An entry is marked only when its localShow exactly equals the stored preference, so
            // both must use the same form of the language key.
            it.isSelector = it.localShow == lang
        }
        localLanguageData.clear()
        localLanguageData.addAll(listBean)
        // The list contents are replaced before the event is posted, so the observer redraws the
        // new data.
        localLanguageDataChange.postValue(true)
    }

    /**
     * 语言切换提示框
     */
    fun changeLanguageDialog(supportManager: FragmentManager, language: String, callback: (() -> Unit)) {
        val title = SysUtil.getString(R.string.switchLanguagePopup_title_switchLanguage)
        val cancel = SysUtil.getString(R.string.confirmCancelPopup_button_cancel)
        val confirm = SysUtil.getString(R.string.confirmCancelPopup_button_confirm)
        val switchLs = SysUtil.getString(R.string.switchLanguagePopup_text_restartSwitch)
        // The chosen language's display name is inserted into the localized restart message.
        val content = String.format(switchLs, language)
        val dialog = DialogCommonBottomNew(title, cancel, confirm, content, null, true, callback = callback)
        dialog.show(supportManager, "logoutDialog")
    }

    /**
     * 修改语言
     */
    fun updateLang(iso: String, localLanguage: String, mContext: Context) {
        // The steps run in order inside one request block. The preference is written only after
        // userRepository.updateLang returns, so if that call throws, the stored language stays
        // unchanged. The translation refresh starts only after the preference is saved.
        requestNet(needShowLoading = false, apiFunc = {
            val params: Map<String, String> = mapOf("iso" to iso)
            userRepository.updateLang(params)
            SpUtil.putString(mContext, "app_local_language_info", localLanguage)
            //刷新国际化资源
            getUserTranslate(localLanguage)
        })
    }

    /**
     * 获取国际化翻译文件
     */
    private val userRep: UserRepository = UserRepository()
    private fun getUserTranslate(l: String) {
        var localLanguage = l
        //语言 需要特殊处理 zh-Hans（简体） zh_TW 台湾语
        if ("tw" == localLanguage) {
            localLanguage = "zh_TW"
        } else if (localLanguage.contains("zh")) {
            localLanguage = "zh-Hans"
        }
        val mmkv = MMKV.defaultMMKV()
        val translateStr = mmkv?.getString(
            "app_language_" + localLanguage,
            ""
        )
        //获取本地语言包
        val version =
            if (TextUtils.isEmpty(translateStr)) "0" else GsonUtils.fromJson(
                translateStr,
                TranslateRes::class.java
            ).version ?: "0"

        requestNet(needShowLoading = false, errorCallback = {
            //获取错误了，还是需要通知结果
            langResult.postValue(true)
        }, apiFunc = {
            val t: TranslateRes? = userRep.getUserTranslate(version, localLanguage, "native")
            if (t != null) {
                // The pack is cached only when it names a language, but the update timestamp is
                // recorded for any non-null response.
                if (!TextUtils.isEmpty(t.language)) {
                    mmkv?.putString(
                        "app_language_" + localLanguage,
                        GsonUtils.toJson(t)
                    )
                }
                //记录更新时间
                mmkv?.putString(
                    "app_language_total_" + localLanguage,
                    System.currentTimeMillis().toString()
                )
            }
            langResult.postValue(true)
        })
    }
}
