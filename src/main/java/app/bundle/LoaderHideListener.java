/*
 * Hides the web view's loader view once the listened animation ends, setting it GONE so it also
 * stops taking layout space.
 */
package app.bundle;

import ai.welraro.android.wrapper.sdk.WelraroWebView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class LoaderHideListener extends AnimatorListenerAdapter {
    public final WelraroWebView webView;

    public LoaderHideListener(WelraroWebView welraroWebView) {
        this.webView = welraroWebView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ch.qos.logback.core.pattern.util.b.m(animator, "animation");
        // The loader field is read at animation end, not at construction; if it is still null, the
        // method throws rather than skipping.
        View loader = this.webView.b_3;
        if (loader != null) {
            loader.setVisibility(View.GONE);
        } else {
            ch.qos.logback.core.pattern.util.b.w("loader");
            throw null;
        }
    }
}
