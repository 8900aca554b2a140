/*
 * Holds one ordered item's status, pricing, shipping, return, rental and rating details as read
 * from JSON through @SerializedName keys, and carries it between Android components as a
 * Parcelable. Instances come from the full positional constructor, from the no-arg constructor
 * that fills every slot with null, zero or false, or from ParcelCreator, which reads a parcel back
 * in the order writeToParcel wrote it. After construction the class changes its own state only
 * through markCancellationRequested and markRated. Callers can also assign feedbackPosition,
 * ratingRequestModel and qty directly because they are public. equals and hashCode read every
 * field, including these changeable ones.
 */
package com.app.pepperfry.checkoutNew.orderstatus.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.clip.models.ShipsInModel;
import com.app.pepperfry.data.models.request.RatingRequestModel;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;

/**
 * Declared final, so no subclass can alter equals, hashCode or the parcel layout.
 */
public final class OrderItemModel implements Parcelable {
    /**
     * Android finds the reader for a Parcelable through this public static CREATOR field, so
     * ParcelCreator must stay in step with writeToParcel.
     */
    @NotNull
    public static final ParcelCreator CREATOR = new ParcelCreator();
    @SerializedName("item_id")
    @Nullable
    private String itemId = null;
    @SerializedName("order_id")
    @Nullable
    private String orderId = null;
    @SerializedName("product_id")
    @Nullable
    private String productId = null;
    @SerializedName("delivery_by")
    @Nullable
    private String deliveryBy = null;
    @SerializedName("image_path")
    @Nullable
    private String imagePath = null;
    @SerializedName("vip_link")
    @Nullable
    private String vipLink = null;
    @SerializedName("sku")
    @Nullable
    private String sku = null;
    @SerializedName("name")
    @Nullable
    private String name = null;
    /**
     * A count read from JSON, kept apart from the public qty field further down; an absent key
     * leaves 0.
     */
    @SerializedName("qty_ordered")
    private int qtyOrdered = 0;
    @SerializedName("price")
    @Nullable
    private String price = null;
    @SerializedName("shipped_date")
    @Nullable
    private String shippedDate = null;
    @SerializedName("sent_via")
    @Nullable
    private String sentVia = null;
    @SerializedName("awb_number")
    @Nullable
    private String awbNumber = null;
    @SerializedName("status_msg")
    @Nullable
    private String statusMsg = null;
    /**
     * Only this nested rating feeds isRatingAllowed and markRated. It is not written to the
     * parcel, so a parcel copy always has it null.
     */
    @SerializedName("item_rating")
    @Nullable
    private final OrderRating itemRating;
    @SerializedName("item_status")
    @Nullable
    private String itemStatus = null;
    @SerializedName("is_return_item")
    private boolean isReturnItem = false;
    @SerializedName("return_status")
    @Nullable
    private String returnStatus = null;
    /**
     * Kept as the string sent in JSON rather than parsed into a boolean.
     */
    @SerializedName("has_invoice")
    @Nullable
    private String hasInvoice = null;
    @SerializedName("invoice_link")
    @Nullable
    private String invoiceLink = null;
    @SerializedName("return_reason_message")
    @Nullable
    private String returnReasonMessage = null;

    @Nullable
    public final String getSubStatus() {
        return subStatus;
    }

    @SerializedName("sub_status")
    @Nullable
    private final String subStatus;
    @SerializedName("show_track_order")
    private boolean showTrackOrder = false;
    @SerializedName("refund_reason")
    @Nullable
    private final String refundReason;
    /**
     * Raw integer flag; isRental() turns it into a boolean by testing for a positive value.
     */
    @SerializedName("is_rental")
    private final int isRental;
    @SerializedName("tenureText")
    @Nullable
    private String tenureText;

    @Nullable
    public final String getTenureText() {
        return tenureText;
    }

