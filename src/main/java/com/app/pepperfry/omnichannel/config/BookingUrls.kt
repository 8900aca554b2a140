/*
 * Reads OmnichannelComponent.BookingUrls.url anew on each call; Java reaches it through INSTANCE.
 */
package com.app.pepperfry.omnichannel.config

import com.app.pepperfry.omnichannel.OmnichannelComponent

object BookingUrls {
    fun getReturnUrl(): String = OmnichannelComponent.BookingUrls.url
}
