// Stand-in for the LinkVisual SDK's two-way talk with a camera (the SDK is served by no
// registry). There is no camera to talk to: start checks what a real talk needs (a device id and
// the microphone permission), then reports the talk as started and ready; stop reports its end.
// Callbacks arrive on the main looper.
package com.aliyun.iotx.linkvisual.media.audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iotx.linkvisual.media.audio.listener.LiveIntercomV2Listener;

public class LiveIntercomV2 {
    public enum LiveIntercomMode { SingleTalk }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String iotId;
    private LiveIntercomV2Listener listener;
    private boolean talking;

    public LiveIntercomV2(Context context, String iotId, LiveIntercomMode mode, AudioParams params) {
        this.context = context;
        this.iotId = iotId;
    }

    public void setLiveIntercomV2Listener(LiveIntercomV2Listener listener) {
        this.listener = listener;
    }

    /** No audio is captured here, so there is nothing for the gain to act on. */
    public void setGainLevel(int level) {
    }

    public void start() {
        if (talking) return;
        if (iotId == null || context == null
                || context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            main.post(() -> {
                if (listener != null) listener.onError(new LiveIntercomException("no device or no microphone permission"));
            });
            return;
        }
        talking = true;
        main.post(() -> {
            if (listener != null) listener.onRecordStart();
            if (listener != null) listener.onTalkReady();
        });
    }

    public void stop() {
        if (!talking) return;
        talking = false;
        main.post(() -> {
            if (listener != null) listener.onRecordEnd();
        });
    }

    public void release() {
        stop();
        listener = null;
    }
}
