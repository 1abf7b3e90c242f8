// Stand-in for the IoT platform SDK's AConfigure: key/value settings kept in the app's SharedPreferences.
package com.aliyun.iot.aep.sdk.framework.config;

import android.content.Context;
import android.content.SharedPreferences;

public final class AConfigure {
    private static final AConfigure INSTANCE = new AConfigure();
    private SharedPreferences sp;

    public static AConfigure getInstance() { return INSTANCE; }

    public void init(Context context) { sp = context.getSharedPreferences("aconfigure", Context.MODE_PRIVATE); }

    public void updateSpConfig(String key, String value) { sp.edit().putString(key, value).apply(); }

    public String getSpConfig(String key) { return sp.getString(key, ""); }
}
