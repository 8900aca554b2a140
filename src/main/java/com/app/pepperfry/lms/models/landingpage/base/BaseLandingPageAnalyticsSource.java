/*
 * Base for landing-page payloads: stores the landing_page label each subclass supplies and passes
 * null up as impression_source, so the page is named only through landing_page.
 */
package com.app.pepperfry.lms.models.landingpage.base;

import com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource;
import com.google.gson.annotations.SerializedName;

public abstract class BaseLandingPageAnalyticsSource extends BaseImpressionSource {

    @SerializedName("landing_page")
    private final String landingPage;

    public BaseLandingPageAnalyticsSource(String landingPage) {
        super(null);
        this.landingPage = landingPage;
    }
}
