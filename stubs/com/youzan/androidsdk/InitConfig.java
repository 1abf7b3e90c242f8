// Stand-in for the Youzan shop SDK's init settings (not served by any registry); the plain SDK
// stand-in reads none of them.
package com.youzan.androidsdk;

import com.youzan.androidsdkx5.YouZanSDKX5Adapter;

public class InitConfig {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder clientId(String clientId) {
            return this;
        }

        public Builder appkey(String appKey) {
            return this;
        }

        public Builder adapter(YouZanSDKX5Adapter adapter) {
            return this;
        }

        public InitConfig build() {
            return new InitConfig();
        }
    }
}
