/*
 * Reads OmnichannelComponent.BookingUrls.url anew on each call; @JvmStatic lets Java call it
 * statically.
 */
package com.app.pepperfry.omnichannel.api.urls

import com.app.pepperfry.omnichannel.OmnichannelComponent

object BookingUrls {
    @JvmStatic
    fun getEventRsvpUrl(): String = OmnichannelComponent.BookingUrls.url
}
