/*
 * WebChromeClient whose progress callback is empty, so page load progress is ignored.
 */
package com.app.pepperfry.vip.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class YouTubeChromeClient extends WebChromeClient {
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {

    }
}
