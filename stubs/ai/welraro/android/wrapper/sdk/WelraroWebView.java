package ai.welraro.android.wrapper.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Stand-in for the Welraro chat-bot SDK, which no registry here serves: its chat screen (a bare web
 * view). b_3 = the loading view hidden after the page's intro animation; getPermissionRequest = the
 * page's last media-permission request (answered by ResultHandler.d).
 */
public class WelraroWebView extends Activity {
    public static final int REQUEST_CODE = 9101;
    public static int i;
    public WebView webView;
    public View b_3;
    /** The page's pending file-chooser callback (answered by a_2.d with the picked file, or null). */
    public android.webkit.ValueCallback<android.net.Uri[]> d;
    private PermissionRequest permissionRequest;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override public void onPermissionRequest(PermissionRequest request) {
                permissionRequest = request;
            }
        });
        setContentView(webView);
        webView.loadUrl(WelraroSDK.INSTANCE.conversationUrl());
    }

    public PermissionRequest getPermissionRequest() {
        return permissionRequest;
    }
}
