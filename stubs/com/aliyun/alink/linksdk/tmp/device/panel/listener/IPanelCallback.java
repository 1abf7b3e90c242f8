// Stand-in for the IoT platform thing-model SDK's panel callback.
package com.aliyun.alink.linksdk.tmp.device.panel.listener;

public interface IPanelCallback {
    void onComplete(boolean isSuccess, Object data);
}
