package com.belderix.library.widget.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧字母索引条：字母竖排居中，按住或滑动时选中手指所在的字母并在左侧显示放大的字母气泡
 */
public class AZWaveSideBarView extends View {

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }

    private final float density = getResources().getDisplayMetrics().density;
    private final float barWidth = 24 * density;
    private final float maxItemHeight = 18 * density;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    private OnLetterChangeListener listener;
    private int selected = -1;
    private float touchY;
    private boolean touching;

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setColor(0xFF47A0FF);
    }

    public void setLetter(List<String> letters) {
        this.letters = new ArrayList<>(letters);
        selected = -1;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return letters.isEmpty() ? 0 : Math.min(maxItemHeight, (float) getHeight() / letters.size());
    }

    private float top() {
        return (getHeight() - itemHeight() * letters.size()) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (event.getX() < getWidth() - barWidth) return false;
            selected = -1;
        }
        touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        touchY = event.getY();
        int index = (int) ((touchY - top()) / itemHeight());
        index = Math.max(0, Math.min(index, letters.size() - 1));
        if (touching && index != selected) {
            selected = index;
            if (listener != null) listener.onLetterChange(letters.get(index));
        }
        getParent().requestDisallowInterceptTouchEvent(touching);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float x = getWidth() - barWidth / 2;
        textPaint.setTextSize(h * 0.7f);
        for (int i = 0; i < letters.size(); i++) {
            textPaint.setColor(i == selected && touching ? 0xFF47A0FF : 0xFF939393);
            float cy = top() + h * i + h / 2;
            canvas.drawText(letters.get(i), x, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        if (touching && selected >= 0) {
            float radius = 24 * density;
            float cx = getWidth() - barWidth - radius * 1.5f;
            if (cx < radius) return;
            canvas.drawCircle(cx, touchY, radius, bubblePaint);
            textPaint.setColor(0xFFFFFFFF);
            textPaint.setTextSize(radius);
            canvas.drawText(letters.get(selected), cx, touchY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