    @SerializedName("rentalPeriod")
    @Nullable
    private String rentalPeriod;
    /**
     * Starts from JSON, but markCancellationRequested overwrites it in place with "requested".
     */
    @SerializedName("pre_shipment_status")
    @Nullable
    private String preShipmentStatus;
    public int feedbackPosition = 0;
    @Nullable
    public RatingRequestModel ratingRequestModel;
    public int qty = 0;
    /**
     * This top-level rating_result map is separate from the map inside itemRating, and
     * isRatingAllowed reads only the nested one. It is not parceled, so ParcelCreator passes null
     * in its slot.
     */
    @SerializedName("rating_result")
    @Nullable
    private final Map<String, String> ratingResults;
    @SerializedName("is_contribution")
    private boolean isContribution = false;
    @SerializedName("special_price")
    @Nullable
    private final String specialPrice;
    @SerializedName("promo_message")
    @Nullable
    private final String promoMessage;
    /**
     * Not parceled; ParcelCreator passes null for it.
     */
    @SerializedName("ships_in")
    @Nullable
    private final ShipsInModel shipsIn;

    @Nullable
    public final String getVipLink() {
        return vipLink;
    }

    public final boolean isB2b() {
        return isB2b;
    }

    public final boolean isContribution() {
        return isContribution;
    }

    /**
     * The JSON key is b2b_flag; the annotation, not the field name, decides the mapping.
     */
    @SerializedName("b2b_flag")
    private boolean isB2b;

    /**
     * True only when b.f holds for the nested rating's status against "1" and the nested
     * rating_result map is null or empty. For example, status "1" with an empty map gives true,
     * but status "1" with one entry gives false. The right side dereferences itemRating and is
     * reached only when the left side is true.
     */
    public final boolean isRatingAllowed() {
        return b.f(itemRating == null ? null : itemRating.getStatus(), "1")
                && (itemRating.getRatingResults() == null || itemRating.getRatingResults().isEmpty());
    }

    /**
     * Any positive value counts: 1 or 2 gives true, 0 or -1 gives false.
     */
    public final boolean isRental() {
        return isRental > 0;
    }

    public final boolean isReturnItem() {
        return isReturnItem;
    }

    public final boolean isShowTrackOrder() {
        return showTrackOrder;
    }

    /**
     * Changes a field read by equals and hashCode, so an instance stored as a key in a hash-based
     * collection should not be changed this way while it is stored. The new value is also written
     * to the parcel, so copies made after this call carry "requested".
     */
    public final void markCancellationRequested() {
        preShipmentStatus = "requested";
    }

    /**
     * Sets the status on the OrderRating object itself, so every holder of that same object sees
     * the change, and the hash codes of both the rating and this item change. When there is no
     * nested rating, nothing happens.
     */
    public final void markRated() {
        if (itemRating != null) {
            itemRating.setStatus("1");
        }
    }

    @SerializedName("book_appointment")
    private int bookAppointment;

    public final int getBookAppointment() {
        return bookAppointment;
    }

    @Nullable
    public final String getBookAppointmentUrl() {
        return bookAppointmentUrl;
    }

    @SerializedName("book_appointment_url")
    @Nullable
    private String bookAppointmentUrl;

