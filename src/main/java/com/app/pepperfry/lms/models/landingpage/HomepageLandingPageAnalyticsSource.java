/*
 * Landing-page payload whose landing_page is always "homepage"; it adds no fields to the base.
 */
package com.app.pepperfry.lms.models.landingpage;

import com.app.pepperfry.lms.models.landingpage.base.BaseLandingPageAnalyticsSource;

public final class HomepageLandingPageAnalyticsSource extends BaseLandingPageAnalyticsSource {
    public HomepageLandingPageAnalyticsSource(){
        super("homepage");
    }
}
