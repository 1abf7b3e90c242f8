// Stand-in for the LinkVisual SDK's ExoPlayer-based player of cloud recordings (the SDK is served
// by no registry); see HlsPlayer. getExoPlayer gives a real ExoPlayer for a PlayerView to show;
// it gets no media, as the stand-in stream carries none.
package com.aliyun.iotx.linkvisual.media.video.player;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class ExoHlsPlayer extends HlsPlayer {
    private final Context context;
    private SimpleExoPlayer exoPlayer;

    public ExoHlsPlayer(Context context) {
        super(context);
        this.context = context;
    }

    public ExoPlayer getExoPlayer() {
        if (exoPlayer == null) exoPlayer = new SimpleExoPlayer.Builder(context).build();
        return exoPlayer;
    }

    @Override
    public void release() {
        super.release();
        if (exoPlayer != null) exoPlayer.release();
        exoPlayer = null;
    }
}
