package androidx.core.text;

import android.text.Spanned;

/** Minified name of androidx.core.text.HtmlCompat: a / b = fromHtml(source, FROM_HTML_MODE_LEGACY). */
public final class b {
    private b() {}
    public static Spanned a(String source) { return HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY); }
    public static Spanned b(String source) { return HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY); }
}
