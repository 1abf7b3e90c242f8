// Stand-in for the Youzan shop SDK (not served by any registry): a plain stand-in with no shop
// service behind it. Sign-in answers with a token at once; sync keeps the signed-in shop user until logout.
package com.youzan.androidsdk;

import android.content.Context;

public final class YouzanSDK {
    private static volatile String user;

    public static void isDebug(boolean debug) {
    }

    public static void init(Context context, InitConfig config) {
    }

    public static void yzlogin(String openUserId, String avatar, String extra, String nickName, String gender,
                               YzLoginCallback callback) {
        callback.onSuccess(new YouzanToken(openUserId));
    }

    public static void sync(Context context, YouzanToken token) {
        user = token.userId;
    }

    public static void userLogout(Context context) {
        user = null;
    }

    /** The shop user the app synced last; null when none or after logout. */
    public static String syncedUser() {
        return user;
    }
}
