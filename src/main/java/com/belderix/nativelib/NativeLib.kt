/*
 * Exposes values held in a native library through a companion object. The library is loaded when
 * the class is first initialized, and public wrappers turn the nested enums into the integer codes
 * the native functions take. A load failure is logged and rethrown as a RuntimeException, so
 * nothing here works without the library. Callers go through the public functions only, since the
 * external declarations are private.
 */
package com.belderix.nativelib

import android.util.Log

class NativeLib {

    companion object {
        private const val TAG = "NativeLib"
        /**
         * System.loadLibrary maps this name to the platform file lib<name>.so in the app's native
         * library directory.
         */
        private const val SO_NAME = "nyhxUtils"

        // 静态代码块：加载SO库+异常捕获
        init {
            // Runs once, before any external function here can be called, because native methods
            // can only link after the library is loaded.
            try {
                System.loadLibrary(SO_NAME)
                Log.d(TAG, "SO库加载成功：$SO_NAME")
            } catch (e: UnsatisfiedLinkError) {
                Log.e(TAG, "SO库加载失败：$SO_NAME", e)
                throw RuntimeException("核心SO库加载失败，App无法运行", e)
            }
        }

        // ====================== 私有Native方法 ======================
        @JvmStatic
        private external fun isHaveBlePK(pk: String?): Boolean

        /**
         * Native check taking pk; its public wrapper only ever passes a non-null String.
         */
        @JvmStatic
        private external fun isHaveCustomizeBlePK(pk: String?): Boolean

        /**
         * Declared as returning String?, which the public overload below deals with.
         */
        @JvmStatic
        private external fun getSensitiveData(type: Int): String?

        @JvmStatic
        private external fun getDeviceTypeData(type: Int, buildRelease: Boolean): String

        fun nativeIsHaveBlePK(pk: String): Boolean {
            return isHaveBlePK(pk)
        }

        fun nativeIsHaveCustomizeBlePK(pk: String): Boolean {
            return isHaveCustomizeBlePK(pk)
        }

        /**
         * Passes the enum's explicit value to native code, and a null result becomes an empty
         * string, so callers never receive null.
         */
        fun getSensitiveData(type: SensitiveType): String {
            return getSensitiveData(type.value) ?: ""
        }

        /**
         * buildRelease goes to native code unchanged, alongside the type's integer value.
         */
        fun getDeviceTypeData(type: DeviceType, buildRelease: Boolean): String {
            return getDeviceTypeData(type.value, buildRelease)
        }

    }

        // ====================== 内部枚举 ======================
        enum class SensitiveType(val value: Int) {
            /**
             * The explicit value, not the ordinal, is what native code receives, so reordering
             * constants changes nothing, but editing a value changes which entry is returned.
             */
            BUGLY_APP_ID(0),
            WX_APP_ID(1),
            WX_PARTNER_ID(2),
            WX_PARTNER_USERNAME(3),
            WX_PARTNER_USERNAME_DA_DA(4),
            EZVIZ_APPKEY(5),
            EZVIZ_APPSECRET(6),
            YZ_S_CLIENT_ID(7),
            YZ_S_APP_KEY(8),
            UM_APP_KEY(9),
            MOB_KEY(10),
            MOB_SECRET(11),
            AD_01_ID(12),
            AD_01_ID_POSITION(13),
            AD_02_APP_ID_TEST(14),
            AD_02_APP_ID_POSITION_TEST(15),
            AD_02_APP_ID(16),
            AD_02_APP_ID_POSITION(17),
            AD_02_APP_SECRET(18),
            UM_APP_OUT_KEY(19),
            MOB_OUT_KEY(20),
            MOB_OUT_SECRET(21),
            EZVIZ_ONLINE_APPKEY(22),
            EZVIZ_ONLINE_APPSECRET(23)
        }

        /**
         * Same scheme as SensitiveType: value is the code passed to getDeviceTypeData together
         * with buildRelease.
         */
        enum class DeviceType(val value: Int) {
            PRODUCT_KEY_TOTAL_CAMERA(0),
            PRODUCT_KEY_TOTAL_CAMERA_NO(1),
            PRODUCT_KEY_FREE_LIGHT(2),
            PRODUCT_KEY_FREE_WATER(3),
            PRODUCT_KEY_FREE_FOOD(4),
            PRODUCT_KEY_FREE_FOOD_3(5),
            PRODUCT_KEY_FREE_HOME(6),
            PRODUCT_KEY_FREE_HOME_C1(7),
            PRODUCT_KEY_FREE_DRYER(8),
            PRODUCT_KEY_FREE_LIGHT_M3(9),
            PRODUCT_KEY_FREE_LIGHT_SE(10),
            PRODUCT_KEY_FREE_LIGHT_M3_CAMERA(11),
            PRODUCT_KEY_FREE_DRYER2_RELEASE(12),
            PRODUCT_KEY_FREE_HOME_V2(13),
            PRODUCT_KEY_FREE_LIGHT_M3_CAMERA_EZVIZ(14),
            COMMON_KEY_PET_DOCTOR(15),
            COMMON_KEY_PET_VIRTUAL(16),
            PRODUCT_KEY_FREE_WATER_2(17);
        }
}
