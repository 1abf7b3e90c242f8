// Stand-in for the LinkVisual SDK's audio recorder (the SDK is served by no registry). The app
// only declares a field of this type and never uses it.
package com.aliyun.iotx.linkvisual.media.audio.record;

public class SimpleAudioRecord {
}
