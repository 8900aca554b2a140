package com.fueled.snippety.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/** Stand-in for a Snippety padded-text span, which no registry here serves: draws the text with a padding on both sides. */
public class a_2 extends ReplacementSpan {
    /** Its settings: a = padding, b = corner radius (pixels). */
    public static final class a_3 {
        public final int a;
        public final int b;
        public a_3(int padding, int radius) { this.a = padding; this.b = radius; }
    }

    private final a_3 config;

    public a_2(a_3 config) { this.config = config; }

    @Override public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end)) + 2 * config.a;
    }

    @Override public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x + config.a, y, paint);
    }
}
