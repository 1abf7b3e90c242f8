// Stand-in for the LinkVisual SDK's intercom error (the SDK is served by no registry).
package com.aliyun.iotx.linkvisual.media.audio;

public class LiveIntercomException extends Exception {
    public LiveIntercomException(String message) {
        super(message);
    }
}
