/*
 * Adds list layout to Editable text built from HTML: a closing tag checked against "ul" gets a
 * newline, and an opening tag checked against "li" starts a new tab-indented bullet line.
 */
package com.app.pepperfry.kbase.extensions;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public final class HtmlListTagHandler implements Html.TagHandler {
    /**
     * The handler keeps no state, so this one shared instance can serve every parse.
     */
    public static final HtmlListTagHandler instance = new HtmlListTagHandler();

    @Override
    public final void handleTag(boolean opening, String tag, Editable output, XMLReader reader) {
        if (ch.qos.logback.core.pattern.util.b.f(tag, "ul") && !opening) output.append("\n");
        if (ch.qos.logback.core.pattern.util.b.f(tag, "li") && opening) output.append("\n\t" + '\u2022' + " ");
    }
}
