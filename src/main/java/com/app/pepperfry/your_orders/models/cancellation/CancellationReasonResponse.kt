package com.app.pepperfry.your_orders.models.cancellation

/** Cancellation reasons offered by the legacy cancel dialog. */
data class CancellationReasonResponse(val title: String? = null, val reasons: List<Reason>? = null) {
    data class Reason(val id: String? = null, val reason: String? = null) {
        override fun toString() = reason.orEmpty()
    }
}
