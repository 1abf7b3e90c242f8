// Stand-in for what the LinkVisual SDK's players share (the SDK is served by no registry). A
// camera and its cloud are not rebuilt, so the stream carries no media: with a valid source a
// player goes idle -> buffering -> prepared on prepare and ready just after start, pauses and
// resumes, counts its position up to the source's length and ends there, and stop takes it back
// to idle; an invalid source gives an error. A snapshot is a blank frame the size of the view; a
// recording is a file holding only an MP4 header. Listeners are called on the main looper.
package com.aliyun.iotx.linkvisual.media.video.player;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import com.aliyun.iotx.linkvisual.media.video.PlayerException;
import com.aliyun.iotx.linkvisual.media.video.beans.PlayInfo;
import com.aliyun.iotx.linkvisual.media.video.listener.OnCompletionListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnErrorListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPlayerStateChangedListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPreparedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class BasePlayer {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
    // The 'ftyp' box every MP4 file starts with.
    private static final byte[] MP4_HEADER = {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PlayInfo playInfo = new PlayInfo();
    private TextureView textureView;
    private OnErrorListener errorListener;
    private OnPlayerStateChangedListener stateListener;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private int state = STATE_IDLE;
    private boolean sourceValid;
    private long durationMs;
    private boolean playing;
    private long positionMs;
    private long playingSince;
    private float volume = 1f;
    private File recordFile;
    private long recordSince;
    private final Runnable end = () -> {
        positionMs = durationMs;
        playing = false;
        setState(STATE_ENDED);
        if (completionListener != null) completionListener.onCompletion();
    };

    /** durationMs 0: a live stream or a recording of unknown length, which never ends by itself. */
    protected void setSource(boolean valid, long durationMs) {
        sourceValid = valid;
        this.durationMs = durationMs;
    }

    public void setTextureView(TextureView textureView) { this.textureView = textureView; }
    public void clearTextureView() { textureView = null; }
    public void setVolume(float volume) { this.volume = volume; }
    public float getVolume() { return volume; }
    public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
    public void setOnPlayerStateChangedListener(OnPlayerStateChangedListener l) { stateListener = l; }
    public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
    public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
    public int getPlayState() { return state; }
    public long getDuration() { return durationMs; }
    public PlayInfo getCurrentPlayInfo() { return playInfo; }

    private void setState(int s) {
        if (state == s) return;
        state = s;
        main.post(() -> {
            if (stateListener != null) stateListener.onPlayerStateChange(s);
        });
    }

    public void prepare() {
        main.removeCallbacks(end);
        playing = false;
        positionMs = 0;
        if (!sourceValid) {
            setState(STATE_IDLE);
            main.post(() -> {
                if (errorListener != null) errorListener.onError(new PlayerException(PlayerException.SUB_CODE_SOURCE_INVALID, "invalid source"));
            });
            return;
        }
        setState(STATE_BUFFERING);
        main.post(() -> {
            if (state == STATE_BUFFERING && preparedListener != null) preparedListener.onPrepared();
        });
    }

    public void start() {
        if ((state != STATE_BUFFERING && state != STATE_READY) || playing) return;
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        // Like a real stream, it is ready once its first frames arrive, after start returns; the
        // state and its report change together.
        main.post(() -> {
            if (!playing || state != STATE_BUFFERING) return;
            state = STATE_READY;
            if (stateListener != null) stateListener.onPlayerStateChange(STATE_READY);
        });
        if (durationMs > 0) main.postDelayed(end, durationMs - positionMs);
    }

    public void pause() {
        if (!playing) return;
        positionMs = getCurrentPosition();
        playing = false;
        main.removeCallbacks(end);
    }

    public void stop() {
        main.removeCallbacks(end);
        playing = false;
        positionMs = 0;
        setState(STATE_IDLE);
    }

    public void release() {
        stop();
        stopRecordingContent();
        errorListener = null;
        stateListener = null;
        preparedListener = null;
        completionListener = null;
        textureView = null;
    }

    public void seekTo(long ms) {
        positionMs = Math.max(0, durationMs > 0 ? Math.min(ms, durationMs) : ms);
        if (!playing) return;
        playingSince = SystemClock.uptimeMillis();
        main.removeCallbacks(end);
        if (durationMs > 0) main.postDelayed(end, durationMs - positionMs);
    }

    public long getCurrentPosition() {
        long p = playing ? positionMs + SystemClock.uptimeMillis() - playingSince : positionMs;
        return durationMs > 0 ? Math.min(p, durationMs) : p;
    }

    /** The current frame, or null when nothing is playing. */
    public Bitmap snapShot() {
        if (state != STATE_READY) return null;
        boolean sized = textureView != null && textureView.getWidth() > 0 && textureView.getHeight() > 0;
        Bitmap frame = Bitmap.createBitmap(sized ? textureView.getWidth() : 640, sized ? textureView.getHeight() : 360, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        return frame;
    }

    public boolean snapShotToFile(File file) {
        Bitmap frame = snapShot();
        if (frame == null || file == null) return false;
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public boolean startRecordingContent(File file) {
        if (state != STATE_READY || file == null || recordFile != null) return false;
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(MP4_HEADER);
        } catch (IOException e) {
            return false;
        }
        recordFile = file;
        recordSince = SystemClock.uptimeMillis();
        return true;
    }

    public boolean stopRecordingContent() {
        if (recordFile == null) return false;
        recordFile = null;
        return true;
    }

    public long getCurrentRecordingContentDuration() {
        return recordFile == null ? 0 : SystemClock.uptimeMillis() - recordSince;
    }
}
