// Stand-in for the Youzan shop SDK's X5 web engine adapter (not served by any registry).
package com.youzan.androidsdkx5;

public class YouZanSDKX5Adapter {
}
