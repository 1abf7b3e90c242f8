// Stand-in for the LinkVisual SDK's player of cloud recordings (the SDK is served by no
// registry); see BasePlayer. The cloud gives no length for a file here, so it plays until stopped.
package com.aliyun.iotx.linkvisual.media.video.player;

import android.content.Context;

public class HlsPlayer extends BasePlayer {
    public HlsPlayer(Context context) {
    }

    public void setDataSourceByIPCRecordFileName(String iotId, String fileName) {
        setSource(iotId != null && !iotId.isEmpty() && fileName != null && !fileName.isEmpty(), 0);
    }
}
