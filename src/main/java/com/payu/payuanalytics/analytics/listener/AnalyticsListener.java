/*
 * Declares a single no-argument callback, onEvent, and nothing else, so it can be implemented with
 * a lambda.
 */
package com.payu.payuanalytics.analytics.listener;

public interface AnalyticsListener {
    void onEvent();
}
