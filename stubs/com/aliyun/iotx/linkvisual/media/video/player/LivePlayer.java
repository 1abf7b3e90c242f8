// Stand-in for the LinkVisual SDK's live player of a camera (the SDK is served by no registry);
// see BasePlayer. A live stream has no length, so it plays until stopped.
package com.aliyun.iotx.linkvisual.media.video.player;

import android.content.Context;

public class LivePlayer extends BasePlayer {
    public LivePlayer(Context context) {
    }

    /** The arguments after streamType tune the transport, which the stand-in has none of. */
    public void setIPCLiveDataSource(String iotId, int streamType, boolean arg2, int arg3, boolean arg4, int arg5) {
        setSource(iotId != null && !iotId.isEmpty(), 0);
    }
}
