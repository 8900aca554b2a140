/*
 * Landing-page payload for the "static_page" landing, carrying a static_page_name. equals and
 * hashCode rely on staticPageName only, so two instances with the same name act as the same key in
 * sets and maps.
 */
package com.app.pepperfry.lms.models.landingpage;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.lms.models.landingpage.base.BaseLandingPageAnalyticsSource;
import com.google.gson.annotations.SerializedName;

public final class StaticPageLandingPageAnalyticsSource extends BaseLandingPageAnalyticsSource {
    @SerializedName("static_page_name")
    private final String staticPageName;

    public StaticPageLandingPageAnalyticsSource(String staticPageName) {
        super("static_page");
        this.staticPageName = staticPageName;
    }

    @Override
    public String toString() {
        // The printed label is staticPage rather than the field or JSON name, e.g.
        // StaticPageLPAnalyticsSource(staticPage=about).
        return new StringBuilder("StaticPageLPAnalyticsSource(staticPage=").append(staticPageName).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or differently typed argument fails this test, so equals returns false.
        if (!(other instanceof StaticPageLandingPageAnalyticsSource)) {
            return false;
        }
        StaticPageLandingPageAnalyticsSource o = (StaticPageLandingPageAnalyticsSource) other;
        if (!b.f(this.staticPageName, o.staticPageName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.staticPageName;
        // A null name hashes to 0; any other name uses String.hashCode, e.g. "a" gives 97.
        return str == null ? 0 : str.hashCode();
    }
}
