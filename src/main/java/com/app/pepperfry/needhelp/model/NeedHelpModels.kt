package com.app.pepperfry.needhelp.model

import com.google.gson.annotations.SerializedName

/** The help screen's answer: its texts and options, and the user's recent orders. */
class HelpResponse(
    val data: NeedHelpModel? = null,
    @SerializedName("recent_orders") val recentOrders: List<RecentOrder>? = null
) {
    /** One recent order with the items that can be cancelled or tracked. */
    class RecentOrder(
        @SerializedName("order_id") val orderId: String? = null,
        @SerializedName("order_number") val orderNumber: String? = null,
        @SerializedName("sub_order_id") val subOrderId: String? = null,
        val status: String? = null,
        val items: List<SRBOrderItem>? = null
    )
}

/** The texts, help options and FAQ sections of the help screen. */
class NeedHelpModel(
    val title: String? = null,
    @SerializedName("help_options") val helpOptions: List<HelpOption>? = null,
    @SerializedName("faq_title") val faqTitle: String? = null,
    @SerializedName("faqs") val faqS: List<FaqItem>? = null,
    @SerializedName("view_order_text") val viewOrderText: String? = null,
    @SerializedName("cancel_text") val cancelText: String? = null,
    @SerializedName("track_text") val trackText: String? = null,
    @SerializedName("action_text") val actionText: String? = null
)

/** A help tile; action is one of NeedHelpAction's keys, phone or email go with it. */
data class HelpOption(
    val heading: String? = null,
    @SerializedName("sub_heading") val subHeading: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("border_color") val borderColor: String? = null,
    val action: String? = null,
    val phone: String? = null,
    val email: String? = null
)

/** A row that can be opened and closed. */
open class FaqQuestion(@SerializedName("is_expanded") var isExpanded: Boolean = false)

/** An FAQ section: a title over its categories. */
class FaqItem(
    val title: String? = null,
    val items: List<FaqCategory>? = null,
    @SerializedName("is_expandable") val isExpandable: Boolean = false
) : FaqQuestion()

/** An FAQ category: a heading over its questions and answers. */
class FaqCategory(
    val heading: String? = null,
    @SerializedName("qna") val qnaList: ArrayList<QnaItem>? = null
) : FaqQuestion()

/** One question and its (html) answer. */
class QnaItem(val question: String? = null, val answer: String? = null) : FaqQuestion()

/** An item of an order, as the help screen lists it. */
open class NeedHelpItem(
    val id: String? = null,
    val type: String? = null,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("item_id") val itemId: String? = null
)

/** A recent-order row: product, price, delivery and cancellation state. */
class SRBOrderItem(
    @SerializedName("product_name") val productName: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    val quantity: Int = 0,
    val price: String? = null,
    val mrp: String? = null,
    val status: String? = null,
    @SerializedName("delivery_time") val deliveryTime: String? = null,
    @SerializedName("delivery_message") val deliveryMessage: String? = null,
    @SerializedName("cancellation_status") val cancellationStatus: String? = null,
    @SerializedName("is_b2b") val isB2b: Boolean? = null
) : NeedHelpItem()
