/*
 * Holds the app's translation table in one shared instance. init builds it once from the
 * Application and loads the JSON cached in MMKV under "app_language_" plus the normalised language
 * code; getInstance returns null until then. H5 tables are saved and read under
 * "h5_language_<language>_<environment>". A per-language tag under "app_language_total_" is
 * compared with the current time through TimeUtil.isSameData.
 */
package com.belderix.library.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.tmp.utils.GsonUtils;
import com.belderix.library.bean.res.TranslateRes;
import com.tencent.mmkv.MMKV;

public class TranslateUtil {
    public TranslateRes translateRes = null;
    public TranslateRes h5TranslateRes = null;
    private static TranslateUtil mTranslate;

    private TranslateUtil(Application app) {
        getLocalTranslate(app);
    }


    public static void init(Application app) {
        if (mTranslate == null) {
            mTranslate = new TranslateUtil(app);
        }
    }

    public static TranslateUtil getInstance() {
        return mTranslate;
    }


    /**
     * On a cache miss translateRes keeps its previous value, which is null on the first load.
     */
    private TranslateRes getLocalTranslate(Context context) {
        String language = getCurrentLanguage(context);
        String mkkres = MMKV.defaultMMKV().getString("app_language_" + language, "");
        if (!TextUtils.isEmpty(mkkres)) {
            translateRes = GsonUtils.fromJson(mkkres, TranslateRes.class);
        }
        return translateRes;
    }


    public String getCurrentLanguage(Context context) {
        String language = I18Util.Companion.getCurrentLanguage(context);
        // "tc" maps to "zh_TW", any other code containing "zh" becomes "zh-Hans", and everything
        // else is returned unchanged.
        if (language.equals("tc")) {
            language = "zh_TW";
        } else if (language.contains("zh")) {
            language = "zh-Hans";
        }
        return language;
    }


    public boolean isSameDataTag(Context context) {
        String dateTime = MMKV.defaultMMKV().getString("app_language_total_" + getCurrentLanguage(context), "");
        // An empty or missing tag returns false, which is also the state cleanLanguageTag leaves.
        if (!TextUtils.isEmpty(dateTime)) {
            return TimeUtil.isSameData(System.currentTimeMillis() + "", dateTime);
        }
        return false;
    }


    public void cleanLanguageTag(Context context) {
        MMKV.defaultMMKV().putString("app_language_total_" + getCurrentLanguage(context), "");
    }


    public TranslateRes getH5LocalTranslate(Context context, String enviroment) {
        String language = getCurrentLanguage(context);
        String mkkres = MMKV.defaultMMKV().getString("h5_language_" + language + "_" + enviroment, "");
        if (!TextUtils.isEmpty(mkkres)) {
            // A miss returns the table held from before, which may belong to another language or
            // environment.
            h5TranslateRes = GsonUtils.fromJson(mkkres, TranslateRes.class);
        }
        return h5TranslateRes;
    }


    public void setH5LocalTranslate(TranslateRes h5TranslateRes, String language, String enviroment) {
        this.h5TranslateRes = h5TranslateRes;
        // The key uses language as passed, so getH5LocalTranslate only finds it when it equals the
        // normalised code from getCurrentLanguage.
        MMKV.defaultMMKV().putString("h5_language_" + language + "_" + enviroment, GsonUtils.toJson(h5TranslateRes));
    }


}
