/*
 * Draws page-indicator dots sized from the view's height; setCount and setSeletion store a value
 * and trigger a redraw.
 */
package com.renvenia.library.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A centred row of count dots; the selected one is orange, the others translucent white.
 */
public class FlowIndicator extends View {
    public int count;
    public int seletion;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setSeletion(int seletion) {
        this.seletion = seletion;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a quarter of the height, so each dot's diameter is half the view's height.
        float radius = getHeight() / 4f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == seletion ? 0xFFFF9800 : 0x99FFFFFF);
            // Centres are 3 radii apart and symmetric about the middle: with count 3 and radius 4,
            // the x offsets are -12, 0 and 12.
            canvas.drawCircle(getWidth() / 2f + (i - (count - 1) / 2f) * radius * 3, getHeight() / 2f, radius, paint);
        }
    }
}
