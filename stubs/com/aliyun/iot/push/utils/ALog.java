// Stand-in for the IoT platform push SDK's log helper: writes to android.util.Log.
package com.aliyun.iot.push.utils;

import android.util.Log;

public final class ALog {
    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
