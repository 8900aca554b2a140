package com.fueled.snippety.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Stand-in for the Snippety library (span builder "Truss"), which no registry here serves: a = the
 * text built so far; a(text) appends, b(text, spans) appends with the spans of a span set, e() adds a
 * line break, c() gives the result.
 */
public class b {
    public final SpannableStringBuilder a = new SpannableStringBuilder();

    public b a(CharSequence text) { if (text != null) a.append(text); return this; }

    public b b(CharSequence text, a_2 spans) {
        int start = a.length();
        a(text);
        if (spans != null) {
            for (Object span : spans.a) a.setSpan(span, start, a.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public b e() { a.append('\n'); return this; }

    public CharSequence c() { return a; }
}
