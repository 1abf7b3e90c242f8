// Stand-in for the Ezviz SDK's global entry point (the SDK is served by no registry); see
// EZOpenSDK.
package com.videogo.openapi;

import android.app.Application;

public class EZGlobalSDK {
    public static void showSDKLog(boolean show) {
        EZOpenSDK.showSDKLog(show);
    }

    public static void enableP2P(boolean enable) {
        EZOpenSDK.enableP2P(enable);
    }

    public static void initLib(Application application, String appKey) {
        EzvizAPI.getInstance().setUsingGlobalSDK(true);
    }
}
