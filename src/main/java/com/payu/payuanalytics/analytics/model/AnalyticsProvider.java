/*
 * Names the three providers that AnalyticsFactory switches on to choose which reporter to build
 * and cache.
 */
package com.payu.payuanalytics.analytics.model;

public enum AnalyticsProvider {
    CLEVERTAP,
    PAYU_ANALYTICS,
    PAYU_DEVICE_ANALYTICS;
}