    /**
     * Each argument is stored as given without copying, so the ratingResults map and the nested
     * objects stay shared with the caller. The no-arg constructor and ParcelCreator both call this
     * positionally. A swapped pair of same-typed arguments there would still compile but would put
     * data in the wrong fields.
     */
    public OrderItemModel(@Nullable final String itemId, @Nullable final String orderId,
                          @Nullable final String productId, @Nullable final String deliveryBy,
                          @Nullable final String imagePath, @Nullable final String vipLink,
                          @Nullable final String sku, @Nullable final String name,
                          final int qtyOrdered, @Nullable final String price,
                          @Nullable final String shippedDate, @Nullable final String sentVia,
                          @Nullable final String awbNumber, @Nullable final String statusMsg,
                          @Nullable final OrderRating itemRating, @Nullable final String itemStatus,
                          final boolean isReturnItem, @Nullable final String returnStatus,
                          @Nullable final String hasInvoice, @Nullable final String invoiceLink,
                          @Nullable final String returnReasonMessage,
                          @Nullable final String subStatus, final boolean showTrackOrder,
                          @Nullable final String refundReason, final int isRental,
                          @Nullable final String tenureText, @Nullable final String rentalPeriod,
                          @Nullable final String preShipmentStatus, final int feedbackPosition,
                          @Nullable final RatingRequestModel ratingRequestModel,
                          final int qty, @Nullable final Map<String, String> ratingResults,
                          final boolean isContribution, @Nullable final String specialPrice,
                          @Nullable final String promoMessage, @Nullable final ShipsInModel shipsIn,
                          final boolean isB2b, final int bookAppointment,
                          @Nullable final String bookAppointmentUrl) {
        this.itemId = itemId;
        this.orderId = orderId;
        this.productId = productId;
        this.deliveryBy = deliveryBy;
        this.imagePath = imagePath;
        this.vipLink = vipLink;
        this.sku = sku;
        this.name = name;
        this.qtyOrdered = qtyOrdered;
        this.price = price;
        this.shippedDate = shippedDate;
        this.sentVia = sentVia;
        this.awbNumber = awbNumber;
        this.statusMsg = statusMsg;
        this.itemRating = itemRating;
        this.itemStatus = itemStatus;
        this.isReturnItem = isReturnItem;
        this.returnStatus = returnStatus;
        this.hasInvoice = hasInvoice;
        this.invoiceLink = invoiceLink;
        this.returnReasonMessage = returnReasonMessage;
        this.subStatus = subStatus;
        this.showTrackOrder = showTrackOrder;
        this.refundReason = refundReason;
        this.isRental = isRental;
        this.tenureText = tenureText;
        this.rentalPeriod = rentalPeriod;
        this.preShipmentStatus = preShipmentStatus;
        this.feedbackPosition = feedbackPosition;
        this.ratingRequestModel = ratingRequestModel;
        this.qty = qty;
        this.ratingResults = ratingResults;
        this.isContribution = isContribution;
        this.specialPrice = specialPrice;
        this.promoMessage = promoMessage;
        this.shipsIn = shipsIn;
        this.isB2b = isB2b;
        this.bookAppointment = bookAppointment;
        this.bookAppointmentUrl = bookAppointmentUrl;
    }

    /**
     * Fills every reference with null, every int with 0 and every boolean with false. Gson uses a
     * no-arg constructor like this one when it is present, then writes the JSON values over these
     * defaults.
     */
    public OrderItemModel() {
        this(null, null, null, null, null,
                null, null, null, 0,
                null,
                null,
                null,
                null, null, null, null,
                false, null, null, null, null,
                null, false, null,
                0, null, null, null, 0, null, 0,
                null, false, null, null, null, false,
                0, null);
    }

    @Nullable
    public final String getInvoiceLink() {
        return invoiceLink;
    }

