// Stand-in for the Ezviz SDK's live player of one camera (the SDK is served by no registry). The
// camera is not rebuilt, so the stream carries no media: real play succeeds for an online,
// registered device and its camera, and voice talk while playing. Results go to the handler the
// app sets: 102 playing, 103 play failed, 113 talking, 114 talk failed, 115 talk ended. A captured
// picture is a blank frame the size of the surface; a local recording is a file holding only an
// MP4 header, handed to the download callback when it stops.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EZPlayer {
    public interface StreamDownloadCallback {
        void onSuccess(String filePath);
    }

    private static final int MSG_PLAY_SUCCESS = 102, MSG_PLAY_FAIL = 103, MSG_TALK_SUCCESS = 113, MSG_TALK_FAIL = 114, MSG_TALK_STOP = 115;
    // The 'ftyp' box every MP4 file starts with.
    private static final byte[] MP4_HEADER = {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};

    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    private StreamDownloadCallback downloadCallback;
    private boolean playing;
    private boolean talking;
    private String recordPath;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) { this.handler = handler; }
    public void setSurfaceHold(SurfaceHolder holder) { surfaceHolder = holder; }
    public void setStreamDownloadCallback(StreamDownloadCallback callback) { downloadCallback = callback; }

    /** The stand-in stream needs no token. */
    public void setStreamToken(String token) {
    }

    /** The stand-in stream has no sound to open or close. */
    public void openSound() {
    }

    public void closeSound() {
    }

    private void send(int what) {
        if (handler != null) handler.sendEmptyMessage(what);
    }

    public void startRealPlay() {
        EZDeviceInfo device = EZOpenSDK.getInstance().findDevice(deviceSerial);
        playing = false;
        if (device != null && device.getStatus() == 1) {
            for (EZCameraInfo camera : device.getCameraInfoList()) playing |= camera.getCameraNo() == cameraNo;
        }
        send(playing ? MSG_PLAY_SUCCESS : MSG_PLAY_FAIL);
    }

    public void stopRealPlay() {
        playing = false;
    }

    public void startVoiceTalk(boolean deviceTalkBack) {
        talking = playing;
        send(talking ? MSG_TALK_SUCCESS : MSG_TALK_FAIL);
    }

    public void stopVoiceTalk() {
        if (!talking) return;
        talking = false;
        send(MSG_TALK_STOP);
    }

    /** The current frame, or null when nothing is playing. */
    public Bitmap capturePicture() {
        if (!playing) return null;
        Rect size = surfaceHolder == null ? null : surfaceHolder.getSurfaceFrame();
        boolean sized = size != null && size.width() > 0 && size.height() > 0;
        Bitmap frame = Bitmap.createBitmap(sized ? size.width() : 640, sized ? size.height() : 360, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        return frame;
    }

    public boolean startLocalRecordWithFile(String path) {
        if (!playing || path == null || recordPath != null) return false;
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(MP4_HEADER);
        } catch (IOException e) {
            return false;
        }
        recordPath = path;
        return true;
    }

    public void stopLocalRecord() {
        if (recordPath == null) return;
        String path = recordPath;
        StreamDownloadCallback callback = downloadCallback;
        recordPath = null;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(path));
    }

    public void release() {
        stopVoiceTalk();
        stopLocalRecord();
        playing = false;
        handler = null;
        surfaceHolder = null;
    }
}
