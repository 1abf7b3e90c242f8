// Stand-in for the IoT platform SDK's SpUtil: typed values in the app's SharedPreferences.
package com.aliyun.iot.aep.sdk.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed values live in the private preferences file sp_util; maps are stored as JSON text.
 */
public final class SpUtil {
    private static SharedPreferences sp(Context c) { return c.getSharedPreferences("sp_util", Context.MODE_PRIVATE); }

    public static String getString(Context c, String key) { return sp(c).getString(key, null); }
    public static void putString(Context c, String key, String value) { sp(c).edit().putString(key, value).apply(); }
    public static boolean getBoolean(Context c, String key, boolean def) { return sp(c).getBoolean(key, def); }
    public static void putBoolean(Context c, String key, boolean value) { sp(c).edit().putBoolean(key, value).apply(); }
    public static int getInt(Context c, String key, int def) { return sp(c).getInt(key, def); }
    public static void putInt(Context c, String key, int value) { sp(c).edit().putInt(key, value).apply(); }
    public static long getLong(Context c, String key, long def) { return sp(c).getLong(key, def); }
    public static void putLong(Context c, String key, long value) { sp(c).edit().putLong(key, value).apply(); }

    /**
     * A missing key gives an empty map; values come back as String.valueOf text.
     */
    public static Map<String, String> getMap(Context c, String key) {
        String json = getString(c, key);
        Map<String, String> map = new HashMap<>();
        if (json != null) for (Map.Entry<String, Object> e : JSON.parseObject(json).entrySet()) map.put(e.getKey(), String.valueOf(e.getValue()));
        return map;
    }

    public static void putMap(Context c, String key, Map<String, String> map) { putString(c, key, JSON.toJSONString(map)); }
}
