/*
 * Gson-mapped models of orders, cancelling, returns, tracking and milestones. The ones passed
 * between screens extend JsonParcelable, which hands writing to ParcelJson.write, and each
 * declares a CREATOR from ParcelJson.creator for its own class so the platform can rebuild it from
 * a Parcel. The tracking and address models keep their fields private behind accessor functions of
 * the same names, and request bodies give their ids no defaults. Colour fields of the milestone
 * models live outside the constructors, so they are not part of the data-class equality.
 */
package com.app.pepperfry.your_orders.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Base of the order models that travel in Bundles: each is parcelled as its JSON text. */
abstract class JsonParcelable : Parcelable {
    /**
     * Writing is left wholly to ParcelJson.write; flags are not passed on, so they change nothing.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = ParcelJson.write(out, this)
    /**
     * 0: the contents hold no file descriptors.
     */
    override fun describeContents() = 0
}

/** One item (sub-order) of an order. */
data class OrderItem(
    val id: String? = null,
    @SerializedName("item_id") val itemId: String? = null,
    @SerializedName("order_id") val orderId: String? = null,
    val sku: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("product_name") val productName: String? = null,
    val quantity: String? = null,
    @SerializedName("is_b2b") val isB2b: Boolean? = null,
    @SerializedName("item_status") val itemStatus: String? = null,
    val status: String? = null,
    @SerializedName("cancellation_status") val cancellationStatus: String? = null,
    @SerializedName("delivery_message") val deliveryMessage: String? = null,
    val price: String? = null,
    @SerializedName("price_text") val priceText: String? = null,
    @SerializedName("original_price") val originalPrice: Float? = null,
    val message: String? = null,
    @SerializedName("refund_message") val refundMessage: String? = null,
    val rating: Float = 0f,
    @SerializedName("is_rated") val isRated: Boolean = false,
    @SerializedName("is_reviewed") val isReviewed: Boolean = false,
    @SerializedName("is_enabled") val isEnabled: Boolean = true,
    @SerializedName("is_selected") val isSelected: Boolean = false,
    @SerializedName("is_cancelable") val isCancelable: Boolean? = null,
    @SerializedName("product_id") val productId: String? = null,
    @SerializedName("product_url") val productUrl: String? = null
) : JsonParcelable() {
    companion object {
        @JvmField val CREATOR = ParcelJson.creator(OrderItem::class.java)
    }
}

/** One order of the orders list, with its items. */
data class OrderItem2(
    val id: String? = null,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("order_number") val orderNumber: String? = null,
    @SerializedName("item_id") val itemId: String? = null,
    @SerializedName("product_name") val productName: String? = null,
    @SerializedName("is_cancelable") val isCancelable: Boolean? = null,
    val status: String? = null,
    @SerializedName("order_status") val orderStatus: String? = null,
    @SerializedName("payment_status") val paymentStatus: String? = null,
    @SerializedName("retry_payment_id") val retryPaymentId: String? = null,
    @SerializedName("rating_enabled") val retryEnabled: Boolean? = null, // the past items' rating bar reads it (YourOrdersAdapter)
    val replacement: Boolean? = null,
    @SerializedName("item_heading") val itemHeading: String? = null,
    val items: ArrayList<OrderItem>? = null,
    @SerializedName("sub_orders") val subOrders: ArrayList<OrderItem>? = null
) : JsonParcelable() {
    companion object {
        /**
         * The items and subOrders lists of OrderItem are written along with this object when it is
         * parcelled.
         */
        @JvmField val CREATOR = ParcelJson.creator(OrderItem2::class.java)
    }
}

/** A colour for an order status label. */
data class OrderStatusColorCode(val status: String? = null, val color: String? = null) : JsonParcelable() {
    companion object {
        @JvmField val CREATOR = ParcelJson.creator(OrderStatusColorCode::class.java)
    }
}

/** A selectable group, such as a refund mode. */
data class OrderGroup(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    @SerializedName("is_selected") var isSelected: Boolean = false
) : JsonParcelable() {
    companion object {
        /**
         * isSelected is a var in the constructor, so it takes part in equals and hashCode: marking
         * a mode selected makes it unequal to an unmarked copy.
         */
        @JvmField val CREATOR = ParcelJson.creator(OrderGroup::class.java)
    }
}

