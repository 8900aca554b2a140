package com.app.pepperfry.lms.models

import com.google.gson.annotations.SerializedName

/** One product shown or acted on: its id and where it stood (page and position). */
data class ImpressionEvent @JvmOverloads constructor(
    @SerializedName("product_id") val productId: String? = null,
    @SerializedName("page_no") val pageNo: Int? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("quantity") val quantity: Int? = null
)

/** The analytics part of a payment request. */
data class LmsData(
    @SerializedName("source") val source: String?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("bucket_id") val bucketId: String?
)

object WishlistPayload {
    /** Quantity and list position of one wishlisted item. */
    data class ItemDetail(@SerializedName("qty") val quantity: Int, @SerializedName("position") val position: Int)
}
