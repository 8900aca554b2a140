package com.app.pepperfry.omnichannel

/** Source urls the booking forms send: all are the landing page the user came from. */
class BookingUrls {
    object Endpoints {
        val bookAppointmentUrl: String get() = OmnichannelComponent.BookingUrls.url
    }

    object Tracker {
        val callingPageUrl: String get() = OmnichannelComponent.BookingUrls.url
    }
}
