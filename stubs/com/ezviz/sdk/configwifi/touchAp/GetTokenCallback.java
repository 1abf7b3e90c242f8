// Stand-in for the Ezviz SDK's answer to a request for a device-provisioning token (the SDK is
// served by no registry).
package com.ezviz.sdk.configwifi.touchAp;

public interface GetTokenCallback {
    void onSuccess(String token);
}
