// Stand-in for BGAQRCode's scanner view (no served version). The camera is a device: there is none
// here, so a run shows the camera a code with showCode; a view that is spotting hands it to its
// delegate on the main thread, else the code waits for the next startSpotAndShowRect.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static QRCodeView spotting;
    private static String codeInView;
    private final ScanBoxView scanBoxView = new ScanBoxView();
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void showCode(String text) {
        main.post(() -> {
            codeInView = text;
            if (spotting != null) spotting.scan();
        });
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
    }

    public void startSpotAndShowRect() {
        spotting = this;
        if (codeInView != null) scan();
    }

    public void stopCamera() {
        if (spotting == this) spotting = null;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private void scan() {
        String text = codeInView;
        codeInView = null;
        stopCamera();
        if (delegate != null) delegate.onScanQRCodeSuccess(text);
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
