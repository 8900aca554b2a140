/*
 * Shows HTML passed in the launching intent inside a WebView and tries to start its first video.
 * onCreate sets the layout and calls initWebView, which wraps the intent's HTML in a page that
 * resizes its first iframe to the window, enables JavaScript and asks the page to play a video
 * once loading finishes. onPause adjusts the WebView's settings and pauses it, and onResume
 * resumes it, both through the webView field set in initWebView.
 */
package com.app.pepperfry.vip.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.pepperfry.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class YouTubePlayerActivity extends Activity {
    public WebView webView;

    public final void initWebView() {
        webView = findViewById(R.id.vip_youtube_webview);
        // The body comes from the intent extra under the key shown; reset() sizes the first iframe
        // to the window's inner width and height on load, so the content needs an iframe for that
        // to apply.
        String youTubeHtml = "<!DOCTYPE html>\n"
                + "<html> \n"
                + "<head>\n"
                + "\n"
                + "\n"
                + "<script type=\"text/javascript\">\n"
                + "function reset(){\n"
                + "var w = window.innerWidth;\n"
                + "var h = window.innerHeight;\n"
                + "document.getElementsByTagName(\"iframe\")[0].height = h;\n"
                + "document.getElementsByTagName(\"iframe\")[0].width = w;\n"
                + "}\n"
                + "</script>\n"
                + "</head>\n"
                + "<body style=\"margin: 0px;\" onload=\"reset()\">\n"
                + getIntent().getExtras().getString("\ufffdoutube_content")
                + "\n</html>";

        YouTubeChromeClient chromeClient = new YouTubeChromeClient();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page load and calls play() on the first video element
                // in the top-level document.
                webView.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].play(); })()");
            }
        });
        webView.loadDataWithBaseURL(null, youTubeHtml, "text/html", "UTF-8", null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super receives null instead of savedInstanceState, so the base class restores no saved
        // state.
        super.onCreate(null);
        setContentView(R.layout.activity_you_tube_player);
        try {
            initWebView();
        } catch (Exception e) {
            // Any failure during setup, such as missing intent extras making getExtras() return
            // null, closes the activity.
            finish();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setCacheMode(1);
            webView.setInitialScale(1);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            // WebView.onPause is looked up and invoked by reflection on the view; the four
            // reflective exceptions are ignored so the activity's pause still completes.
            final Class<?> webViewClass = Class.forName("android.webkit.WebView");
            final Method pauseTimers = webViewClass.getMethod("onPause");
            pauseTimers.invoke(webView);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) { }
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
    }
}
