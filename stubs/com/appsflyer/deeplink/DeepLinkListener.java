package com.appsflyer.deeplink;

/** Stand-in for the AppsFlyer SDK, which no registry here serves: deep link callback. */
public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
