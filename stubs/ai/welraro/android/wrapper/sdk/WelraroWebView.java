package ai.welraro.android.wrapper.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Stand-in for the Welraro chat-bot SDK, which no registry here serves: its chat screen (a bare web view). */
public class WelraroWebView extends Activity {
    public static final int REQUEST_CODE = 9101;
    public static int i;
    public WebView webView;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
    }
}
