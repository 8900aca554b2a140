package com.app.pepperfry.common.util

/** A screen showing the offer countdown ticked by [OfferCountDownTimer]. */
interface ViewCallback {
    fun updateCountdown(timeStr: String?)
}
