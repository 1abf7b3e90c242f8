// Stand-in for the LinkVisual SDK's figures on the running stream (the SDK is served by no
// registry). The stand-in stream carries no media, so its bit rate stays 0.
package com.aliyun.iotx.linkvisual.media.video.beans;

public class PlayInfo {
    public int bitRate;
}
