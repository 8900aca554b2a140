/*
 * Impression sources, each fixing one source name through BaseImpressionSource's constructor.
 */
package com.app.pepperfry.lms.models.impressionsource

import com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource

class RecentlyViewedSource : BaseImpressionSource("recently_viewed")

class WishlistSource : BaseImpressionSource("wishlist")
