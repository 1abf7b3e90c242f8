// Stand-in for the IoT platform SDK's log helper (linksdk tools): writes to android.util.Log.
package com.aliyun.alink.linksdk.tools;

import android.util.Log;

public final class ALog {
    public static void d(String tag, String msg) { Log.d(tag, msg); }
}
