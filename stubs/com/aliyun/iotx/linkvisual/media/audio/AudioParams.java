// Stand-in for the LinkVisual SDK's intercom audio format (the SDK is served by no registry).
// No audio is captured or sent here, so a format is only a name the intercom is built with.
package com.aliyun.iotx.linkvisual.media.audio;

public final class AudioParams {
    public static final AudioParams AUDIOPARAM_MONO_8K_G711A = new AudioParams();

    private AudioParams() {
    }
}
