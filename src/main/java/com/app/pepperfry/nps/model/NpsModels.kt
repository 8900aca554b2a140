package com.app.pepperfry.nps.model

import com.google.gson.annotations.SerializedName

/** One delivered item on the NPS screen, with the reasons and issues the user ticked. */
class NpsItemModel(
    @SerializedName("item_id") val itemId: Int = 0,
    @SerializedName("content_key") val contentKey: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("product_name") val productName: String? = null,
    @JvmField @SerializedName("reason_labels") var reasonLabels: Map<String, String>? = null,
    @JvmField @SerializedName("issue_labels") var issueLabels: Map<String, String>? = null
) {
    @JvmField var selectedReasons: ArrayList<String>? = null
    @JvmField var selectedIssues: ArrayList<String>? = null
}

/** The NPS screen's content: the question, the rating scale and the items of the order. */
class NpsConfig(
    val title: String? = null,
    val question: String? = null,
    @SerializedName("max_rating") val maxRating: Int = 10,
    val items: List<NpsItemModel>? = null
) {
    /** Gives every item empty selections, so the screen can add to them at once. */
    fun prepare() {
        items?.forEach { item ->
            if (item.selectedReasons == null) item.selectedReasons = ArrayList()
            if (item.selectedIssues == null) item.selectedIssues = ArrayList()
        }
    }
}

/** The server's answer to a submitted feedback: a message and where to go next. */
class NpsFeedbackData(val message: String? = null, @SerializedName("redirect_url") val redirectUrl: String? = null)

/** The feedback sent for an order: the rating and, per item, the ticked reasons and issues. */
class SubmitFeedbackRequest(
    @SerializedName("order_id") val orderId: String?,
    val rating: Int,
    val comment: String?,
    val items: List<NpsItemModel>?
)
