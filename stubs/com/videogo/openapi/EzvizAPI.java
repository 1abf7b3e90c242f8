// Stand-in for the Ezviz SDK's record of which entry point (global or domestic) started it (the
// SDK is served by no registry).
package com.videogo.openapi;

public class EzvizAPI {
    private static final EzvizAPI INSTANCE = new EzvizAPI();
    private boolean usingGlobalSDK;

    public static EzvizAPI getInstance() {
        return INSTANCE;
    }

    public boolean isUsingGlobalSDK() {
        return usingGlobalSDK;
    }

    void setUsingGlobalSDK(boolean usingGlobalSDK) {
        this.usingGlobalSDK = usingGlobalSDK;
    }
}
