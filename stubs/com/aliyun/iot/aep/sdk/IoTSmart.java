// Stand-in for the IoT platform SDK's entry point (IoTSmart): keeps the init settings, country and language the app hands it.
package com.aliyun.iot.aep.sdk;

import android.app.Application;

public final class IoTSmart {
    static InitConfig config;
    static Country country;
    static String language;
    static String productScope;

    public static class InitConfig {
        int regionType;
        String productEnv;
        boolean debug;
        AppKeyConfig appKeyConfig;
        PushConfig pushConfig;

        public InitConfig setRegionType(int regionType) { this.regionType = regionType; return this; }
        public InitConfig setProductEnv(String productEnv) { this.productEnv = productEnv; return this; }
        public InitConfig setDebug(boolean debug) { this.debug = debug; return this; }
        public InitConfig setAppKeyConfig(AppKeyConfig appKeyConfig) { this.appKeyConfig = appKeyConfig; return this; }
        public InitConfig setPushConfig(PushConfig pushConfig) { this.pushConfig = pushConfig; return this; }
    }

    public static class AppKeyConfig {
        public String appKey;
        public String appSecret;
    }

    public static class PushConfig {
        public String fcmApplicationId, fcmSendId, xiaomiAppId, xiaomiAppkey, oppoAppKey, oppoAppSecret;
    }

    public static class Country {
        public String areaName, code, domainAbbreviation, pinyin;
    }

    public interface ICountrySetCallBack {
        void onCountrySet(boolean needRestartApp);
    }

    public static void init(Application application, InitConfig initConfig) { config = initConfig; }

    public static void setProductScope(String scope) { productScope = scope; }

    public static void setLanguage(String lang) { language = lang; }

    public static String getLanguage() { return language; }

    /** The callback says whether the region changed, which needs a restart of the app. */
    public static void setCountry(Country newCountry, ICountrySetCallBack callBack) {
        boolean changed = country != null && !String.valueOf(country.code).equals(newCountry.code);
        country = newCountry;
        if (callBack != null) callBack.onCountrySet(changed);
    }

    /** Region of the data centre: the one given at init. */
    public static int getRegionType() { return config == null ? 0 : config.regionType; }
}
