/*
 * Title and reason list for the cancel dialog; CREATOR rebuilds an instance from the JSON text
 * that ParcelJson reads back from the parcel.
 */
package com.app.pepperfry.your_orders.models.cancellation

/** Cancellation reasons offered by the legacy cancel dialog. */
data class CancellationReasonResponse(val title: String? = null, val reasons: List<Reason>? = null) :
    com.app.pepperfry.your_orders.models.JsonParcelable() {
    companion object {
        @JvmField val CREATOR = com.app.pepperfry.your_orders.models.ParcelJson.creator(CancellationReasonResponse::class.java)
    }

    data class Reason(val id: String? = null, val reason: String? = null) {
        /**
         * ArrayAdapter rows show toString, so a reason with null text shows as an empty row.
         */
        override fun toString() = reason.orEmpty()
    }
}
