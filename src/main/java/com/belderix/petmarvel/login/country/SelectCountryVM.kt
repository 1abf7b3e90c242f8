/*
 * Loads the country list from a bundled JSON asset and keeps only entries whose show flag is set.
 * It sorts them with a locale-aware Collator by the name column that matches the device's
 * language-and-region string, then refills the shared data list in place. For a zh locale without
 * TW, one entry is moved to the top, and entries matching ServiceConfig.country are marked
 * selected. dataChanged tells the screen to refresh, and getSelectCountry reads the selection
 * back, so it only sees results after getCountryData has run.
 */
package com.belderix.petmarvel.login.country

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.local.CountryBean
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.requestNet
import com.belderix.library.util.AssetsUtil
import com.belderix.library.util.I18Util
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TranslateUtil
import com.tencent.mmkv.MMKV
import java.text.Collator
import java.util.Locale

class SelectCountryVM : ViewModel() {
    private val userRep: UserRepository = UserRepository()
    /**
     * Cleared and refilled in place on each getCountryData call, so anyone holding this reference
     * sees the new contents.
     */
    val data: MutableList<CountryBean> = mutableListOf()
    /**
     * postValue lets this be set from any thread, but several quick posts may reach observers as
     * one update.
     */
    val dataChanged = MutableLiveData<Boolean>()

    fun getCountryData() {
        data.clear()
        val json = AssetsUtil.getJson(SysUtil.getAppContext(), "CountryList.json")
        val type = object : TypeToken<List<CountryBean>>() {}.type
        val list = JsonUtil.fromJson<List<CountryBean>>(json, type).filter { it.show }
        val currentLanguageAndCity = I18Util.getCurrentLanguageAndCity(SysUtil.getAppContext())
        // These are substring checks, so "zh-CN" gives true, while "zh-TW" and "en-US" give false.
        val isMainland = currentLanguageAndCity.contains("zh") && !currentLanguageAndCity.contains("TW") // "中国大陆"
        // The collator branches and the sort-key branches below test the same conditions in the
        // same order, so each locale is sorted by its own language's column. TW is tested before
        // zh so that a string containing both picks the traditional column.
        val collator = when {
            currentLanguageAndCity.contains("TW") -> Collator.getInstance(Locale.TRADITIONAL_CHINESE)
            currentLanguageAndCity.contains("zh") -> Collator.getInstance(Locale.CHINESE)
            currentLanguageAndCity == "ja-JP" -> Collator.getInstance(Locale.JAPANESE)
            currentLanguageAndCity == "ko-KR" -> Collator.getInstance(Locale.KOREAN)
            currentLanguageAndCity == "it-IT" -> Collator.getInstance(Locale.ITALY)
            currentLanguageAndCity == "fr-FR" -> Collator.getInstance(Locale.FRANCE)
            currentLanguageAndCity == "th-TH" -> Collator.getInstance(Locale("th", "TH"))
            else -> Collator.getInstance(Locale.ENGLISH)
        }
        // sortedWith is stable, so names the collator treats as equal keep their JSON order.
        val sortList = list.sortedWith(compareBy(collator) {
            return@compareBy when {
                currentLanguageAndCity.contains("TW") -> it.china_traditional // 繁体
                currentLanguageAndCity.contains("zh") -> it.area_name // 简体
                currentLanguageAndCity == "ja-JP" -> it.Japanese //日语
                currentLanguageAndCity == "ko-KR" -> it.Korean //韩语
                currentLanguageAndCity == "it-IT" -> it.it_yidali //意大利语
                currentLanguageAndCity == "fr-FR" -> it.French //法语
                currentLanguageAndCity == "th-TH" -> it.th_tai //泰国语
                else -> it.area_english_name // 英文
            }
        })
        data.addAll(sortList)
        if (isMainland) {
            // 首先将 中国大陆 置顶
            val indexOfLast = data.indexOfLast { it.area_name == "中国大陆" }
            // indexOfLast gives -1 when no entry matches, and the sorted order is then left as is.
            // Otherwise the last match moves to index 0 and every entry before it shifts down by
            // one.
            if (indexOfLast != -1) {
                val item = data.removeAt(indexOfLast)
                data.add(0, item)
            }
        }

        // 将已选择的国家选择上
        val cachedCountry = ServiceConfig.country
        // With no cached country, the selected flags are not touched here.
        if (cachedCountry != null) {
            for (area in data) {
                area.selected = cachedCountry.area_name == area.area_name
                        && cachedCountry.code == area.code
                        && cachedCountry.domain_abbreviation == area.domain_abbreviation
            }
        }

        // 通知activity列表刷新
        dataChanged.postValue(true)
    }

    /**
     * Returns the first entry whose selected is exactly true, in current list order. Returns null
     * if there is none, including before data has been filled.
     */
    fun getSelectCountry(): CountryBean? {
        data.forEach { if (it.selected == true) return it }
        return null
    }

    fun getUserTranslate(context: Context) {
        // Skips the request when TranslateUtil reports the same data tag for this context.
        if (TranslateUtil.getInstance().isSameDataTag(context)) return
        // 不用翻译的版本号为0
        var version = "0"
        val tranResData = TranslateUtil.getInstance().translateRes
        if (tranResData != null) {
            // "0" is sent when no translation resource is held or its version is null.
            version = tranResData.version ?: version
        }
        val currentLanguage = TranslateUtil.getInstance().getCurrentLanguage(context)
        val kv = MMKV.defaultMMKV()
        requestNet(needShowLoading = false) {
            val translateResData = userRep.getUserTranslate(version, currentLanguage, "native")
            translateResData?.let {
                // The payload is stored only when language is non-empty. The timestamp key is
                // written for any non-null response, even when the payload was skipped.
                if (!TextUtils.isEmpty(it.language)) {
                    kv.putString("app_language_$currentLanguage", GsonUtils.toJson(it))
                }
                kv.putString("app_language_total_$currentLanguage", System.currentTimeMillis().toString() + "")
            }
        }
    }

}
