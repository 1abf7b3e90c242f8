// Stand-in for the Youzan shop SDK (not served by any registry): a plain stand-in with no shop
// service behind it. Sign-in answers with a token at once; init, sync and logout have nothing to do.
package com.youzan.androidsdk;

import android.content.Context;

public final class YouzanSDK {
    public static void isDebug(boolean debug) {
    }

    public static void init(Context context, InitConfig config) {
    }

    public static void yzlogin(String openUserId, String avatar, String extra, String nickName, String gender,
                               YzLoginCallback callback) {
        callback.onSuccess(new YouzanToken());
    }

    public static void sync(Context context, YouzanToken token) {
    }

    public static void userLogout(Context context) {
    }
}
