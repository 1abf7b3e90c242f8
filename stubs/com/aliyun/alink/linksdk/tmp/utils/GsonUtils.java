// Stand-in for the IoT platform thing-model SDK's Gson helper.
package com.aliyun.alink.linksdk.tmp.utils;

import com.google.gson.Gson;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object o) { return GSON.toJson(o); }

    public static <T> T fromJson(String json, Class<T> type) { return GSON.fromJson(json, type); }
}
