package com.payu.payuanalytics.analytics.model;

/**
 * The environment defaults to "DEFAULT" and is part of every cache key in AnalyticsFactory.
 * Changing it after an instance is cached makes the factory build a new instance for that
 * provider.
 */
public final class AnalyticsSettings {
    public String environment = "DEFAULT";
    public String clevertapAccountId;
    public String clevertapPasscode;
    /** Appended to the buffer's preference names, so differently suffixed instances keep separate buffers. */
    public String suffix = "";

    public AnalyticsSettings() {
    }

    public final void setEnvironment(String environment) {
        ch.qos.logback.core.pattern.util.b.m(environment, "<set-?>");
        this.environment = environment;
    }
}
