package com.belderix.library.widget.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 每个字母组的第一项上方画字母标题，当前组的标题悬停在顶部
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    public static class TitleAttributes {
        final int height;
        final int textSize;
        final int textPadding;
        final int textColor = 0xFF939393;
        final int backgroundColor = 0xFFF7F7F7;

        public TitleAttributes(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            height = (int) (28 * density);
            textSize = (int) (14 * density);
            textPadding = (int) (16 * density);
        }
    }

    private final TitleAttributes attributes;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attributes) {
        this.attributes = attributes;
        bgPaint.setColor(attributes.backgroundColor);
        textPaint.setColor(attributes.textColor);
        textPaint.setTextSize(attributes.textSize);
    }

    private static String letters(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof AZBaseAdapter)) return null;
        return ((AZBaseAdapter<?, ?>) parent.getAdapter()).getSortLetters(position);
    }

    private static boolean isGroupFirst(RecyclerView parent, int position) {
        String current = letters(parent, position);
        return current != null && (position == 0 || !current.equals(letters(parent, position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isGroupFirst(parent, parent.getChildAdapterPosition(view))) outRect.top = attributes.height;
    }

    private void drawTitle(Canvas c, RecyclerView parent, int bottom, String title) {
        int top = bottom - attributes.height;
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, bgPaint);
        float baseline = top + attributes.height / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
        c.drawText(title, parent.getPaddingLeft() + attributes.textPadding, baseline, textPaint);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupFirst(parent, position)) drawTitle(c, parent, child.getTop(), letters(parent, position));
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String title = letters(parent, position);
        if (title == null) return;
        int bottom = parent.getPaddingTop() + attributes.height;
        if (position + 1 < parent.getAdapter().getItemCount() && isGroupFirst(parent, position + 1)) {
            bottom = Math.min(bottom, first.getBottom());
        }
        drawTitle(c, parent, bottom, title);
    }
}
