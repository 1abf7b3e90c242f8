/*
 * Caches the app's session and device values through the inherited setObject, getObject,
 * deletObject and clearAll. Most setters pass a key and a value to setObject and return its
 * Boolean. Most getters ask getObject for the key with a "" default and turn a null result into
 * "". Keys are either the private constants at the end of the object or caller-supplied home, iot
 * and product ids, all in one store. Device nicknames live in a single JSON map string and gateway
 * product ids in one comma-joined string, so each change rewrites the whole string.
 */
package com.belderix.library.config

import com.google.gson.Gson

/**
 * 项目中的一些常用的缓存保存
 */
object MXPreference : MXBasePreferences() {

    /**
     * 清除所有内容
     */
    fun clearDataAll() {
        clearAll()
    }




    /**
     *
     * 缓存用户token信息
     *
     */
    fun setToken(token: String): Boolean {
        return setObject(MX_TOKEN, token)
    }

    /**
     *
     * 获取用户token
     *
     */
    fun getToken(): String {
        // getObject is called twice, once for the null check and once for the value, so a null
        // result yields "" instead of a failed cast to String.
        return if (getObject(MX_TOKEN, "") != null) {
            getObject(MX_TOKEN, "") as String
        } else {
            ""
        }
    }

    /**
     *
     * 缓存当前家庭ID
     *
     */
    fun setCurrentHomeId(homeId: String): Boolean {
        return setObject(CURRENT_HOME_ID, homeId)
    }

    /**
     *
     * 获取当前家庭ID
     *
     */
    fun getCurrentHomeId(): String {
        return if (getObject(CURRENT_HOME_ID, "") != null) {
            getObject(CURRENT_HOME_ID, "") as String
        } else {
            ""
        }
    }


    /**
     * 存储HomeId和HomeNetworkKey的一对一关系对
     */
    fun setNetKeyBindHome(homeId: String, networkKey: String): Boolean {
        // Both key and value are uppercased, so setNetKeyBindHome("ab12", "ff0a") stores "FF0A"
        // under "AB12", and getNetKeyByHome("Ab12") later finds it.
        return setObject(homeId.uppercase(), networkKey.uppercase())
    }

    /**
     * 通过输入HomeId 返回对应HomeNetworkKey
     */
    fun getNetKeyByHome(homeId: String): String {
        // Uppercases the lookup key the same way setNetKeyBindHome does, so the case of the
        // caller's homeId does not matter here.
        return if (getObject(homeId.uppercase(), "") != null) {
            getObject(homeId.uppercase(), "") as String
        } else {
            ""
        }
    }




    //存储设备昵称图 iotId-设备昵称的Map
    private const val DEVICE_NICKNAME_MAP = "device_nickname_map"

    /**
     *
     * 缓存deviceNickName 通过iotId绑定
     * @param [iotID] iotID
     * @param [deviceNickName] deviceNickName
     *
     */
    fun setDeviceNickNameWithIotID(iotID: String, deviceNickName: String): Boolean {
        //先获取当前的map
        val mapStr = getObject(DEVICE_NICKNAME_MAP, "") as String
        // Gson parses into a raw HashMap and the cast to HashMap<String, String> is unchecked;
        // every entry written by this object is a String to String pair.
        var map: HashMap<String, String>? = Gson().fromJson(mapStr, HashMap::class.java) as HashMap<String, String>?
        //如果map没有，就新建
        if (map == null) {
            // A null parse result starts an empty map, so the first nickname saved creates the
            // stored map.
            map = HashMap()
        }
        //把iotId-设备昵称放入map
        map[iotID] = deviceNickName
        // Example: a stored {"i1":"Kitchen"} plus ("i2", "Lamp") saves
        // {"i1":"Kitchen","i2":"Lamp"}; setting "i1" again replaces its nickname instead of adding
        // a second entry.
        return setObject(DEVICE_NICKNAME_MAP, Gson().toJson(map))
    }

    /**
     *
     * 根据iotId获取该设备的昵称
     * @param [iotID] iotID
     *
     */
    fun getDeviceNickNameByIotID(iotID: String): String? {
        //先获取当前的map
        val mapStr = getObject(DEVICE_NICKNAME_MAP, "") as String
        // Returns null both when no map is stored and when the iotId has no entry, unlike the
        // getters that fall back to "".
        val map: HashMap<String, String>? = Gson().fromJson(mapStr, HashMap::class.java) as HashMap<String, String>?
        //获取iotId-设备昵称的Map
        return map?.get(iotID)
    }

    /**
     *
     * 移除iotId绑定的deviceNickName
     * @param [iotID] iotID
     *
     */
    fun removeDeviceNickNameByIotID(iotID: String): Boolean {
        //先获取当前的map
        val mapStr = getObject(DEVICE_NICKNAME_MAP, "") as String
        val map: HashMap<String, String>? = Gson().fromJson(mapStr, HashMap::class.java) as HashMap<String, String>?
        //从iotId-设备昵称的map中移除
        map?.run {
            // Removing an absent iotId leaves the map unchanged, but the map is still written back
            // below.
            remove(iotID)
        }
        // With no stored map an empty HashMap is serialized, so the saved value becomes "{}".
        return setObject(DEVICE_NICKNAME_MAP, Gson().toJson(map?:HashMap<String, String>()))
    }

