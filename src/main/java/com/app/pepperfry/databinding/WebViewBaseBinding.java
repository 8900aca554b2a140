/*
 * Abstract data-binding base exposing a close icon and a WebView; WebViewDialogBinding fills both
 * from its bound-view slots 1 and 2.
 */
package com.app.pepperfry.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    public final AppCompatImageView ivClose;
    public final WebView webView;

    public WebViewBaseBinding(Object _bindingComponent, View _root, AppCompatImageView ivClose, WebView webView) {
        super(_bindingComponent, _root, 0);
        this.ivClose = ivClose;
        this.webView = webView;
    }
}