/** The refund modes offered when an item is cancelled. */
data class RefundChoices(
    val title: String? = null,
    val options: ArrayList<OrderGroup>? = null
) : JsonParcelable() {
    companion object {
        /**
         * options is null when the server omits it and empty when it sends an empty list; callers
         * need both checks.
         */
        @JvmField val CREATOR = ParcelJson.creator(RefundChoices::class.java)
    }
}

/** The cancel dialog: its texts, reasons, refund options and consent label. */
data class CancelDialogModel(
    val title: String? = null,
    @SerializedName("cancellation_reasons") val cancellationReasons: ArrayList<ItemCancellationReason>? = null,
    val choices: ArrayList<OrderGroup>? = null,
    @SerializedName("refund_options") private val refundOptions: ArrayList<OrderGroup>? = null,
    val consent: ConsentLabelModel? = null
) : JsonParcelable() {
    /**
     * The property is private, so refund_options is read only through this function; choices is a
     * separate list.
     */
    fun refundOptions(): ArrayList<OrderGroup>? = refundOptions

    companion object {
        @JvmField val CREATOR = ParcelJson.creator(CancelDialogModel::class.java)
    }
}

/**
 * The three ids have no default and must be passed; with Gson's default settings a null refundMode
 * is left out of the JSON body.
 */
data class CancelItemRequest(
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("item_id") val itemId: String?,
    @SerializedName("reason_id") val reasonId: String?,
    @SerializedName("refund_mode") val refundMode: String? = null
)

/**
 * Plain status and message answers, like CancelPendingOrder below; they are not parcelable and
 * cannot go into a Bundle.
 */
data class CancelItemResponse(val status: String? = null, val message: String? = null)

data class CancelPendingOrder(val status: String? = null, val message: String? = null)

/** Result of a return request or image upload. */
data class OrderWrapper(val status: String? = null, val message: String? = null) : JsonParcelable() {
    companion object {
        @JvmField val CREATOR = ParcelJson.creator(OrderWrapper::class.java)
    }
}

/**
 * Unlike ReturnReasonOption below, this reason is not parcelable.
 */
data class ReturnReason(
    @SerializedName("reason_code") val reasonCode: String? = null,
    @SerializedName("reason_label") val reasonLabel: String? = null,
    @SerializedName("is_comment_mandatory") val isCommentMandatory: Boolean = false,
    @SerializedName("is_image_mandatory") val isImageMandatory: Boolean = false
) {
    /**
     * Same value as isCommentMandatory, under the name that ReturnReasonOption's isCommentRequired
     * property exposes to Java, so both reason types answer isCommentRequired().
     */
    fun isCommentRequired() = isCommentMandatory

    /**
     * An ArrayAdapter shows items by toString, so a spinner of reasons shows the labels; a null
     * label gives an empty row rather than null.
     */
    override fun toString() = reasonLabel.orEmpty()
}

data class ReturnReasonOption(val id: String? = null, val label: String? = null, val isCommentRequired: Boolean = false) : JsonParcelable() {
    override fun toString() = label.orEmpty()

    companion object {
        @JvmField val CREATOR = ParcelJson.creator(ReturnReasonOption::class.java)
    }
}

/**
 * None of the fields has a default; with Gson's default settings a null reason or comment is left
 * out of the body.
 */
data class ReturnRequestBody(
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("item_id") val itemId: String?,
    val reason: String?,
    val comment: String?
)

data class ReturnRequestResponse(val status: String? = null, val message: String? = null)

/** A milestone detail with an optional link to its sub-status. */
data class MilestoneDetail2(val label: String? = null, private val url: String? = null) : JsonParcelable() {
    /**
     * The private url is read only through this function; it is null when the server sends no
     * link.
     */
    fun url(): String? = url

    companion object {
        @JvmField val CREATOR = ParcelJson.creator(MilestoneDetail2::class.java)
    }
}

/** One row of the track-order timeline. */
data class TrackOrderItemModel(
    val milestone: String? = null,
    val date: String? = null,
    val status: String? = null,
    @SerializedName("status_text") val statusText: String? = null,
    val detail: MilestoneDetail2? = null
) {
    /**
     * Another name for detail, read from it on each access rather than stored.
     */
    val milestoneDetail: MilestoneDetail2? get() = detail
}

/**
 * The fields are private vals read through the functions below: Gson fills them by reflection, and
 * callers can only read them.
 */
