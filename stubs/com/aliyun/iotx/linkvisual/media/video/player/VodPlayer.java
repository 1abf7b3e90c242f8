// Stand-in for the LinkVisual SDK's player of a camera's SD-card recordings (the SDK is served by
// no registry); see BasePlayer. The recording's length comes from its begin and end (seconds).
package com.aliyun.iotx.linkvisual.media.video.player;

import android.content.Context;

import com.aliyun.iotx.linkvisual.media.video.beans.PlayerStoppedDrawingMode;

public class VodPlayer extends BasePlayer {
    public VodPlayer(Context context) {
    }

    public void setDataSourceByIPCRecordTime(String iotId, int beginTime, int endTime, int arg3, int recordType) {
        setSource(iotId != null && !iotId.isEmpty() && endTime > beginTime, (endTime - beginTime) * 1000L);
    }

    /** The stand-in draws no frames, so there is no last frame to keep. */
    public void setPlayerStoppedDrawingMode(PlayerStoppedDrawingMode mode) {
    }
}
