/*
 * Imitates the two-thumb bar with a fixed look and reads no XML attributes, so the range, which
 * starts at 0 to 100, can be set only in code.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the RangeSeekBar library (JitPack only, no registry here serves it): a two-thumb bar.
 * k(min, max, minInterval) = setRange, j(left, right) = setProgress, H = the minimum interval.
 */
public class RangeSeekBar extends View {
    /** One thumb; e() = its value. */
    public static final class Thumb {
        float value;
        public float e() { return value; }
    }

    public float H;
    private float min = 0f, max = 100f;
    private final Thumb left = new Thumb(), right = new Thumb();
    private OnRangeChangedListener listener;
    private Thumb dragging;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) { this(context, null); }
    public RangeSeekBar(Context context, AttributeSet attrs) { super(context, attrs); right.value = max; }

    public void k(float min, float max, float minInterval) {
        if (max <= min) throw new IllegalArgumentException("max must be greater than min");
        this.min = min; this.max = max; this.H = minInterval;
        j(left.value, right.value);
    }

    public void j(float leftValue, float rightValue) {
        if (rightValue - leftValue < H) throw new IllegalArgumentException("range is smaller than the minimum interval");
        left.value = Math.max(min, Math.min(leftValue, max));
        right.value = Math.max(left.value, Math.min(rightValue, max));
        invalidate();
        if (listener != null) listener.c(left.value, right.value, false);
    }

    public Thumb getLeftSeekBar() { return left; }
    public Thumb getRightSeekBar() { return right; }
    public void setOnRangeChangedListener(OnRangeChangedListener l) { listener = l; }

    private float x(float v) { return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * (v - min) / (max - min); }

    /**
     * The colours, the 4-pixel line and the 12-pixel thumbs are fixed here, whereas the library
     * takes its look from attributes.
     */
    @Override protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(4f);
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(x(min), cy, x(max), cy, paint);
        paint.setColor(0xFFFF6F00);
        canvas.drawLine(x(left.value), cy, x(right.value), cy, paint);
        canvas.drawCircle(x(left.value), cy, 12f, paint);
        canvas.drawCircle(x(right.value), cy, 12f, paint);
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        float v = min + (e.getX() - getPaddingLeft()) / width * (max - min);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(v - left.value) <= Math.abs(v - right.value) ? left : right;
                if (listener != null) listener.a();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == left) left.value = Math.max(min, Math.min(v, right.value - H));
                else if (dragging == right) right.value = Math.min(max, Math.max(v, left.value + H));
                invalidate();
                if (listener != null) listener.c(left.value, right.value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = null;
                if (listener != null) listener.b();
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }
}
