/*
 * Makes a text span clickable by wrapping a URLSpan. A tap hands that span's URL and
 * Navigator2.instance to f.c, so the wrapped span's own click handling is not used.
 */
package com.app.pepperfry.writetous.query;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.common.navigation.Navigator2;

public final class UrlClickableSpan extends ClickableSpan {

    public final URLSpan span;

    public UrlClickableSpan(URLSpan span) {
        super();
        this.span = span;
    }

    @Override
    public final void onClick(View widget) {
        b.m(widget, "widget");

        androidx.appcompat.view.f.c(Navigator2.instance, span.getURL(), null);
    }
}
