/*
 * Screen-visit payload with no fields beyond the "others" label. INSTANCE is a ready-made shared
 * object, but the public constructor still allows more, and with no equals override separate
 * instances are never equal.
 */
package com.app.pepperfry.lms.models.screenvisit;

import com.app.pepperfry.lms.models.screenvisit.base.ScreenVisitSource;

public final class OthersScreenVisitAnalyticsSource extends ScreenVisitSource {

    public static final OthersScreenVisitAnalyticsSource INSTANCE = new OthersScreenVisitAnalyticsSource();

    public OthersScreenVisitAnalyticsSource() {
        super("others");
    }
}