    @Nullable
    public final String getItemId() {
        return itemId;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(@Nullable final Object other) {
        // An identity match skips the field-by-field walk.
        if (this == other) return true;
        // Also rejects null, since instanceof is false for null.
        if (!(other instanceof OrderItemModel)) return false;
        final OrderItemModel otherOrderItemModel = (OrderItemModel) other;

        // Walks every field in declaration order and returns false at the first mismatch, using
        // b.f for references and == for primitives. The public feedbackPosition,
        // ratingRequestModel and qty count as well, and must stay matched with hashCode.
        if (!b.f(itemId, otherOrderItemModel.itemId)) return false;
        if (!b.f(orderId, otherOrderItemModel.orderId)) return false;
        if (!b.f(productId, otherOrderItemModel.productId)) return false;
        if (!b.f(deliveryBy, otherOrderItemModel.deliveryBy)) return false;
        if (!b.f(imagePath, otherOrderItemModel.imagePath)) return false;
        if (!b.f(vipLink, otherOrderItemModel.vipLink)) return false;
        if (!b.f(sku, otherOrderItemModel.sku)) return false;
        if (!b.f(name, otherOrderItemModel.name)) return false;
        if (qtyOrdered != otherOrderItemModel.qtyOrdered) return false;
        if (!b.f(price, otherOrderItemModel.price)) return false;
        if (!b.f(shippedDate, otherOrderItemModel.shippedDate)) return false;
        if (!b.f(sentVia, otherOrderItemModel.sentVia)) return false;
        if (!b.f(awbNumber, otherOrderItemModel.awbNumber)) return false;
        if (!b.f(statusMsg, otherOrderItemModel.statusMsg)) return false;
        if (!b.f(itemRating, otherOrderItemModel.itemRating)) return false;
        if (!b.f(itemStatus, otherOrderItemModel.itemStatus)) return false;
        if (isReturnItem != otherOrderItemModel.isReturnItem) return false;
        if (!b.f(returnStatus, otherOrderItemModel.returnStatus)) return false;
        if (!b.f(hasInvoice, otherOrderItemModel.hasInvoice)) return false;
        if (!b.f(invoiceLink, otherOrderItemModel.invoiceLink)) return false;
        if (!b.f(returnReasonMessage, otherOrderItemModel.returnReasonMessage)) return false;
        if (!b.f(subStatus, otherOrderItemModel.subStatus)) return false;
        if (showTrackOrder != otherOrderItemModel.showTrackOrder) return false;
        if (!b.f(refundReason, otherOrderItemModel.refundReason)) return false;
        if (isRental != otherOrderItemModel.isRental) return false;
        if (!b.f(tenureText, otherOrderItemModel.tenureText)) return false;
        if (!b.f(rentalPeriod, otherOrderItemModel.rentalPeriod)) return false;
        if (!b.f(preShipmentStatus, otherOrderItemModel.preShipmentStatus)) return false;
        if (feedbackPosition != otherOrderItemModel.feedbackPosition) return false;
        if (!b.f(ratingRequestModel, otherOrderItemModel.ratingRequestModel)) return false;
        if (qty != otherOrderItemModel.qty) return false;
        if (!b.f(ratingResults, otherOrderItemModel.ratingResults)) return false;
        if (isContribution != otherOrderItemModel.isContribution) return false;
        if (!b.f(specialPrice, otherOrderItemModel.specialPrice)) return false;
        if (!b.f(promoMessage, otherOrderItemModel.promoMessage)) return false;
        if (!b.f(shipsIn, otherOrderItemModel.shipsIn)) return false;
        if (isB2b != otherOrderItemModel.isB2b) return false;
        if (bookAppointment != otherOrderItemModel.bookAppointment) return false;
        if (!b.f(bookAppointmentUrl, otherOrderItemModel.bookAppointmentUrl)) return false;
        return true;
    }

    @Nullable
    public final String getImagePath() {
        return imagePath;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    /**
     * Combines the same fields as equals, each step computing result = 31 * result + part, with
     * null as 0 and booleans as 1 or 0. For example, itemId null and orderId "1" give 0 and then
     * 31 * 0 + 49 = 49. int overflow simply wraps, which still yields a valid hash.
     */
    @Override
    public final int hashCode() {
        int result = itemId == null ? 0 : itemId.hashCode();
        result = 31 * result + (orderId == null ? 0 : orderId.hashCode());
        result = 31 * result + (productId == null ? 0 : productId.hashCode());
        result = 31 * result + (deliveryBy == null ? 0 : deliveryBy.hashCode());
        result = 31 * result + (imagePath == null ? 0 : imagePath.hashCode());
        result = 31 * result + (vipLink == null ? 0 : vipLink.hashCode());
        result = 31 * result + (sku == null ? 0 : sku.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + qtyOrdered;
        result = 31 * result + (price == null ? 0 : price.hashCode());
        result = 31 * result + (shippedDate == null ? 0 : shippedDate.hashCode());
        result = 31 * result + (sentVia == null ? 0 : sentVia.hashCode());
        result = 31 * result + (awbNumber == null ? 0 : awbNumber.hashCode());
        result = 31 * result + (statusMsg == null ? 0 : statusMsg.hashCode());
        result = 31 * result + (itemRating == null ? 0 : itemRating.hashCode());
        result = 31 * result + (itemStatus == null ? 0 : itemStatus.hashCode());
        result = 31 * result + (isReturnItem ? 1 : 0);
        result = 31 * result + (returnStatus == null ? 0 : returnStatus.hashCode());
        result = 31 * result + (hasInvoice == null ? 0 : hasInvoice.hashCode());
        result = 31 * result + (invoiceLink == null ? 0 : invoiceLink.hashCode());
        result = 31 * result + (returnReasonMessage == null ? 0 : returnReasonMessage.hashCode());
        result = 31 * result + (subStatus == null ? 0 : subStatus.hashCode());
        result = 31 * result + (showTrackOrder ? 1 : 0);
        result = 31 * result + (refundReason == null ? 0 : refundReason.hashCode());
        result = 31 * result + isRental;
        result = 31 * result + (tenureText == null ? 0 : tenureText.hashCode());
        result = 31 * result + (rentalPeriod == null ? 0 : rentalPeriod.hashCode());
        result = 31 * result + (preShipmentStatus == null ? 0 : preShipmentStatus.hashCode());
        result = 31 * result + feedbackPosition;
        result = 31 * result + (ratingRequestModel == null ? 0 : ratingRequestModel.hashCode());
        result = 31 * result + qty;
        result = 31 * result + (ratingResults == null ? 0 : ratingResults.hashCode());
        result = 31 * result + (isContribution ? 1 : 0);
        result = 31 * result + (specialPrice == null ? 0 : specialPrice.hashCode());
        result = 31 * result + (promoMessage == null ? 0 : promoMessage.hashCode());
        result = 31 * result + (shipsIn == null ? 0 : shipsIn.hashCode());
        result = 31 * result + (isB2b ? 1 : 0);
        result = 31 * result + bookAppointment;
        result = 31 * result + (bookAppointmentUrl == null ? 0 : bookAppointmentUrl.hashCode());
        return result;
    }

    @Nullable
    public final String getItemStatus() {
        return itemStatus;
    }

    @Nullable
    public final String getOrderId() {
        return orderId;
    }

    @Nullable
    public final String getPreShipmentStatus() {
        return preShipmentStatus;
    }

    @Nullable
    public final String getPrice() {
        return price;
    }

    @Nullable
    public final String getProductId() {
        return productId;
    }

    public final int getQtyOrdered() {
        return qtyOrdered;
    }

    @Nullable
    public final String getRentalPeriod() {
        return rentalPeriod;
    }

    @Nullable
    public final String getReturnReasonMessage() {
        return returnReasonMessage;
    }

    @Nullable
    public final String getReturnStatus() {
        return returnStatus;
    }

    @Nullable
    public final String getSku() {
        return sku;
    }

    // itemRating, ratingRequestModel, ratingResults and shipsIn are not written to the parcel
    @Override
    public final void writeToParcel(@NotNull final Parcel parcel, final int flags) {
        b.m(parcel, "parcel");
        // The order of these writes is the wire format, and createFromParcel reads the same
        // sequence. Adding, removing or moving a write needs the matching change there.
        parcel.writeString(itemId);
        parcel.writeString(orderId);
        parcel.writeString(productId);
        parcel.writeString(deliveryBy);
        parcel.writeString(imagePath);
        parcel.writeString(vipLink);
        parcel.writeString(sku);
        parcel.writeString(name);
        // Written as a raw int, so negative counts survive the round trip unchanged.
        parcel.writeInt(qtyOrdered);
        parcel.writeString(price);
        parcel.writeString(shippedDate);
        parcel.writeString(sentVia);
        parcel.writeString(awbNumber);
        parcel.writeString(statusMsg);
        // itemStatus follows statusMsg directly because itemRating is skipped; the reader fills
        // that constructor slot with null instead of reading.
        parcel.writeString(itemStatus);
        // Booleans go out as one byte, 1 or 0, and come back as readByte() != 0.
        parcel.writeByte(isReturnItem ? (byte) 1 : (byte) 0);
        parcel.writeString(returnStatus);
        parcel.writeString(hasInvoice);
        parcel.writeString(invoiceLink);
        parcel.writeString(returnReasonMessage);
        parcel.writeString(subStatus);
        parcel.writeByte(showTrackOrder ? (byte) 1 : (byte) 0);
        parcel.writeString(refundReason);
        parcel.writeInt(isRental);
        parcel.writeString(tenureText);
        parcel.writeString(rentalPeriod);
        parcel.writeString(preShipmentStatus);
        parcel.writeInt(feedbackPosition);
        // qty follows feedbackPosition with no gap because ratingRequestModel is skipped.
        parcel.writeInt(qty);
        // ratingResults would sit here in constructor order but is skipped.
        parcel.writeByte(isContribution ? (byte) 1 : (byte) 0);
        parcel.writeString(specialPrice);
        parcel.writeString(promoMessage);
        // isB2b follows promoMessage because shipsIn is skipped.
        parcel.writeByte(isB2b ? (byte) 1 : (byte) 0);
        parcel.writeInt(bookAppointment);
        parcel.writeString(bookAppointmentUrl);
    }

    @Override
    @NotNull
    public final String toString() {
        // Some labels differ from the field names, so log searches must use the labels. deliveryBy
        // prints as createdAt, imagePath as itemImage, name as itemName, statusMsg as appStatus,
        // itemRating as isRatingAllowed and preShipmentStatus as preShipmentCancellationStatus.
        return "OrderItemModel(itemId=" + itemId + ", orderId=" + orderId
                + ", productId=" + productId + ", createdAt=" + deliveryBy
                + ", itemImage=" + imagePath + ", vipLink=" + vipLink
                + ", sku=" + sku + ", itemName=" + name + ", qtyOrdered="
                + qtyOrdered + ", price=" + price + ", shippedDate="
                + shippedDate + ", sentVia=" + sentVia + ", awbNumber="
                + awbNumber + ", appStatus=" + statusMsg
                + ", isRatingAllowed=" + itemRating + ", itemStatus="
                + itemStatus + ", isReturn=" + isReturnItem + ", returnStatus="
                + returnStatus + ", hasInvoice=" + hasInvoice + ", invoiceLink="
                + invoiceLink + ", returnReasonMessage=" + returnReasonMessage
                + ", subStatus=" + subStatus + ", isShowTrackOrder="
                + showTrackOrder + ", refundReason=" + refundReason
                + ", is_rental=" + isRental + ", tenure=" + tenureText
                + ", rentalPeriod=" + rentalPeriod
                + ", preShipmentCancellationStatus=" + preShipmentStatus
                + ", feedbackPosition=" + feedbackPosition
                + ", ratingRequestModel=" + ratingRequestModel
                + ", qty=" + qty + ", ratingResults=" + ratingResults
                + ", isContribution=" + isContribution + ", specialPrice="
                + specialPrice + ", promoMessage=" + promoMessage
                + ", shipsIn=" + shipsIn + ", isB2b=" + isB2b
                + ", bookAppointment=" + bookAppointment + ", bookAppointmentUrl="
                + bookAppointmentUrl + ')';
    }

    /**
     * Implements the raw Parcelable.Creator, which is why newArray is declared to return Object[]
     * even though it builds an OrderItemModel array.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final OrderItemModel createFromParcel(final Parcel parcel) {
            b.m(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in constructor-parameter
            // order. Each null marks a field that writeToParcel never wrote; reading there instead
            // would shift every later value.
            return new OrderItemModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    null,
                    parcel.readString(),
                    parcel.readByte() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readByte() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    null,
                    parcel.readInt(),
                    null,
                    parcel.readByte() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    null,
                    parcel.readByte() != 0,
                    parcel.readInt(),
                    parcel.readString());
        }

        @Override
        public final Object[] newArray(final int size) {
            // Returns an array of the requested size with every slot null.
            return new OrderItemModel[size];
        }
    }
}
