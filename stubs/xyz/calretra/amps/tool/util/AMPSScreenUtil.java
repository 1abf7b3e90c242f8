// Stand-in for the AMPS ad SDK's screen helper (ad SDK, not served by any registry): the screen
// size in pixels.
package xyz.calretra.amps.tool.util;

import android.content.Context;

public final class AMPSScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
