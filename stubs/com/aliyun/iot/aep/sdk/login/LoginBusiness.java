// Stand-in for the IoT platform SDK's sign-in (LoginBusiness): keeps, in memory, the session the app opens with
// the auth code its own server gave it. The account is the identity the app names, or a new one the platform makes.
package com.aliyun.iot.aep.sdk.login;

import java.util.UUID;

public final class LoginBusiness {
    private static String identityId;
    private static String alias;

    /** Opens the session; returns its identity id, or null when there is no auth code. */
    public static synchronized String authCodeLogin(String authCode, String accountIdentityId, String accountAlias) {
        if (authCode == null || authCode.isEmpty()) return null;
        identityId = accountIdentityId == null || accountIdentityId.isEmpty() ? UUID.randomUUID().toString() : accountIdentityId;
        alias = accountAlias == null ? identityId : accountAlias;
        return identityId;
    }

    public static synchronized boolean isLogin() { return identityId != null; }

    public static synchronized String getIdentityId() { return identityId; }

    public static synchronized String getAlias() { return alias; }

    public static void logout(ILogoutCallback callback) {
        synchronized (LoginBusiness.class) {
            if (identityId == null) {
                callback.onLogoutFailed(401, "not logged in");
                return;
            }
            identityId = null;
            alias = null;
        }
        callback.onLogoutSuccess();
    }
}
