package com.appsflyer.deeplink;

/** Stand-in for the AppsFlyer SDK, which no registry here serves: a result that never holds a deep link. */
public class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }
    public Status getStatus() { return Status.NOT_FOUND; }
    public DeepLink getDeepLink() { return null; }
    public Object getError() { return null; }
}
