package com.appsflyer;

import android.content.Context;
import java.util.Map;

/** Stand-in for the AppsFlyer attribution SDK, which no registry here serves: events are dropped; no deep link is ever delivered. */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private AppsFlyerLib() {}
    public static AppsFlyerLib getInstance() { return INSTANCE; }
    public AppsFlyerLib init(String devKey, Object listener, Context context) { return this; }
    public void start(Context context, String devKey) {}
    public void start(Context context) {}
    public void logEvent(Context context, String event, Map<String, Object> values) {}
    public void setCustomerUserId(String id) {}
    public void updateServerUninstallToken(Context context, String token) {}
    public void subscribeForDeepLink(com.appsflyer.deeplink.DeepLinkListener listener) {}
    public String getAppsFlyerUID(Context context) { return null; }
}
