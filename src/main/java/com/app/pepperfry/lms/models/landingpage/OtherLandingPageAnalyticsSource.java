/*
 * Landing-page payload for the "other" landing, identified by a page URL. The constructor hands
 * pageUrl to b.m before storing it, and equals, hashCode and toString all use that URL alone.
 */
package com.app.pepperfry.lms.models.landingpage;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.lms.models.landingpage.base.BaseLandingPageAnalyticsSource;
import com.google.gson.annotations.SerializedName;

public final class OtherLandingPageAnalyticsSource extends BaseLandingPageAnalyticsSource {

    @SerializedName("page_url")
    private final String pageUrl;

    public OtherLandingPageAnalyticsSource(String pageUrl) {
        super("other");
        // b.m gets the value and the parameter name before the field is assigned.
        b.m(pageUrl, "pageUrl");
        this.pageUrl = pageUrl;
    }

    @Override
    public String toString() {
        return new StringBuilder("OtherLPAnalyticsSource(pageUrl=").append(pageUrl).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or differently typed argument fails this test, so equals returns false.
        if (!(other instanceof OtherLandingPageAnalyticsSource)) {
            return false;
        }
        OtherLandingPageAnalyticsSource o = (OtherLandingPageAnalyticsSource) other;
        if (!b.f(this.pageUrl, o.pageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the URL's own String hash, so two payloads with the same URL hash alike.
        return this.pageUrl.hashCode();
    }
}
