// Stand-in for the Youzan shop SDK's sign-in token (not served by any registry): names the signed-in shop user.
package com.youzan.androidsdk;

public class YouzanToken {
    final String userId;

    YouzanToken(String userId) {
        this.userId = userId;
    }
}
