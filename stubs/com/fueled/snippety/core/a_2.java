package com.fueled.snippety.core;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Snippety library (a set of spans, "Snippety"), which no registry here serves:
 * a = the spans; each setter adds one span and returns this.
 */
public class a_2 {
    public enum c { NORMAL, BOLD, ITALIC, BOLD_ITALIC }

    /** Click handler of a clickable span. */
    public interface e { void e(); }

    public final List<Object> a = new ArrayList<>();

    public a_2 a(final e listener) {
        a.add(new ClickableSpan() {
            @Override public void onClick(View widget) { listener.e(); }
            @Override public void updateDrawState(TextPaint ds) { ds.setUnderlineText(false); }
        });
        return this;
    }
    public a_2 b(c style) { a.add(new StyleSpan(style.ordinal())); return this; }
    public a_2 c(Drawable drawable, int verticalAlignment) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            a.add(new ImageSpan(drawable, verticalAlignment));
        }
        return this;
    }
    /** Text colour (a colour value). */
    public a_2 d(int color) { a.add(new ForegroundColorSpan(color)); return this; }
    /** Text size in pixels. */
    public a_2 e(int px) { a.add(new AbsoluteSizeSpan(px)); return this; }
    /** Text size relative to the rest. */
    public a_2 f(float proportion) { a.add(new RelativeSizeSpan(proportion)); return this; }
    public a_2 g(Typeface typeface) { if (typeface != null) a.add(new TypefaceSpan(typeface)); return this; }
    /** Leading margin in pixels. */
    public a_2 g(int px) { a.add(new LeadingMarginSpan.Standard(px)); return this; }
}
