/*
 * Landing-page payload whose landing_page is always "studio"; it adds no fields to the base.
 */
package com.app.pepperfry.lms.models.landingpage;

import com.app.pepperfry.lms.models.landingpage.base.BaseLandingPageAnalyticsSource;

public final class StudioLandingPageAnalyticsSource extends BaseLandingPageAnalyticsSource {
    public StudioLandingPageAnalyticsSource() {
        super("studio");
    }
}
