/*
 * Screen-visit payload that passes "external" to ScreenVisitSource and stores a referrer string
 * under the http_referrer key. equals and hashCode depend on httpReferrer alone, and toString
 * prints it under ExternalSVAnalyticsSource.
 */
package com.app.pepperfry.lms.models.screenvisit;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.lms.models.screenvisit.base.ScreenVisitSource;
import com.google.gson.annotations.SerializedName;

public final class ExternalScreenVisitAnalyticsSource extends ScreenVisitSource {

    @SerializedName("http_referrer")
    private final String httpReferrer;

    public ExternalScreenVisitAnalyticsSource(String httpReferrer) {
        super("external");
        // The referrer is stored as given, with no null or format check.
        this.httpReferrer = httpReferrer;
    }

    @Override
    public String toString() {
        return new StringBuilder("ExternalSVAnalyticsSource(httpReferrer=").append(httpReferrer).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or differently typed argument fails this test, so equals returns false.
        if (!(other instanceof ExternalScreenVisitAnalyticsSource)) {
            return false;
        }
        ExternalScreenVisitAnalyticsSource o =
                (ExternalScreenVisitAnalyticsSource) other;
        if (!b.f(this.httpReferrer, o.httpReferrer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.httpReferrer;
        // Null hashes to 0, else the String hash; e.g. "a" gives 97.
        return str == null ? 0 : str.hashCode();
    }
}
