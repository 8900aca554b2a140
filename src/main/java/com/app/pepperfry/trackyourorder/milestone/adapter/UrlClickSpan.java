/*
 * Clickable span that wraps a parsed HTML link and, when tapped, opens its URL through
 * ExternalLinkHelper using the application context rather than the tapped view's context.
 */
package com.app.pepperfry.trackyourorder.milestone.adapter;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.ExternalLinkHelper;

public final class UrlClickSpan extends ClickableSpan {

    public final URLSpan urlSpan;

    public UrlClickSpan(URLSpan urlSpan) {
        super();
        this.urlSpan = urlSpan;
    }

    @Override
    public void onClick(View widget) {
        ExternalLinkHelper.openUrl(urlSpan.getURL(), PfApplication.instance.getApplicationContext());
    }

}
