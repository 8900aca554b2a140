/*
 * Landing-page payload whose landing_page is always "cart"; it adds no fields to the base.
 */
package com.app.pepperfry.lms.models.landingpage;

import com.app.pepperfry.lms.models.landingpage.base.BaseLandingPageAnalyticsSource;

public final class CartLandingPageAnalyticsSource extends BaseLandingPageAnalyticsSource {
    public CartLandingPageAnalyticsSource() {
        super("cart");
    }
}
