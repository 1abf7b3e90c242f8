// Stand-in for the LinkVisual SDK's zoomable video view (the SDK is served by no registry): a real
// TextureView that pinch-zooms (1x up to the max scale) and pans its content, and reports taps,
// double taps, long presses and scale changes to its listener.
package com.aliyun.iotx.linkvisual.media.video.views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;

public class ZoomableTextureView extends TextureView {
    public interface OnZoomableTextureListener {
        void onScaleChanged(ZoomableTextureView view, float scale);

        boolean onSingleTapConfirmed(ZoomableTextureView view, MotionEvent e);

        boolean onDoubleTap(ZoomableTextureView view, MotionEvent e);

        void onLongPress(ZoomableTextureView view, MotionEvent e);
    }

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnZoomableTextureListener listener;
    private float scale = 1f;
    private float maxScale = 3f;

    public ZoomableTextureView(Context context) {
        this(context, null);
    }

    public ZoomableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float target = Math.max(1f, Math.min(maxScale, scale * d.getScaleFactor()));
                matrix.postScale(target / scale, target / scale, d.getFocusX(), d.getFocusY());
                scale = target;
                applyMatrix();
                if (listener != null) listener.onScaleChanged(ZoomableTextureView.this, scale);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                matrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return listener != null && listener.onSingleTapConfirmed(ZoomableTextureView.this, e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return listener != null && listener.onDoubleTap(ZoomableTextureView.this, e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) listener.onLongPress(ZoomableTextureView.this, e);
            }
        });
    }

    public void setOnZoomableTextureListener(OnZoomableTextureListener listener) {
        this.listener = listener;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /** Back to 1x at once; callers pass animate = false. */
    public void zoomOut(boolean animate) {
        matrix.reset();
        scale = 1f;
        setTransform(matrix);
        if (listener != null) listener.onScaleChanged(this, scale);
    }

    /** Keeps the scaled content covering the whole view. */
    private void applyMatrix() {
        float[] v = new float[9];
        matrix.getValues(v);
        v[Matrix.MTRANS_X] = Math.min(0, Math.max(getWidth() * (1 - scale), v[Matrix.MTRANS_X]));
        v[Matrix.MTRANS_Y] = Math.min(0, Math.max(getHeight() * (1 - scale), v[Matrix.MTRANS_Y]));
        matrix.setValues(v);
        setTransform(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
