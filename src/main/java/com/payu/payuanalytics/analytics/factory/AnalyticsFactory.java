/*
 * Builds an analytics reporter for one of the three providers and keeps each one in a map owned by
 * the factory, so repeated requests for the same provider and environment reuse one instance. Both
 * constructors set the context and a fresh empty cache. The two-argument constructor then replaces
 * the default settings with the caller's, and those settings are passed into every reporter built
 * afterwards. The cache key is derived from the settings' environment and the requested provider
 * on every call.
 */
package com.payu.payuanalytics.analytics.factory;

import ch.qos.logback.core.pattern.util.b;

import com.payu.payuanalytics.analytics.model.AnalyticsProvider;
import com.payu.payuanalytics.analytics.model.AnalyticsSettings;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.ClevertapAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics;

import java.util.HashMap;
import java.util.Objects;

public final class AnalyticsFactory {
    public AnalyticsSettings settings;
    public Object context;
    public HashMap<String, BaseAnalytics> cache;

    /**
     * Creates and caches the analytics instance for the given provider; returns the cached
     * instance when one exists, or null when the CleverTap credentials are missing.
     */
    public final BaseAnalytics getAnalytics(AnalyticsProvider analyticsProvider) {
        b.m(analyticsProvider, "type");
        // The key is read from the current settings on every call. If settings.environment changes
        // later, old instances stay under their old keys and new lookups miss and build fresh
        // ones.
        String cacheKey = b.u(this.settings.environment, analyticsProvider);
        BaseAnalytics baseAnalytics = (BaseAnalytics) cache.get(cacheKey);
        // Only a cache miss builds anything. On a hit the cached instance is returned below.
        if (baseAnalytics == null) {
            switch (analyticsProvider) {
                case CLEVERTAP:
                    String clevertapAccountId = this.settings.clevertapAccountId;
                    // CleverTap is built only when both the account id and the passcode are
                    // non-null and non-empty. Otherwise control breaks out of the switch and the
                    // method returns null without caching anything, so the next call checks the
                    // credentials again. Example: an id is set but the passcode is "", so the
                    // result is null.
                    if (!(clevertapAccountId == null || clevertapAccountId.length() == 0)) {
                        String clevertapPasscode = this.settings.clevertapPasscode;
                        if (!(clevertapPasscode == null || clevertapPasscode.length() == 0)) {
                            ClevertapAnalytics clevertapAnalytics = new ClevertapAnalytics(this.settings);
                            cache.put(cacheKey, clevertapAnalytics);
                            return clevertapAnalytics;
                        }
                    }
                    break;
                case PAYU_ANALYTICS:
                    // This throws NullPointerException before construction if settings is null,
                    // which the two-argument constructor permits.
                    Objects.requireNonNull(this.settings);
                    PayUAnalytics payUAnalytics = new PayUAnalytics(this.settings);
                    cache.put(cacheKey, payUAnalytics);
                    return payUAnalytics;
                case PAYU_DEVICE_ANALYTICS:
                    Objects.requireNonNull(this.settings);
                    PayUDeviceAnalytics payUDeviceAnalytics = new PayUDeviceAnalytics(this.settings);
                    cache.put(cacheKey, payUDeviceAnalytics);
                    return payUDeviceAnalytics;
                // Every current enum constant has its own case. A constant added later without a
                // case here falls to this break, and the method returns null.
                default:
                    break;
            }
        }
        return baseAnalytics;
    }

    /**
     * This runs the one-argument constructor first and then swaps its default AnalyticsSettings
     * for the given one. Passing null leaves settings null, so getAnalytics fails with
     * NullPointerException when it builds the cache key.
     */
    public AnalyticsFactory(Object obj, AnalyticsSettings analyticsSettings) {
        this(obj);
        settings = analyticsSettings;
    }

    public AnalyticsFactory(Object obj) {
        context = obj;
        // Each factory owns its own cache, so two factories never share instances, even for the
        // same provider and environment.
        cache = new HashMap();
        settings = new AnalyticsSettings();
    }
}
