// Stand-in for the LinkVisual SDK's choice of what a stopped player shows (the SDK is served by no
// registry).
package com.aliyun.iotx.linkvisual.media.video.beans;

public enum PlayerStoppedDrawingMode { ALWAYS_KEEP_LAST_FRAME }