data class TrackAddress(
    private val label: String? = null,
    private val line: String? = null,
    private val name: String? = null,
    private val city: String? = null,
    private val pincode: String? = null,
    private val phone: String? = null,
    @SerializedName("address_key") private val addressKey: String? = null
) {
    /**
     * Each accessor returns its field as parsed, null where the server left it out;
     * TrackProductInfo and TrackOrderModel follow the same pattern.
     */
    fun label() = label
    fun line() = line
    fun name() = name
    fun city() = city
    fun pincode() = pincode
    fun phone() = phone
    fun addressKey() = addressKey
}

data class TrackProductInfo(
    @SerializedName("image_url") private val imageUrl: String? = null,
    private val brand: String? = null,
    private val heading: String? = null,
    @SerializedName("order_place_date") private val orderPlaceDate: String? = null,
    @SerializedName("order_number_label") private val orderNumberLabel: String? = null,
    @SerializedName("order_number") private val orderNumber: String? = null,
    private val status: String? = null
) {
    fun imageUrl() = imageUrl
    fun brand() = brand
    fun heading() = heading
    fun orderPlaceDate() = orderPlaceDate
    fun orderNumberLabel() = orderNumberLabel
    fun orderNumber() = orderNumber
    fun status() = status
}

/** Tracking summary of one order item. */
data class TrackOrderModel(
    @SerializedName("delivery_date") private val deliveryDate: String? = null,
    @SerializedName("product_info") private val productInfo: TrackProductInfo? = null,
    @SerializedName("track_items") private val trackItems: List<TrackOrderItemModel>? = null,
    @SerializedName("shipping_address") private val shippingAddress: TrackAddress? = null,
    @SerializedName("billing_info") private val billingInfo: TrackAddress? = null
) {
    fun deliveryDate() = deliveryDate
    fun productInfo() = productInfo
    fun trackItems() = trackItems
    fun shippingAddress() = shippingAddress
    fun billingInfo() = billingInfo
}

/** Milestones of a sub-status, shown in the milestone dialog. */
data class TOMilestoneResponseModel(private val milestones: List<MilestoneStatus>? = null) {
    /**
     * The list as parsed, null when absent; MilestoneResponseModel holds the same kind of list as
     * a public property.
     */
    fun milestones() = milestones
}

/**
 * Only title, subtitle and isCompleted are constructor properties, so only they count in equals,
 * hashCode, copy and toString.
 */
data class MilestoneDetail(
    val title: String? = null,
    val subtitle: String? = null,
    @SerializedName("is_completed") val isCompleted: Boolean = false
) : JsonParcelable() {
    /**
     * Body properties starting at 0; being outside the constructor, they do not affect equality,
     * and copy resets them to 0.
     */
    @JvmField var titleColor: Int = 0
    @JvmField var subtitleColor: Int = 0

    companion object {
        @JvmField val CREATOR = ParcelJson.creator(MilestoneDetail::class.java)
    }
}

data class MilestoneDate(val date: String? = null, val details: List<MilestoneDetail>? = null) : JsonParcelable() {
    /**
     * dateColor follows the same rule: outside equals and copy, 0 until set.
     */
    @JvmField var dateColor: Int = 0

    companion object {
        @JvmField val CREATOR = ParcelJson.creator(MilestoneDate::class.java)
    }
}

data class MilestoneStatus(val status: String? = null, val dates: List<MilestoneDate>? = null) : JsonParcelable() {
    /**
     * statusColor likewise starts at 0 and is left out of equals and copy.
     */
    @JvmField var statusColor: Int = 0

    companion object {
        @JvmField val CREATOR = ParcelJson.creator(MilestoneStatus::class.java)
    }
}

data class MilestoneResponseModel(val milestones: List<MilestoneStatus>? = null)

data class OrderStatusResponse(val status: String? = null, val message: String? = null)

data class TrackOrderResponse(val status: String? = null, val message: String? = null, val url: String? = null)

/** The order (and item) a cancel or track screen works on. */
data class CancelOrderData(
    private val orderId: String? = null,
    var itemId: String? = null,
    val orderNumber: String? = null,
    val isCancelable: Boolean? = null,
    val subOrderId: String? = null
) : JsonParcelable() {
    /**
     * orderId is private with this accessor, while itemId is a var, so the item can be changed on
     * the same object; itemId() reads that property.
     */
    fun orderId() = orderId
    fun itemId() = itemId

    companion object {
        @JvmField val CREATOR = ParcelJson.creator(CancelOrderData::class.java)
    }
}
