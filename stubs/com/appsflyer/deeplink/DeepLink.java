package com.appsflyer.deeplink;

/** Stand-in for the AppsFlyer SDK, which no registry here serves: deep link data. */
public class DeepLink {
    public boolean isDeferred() { return false; }
    public String getDeepLinkValue() { return null; }
    public String getStringValue(String key) { return null; }
}
