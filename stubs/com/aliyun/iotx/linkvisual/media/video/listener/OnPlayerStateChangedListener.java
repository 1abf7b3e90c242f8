// Stand-in for the LinkVisual SDK's player listener (the SDK is served by no registry). States:
// 1 idle, 2 buffering, 3 ready, 4 ended.
package com.aliyun.iotx.linkvisual.media.video.listener;

public interface OnPlayerStateChangedListener {
    void onPlayerStateChange(int playState);
}
