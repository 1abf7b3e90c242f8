// Stand-in for the LinkVisual SDK's intercom listener (the SDK is served by no registry).
package com.aliyun.iotx.linkvisual.media.audio.listener;

import com.aliyun.iotx.linkvisual.media.audio.LiveIntercomException;

public interface LiveIntercomV2Listener {
    void onTalkReady();

    void onRecordStart();

    void onRecordEnd();

    void onError(LiveIntercomException e);

    void onRecordBufferReceived(byte[] buffer, int encType, int sample);
}