    /**
     * 通过iotId-uuid一对一绑定关系，缓存uuid
     */
    fun setIotIdBindUUID(iotId: String, meshUUID: String?): Boolean {
        // A null meshUUID is stored as "", so getUUIDByIotId returns the same result for a null
        // binding as for a missing one.
        return setObject(iotId, meshUUID?:"")
    }

    /**
     * 通过iotId返回uuid
     */
    fun getUUIDByIotId(iotId: String): String {
        // The iotId is used as the key unchanged, unlike getNetKeyByHome, which uppercases its
        // key.
        return if (getObject(iotId, "") != null) {
            getObject(iotId, "") as String
        } else {
            ""
        }
    }

    /**
     * 清除iotId-uuid绑定关系
     */
    fun removeIotIdBindUUID(iotId: String): Boolean {
        // Deletes only the entry keyed by the iotId itself; the nickname for the same iotId sits
        // inside the separate map and is removed by removeDeviceNickNameByIotID.
        return deletObject(iotId)
    }

    /**
     * param key string 当前使用iotId
     */
    fun setCurrentIotId(iotId: String): Boolean {
        return setObject(CURRENT_IOT_ID, iotId)
    }

    /**
     * param key string 获取当前iotId
     */
    fun getCurrentIotId(): String {
        return if (getObject(CURRENT_IOT_ID, "") != null) {
            getObject(CURRENT_IOT_ID, "") as String
        } else {
            ""
        }
    }

    /**
     * @param productId 产品ID
     */
    fun setProductId(productId: String): Boolean {
        // The list is comma-joined and starts with a comma. From empty, adding "a1" gives ",a1",
        // then "b2" gives ",a1,b2". The check compares whole entries, so an id already in the
        // list counts as present and nothing is written.
        return if (getGateWayProductId().split(",").contains(productId)) {
            true
        } else {
            setObject(GATEWAY_PRODUCT_ID, "${getGateWayProductId()},$productId")
        }
    }

    /**
     * 获取分组的产品ProductId
     */
    fun getGateWayProductId(): String {
        return if (getObject(GATEWAY_PRODUCT_ID, "") != null) {
            getObject(GATEWAY_PRODUCT_ID, "") as String
        } else {
            ""
        }
    }

    /**
     * 设置当前设备的昵称
     */
    fun setCurrentDeviceNickName(nickName: String): Boolean {
        return setObject(CURRENT_DEVICE_NICKNAME, nickName)
    }

    /**
     * 获取当前设备的昵称
     */
    fun getCurrentDeviceNickName(): String {
        return if (getObject(CURRENT_DEVICE_NICKNAME, "") != null) {
            getObject(CURRENT_DEVICE_NICKNAME, "") as String
        } else {
            ""
        }
    }

    /**
     * 缓存设备配网的产品列表
     */
    fun setProductConfigList(productConfigListJson: String): Boolean {
        return setObject(PRODUCT_CONFIG_LIST, productConfigListJson)
    }

    /**
     * 获取缓存的设备配网产品列表
     */
    fun getProductConfigList(): String {
        // Casts the result straight to String with no null branch, unlike the getters around it.
        return getObject(PRODUCT_CONFIG_LIST, "") as String
    }

    /**
     * 缓存product信息
     */
    fun setProductInfoByProductId(productId: String, productInfo: String): Boolean {
        // The productId itself is the key, in the same store as the fixed keys and the iotId keys
        // above.
        return setObject(productId, productInfo)
    }

    /**
     * 获取缓存的product信息
     */
    fun getProductInfoByProductId(productId: String): String {
        return if (getObject(productId, "") != null) {
            getObject(productId, "") as String
        } else {
            ""
        }
    }

    /**
     * 用户缓存账号信息
     */
    fun setUserAccount(phone: String) = setObject(USER_ACCOUNT, phone)

    /**
     * 获取用户缓存账号信息
     */
    fun getUserAccount(): String {
        return if (getObject(USER_ACCOUNT, "") != null) {
            getObject(USER_ACCOUNT, "") as String
        } else {
            ""
        }
    }

    /**
     * Fixed key names for the single-value entries; PRODUCT_CONFIG_LIST is the one key spelled in
     * uppercase.
     */
    private const val MX_TOKEN = "mx_token"
    private const val CURRENT_HOME_ID = "current_home_id"
    private const val CURRENT_IOT_ID = "current_iot_id"
    private const val USER_ACCOUNT = "current_user_account"
    private const val CURRENT_DEVICE_NICKNAME = "current_device_nickname"
    private const val PRODUCT_CONFIG_LIST = "PRODUCT_CONFIG_LIST"
    private const val GATEWAY_PRODUCT_ID = "gateway_product_id"
    private const val USER_ROLE = "current_user_role"

}
