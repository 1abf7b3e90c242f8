// Stand-in for the Youzan shop SDK's sign-in callback (not served by any registry).
package com.youzan.androidsdk;

public interface YzLoginCallback {
    void onSuccess(YouzanToken token);

    void onFail(String error);
}
