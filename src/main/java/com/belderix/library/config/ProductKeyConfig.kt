/*
 * Maps product key strings (pk) to device families for a device-pairing flow, and builds the text
 * shown on the network-reset, pairing-guide and BLE error screens. Most products have a test key
 * and a production key, both held as compile-time constants in the companion object. The predicate
 * methods compare an incoming pk against one or more of these with `when` or `==`, so only an
 * exact, case-sensitive match returns true. getPkDeviceResetConnect chooses a branch from pk and
 * isFailDes and passes nine values to createDeviceResetConnect, which packs them into three
 * ordered steps. No mutable state is kept, so the methods can be called in any order.
 */
package com.belderix.library.config

import android.content.Context
import com.belderix.library.R
import com.belderix.library.bean.local.DeviceConnectResetBean
import com.belderix.library.util.SysUtil

/**
 * 产品Pk
 */
class ProductKeyConfig {


    /**
     * Every member lives in the companion object, so callers use ProductKeyConfig.method(...)
     * without creating an instance.
     */
    companion object {
        //==========================Test====================================
        //test宠关怀仪
        const val TEST_COMMON_KEY_PET_DOCTOR = "a1A1cWE1fF6" //宠关怀仪
        //test饮水机
        private const val TEST_PRODUCT_KEY_FREE_WATER = "a12A9jfsHXf" //饮水机
        /**
         * Test counterpart of PRODUCT_KEY_FREE_LIGHT: getProductKeyDeviceDataLight,
         * isHaveProductKey and the light reset branch accept both keys.
         */
        private const val Test_PRODUCT_KEY_FREE_LIGHT = "a1vreGQom9J"
        /**
         * Serves as the test partner of PRODUCT_KEY_TOTAL_CAMERA in getProductKeyDeviceDataA7Pro
         * and in the A7pro reset branch, and it also selects the camera guide text.
         */
        private const val TEST_PRODUCT_KEY_TOTAL_CAMERA_CAT_V3 = "a1PrSiKEiA0"
        private const val TEST_PRODUCT_KEY_TOTAL_CAMERA_CAT_ALINK = "a1jNSu47TpG"
        /**
         * Paired with PRODUCT_KEY_FREE_HOME in getProductKeyDeviceDataHomeMF, isHaveProductKey and
         * the home MF reset branch.
         */
        private const val TEST_PRODUCT_KEY_FREE_HOME = "a1clLHosOJ1"
        /**
         * Paired with PRODUCT_KEY_FREE_FOOD in getProductKeyDeviceDataMini and in the shared mini
         * reset branch.
         */
        private const val TEST_PRODUCT_KEY_FREE_FOOD = "a1mGXou4dwm" //mini饮食
        /**
         * Paired with PRODUCT_KEY_FREE_HOME_C1 in getProductKeyDeviceDataHomeC1, isHaveProductKey
         * and the C1 reset branch.
         */
        private const val TEST_PRODUCT_KEY_FREE_HOME_C1 = "a1vPeDiN13y" //C1

        //摄像头
        private const val Test_PRODUCT_KEY_TOTAL_CAMERA = "a1os0kYwWoA"
        //饮食
        private const val TEST_PRODUCT_KEY_FREE_FOOD_2 = "a1xfUsB4xod" //mini饮食
        private const val Test_Product_KEY_EBO = "a1BGEUenv6z" //EB0
        /**
         * Accepted by getProductKeyDeviceDataLightSE, isHaveProductKey and isCustomizeBle,
         * together with its production partner.
         */
        private const val Test_PRODUCT_KEY_FREE_LIGHT_SE = "a1RAyT4vx3z" //Lite SE 小夜灯
        /**
         * Accepted by getProductKeyDeviceDataM3, isHaveProductKey and isCustomizeBle, together
         * with PRODUCT_KEY_FREE_LIGHT_M3.
         */
        private const val Test_PRODUCT_KEY_FREE_LIGHT_M3 = "a1x8N1CtzJl" //M3摄像机 小夜灯
        /**
         * Accepted by getProductKeyDeviceDataM3Pro, isM3ProDevice, isHaveProductKey and
         * isCustomizeBle, together with PRODUCT_KEY_FREE_LIGHT_M3_CAMERA.
         */
        private const val Test_PRODUCT_KEY_FREE_LIGHT_M3_CAMERA = "a1cVQD80MtZ" //M3摄像机 小夜灯
        /**
         * Paired with PRODUCT_KEY_FREE_DRYER2_RELEASE. isCustomizeBle does not list either key, so
         * both return false there, unlike the other dryer pair.
         */
        private const val Test_PRODUCT_KEY_FREE_DRYER2 = "a1yfpASA9q5" //烘干机
        /**
         * Test partner of PRODUCT_KEY_TOTAL_CAMERA_NO in getProductKeyDeviceDataA7,
         * isHaveProductKey, the A7 reset branch and the guide text.
         */
        private const val Test_PRODUCT_KEY_TOTAL_CAMERA_NO = "a1G1mcSqCBN"
        private const val Test_PRODUCT_KEY_TOTAL_CAMERA_CAT = "a1KsQVckP93"
        /**
         * Paired with PRODUCT_KEY_FREE_DRYER in isHaveProductKey, isCustomizeBle and the dryer
         * reset branch.
         */
        private const val TEST_PRODUCT_KEY_FREE_DRYER = "a1seVKxTgc5" //烘干机
        //=================================正式环境==============================
        //饮水机
        private const val PRODUCT_KEY_FREE_WATER = "a1wxys6VIWf" //饮水机
        /**
         * Production light key. It is checked by getProductKeyDeviceDataLight, isHaveProductKey
         * and the reset branch that uses the indicator-light failure text.
         */
        private const val PRODUCT_KEY_FREE_LIGHT = "a1MwOCwi0pn"

        /**
         * Exposed through productKeyCamera. It is also the production match in
         * getProductKeyDeviceDataA7Pro and the A7pro reset branch.
         */
        private const val PRODUCT_KEY_TOTAL_CAMERA = "a1GpeS3gxF5"
        /**
         * Exposed through getProductKeyCameraNO. It is also the production match in
         * getProductKeyDeviceDataA7 and the A7 reset branch.
         */
        private const val PRODUCT_KEY_TOTAL_CAMERA_NO = "a1NnacLpEL8"
        /**
         * Production mini feeder key. It shares one reset branch with both test food keys.
         */
        private const val PRODUCT_KEY_FREE_FOOD = "a12xNw26I8x"
        /**
         * Production Lite SE key. It is listed in isCustomizeBle, so it is treated as a
         * customized-BLE device.
         */
        private const val PRODUCT_KEY_FREE_LIGHT_SE = "a13LndwnISc"
        /**
         * Production M3 key. It is matched by getProductKeyDeviceDataM3 and isCustomizeBle.
         */
        private const val PRODUCT_KEY_FREE_LIGHT_M3 = "a1JcrFhvUUR"
        /**
         * Production M3Pro key. It is matched by isM3ProDevice, getProductKeyDeviceDataM3Pro and
         * isCustomizeBle.
         */
        private const val PRODUCT_KEY_FREE_LIGHT_M3_CAMERA = "a1B7G15jEAS"
        /**
         * Production home MF key. Its failure steps add the special-hint row that it shares only
         * with the mini branch.
         */
        private const val PRODUCT_KEY_FREE_HOME = "a1xZHNgb4BI" //home mf
        /**
         * Production C1 key. Its normal reset steps are resolved through SysUtil.getStringLocal
         * instead of context.getString.
         */
        private const val PRODUCT_KEY_FREE_HOME_C1 = "a14KPydEhd3" //C1
        /**
         * Production dryer key, listed in isCustomizeBle together with
         * TEST_PRODUCT_KEY_FREE_DRYER.
         */
        private const val PRODUCT_KEY_FREE_DRYER = "a1RXosJiZP5" //烘干机
        /**
         * Production partner of Test_PRODUCT_KEY_FREE_DRYER2. Every string in their reset branch
         * goes through SysUtil.getStringLocal.
         */
        private const val PRODUCT_KEY_FREE_DRYER2_RELEASE = "a1c6gpKMeU3" //烘干机
        /**
         * Public, so other code can compare against it directly. It is absent from
         * isHaveProductKey and from every reset branch, so getPkDeviceResetConnect gives it the
         * default steps.
         */
        const val COMMON_KEY_PET_DOCTOR = "a1zOVfHE35D" //宠关怀仪
        private const val Product_KEY_EBO = ""

        /**
         * Computed getter that returns the production key on every call. No test or production
         * switch takes part.
         */
        val petDoctorPanel: String get() {
            return COMMON_KEY_PET_DOCTOR
        }

        /**
         * Always returns the production camera key, with no choice of environment.
         */
        val productKeyCamera: String get() {
            return PRODUCT_KEY_TOTAL_CAMERA
        }

        /**
         * Returns the production key for the camera family that the reset branch labels A7.
         */
        fun getProductKeyCameraNO(): String {
            return PRODUCT_KEY_TOTAL_CAMERA_NO
        }

        fun getProductKeyEbo(): String {
            return Product_KEY_EBO
        }

        /**
         * True only for the test or the production C1 key. Any other value, including a different
         * letter case, gives false.
         */
        fun getProductKeyDeviceDataHomeC1(pk: String): Boolean {
            return when (pk) {
                TEST_PRODUCT_KEY_FREE_HOME_C1, PRODUCT_KEY_FREE_HOME_C1 -> true
                else -> false
            }
        }

        /**
         * True only for the two home MF keys. Note that C1 keys are separate and return false
         * here.
         */
        fun getProductKeyDeviceDataHomeMF(pk: String): Boolean {
            return when (pk) {
                TEST_PRODUCT_KEY_FREE_HOME, PRODUCT_KEY_FREE_HOME -> true
                else -> false
            }
        }

        //猫粮机Mini
        fun getProductKeyDeviceDataMini(pk: String): Boolean {
            return when (pk) {
                // TEST_PRODUCT_KEY_FREE_FOOD_2 is not matched here. It is matched only in
                // isHaveProductKey, getProductKeyDeviceDataMini2 and in the mini branch of
                // getPkDeviceResetConnect.
                PRODUCT_KEY_FREE_FOOD, TEST_PRODUCT_KEY_FREE_FOOD -> true
                else -> false
            }
        }

        //猫粮机Mini2
        fun getProductKeyDeviceDataMini2(pk: String): Boolean = pk == TEST_PRODUCT_KEY_FREE_FOOD_2

        //LightSE
        fun getProductKeyDeviceDataLightSE(pk: String): Boolean {
            // True only for the two Lite SE keys. The M3 and M3Pro light keys have their own
            // predicates.
            return when (pk) {
                Test_PRODUCT_KEY_FREE_LIGHT_SE, PRODUCT_KEY_FREE_LIGHT_SE -> true
                else -> false
            }
        }

        //M3摄像机 小夜灯
        fun getProductKeyDeviceDataM3(pk: String): Boolean {
            // Matches only the two M3 keys. The M3Pro camera keys return false here and are
            // handled by getProductKeyDeviceDataM3Pro.
            return when (pk) {
                Test_PRODUCT_KEY_FREE_LIGHT_M3, PRODUCT_KEY_FREE_LIGHT_M3 -> true
                else -> false
            }
        }

        //M3pro摄像机 小夜灯
        fun getProductKeyDeviceDataM3Pro(pk: String): Boolean {
            // Same key set as isM3ProDevice, written as a `when` instead of two `==` checks.
            return when (pk) {
                Test_PRODUCT_KEY_FREE_LIGHT_M3_CAMERA, PRODUCT_KEY_FREE_LIGHT_M3_CAMERA -> true
                else -> false
            }
        }

        /**
         * Matches only the plain light keys. SE, M3 and M3Pro light keys all return false.
         */
        fun getProductKeyDeviceDataLight(pk: String): Boolean {
            return when (pk) {
                PRODUCT_KEY_FREE_LIGHT, Test_PRODUCT_KEY_FREE_LIGHT -> true
                else -> false
            }
        }


        /**
         * Pairs PRODUCT_KEY_TOTAL_CAMERA with TEST_PRODUCT_KEY_TOTAL_CAMERA_CAT_V3. It does not
         * use Test_PRODUCT_KEY_TOTAL_CAMERA, so that key returns false.
         */
        fun getProductKeyDeviceDataA7Pro(pk: String): Boolean {
            return when (pk) {
                PRODUCT_KEY_TOTAL_CAMERA, TEST_PRODUCT_KEY_TOTAL_CAMERA_CAT_V3 -> true
                else -> false
            }
        }

        /**
         * Matches the production and test keys of the camera family exposed by
         * getProductKeyCameraNO.
         */
        fun getProductKeyDeviceDataA7(pk: String): Boolean {
            return when (pk) {
                PRODUCT_KEY_TOTAL_CAMERA_NO, Test_PRODUCT_KEY_TOTAL_CAMERA_NO -> true
                else -> false
            }
        }


        //pk是否在已支持的产品列表中
        fun isHaveProductKey(pk: String): Boolean {
            // Returns true only for the keys listed in the single branch below. Keys defined in
            // the companion but not listed, such as COMMON_KEY_PET_DOCTOR,
            // Test_PRODUCT_KEY_TOTAL_CAMERA_CAT and TEST_PRODUCT_KEY_TOTAL_CAMERA_CAT_ALINK,
            // return false. For example, isHaveProductKey(PRODUCT_KEY_FREE_DRYER2_RELEASE) is
            // true, while isHaveProductKey("") and any unknown pk are false.
            when (pk) {
                // All listed keys share this one branch, so order does not matter. A key for a new
                // product must be added here, or this check rejects it even if the other
                // predicates accept it.
                TEST_PRODUCT_KEY_FREE_HOME,
                PRODUCT_KEY_FREE_HOME,
                Test_PRODUCT_KEY_FREE_LIGHT_M3,//M3
                PRODUCT_KEY_FREE_LIGHT_M3,
                Test_PRODUCT_KEY_FREE_LIGHT_M3_CAMERA,//M3Pro Camera
                PRODUCT_KEY_FREE_LIGHT_M3_CAMERA,
                Test_PRODUCT_KEY_FREE_LIGHT_SE, //Lite SE 小夜灯
                PRODUCT_KEY_FREE_LIGHT_SE,
                PRODUCT_KEY_FREE_WATER,
                PRODUCT_KEY_FREE_LIGHT,
                PRODUCT_KEY_FREE_FOOD,//mini饮食
                TEST_PRODUCT_KEY_FREE_FOOD,//mini饮食
                PRODUCT_KEY_FREE_HOME_C1,//Home C1
                TEST_PRODUCT_KEY_FREE_HOME_C1,//Home C1 Test
                TEST_PRODUCT_KEY_FREE_WATER,//饮水机
                Test_PRODUCT_KEY_FREE_LIGHT,
                PRODUCT_KEY_FREE_DRYER, //烘干机
                PRODUCT_KEY_TOTAL_CAMERA, PRODUCT_KEY_TOTAL_CAMERA_NO,//摄像头
                TEST_PRODUCT_KEY_TOTAL_CAMERA_CAT_V3, TEST_PRODUCT_KEY_FREE_FOOD_2, Test_PRODUCT_KEY_TOTAL_CAMERA_NO,//摄像头
                TEST_PRODUCT_KEY_FREE_DRYER,//烘干机
                PRODUCT_KEY_FREE_DRYER2_RELEASE,
                Test_PRODUCT_KEY_FREE_DRYER2 -> return true//烘干机
                else -> return false
            }
        }

        /**
         * True for exactly eight keys: the test and production keys of the first dryer, M3, Lite
         * SE and M3Pro. The second dryer pair and all camera, feeder and home keys return false.
         */
        fun isCustomizeBle(pk: String): Boolean {
            when (pk) {
                TEST_PRODUCT_KEY_FREE_DRYER,//烘干机
                PRODUCT_KEY_FREE_DRYER,//烘干机
                Test_PRODUCT_KEY_FREE_LIGHT_M3,//M3摄像机
                PRODUCT_KEY_FREE_LIGHT_M3,
                Test_PRODUCT_KEY_FREE_LIGHT_SE, //Lite SE 小夜灯
                PRODUCT_KEY_FREE_LIGHT_SE,
                Test_PRODUCT_KEY_FREE_LIGHT_M3_CAMERA,
                PRODUCT_KEY_FREE_LIGHT_M3_CAMERA -> {
                    return true
                }
                else -> return false
            }
        }

        /**
         * Equivalent to getProductKeyDeviceDataM3Pro. Both accept the same two keys, so either
         * check can be used.
         */
        fun isM3ProDevice(pk: String): Boolean {
            return pk == Test_PRODUCT_KEY_FREE_LIGHT_M3_CAMERA || pk == PRODUCT_KEY_FREE_LIGHT_M3_CAMERA
        }

        //前端根据pk定制的配网步骤
        fun getPkDeviceResetConnect(
            pk: String,
            context: Context,
            isFailDes: Boolean,
        ): MutableList<DeviceConnectResetBean> {
            // Every branch returns exactly three steps from createDeviceResetConnect. With
            // isFailDes true, each icon is -1 and each row carries a title and a description. With
            // isFailDes false, the icons run ups, des, wifi, the first two descriptions are blank
            // and the third holds the repeat prompt. For example, PRODUCT_KEY_FREE_HOME_C1 with
            // isFailDes=false gives [(ups, C1 step1, ""), (des, C1 step2, ""), (wifi, C1 step3,
            // plzRepeat)].
            when (pk) {
                // The water dispenser uses the indicator-light failure text, shared with the mini
                // feeder and the plain light branches. The other branches use the Wi-Fi-icon text.
                TEST_PRODUCT_KEY_FREE_WATER, PRODUCT_KEY_FREE_WATER -> {//饮水机
                    // In failure mode each icon slot holds -1 and the four failure strings fill
                    // the first two rows. The third row's title and description are empty strings
                    // here.
                    return if (isFailDes) {
                        createDeviceResetConnect(
                            -1,
                            context.getString(R.string.addDeviceFailed_indicatorLight_step1),
                            context.getString(R.string.addDeviceFailed_indicatorLight_step2),
                            -1,
                            context.getString(R.string.addDeviceFailed_indicatorLight_step3),
                            context.getString(R.string.addDeviceFailed_indicatorLight_step4),
                            -1,
                            "",
                            ""
                        )
                    } else{
                        // The normal reset path passes the fixed icon order, then the
                        // product-specific step texts. Only the last step has a description.
                        createDeviceResetConnect(
                            R.mipmap.icon_device_reset_ups,
                            context.getString(R.string.resetNetwork_wflight_step1),
                            "",
                            R.mipmap.icon_device_reset_des,
                            context.getString(R.string.resetNetwork_wflight_step2),
                            "",
                            R.mipmap.icon_device_reset_wifi,
                            context.getString(R.string.resetNetwork_wflight_step3),
                            context.getString(R.string.resetNetwork_text_plzRepeat)
                        )
                    }
                }
                // Covers the production camera key and its CAT_V3 test key, the same pair as
                // getProductKeyDeviceDataA7Pro.
                TEST_PRODUCT_KEY_TOTAL_CAMERA_CAT_V3, PRODUCT_KEY_TOTAL_CAMERA -> {//A7pro
                    // The failure text uses the generic Wi-Fi-icon strings. Only the normal path
                    // below has A7pro-specific wording.
                    return if (isFailDes) {
                        createDeviceResetConnect(
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step1),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step2),
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step3),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step4),
                            -1,
                            "",
                            ""
                        )
                    } else{
                        // A7pro-specific step texts, with the shared repeat prompt on the third
                        // step.
                        createDeviceResetConnect(
                            R.mipmap.icon_device_reset_ups,
                            context.getString(R.string.resetNetwork_A7pro_step1),
                            "",
                            R.mipmap.icon_device_reset_des,
                            context.getString(R.string.resetNetwork_A7pro_step2),
                            "",
                            R.mipmap.icon_device_reset_wifi,
                            context.getString(R.string.resetNetwork_A7pro_step3),
                            context.getString(R.string.resetNetwork_text_plzRepeat)
                        )
                    }
                }
                // Covers the same two keys as getProductKeyDeviceDataA7.
                Test_PRODUCT_KEY_TOTAL_CAMERA_NO, PRODUCT_KEY_TOTAL_CAMERA_NO -> {//A7
                    // Failure text matches the A7pro branch. Only the normal-path step strings
                    // differ.
                    return if (isFailDes) {
                        createDeviceResetConnect(
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step1),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step2),
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step3),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step4),
                            -1,
                            "",
                            ""
                        )
                    } else{
                        // A7-specific step texts, following the standard three-step icon layout.
                        createDeviceResetConnect(
                            R.mipmap.icon_device_reset_ups,
                            context.getString(R.string.resetNetwork_A7_step1),
                            "",
                            R.mipmap.icon_device_reset_des,
                            context.getString(R.string.resetNetwork_A7_step2),
                            "",
                            R.mipmap.icon_device_reset_wifi,
                            context.getString(R.string.resetNetwork_A7_step3),
                            context.getString(R.string.resetNetwork_text_plzRepeat)
                        )
                    }
                }
                // This is the only branch that accepts all three food keys, including
                // TEST_PRODUCT_KEY_FREE_FOOD_2.
                TEST_PRODUCT_KEY_FREE_FOOD, TEST_PRODUCT_KEY_FREE_FOOD_2, PRODUCT_KEY_FREE_FOOD -> {//mini
                    return if (isFailDes) {
                        // Unlike most failure lists, the third row carries the special-hint title
                        // and the mini-specific hint. Only this branch and home MF fill that row.
                        createDeviceResetConnect(
                            -1,
                            context.getString(R.string.addDeviceFailed_indicatorLight_step1),
                            context.getString(R.string.addDeviceFailed_indicatorLight_step2),
                            -1,
                            context.getString(R.string.addDeviceFailed_indicatorLight_step3),
                            context.getString(R.string.addDeviceFailed_indicatorLight_step4),
                            -1,
                            context.getString(R.string.searchFailed_text_specialHint),
                            context.getString(R.string.addDeviceFailed_feedermini_specialHintSmartLife)
                        )
                    } else{
                        // Mini feeder step texts, with the shared repeat prompt last.
                        createDeviceResetConnect(
                            R.mipmap.icon_device_reset_ups,
                            context.getString(R.string.resetNetwork_feedermini_step1),
                            "",
                            R.mipmap.icon_device_reset_des,
                            context.getString(R.string.resetNetwork_feedermini_step2),
                            "",
                            R.mipmap.icon_device_reset_wifi,
                            context.getString(R.string.resetNetwork_feedermini_step3),
                            context.getString(R.string.resetNetwork_text_plzRepeat)
                        )
                    }
                }
                // Covers the two keys that getProductKeyDeviceDataHomeC1 accepts.
                TEST_PRODUCT_KEY_FREE_HOME_C1, PRODUCT_KEY_FREE_HOME_C1 -> {//home C1
                    // Failure mode uses the plain Wi-Fi-icon text with an empty third row, not the
                    // special hint given to home MF.
                    return if (isFailDes) {
                        createDeviceResetConnect(
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step1),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step2),
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step3),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step4),
                            -1,
                            "",
                            ""
                        )
                    } else{
                        // The step titles are resolved by SysUtil.getStringLocal from the resource
                        // id plus its name as a string. The repeat prompt still uses
                        // context.getString.
                        createDeviceResetConnect(
                            R.mipmap.icon_device_reset_ups,
                            SysUtil.getStringLocal(
                                R.string.resetNetwork_litterboxC1_step1,
                                "resetNetwork_litterboxC1_step1"
                            ),
                            "",
                            R.mipmap.icon_device_reset_des,
                            SysUtil.getStringLocal(
                                R.string.resetNetwork_litterboxC1_step2,
                                "resetNetwork_litterboxC1_step2"
                            ),
                            "",
                            R.mipmap.icon_device_reset_wifi,
                            SysUtil.getStringLocal(
                                R.string.resetNetwork_litterboxC1_step3,
                                "resetNetwork_litterboxC1_step3"
                            ),
                            context.getString(R.string.resetNetwork_text_plzRepeat)
                        )
                    }
                }
                // Covers the two keys that getProductKeyDeviceDataHomeMF accepts.
                TEST_PRODUCT_KEY_FREE_HOME, PRODUCT_KEY_FREE_HOME -> {//home MF
                    // Uses the Wi-Fi-icon text for the first two rows and the same special hint as
                    // the mini branch for the third row.
                    return if (isFailDes) {
                        createDeviceResetConnect(
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step1),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step2),
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step3),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step4),
                            -1,
                            context.getString(R.string.searchFailed_text_specialHint),
                            context.getString(R.string.addDeviceFailed_feedermini_specialHintSmartLife)
                        )
                    } else{
                        // Home MF step texts, laid out like the other normal reset paths.
                        createDeviceResetConnect(
                            R.mipmap.icon_device_reset_ups,
                            context.getString(R.string.resetNetwork_litterbox_step120231016),
                            "",
                            R.mipmap.icon_device_reset_des,
                            context.getString(R.string.resetNetwork_litterbox_step220231016),
                            "",
                            R.mipmap.icon_device_reset_wifi,
                            context.getString(R.string.resetNetwork_litterbox_step320231016),
                            context.getString(R.string.resetNetwork_text_plzRepeat)
                        )
                    }
                }
                // Lite SE keys. Its failure list is the generic Wi-Fi-icon one with an empty third
                // row.
                Test_PRODUCT_KEY_FREE_LIGHT_SE, PRODUCT_KEY_FREE_LIGHT_SE -> {//Light SE小夜灯
                    return if (isFailDes) {
                        createDeviceResetConnect(
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step1),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step2),
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step3),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step4),
                            -1,
                            "",
                            ""
                        )
                    } else{
                        // Lite SE step texts, in the standard icon order with the repeat prompt
                        // last.
                        createDeviceResetConnect(
                            R.mipmap.icon_device_reset_ups,
                            context.getString(R.string.resetNetwork_lightSE_step1),
                            "",
                            R.mipmap.icon_device_reset_des,
                            context.getString(R.string.resetNetwork_lightSE_step2),
                            "",
                            R.mipmap.icon_device_reset_wifi,
                            context.getString(R.string.resetNetwork_lightSE_step3),
                            context.getString(R.string.resetNetwork_text_plzRepeat)
                        )
                    }
                }
                // Must stay a separate branch from the M3 one below, because the two use different
                // normal-path step strings.
                Test_PRODUCT_KEY_FREE_LIGHT_M3_CAMERA, PRODUCT_KEY_FREE_LIGHT_M3_CAMERA -> {//M3Pro摄像机
                    return if (isFailDes) {
                        createDeviceResetConnect(
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step1),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step2),
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step3),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step4),
                            -1,
                            "",
                            ""
                        )
                    } else{
                        // M3Pro-specific step texts with the standard icons.
                        createDeviceResetConnect(
                            R.mipmap.icon_device_reset_ups,
                            context.getString(R.string.resetNetwork_FeederM3Pro_step1),
                            "",
                            R.mipmap.icon_device_reset_des,
                            context.getString(R.string.resetNetwork_FeederM3Pro_step2),
                            "",
                            R.mipmap.icon_device_reset_wifi,
                            context.getString(R.string.resetNetwork_FeederM3Pro_step3),
                            context.getString(R.string.resetNetwork_text_plzRepeat)
                        )
                    }
                }
                // Plain M3 keys. Its failure list is identical to the M3Pro one.
                Test_PRODUCT_KEY_FREE_LIGHT_M3, PRODUCT_KEY_FREE_LIGHT_M3 -> {//M3
                    return if (isFailDes) {
                        createDeviceResetConnect(
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step1),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step2),
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step3),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step4),
                            -1,
                            "",
                            ""
                        )
                    } else{
                        // M3-specific step texts with the standard icon sequence.
                        createDeviceResetConnect(
                            R.mipmap.icon_device_reset_ups,
                            context.getString(R.string.resetNetwork_M3_step1),
                            "",
                            R.mipmap.icon_device_reset_des,
                            context.getString(R.string.resetNetwork_M3_step2),
                            "",
                            R.mipmap.icon_device_reset_wifi,
                            context.getString(R.string.resetNetwork_M3_step3),
                            context.getString(R.string.resetNetwork_text_plzRepeat)
                        )
                    }
                }
                // Plain light keys. Like the water dispenser, its failure list uses the
                // indicator-light strings.
                Test_PRODUCT_KEY_FREE_LIGHT, PRODUCT_KEY_FREE_LIGHT -> {
                    return if (isFailDes) {
                        createDeviceResetConnect(
                            -1,
                            context.getString(R.string.addDeviceFailed_indicatorLight_step1),
                            context.getString(R.string.addDeviceFailed_indicatorLight_step2),
                            -1,
                            context.getString(R.string.addDeviceFailed_indicatorLight_step3),
                            context.getString(R.string.addDeviceFailed_indicatorLight_step4),
                            -1,
                            "",
                            ""
                        )
                    } else{
                        // Light feeder step texts, using the standard layout.
                        createDeviceResetConnect(
                            R.mipmap.icon_device_reset_ups,
                            context.getString(R.string.resetNetwork_feederlight_step1),
                            "",
                            R.mipmap.icon_device_reset_des,
                            context.getString(R.string.resetNetwork_feederlight_step2),
                            "",
                            R.mipmap.icon_device_reset_wifi,
                            context.getString(R.string.resetNetwork_feederlight_step3),
                            context.getString(R.string.resetNetwork_text_plzRepeat)
                        )
                    }
                }
                // First dryer pair, the same two keys that isCustomizeBle lists for the dryer.
                TEST_PRODUCT_KEY_FREE_DRYER, PRODUCT_KEY_FREE_DRYER -> {//烘干机
                    return if (isFailDes) {
                        createDeviceResetConnect(
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step1),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step2),
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step3),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step4),
                            -1,
                            "",
                            ""
                        )
                    } else{
                        // Dryer step texts, with the repeat prompt on the last step.
                        createDeviceResetConnect(
                            R.mipmap.icon_device_reset_ups,
                            context.getString(R.string.resetNetwork_dryer_step120231016),
                            "",
                            R.mipmap.icon_device_reset_des,
                            context.getString(R.string.resetNetwork_dryer_step220231016),
                            "",
                            R.mipmap.icon_device_reset_wifi,
                            context.getString(R.string.resetNetwork_dryer_step320231016),
                            context.getString(R.string.resetNetwork_text_plzRepeat)
                        )
                    }
                }
                // Every string in this branch, including the failure text and the repeat prompt,
                // goes through SysUtil.getStringLocal. The context argument is not read here.
                Test_PRODUCT_KEY_FREE_DRYER2, PRODUCT_KEY_FREE_DRYER2_RELEASE -> {//烘干机
                    return if (isFailDes) {
                        // The failure strings are the same Wi-Fi-icon ones, but they are looked up
                        // through getStringLocal by id and name.
                        createDeviceResetConnect(
                            -1,
                            SysUtil.getStringLocal(
                                R.string.addDeviceFailed_WiFiIcon_step1,
                                "addDeviceFailed_WiFiIcon_step1"
                            ),
                            SysUtil.getStringLocal(
                                R.string.addDeviceFailed_WiFiIcon_step2,
                                "addDeviceFailed_WiFiIcon_step2"
                            ),
                            -1,
                            SysUtil.getStringLocal(
                                R.string.addDeviceFailed_WiFiIcon_step3,
                                "addDeviceFailed_WiFiIcon_step3"
                            ),
                            SysUtil.getStringLocal(
                                R.string.addDeviceFailed_WiFiIcon_step4,
                                "addDeviceFailed_WiFiIcon_step4"
                            ),
                            -1,
                            "",
                            ""
                        )
                    } else{
                        // Second dryer step texts. The last description is also resolved through
                        // getStringLocal rather than context.getString.
                        createDeviceResetConnect(
                            R.mipmap.icon_device_reset_ups,
                            SysUtil.getStringLocal(
                                R.string.resetNetwork_dryerboxH5_step1,
                                "resetNetwork_dryerboxH5_step1"
                            ),
                            "",
                            R.mipmap.icon_device_reset_des,
                            SysUtil.getStringLocal(
                                R.string.resetNetwork_dryerboxH5_step2,
                                "resetNetwork_dryerboxH5_step2"
                            ),
                            "",
                            R.mipmap.icon_device_reset_wifi,
                            SysUtil.getStringLocal(
                                R.string.resetNetwork_dryerboxH5_step3,
                                "resetNetwork_dryerboxH5_step3"
                            ),
                            SysUtil.getStringLocal(
                                R.string.resetNetwork_text_plzRepeat,
                                "resetNetwork_text_plzRepeat"
                            )
                        )
                    }
                }
                else -> {
                    //其他
                    return if (isFailDes) {
                        // Any pk not listed above, such as COMMON_KEY_PET_DOCTOR or an unknown
                        // key, gets the generic Wi-Fi-icon failure text.
                        createDeviceResetConnect(
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step1),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step2),
                            -1,
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step3),
                            context.getString(R.string.addDeviceFailed_WiFiIcon_step4),
                            -1,
                            "",
                            ""
                        )
                    } else{
                        // Default step texts for unmatched keys, in the same icon order as the
                        // named products.
                        createDeviceResetConnect(
                            R.mipmap.icon_device_reset_ups,
                            context.getString(R.string.resetNetwork_default_step120231016),
                            "",
                            R.mipmap.icon_device_reset_des,
                            context.getString(R.string.resetNetwork_default_step220231016),
                            "",
                            R.mipmap.icon_device_reset_wifi,
                            context.getString(R.string.resetNetwork_default_step320231016),
                            context.getString(R.string.resetNetwork_text_plzRepeat)
                        )
                    }
                }
            }
        }

        /**
         * Public builder used by every branch of getPkDeviceResetConnect. Arguments come in groups
         * of three (icon, title, description), one group per step, and are stored unchanged,
         * including -1 icons and empty strings.
         */
        fun createDeviceResetConnect(
            iconStepOne: Int,
            connectTextOne: String,
            connectTextDesOne: String,
            iconStepTwo: Int,
            connectTextTwo: String,
            connectTextDesTwo: String,
            iconStepThree: Int,
            connectTextThree: String,
            connectTextDesThree: String,
        ): MutableList<DeviceConnectResetBean> {
            // A new ArrayList is made on each call, so callers can add to or reorder the returned
            // list without affecting later calls.
            val list: MutableList<DeviceConnectResetBean> = ArrayList()
            // The add order fixes display order: index 0 is step one, index 1 is step two and
            // index 2 is step three.
            list.add(
                DeviceConnectResetBean(
                    iconStepOne,
                    connectTextOne,
                    connectTextDesOne
                )
            )
            list.add(
                DeviceConnectResetBean(
                    iconStepTwo,
                    connectTextTwo,
                    connectTextDesTwo
                )
            )
            list.add(
                DeviceConnectResetBean(
                    iconStepThree,
                    connectTextThree,
                    connectTextDesThree
                )
            )
            return list
        }


        /**
         * 根据pk获取配网引导文案
         */
        fun getPkDeviceGuideContent(pk: String, context: Context): String {
            // Seven keys across four branches all return the same A7Pro indication text. Every
            // other pk, including production non-camera keys and unknown values, returns
            // device_hint.
            when (pk) {
                // This key appears nowhere else in the file, so only the guide text treats it as a
                // camera.
                Test_PRODUCT_KEY_TOTAL_CAMERA_CAT -> return context.getString(R.string.deviceConfigurationA7Pro_text_indicationText)
                // Includes Test_PRODUCT_KEY_TOTAL_CAMERA, which getProductKeyDeviceDataA7Pro does
                // not accept.
                Test_PRODUCT_KEY_TOTAL_CAMERA, PRODUCT_KEY_TOTAL_CAMERA -> return context.getString(R.string.deviceConfigurationA7Pro_text_indicationText)//A7pro
                Test_PRODUCT_KEY_TOTAL_CAMERA_NO, PRODUCT_KEY_TOTAL_CAMERA_NO -> return context.getString(R.string.deviceConfigurationA7Pro_text_indicationText)//A7
                TEST_PRODUCT_KEY_TOTAL_CAMERA_CAT_V3, TEST_PRODUCT_KEY_TOTAL_CAMERA_CAT_ALINK -> return context.getString(R.string.deviceConfigurationA7Pro_text_indicationText)
                else -> {
                    //其他
                    return context.getString(R.string.device_hint)
                }
            }
        }

        /**
         * ble连接错误code对应结果
         */
        fun customizeBleErrorCodeResult(
            errorCode: Int,
            context: Context,
        ): HashMap<String, ArrayList<String>> {
            // The result always holds exactly one entry. Its key is a localized error title, or
            // the literal "other" for unlisted codes, and its value is the list of solution
            // strings. For example, errorCode=4 gives {error4 title: [error4_5Solution1,
            // error4_5Solution2]}.
            var errorMsg = HashMap<String, ArrayList<String>>()
            // This list is filled first, then stored as the map value. The returned map holds this
            // same list object.
            var errorMsgList = ArrayList<String>()
            // Codes 1 and 3 give four solutions, code 2 gives one, and codes 4 and 5 give two.
            // Zero, negative and any code above 5 fall to the else branch.
            when (errorCode) {
                1 -> {
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_error1Solution1))
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_error1Solution2))
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_error1Solution3))
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_error1Solution4))
                    // The localized title becomes the map key, so callers read the title from the
                    // key and the solutions from the value.
                    errorMsg[context.getString(R.string.addDeviceFailed_lexin_error1)] =
                        errorMsgList
                }
                // Code 2 has a single solution line.
                2 -> {
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_error2Solution1))
                    errorMsg[context.getString(R.string.addDeviceFailed_lexin_error2)] =
                        errorMsgList
                }
                // Code 3 lists four solutions under its own title.
                3 -> {
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_error3Solution1))
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_error3Solution2))
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_error3Solution3))
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_error3Solution4))
                    errorMsg[context.getString(R.string.addDeviceFailed_lexin_error3)] =
                        errorMsgList
                }
                4 -> {
                    // Codes 4 and 5 share these two solution strings. Only the title key differs
                    // between them.
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_error4_5Solution1))
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_error4_5Solution2))
                    errorMsg[context.getString(R.string.addDeviceFailed_lexin_error4)] =
                        errorMsgList
                }
                5 -> {
                    // Same solutions as code 4, stored under the error5 title.
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_error4_5Solution1))
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_error4_5Solution2))
                    errorMsg[context.getString(R.string.addDeviceFailed_lexin_error5)] =
                        errorMsgList
                }
                else -> {
                    // For unknown codes, four generic solutions are added, stored under a key that
                    // is not localized.
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_errorUnknownSolution1))
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_errorUnknownSolution2))
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_errorUnknownSolution3))
                    errorMsgList.add(context.getString(R.string.addDeviceFailed_lexin_errorUnknownSolution4))
                    // The key "other" is a fixed literal rather than a resource string, so it does
                    // not change with the device language.
                    errorMsg["other"] = errorMsgList
                }
            }
            // Never empty, since every path of the `when` puts exactly one entry.
            return errorMsg
        }


    }
}
